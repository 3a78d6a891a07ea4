/*
 * Tests SignInRepo's device registration by recording every value its register LiveData sends, in
 * order. Setup starts the shared backend replacement, makes LiveData deliver at once on the
 * calling thread, resets shared state through MainActivityTest.reset and starts observing; stop
 * undoes these steps. Each test sets a device id (and the online state) through MainActivityTest's
 * helpers, calls registerDevice and lets Robo.settle run the main looper until the backend's
 * answer has arrived.
 */
package az.skat.repository;

import static az.skat.activity.MainActivityTest.device;
import static az.skat.activity.MainActivityTest.online;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Pair;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.Observer;

import az.skat.R;
import az.skat.Robo;
import az.skat.activity.MainActivityTest;
import az.skat.data.model.response.RegisterDeviceResponse;
import az.skat.enums.ViewStateEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Device registration: one request at a time, the current answer re-emitted while it loads or
 * once it is done, and no request (and no lasting state) while offline.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInRepoTest {
    /**
     * getInstance gives the shared repo, so its LiveData outlives a test; the observer added in
     * setup must be removed in stop.
     */
    private final SignInRepo repo = SignInRepo.getInstance();
    /**
     * Holds the Pair objects themselves, so assertSame can tell a re-emit of the same value from a
     * new answer.
     */
    private final List<Pair<RegisterDeviceResponse, ViewStateEnum>> emitted = new ArrayList<>();
    private final Observer<Pair<RegisterDeviceResponse, ViewStateEnum>> observer = emitted::add;

    @Before
    public void observe() {
        // Starting the backend first sets the base-URL property before the repo sends anything.
        Robo.backend();
        // postValue delivers at once, so a re-emit made while loading is not merged with an answer
        // that arrives before the main looper runs.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                // Reporting every thread as the main one lets setValue run from a backend callback
                // without LiveData's main-thread check failing.
                return true;
            }
        });
        MainActivityTest.reset();
        // A new observer is handed the current value if one is set, so the list is cleared to
        // count only what the test causes.
        repo.getRegisterLiveData().observeForever(observer);
        emitted.clear();
    }

    @After
    public void stop() {
        repo.getRegisterLiveData().removeObserver(observer);
        // A null delegate returns ArchTaskExecutor to its default executor for later tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
        MainActivityTest.reset();
    }

    @Test
    public void registersOnceAndReEmitsWhileLoadingOrDone() {
        device("signin-once");
        repo.registerDevice();
        // The second call, made while the first is loading, re-emits the same pair instead of
        // sending another request.
        repo.registerDevice();
        // Checked before settling, while the answer has not yet been delivered.
        assertEquals(ViewStateEnum.LOADING, repo.getRegisterState());
        Robo.settle();
        // Once registration is done, a call only re-emits the stored answer.
        repo.registerDevice();
        Robo.settle();

        // Four values: loading, its re-emit, success, its re-emit.
        assertEquals(4, emitted.size());
        assertEquals(ViewStateEnum.LOADING, emitted.get(0).second);
        assertSame(emitted.get(0), emitted.get(1));
        assertEquals(ViewStateEnum.SUCCESS, emitted.get(2).second);
        assertSame(emitted.get(2), emitted.get(3));
        assertEquals(ViewStateEnum.SUCCESS, repo.getRegisterState());
        assertEquals("signin-once", emitted.get(2).first.getUser().getDeviceId());
    }

    @Test
    public void offlineEmitsAnErrorAndALaterCallRegisters() {
        device("signin-offline");
        online(false);
        repo.registerDevice();
        // The error is sent at once, with no settle, because no request is made.
        assertEquals(1, emitted.size());
        assertEquals(ViewStateEnum.ERROR, emitted.get(0).second);
        assertNull(emitted.get(0).first);
        // The state stays NONE, so the later call below is not held back by the failure.
        assertEquals(ViewStateEnum.NONE, repo.getRegisterState());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

        online(true);
        repo.registerDevice();
        Robo.settle();
        // The last value is read because the earlier error stays in the list.
        assertEquals(ViewStateEnum.SUCCESS, emitted.get(emitted.size() - 1).second);
    }
}
