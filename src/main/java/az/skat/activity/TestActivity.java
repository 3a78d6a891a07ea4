/*
 * Shows the activity_test layout and nothing more, extending AppCompatActivity directly instead of
 * BaseActivity.
 */
package az.skat.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import az.skat.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
