package az.skat.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Tracks the activity the user is on, for code that has no activity at hand (dialogs, the update
 * check). Registered once by App.
 */
public class AppLifecycle implements Application.ActivityLifecycleCallbacks {

    // Weak, so a finished activity is never kept alive by this holder.
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public AppLifecycle(Application application) {
    }

    /**
     * The latest created, started or resumed activity that is not destroyed yet, or null when
     * there is none.
     */
    @Nullable
    public static Activity getActivity() {
        return currentActivity.get();
    }

    private static void setActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        setActivity(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        setActivity(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        setActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // A paused activity still has its window, so dialogs can be shown on it until the next
        // activity takes over.
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the tracked activity is cleared; a later one that took over stays.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }
}
