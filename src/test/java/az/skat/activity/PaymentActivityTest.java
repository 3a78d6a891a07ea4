/*
 * Tests the payment screen by calling its WebView's chrome and view clients directly, the way a
 * loaded page would. start() fixes the device id, passes the subscription type as an extra and
 * returns the resumed screen; its controller is not kept. The first test checks that the loaded
 * URL carries the device id, the subscription type and the session language, and how page alerts
 * are answered. The second test covers the close item and which load errors show a dialog and
 * close the screen. alert() requires each message to be handled by the screen itself.
 */
package az.skat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.JsResult;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import az.skat.R;
import az.skat.enums.ViewStateEnum;
import az.skat.manager.SessionManager;
import az.skat.repository.SignInRepo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

/**
 * The payment screen: the subscription page it loads, and how it answers the page's alerts, its
 * close item and a failed host lookup (the WebView's clients driven as the page would).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Test
    public void pageCarriesDeviceSubscriptionAndLanguageAndItsAlertsAreAnswered() {
        // Set before the start, so "ru" is read into the page URL.
        SessionManager.setLanguage("ru");
        PaymentActivity screen = start(2);
        ShadowWebView page = shadowOf(browser(screen));
        // The device id comes from start(), the type 2 from the extra and the language from the
        // session.
        assertEquals("https://app.skat.example/subscribe?deviceId=pay-device&subscriptionType=2&lang=ru",
                page.getLastLoadedUrl());

        // "success": a toast, and registration runs again (to learn the paid state).
        SignInRepo.getInstance().setRegisterState(ViewStateEnum.SUCCESS);
        JsResult result = alert(screen, "success");
        // getResult() is true only after the screen confirms the alert.
        assertTrue(result.getResult());
        assertEquals(screen.getString(R.string.successfull_payment), ShadowToast.getTextOfLatestToast());
        assertEquals(ViewStateEnum.NONE, SignInRepo.getInstance().getRegisterState());
        // A successful payment leaves the screen open.
        assertFalse(screen.isFinishing());

        // Any other alert is left to the WebView, which shows it and answers the page.
        WebView browser = browser(screen);
        assertFalse(shadowOf(browser).getWebChromeClient().onJsAlert(browser, "https://app.skat.example/subscribe",
                "Card declined", new JsResult(r -> {
                })));

        // The "menu_close" alert is confirmed and also finishes the screen.
        assertTrue(alert(screen, "menu_close").getResult());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closeItemAndHostLookupErrorCloseTheScreen() {
        PaymentActivity screen = start(1);
        // clickMenuItem returns true when the screen handled the item, which here finishes it.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_close));
        assertTrue(screen.isFinishing());

        // A fresh screen, because the previous one is finishing.
        screen = start(1);
        WebView browser = browser(screen);
        WebViewClient client = shadowOf(browser).getWebViewClient();
        // Kept so that a new dialog can be detected by identity.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // A picture or script of the page failing leaves the page and shows nothing.
        client.onReceivedError(browser, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse("https://app.skat.example/logo.png");
            }

            // Not the main frame, so this error belongs to a picture or script rather than to the
            // page.
            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        }, new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "lookup";
            }
        });
        // No error page was loaded into the WebView.
        assertNull(shadowOf(browser).getLastLoadData());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        // The older four-argument callback with a timeout error also leaves the dialog untouched.
        client.onReceivedError(browser, WebViewClient.ERROR_TIMEOUT, "timeout", "https://app.skat.example/subscribe");
        assertSame("other errors show no dialog", before, ShadowAlertDialog.getLatestAlertDialog());

        // A host-lookup failure of the page itself shows the check-connection dialog.
        client.onReceivedError(browser, WebViewClient.ERROR_HOST_LOOKUP, "lookup", "https://app.skat.example/subscribe");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.check_connection), shadowOf(dialog).getMessage().toString());
        assertFalse(screen.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button posted, after which the screen is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    private static PaymentActivity start(int subscriptionType) {
        // Written on every start, so each screen reads the same device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "pay-device");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("subscriptionType", subscriptionType);
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    private static WebView browser(PaymentActivity screen) {
        return screen.findViewById(R.id.browser);
    }

    /** The page raises alert(message); returns the alert's result. */
    private static JsResult alert(PaymentActivity screen, String message) {
        // The callback does nothing; the outcome is read through getResult() only.
        JsResult result = new JsResult(r -> {
        });
        WebView browser = browser(screen);
        // Fails unless the screen handles the message itself instead of leaving it to the WebView.
        assertTrue(shadowOf(browser).getWebChromeClient().onJsAlert(browser, "https://app.skat.example/subscribe",
                message, result));
        return result;
    }
}
