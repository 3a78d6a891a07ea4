/*
 * Tests how ResponseUtil treats failed answers along two paths: a real call through
 * MainRepo.orderDelete to the backend replacement, and direct calls with Retrofit responses built
 * in the test. Each path checks the ERROR state and whether a toast was shown.
 */
package az.skat.utils;

import static az.skat.activity.MainActivityTest.device;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import az.skat.Robo;
import az.skat.data.model.request.OrderDeleteRequest;
import az.skat.data.model.response.BaseResponse;
import az.skat.enums.ViewStateEnum;
import az.skat.repository.MainRepo;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/**
 * Failed answers: one that says why is shown to the user as a toast, one without a description or
 * without a body fails silently; each reaches the LiveData as ERROR.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseUtilTest {

    @Test
    public void failureWithADescriptionIsToastedAndPostedAsError() {
        Robo.backend();
        device("response-util");
        OrderDeleteRequest request = new OrderDeleteRequest();
        // An order id of -1 matches no order, so the backend answers with a failure whose
        // description becomes the toast.
        request.setOrderId(-1);
        MutableLiveData<Pair<BaseResponse, ViewStateEnum>> result = MainRepo.getInstance().orderDelete(request);
        // The answer arrives on the main looper, so it is run before the result is read.
        Robo.settle();
        assertEquals(ViewStateEnum.ERROR, result.getValue().second);
        assertEquals("Order not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failureWithoutDescriptionOrBodyIsSilent() {
        // Gson's default parsing accepts unquoted names and single-quoted strings; the description
        // is empty.
        BaseResponse failed = new Gson().fromJson("{success:false,description:''}", BaseResponse.class);
        assertFalse(ResponseUtil.isSuccessfully(Response.success(failed)));
        assertEquals(0, ShadowToast.shownToastCount());

        MutableLiveData<Pair<Object, ViewStateEnum>> liveData = new MutableLiveData<>();
        // A 500 answer with an empty body, so there is no description to show.
        ResponseUtil.checkResponseLiveData(Response.error(500,
                ResponseBody.create(MediaType.parse("application/json"), "")), liveData);
        // Runs the main looper so a value posted to it is set before the check.
        Robo.settle();
        assertEquals(ViewStateEnum.ERROR, liveData.getValue().second);
        assertNull(liveData.getValue().first);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
