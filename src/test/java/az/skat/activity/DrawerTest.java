/*
 * Tests the main screen's navigation drawer under Robolectric. Each drawer item is fired through
 * the NavigationView's own menu, and the test inspects the intent that the item starts. start()
 * replaces the one live screen and empties the queue of started activities, so select() reads only
 * what the selected item launched. The language test presses the language item several times,
 * rebuilds the screen from the restart intent each time, and checks the item's name and flag and
 * the drawer's titles. A test must call start() before select(), because select() looks up the
 * drawer on a live screen.
 */
package az.skat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import az.skat.R;
import az.skat.Robo;
import az.skat.manager.SessionManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

/**
 * The drawer of the main screen: each item through the drawer's own menu, with the main screen
 * loaded from the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * The one live screen controller, null until the first start(); start() closes the previous
     * one before replacing it, and closeScreen() tears it down after each test.
     */
    private ActivityController<MainActivity> screen;
    private Application app;

    /**
     * Runs once for the class, before any test builds a screen.
     */
    @BeforeClass
    public static void startBackend() {
        Robo.backend();
    }

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        // Every test here runs as the same device id, written again before each test because each
        // test gets a freshly created application.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "drawer");
    }

    @After
    public void closeScreen() {
        // The null check covers a test that fails before starting a screen; start() also calls
        // this, so an old screen is destroyed before a new one is built.
        if (screen != null) screen.pause().stop().destroy();
    }

    @Test
    public void itemsOpenTheirScreens() {
        MainActivity main = start(new Intent(app, MainActivity.class));

        // The orders item leads back to MainActivity itself rather than to a separate screen.
        assertEquals(MainActivity.class.getName(), select(main, R.id.nav_orders).getComponent().getClassName());
        assertEquals(FavoriteAdsActivity.class.getName(), select(main, R.id.nav_favorite_ads).getComponent().getClassName());
        Intent about = select(main, R.id.nav_about);
        assertEquals(InfoActivity.class.getName(), about.getComponent().getClassName());
        // The default of false makes a missing extra fail the check, so the about item must pass
        // isManual as true.
        assertTrue("the intro shows again", about.getBooleanExtra("isManual", false));
        assertEquals(HelpActivity.class.getName(), select(main, R.id.nav_help).getComponent().getClassName());
        Intent store = select(main, R.id.nav_update);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's package name, so it follows the package under
        // test.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void languageCyclesAndTheScreensFollow() {
        // Set before the screen is built, so the first drawer is created in "az".
        SessionManager.setLanguage("az");
        MainActivity main = start(new Intent(app, MainActivity.class));
        assertLanguage(main, "az", "Azərbaycan", R.drawable.azerbaijan);

        // Each row pairs the language code expected after a press with the name the item shows;
        // flags[i] belongs to the same step, giving az → en → ru.
        String[][] next = {{"en", "English"}, {"ru", "Русский"}};
        int[] flags = {R.drawable.unitedkingdom, R.drawable.russia};
        for (int i = 0; i < next.length; i++) {
            Intent restart = select(main, R.id.nav_language);
            assertEquals(next[i][0], SessionManager.getLanguage());
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            // The restart must clear the task; start() mirrors this by destroying the old screen
            // before building the new one.
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            // main now points to the rebuilt screen, so the next press goes to the drawer in the
            // new language.
            main = start(restart);
            assertLanguage(main, next[i][0], next[i][1], flags[i]);
        }
        // A third press wraps back from "ru" to "az"; the intent it returns is not checked.
        select(main, R.id.nav_language);
        assertEquals("az", SessionManager.getLanguage());
    }

    /** Starts the main screen in place of the one before (as in a cleared task). */
    private MainActivity start(Intent intent) {
        closeScreen();
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Settling first lets the launches made during start-up reach the queue before it is
        // emptied.
        Robo.settle();
        // Leaves out what the start itself launched (the notification permission request).
        Intent launched;
        // Pops started intents until the queue returns null, so the next read in select() can only
        // see the item's own launch.
        do {
            launched = shadowOf(app).getNextStartedActivity();
        } while (launched != null);
        return screen.get();
    }

    /** Selects the drawer item and returns what it started. */
    private Intent select(MainActivity main, int item) {
        Menu menu = ((NavigationView) main.findViewById(R.id.navView)).getMenu();
        // performIdentifierAction returns false when the item is not found or not handled, so a
        // missing drawer item fails here.
        assertTrue(menu.performIdentifierAction(item, 0));
        // Advances the main looper clock by 300 ms, so a launch that the item posts with a delay
        // of up to that long has started before the queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Null when the item started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The language item shows the language's name and flag, and the drawer speaks it. */
    private void assertLanguage(MainActivity main, String lang, String name, int flag) {
        Menu menu = ((NavigationView) main.findViewById(R.id.navView)).getMenu();
        View language = menu.findItem(R.id.nav_language).getActionView();
        assertEquals(name, ((TextView) language.findViewById(R.id.language_name)).getText().toString());
        ImageView flagImage = language.findViewById(R.id.flag_image);
        // getCreatedFromResId gives the resource the flag drawable was loaded from, so the exact
        // flag is compared.
        assertEquals(flag, shadowOf(flagImage.getDrawable()).getCreatedFromResId());
        // Works on a copy, so the application's own configuration is left untouched.
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(new Locale(lang));
        // Resolves "my orders" in the expected locale and compares it with the drawer's title,
        // proving the drawer text changes along with the item.
        assertEquals(app.createConfigurationContext(config).getString(R.string.my_orders),
                menu.findItem(R.id.nav_orders).getTitle().toString());
    }
}
