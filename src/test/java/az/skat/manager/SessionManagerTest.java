package az.skat.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * When an interstitial is due: every third order opened, or once the silence hours have passed
 * since the last ad (defaults 3 and 2), and what showing one resets.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    /** The time of the last ad, as an earlier session of the app stored it. */
    private static void lastAdHoursAgo(double hours) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Skat", Context.MODE_PRIVATE).edit()
                .putLong("LAST_OPEN_AD_DATE", System.currentTimeMillis() - (long) (hours * 3600000)).commit();
    }

    @Test
    public void adIsDueEveryThirdOpenOrAfterTheSilenceHours() {
        assertTrue(SessionManager.isAdAvailable());
        SessionManager.increaseAdCount();
        assertFalse(SessionManager.isAdAvailable());
        SessionManager.increaseAdCount();
        assertFalse(SessionManager.isAdAvailable());
        SessionManager.increaseAdCount();
        assertTrue(SessionManager.isAdAvailable());
        SessionManager.decreaseAdCount();
        assertFalse(SessionManager.isAdAvailable());

        lastAdHoursAgo(1.5);
        assertFalse(SessionManager.isAdAvailable());
        lastAdHoursAgo(2.5);
        assertTrue(SessionManager.isAdAvailable());
    }

    @Test
    public void showingAnAdRestartsTheHoursAndClearsTheCountOnlyWhenTheyHadPassed() {
        SessionManager.increaseAdCount();
        SessionManager.increaseAdCount();
        lastAdHoursAgo(1);
        SessionManager.resetAdOfDateCount();
        SessionManager.increaseAdCount();
        assertTrue(SessionManager.isAdAvailable()); // count kept: third open

        lastAdHoursAgo(3);
        SessionManager.resetAdOfDateCount();
        assertTrue(SessionManager.isAdAvailable()); // count cleared
        SessionManager.increaseAdCount();
        assertFalse(SessionManager.isAdAvailable()); // and the hours start again
    }
}
