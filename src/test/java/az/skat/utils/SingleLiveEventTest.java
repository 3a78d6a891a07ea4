/*
 * Tests SingleLiveEvent, observed by a set-up activity as lifecycle owner: a value set reaches the
 * observer once, and after the observer is removed a new value reaches no one.
 */
package az.skat.utils;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Observer;

import az.skat.activity.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-shot events the ads manager hands the screens (an interstitial loaded or closed).
 */
@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    @Test
    public void eachValueReachesAnObserverOnceUntilItIsRemoved() {
        // setup brings the activity to resumed, so its observers are active and receive values.
        TestActivity owner = Robolectric.buildActivity(TestActivity.class).setup().get();
        SingleLiveEvent<Boolean> event = new SingleLiveEvent<>();
        List<Boolean> seen = new ArrayList<>();
        Observer<Boolean> observer = seen::add;
        event.observe(owner, observer);

        event.setValue(true);
        assertEquals(1, seen.size());
        event.removeObserver(observer);
        // Sent after removal, so the count must stay at one.
        event.setValue(true);
        assertEquals(1, seen.size());
    }
}
