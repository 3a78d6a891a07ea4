/*
 * Turns Retrofit responses into a pair of body and ViewStateEnum posted to a LiveData, and maps
 * those states onto a MultiStateView. In a request flow, checkNetworkLiveData sets LOADING
 * synchronously and tells the caller whether to go on. checkResponseLiveData or onFailureLiveData
 * then deliver the outcome through postValue, which works from any thread. Each liveData argument
 * is an Object cast unchecked to a MutableLiveData of such pairs, so passing anything that is not
 * a MutableLiveData throws ClassCastException.
 */
package az.skat.utils;

import android.util.Pair;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import az.skat.data.model.response.BaseResponse;
import az.skat.enums.ViewStateEnum;
import az.skat.manager.App;
import az.skat.view.MultiStateView;

import com.google.gson.Gson;

import retrofit2.Response;

public class ResponseUtil {

    public static boolean isSuccessfully(Response response) {
        if (response.body() != null && response.isSuccessful()) {
            // The body is round-tripped through Gson JSON into BaseResponse, so the success flag
            // and description can be read from any body type. A null body or a non-2xx status
            // returns false straight away.
            BaseResponse baseResponse = new Gson().fromJson(new Gson().toJson(response.body()), BaseResponse.class);

            // A failure that carries a nonempty description is shown as a short toast. A failure
            // with an empty description returns false silently.
            if (!baseResponse.isSuccess() && !baseResponse.getDescription().isEmpty()) {
                Toast.makeText(App.getContext(), baseResponse.getDescription(), Toast.LENGTH_SHORT).show();
                return false;
            }

            return baseResponse.isSuccess();
        }
        return false;
    }

    public static void checkResponseLiveData(Response response, Object liveData) {
        MutableLiveData<Pair<Object, ViewStateEnum>> liveData_ = (MutableLiveData<Pair<Object, ViewStateEnum>>) liveData;
        if (isSuccessfully(response)) {
            liveData_.postValue(Pair.create(response.body(), ViewStateEnum.SUCCESS));
        } else {
            // The body is posted with ERROR too, so observers still receive it.
            liveData_.postValue(Pair.create(response.body(), ViewStateEnum.ERROR));
        }
    }

    public static boolean checkNetworkLiveData(Object liveData) {
        MutableLiveData<Pair<Object, ViewStateEnum>> liveData_ = (MutableLiveData<Pair<Object, ViewStateEnum>>) liveData;
        if (Utils.isNetworkAvailable()) {
            // setValue rather than postValue, so this must be called on the main thread, and
            // observers see LOADING before the request starts.
            liveData_.setValue(Pair.create(null, ViewStateEnum.LOADING));
            return true;
        } else {
            liveData_.setValue(Pair.create(null, ViewStateEnum.ERROR));
            return false;
        }
    }

    public static void onFailureLiveData(Object liveData) {
        MutableLiveData<Pair<Object, ViewStateEnum>> liveData_ = (MutableLiveData<Pair<Object, ViewStateEnum>>) liveData;
        liveData_.postValue(Pair.create(null, ViewStateEnum.ERROR));
    }

    /**
     * SUCCESS shows the content only when showContentOnSuccess is true and otherwise leaves the
     * current view in place. Any state not listed here changes nothing.
     */
    public static void responseMsv(ViewStateEnum viewStateEnum, MultiStateView msv, boolean showContentOnSuccess) {
        switch (viewStateEnum) {
            case SUCCESS:
                if (showContentOnSuccess)
                    msv.showContent();
                break;
            case ERROR:
                msv.showError();
                break;
            case LOADING:
                msv.showLoading();
                break;
        }
    }
}
