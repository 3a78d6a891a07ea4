package az.skat.activity;

import android.os.Bundle;

import az.skat.R;

/**
 * Shows the help text. Opened from the help item of MainActivity's drawer.
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setTitle(getString(R.string.help));
    }
}
