/*
 * Hosts the subscription payment page in a WebView and closes itself when the page signals it is
 * done. The request URL carries the device id, the subscription type from the intent and the
 * session language. During each page load the WebView is hidden behind a progress dialog. When the
 * load finishes, a script looks for 'authorized' in the body, raises a 'success' alert and rewires
 * the Back input to alert 'menu_close'. The chrome client turns those two alerts into a success
 * toast with a reset of the sign-in register state, or into closing the screen.
 */
package az.skat.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import az.skat.R;
import az.skat.enums.ViewStateEnum;
import az.skat.manager.SessionManager;
import az.skat.repository.SignInRepo;
import az.skat.utils.Utils;

public class PaymentActivity extends BaseActivity {

    /**
     * The activity itself, kept for building dialogs and toasts inside the anonymous WebView
     * callbacks, where this refers to the callback object.
     */
    Context context = this;
    WebView browser;
    WebSettings mWebSettings;
    /**
     * Created and shown in onCreate, reshown on every page start, and dismissed on every page
     * finish and in onDestroy.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        String appName = getString(R.string.app_name);
        final Spannable spannable = new SpannableString(appName);
        // Colours the whole app name black, from index 0 to its length, before it is used as the
        // title.
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, appName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setTitle(spannable);

        // Shown at once so the user sees progress before the first page starts.
        pd = ProgressDialog.show(this, "", getString(R.string.loading_web));

        browser = findViewById(R.id.browser);
        mWebSettings = browser.getSettings();
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true); // enable javascript
        mWebSettings.setSaveFormData(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);

        browser.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                new AlertDialog.Builder(context)
                        .setTitle(R.string.warning)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                        .setCancelable(false)
                        .create()
                        .show();

                return true;
            }
        });
        mWebSettings.setDefaultTextEncodingName("utf-8");

        String deviceIdParam = "?deviceId=" + Utils.getDeviceId();
        // Without the extra the type defaults to 0, giving a query such as
        // ?deviceId=<id>&subscriptionType=0&lang=<language>.
        String subscriptionTypeParam = "&subscriptionType=" + getIntent().getIntExtra("subscriptionType", 0);
        String language = "&lang=" + SessionManager.getLanguage();
        String url = "https://app.skat.example/subscribe" + deviceIdParam + subscriptionTypeParam + language;

        browser.loadUrl(url);

        browser.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                view.loadData("", "", "");
                // Only a host-lookup error shows the connection dialog, and its OK button closes
                // the screen.
                if (errorCode == ERROR_HOST_LOOKUP) {
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.attention)
                            .setMessage(R.string.check_connection)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                            .show();
                }
            }

            // Newer API levels call this overload, also for a picture or script of the page, so a
            // failure of the page itself ends up in the same handling.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Redirect to deprecated method
                if (request.isForMainFrame()) {
                    // Only main-frame failures are forwarded, so a failed sub-resource of the page
                    // does not bring up the dialog or close the screen.
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Never load a page whose certificate failed validation
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Set Visible False
                browser.setVisibility(View.INVISIBLE);
                // Leaving the payment flow back to the site root closes the screen
                if (url.endsWith("skat.example/")) {
                    // exitActivity only calls finish, so the rest of this callback still runs and
                    // the dialog below is shown for the closing screen.
                    exitActivity();
                }

                // The dialog may already be up from onCreate for the first load, so it is shown
                // only when hidden.
                if (!pd.isShowing()) {
                    pd.show();
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The injected script runs on every finished page but acts only when the body text
                // contains 'authorized'. Its two alerts reach onJsAlert of the chrome client set
                // below.
                view.loadUrl("javascript: " +
                        "var inner = document.body.innerHTML; " +
                        "if (inner.indexOf('authorized')>= 0){" +
                        "document.querySelector('input[value=\"Back\"]').setAttribute( \"onclick\", \"alert('menu_close')\" );" +
                        "alert('success');" +
                        "} void(0); ");

                // Reveals the page that onPageStarted hid, once the script has been queued.
                browser.setVisibility(View.VISIBLE);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

        // Receives the alerts raised by the script injected in onPageFinished and matches them by
        // substring.
        browser.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                if (message.contains("success")) {
                    // Confirming the JsResult lets the page's script continue. The success path
                    // then marks the sign-in register state as NONE but leaves the screen open.
                    result.confirm();
                    Toast.makeText(context, R.string.successfull_payment, Toast.LENGTH_LONG).show();
                    SignInRepo.getInstance().setRegisterState(ViewStateEnum.NONE);
                } else if (message.contains("menu_close")) {
                    result.confirm();
                    // Raised by the rewired Back input, so pressing it on the authorized page
                    // closes the screen.
                    exitActivity();
                } else {
                    // Any other alert is shown by the WebView, which answers the page.
                    return super.onJsAlert(view, url, message, result);
                }
                // Returning true tells the WebView the alert was handled here, so it shows no
                // dialog of its own.
                return true;
            }
        });
    }

    private void exitActivity() {
        // Shared exit for the site-root check and the Back alert.
        finish();
    }

    @Override
    protected void onDestroy() {
        // A page that starts loading as the screen closes leaves the progress dialog showing.
        pd.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            // The close item finishes the screen without waiting for the page.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
