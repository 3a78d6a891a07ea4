/*
 * Entry screen that shows an intro pager on first launch, or when MainActivity opens it with
 * isManual. Otherwise it goes straight on to MainActivity and closes itself. The locale is applied
 * before any layout is inflated, so the intro uses the chosen language.
 */
package az.skat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import az.skat.R;
import az.skat.adapter.IntroAdapter;
import az.skat.databinding.ActivityInfoBinding;
import az.skat.manager.SessionManager;
import az.skat.utils.Utils;

public class InfoActivity extends BaseActivity {
    private ActivityInfoBinding binding;

    /**
     * This overload runs only for activities declared with a persistable mode; it only passes the
     * call on.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.changeLocale(this);
        // MainActivity's about item sets this extra, so the intro shows even when it has been seen
        // before.
        boolean isManual = getIntent().getBooleanExtra("isManual", false);
        if (!SessionManager.introShowed() || isManual) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_info);
            initViewPager();
        } else {
            // No layout is set on this path, and the activity just forwards with a fade and closes.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    }

    /**
     * MainActivity starts without this screen being finished, so back returns to the intro.
     */
    public void onClickStart(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    private void initViewPager() {
        // The intro is marked as shown as soon as the pager is built, so a later launch skips it
        // even if the user left midway.
        SessionManager.setIntroShowed(true);
        // The adapter's callback scrolls the pager smoothly to the page it asks for.
        binding.viewPager.setAdapter(new IntroAdapter(position -> binding.viewPager.setCurrentItem(position, true)));
        binding.indicator.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0);
    }
}
