/*
 * Base activity for the app's screens. It creates a progress dialog in onCreate that showProgress
 * and dismissProgress reuse. It sets the layout's toolbar, with an up arrow, in onStart. An empty
 * title becomes the app name. getAvailableRequestMsv checks the network before a request and
 * switches a multi-state view between loading and error.
 */
package az.skat.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import az.skat.R;
import az.skat.utils.StringUtils;
import az.skat.utils.Utils;
import az.skat.view.MultiStateView;

import com.afollestad.materialdialogs.MaterialDialog;

public class BaseActivity extends AppCompatActivity {
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses call super.onCreate first, so the dialog exists before their own setup can
        // show it.
        progressDialog = Utils.createProgressDialog(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        title = StringUtils.isNullOrEmpty(title) ? getString(R.string.app_name) : title;
        super.setTitle(title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after the subclass has set its layout, so this finds that layout's toolbar.
        // It runs again on every start.
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public interface ListenerNet {
        void isAvailableRequest();
    }

    public void getAvailableRequestMsv(@NonNull MultiStateView msv, ListenerNet listener) {
        View errorView = msv.getView(MultiStateView.VIEW_STATE_ERROR);
        // The retry tap calls this method again with the same listener, so the request goes out
        // once the network is back.
        errorView.setOnClickListener(v -> getAvailableRequestMsv(msv, listener));
        if (Utils.isNetworkAvailable()) {
            msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
            // The listener runs right away and at most once per call; this method does not wait
            // for or track the result.
            listener.isAvailableRequest();
        } else {
            msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    public void showProgress() {
        // Both guards make repeated calls harmless: showing twice or dismissing a hidden dialog
        // does nothing.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In a layout that has a drawer, home is not treated as back here.
        if (item.getItemId() == android.R.id.home && findViewById(R.id.drawerLayout) == null) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
