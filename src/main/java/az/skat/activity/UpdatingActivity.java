package az.skat.activity;

import android.os.Bundle;
import android.view.View;

import az.skat.R;
import az.skat.utils.Utils;

/**
 * Asks the user to update the app. Utils.checkAppVersion opens it when the server reports a newer
 * major version.
 */
public class UpdatingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updating);
        setTitle(getString(R.string.update));
    }

    /**
     * The update button (android:onClick in activity_updating) opens the store page of the app.
     */
    public void onClickUpdate(View view) {
        Utils.openPlayStore();
    }
}
