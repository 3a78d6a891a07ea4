/*
 * Robolectric tests of how the app starts: the intro pager and its skip on later launches, the
 * push tag and opened notification, the answer to the version check, and the test screen. Screens
 * are started, and fake registration answers are fed, through static helpers of MainActivityTest.
 * Each result is read from the next intent a screen starts. The backend starts once per class, and
 * MainActivityTest.reset runs after every test.
 */
package az.skat.activity;

import static az.skat.activity.MainActivityTest.device;
import static az.skat.activity.MainActivityTest.next;
import static az.skat.activity.MainActivityTest.registered;
import static az.skat.activity.MainActivityTest.start;
import static az.skat.activity.MainActivityTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import az.skat.R;
import az.skat.Robo;

import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start of the app: the intro on first launch, the version check and the push tag after
 * registration, an opened push notification, and the test screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() {
        // One backend serves every test in the class.
        Robo.backend();
    }

    @After
    public void closeScreens() {
        // Runs after each test, whether it passed or failed.
        MainActivityTest.reset();
    }

    @Test
    public void introOnFirstLaunchThenStraightToTheOrders() {
        InfoActivity info = start(InfoActivity.class, null);
        ViewPager pager = info.findViewById(R.id.viewPager);
        // The intro has three pages, and clicking the page currently shown moves the pager one
        // page forward.
        assertEquals(3, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Runs pending main-thread work between the two clicks, so the second page is in place
        // before it is clicked.
        Robo.settle();
        pager.getChildAt(1).performClick();
        assertEquals(2, pager.getCurrentItem());

        // The start button is found by its visible text rather than by id, and clicking it must
        // lead to MainActivity.
        find(info.getWindow().getDecorView(), info.getString(R.string.screen_start)).performClick();
        assertEquals(MainActivity.class.getName(), next(info).getComponent().getClassName());

        // A second launch skips the intro and never inflates the pager: it goes straight to the
        // orders and finishes itself.
        InfoActivity again = start(InfoActivity.class, null);
        assertNull(again.findViewById(R.id.viewPager));
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
        assertTrue("no blank screen stays behind the orders", again.isFinishing());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null if there is none. contentEquals compares against any CharSequence, including styled
     * text, and views that are not groups skip the loop.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void pushTagAfterRegistrationAndAnOpenedNotification() {
        // The device id set here is the value the app must register as the notificationToken tag
        // once MainActivity has started.
        device("start-push");
        startMain();
        assertEquals("start-push", OneSignal.getTags().get("notificationToken"));

        // Opening a notification must start MainActivity with the message in the "msg" extra and
        // with CLEAR_TASK among its flags. The flag is tested bit by bit because other flags may
        // be set too.
        OneSignal.openNotification("New ads for your order");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("New ads for your order", intent.getStringExtra("msg"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void newerAppVersionAfterRegistration() {
        device("start-version");
        MainActivity main = startMain();
        // Feeds a registration answer with a newer app version; this one must send the user to the
        // update screen.
        registered("{success:true,appVersion:'9.0.0'}");
        assertEquals(UpdatingActivity.class.getName(), next(main).getComponent().getClassName());
        // Clears the intent just checked, so the null check below sees only what the second answer
        // starts.
        shadowOf(main).clearNextStartedActivities();

        // This answer starts no screen but shows an offer dialog; its positive button opens the
        // app's store page.
        registered("{success:true,appVersion:'8.2.0'}");
        assertNull(next(main));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.settle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=az.skat", store.getDataString());
    }

    @Test
    public void testScreenShowsItsLayout() {
        TestActivity test = start(TestActivity.class, null);
        // Checks only that the test screen's string is somewhere in its view tree.
        assertTrue(Robo.texts(test.getWindow().getDecorView()).contains(test.getString(R.string.screen_test)));
    }
}
