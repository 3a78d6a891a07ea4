/*
 * Runs TransportRepo and PropertyRepo through two passes under the same device id. Each pass
 * builds new repositories and starts both loads. It then settles until neither LiveData still
 * reports LOADING, or until 20 seconds pass. Both passes must end in SUCCESS with 6 brands, 5
 * property cities, non-null settings, and both stored data versions at 3.
 */
package az.skat.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.provider.Settings;

import az.skat.Robo;
import az.skat.enums.ViewStateEnum;
import az.skat.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data calls of TransportRepo and PropertyRepo: the first one stores the lists and their
 * version; once that version is current the backend answers empty lists and the repositories
 * hand out the stored lists with the fresh settings.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRepoTest {

    @Test
    public void emptyListsFromTheBackendGiveTheStoredData() {
        Robo.backend();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "data-repo");
        // The second pass runs after the first has stored the lists and their version, so it takes
        // the path where the stored lists are handed out.
        for (int call = 0; call < 2; call++) {
            TransportRepo transport = new TransportRepo();
            PropertyRepo property = new PropertyRepo();
            transport.getTransportData();
            property.getPropertyData();
            // Both LiveData values must already be set once the calls start, because the loop
            // reads their states straight away.
            long end = System.currentTimeMillis() + 20000;
            do Robo.settle();
            while ((transport.getTransportLiveData().getValue().second == ViewStateEnum.LOADING
                    || property.getPropertyLiveData().getValue().second == ViewStateEnum.LOADING)
                    && System.currentTimeMillis() < end);
            assertEquals(ViewStateEnum.SUCCESS, transport.getTransportLiveData().getValue().second);
            assertEquals(6, transport.getTransportLiveData().getValue().first.getBrands().size());
            assertNotNull(transport.getTransportLiveData().getValue().first.getSettings());
            assertEquals(ViewStateEnum.SUCCESS, property.getPropertyLiveData().getValue().second);
            assertEquals(5, property.getPropertyLiveData().getValue().first.getPropertyCities().size());
            assertNotNull(property.getPropertyLiveData().getValue().first.getSettings());
            // The stored versions stay at 3 on the second pass as well.
            assertEquals(3, SessionManager.getVersionDataTransport());
            assertEquals(3, SessionManager.getVersionDataProperty());
        }
    }
}
