/*
 * Loads the reference data for property orders and submits new or edited property orders.
 * getPropertyData sends the data version stored in SessionManager; a reply with cities becomes the
 * new cached copy and version, while a reply without cities reuses the cached response with the
 * reply's settings merged in. A successful reply also stores its subscription types in
 * SessionManager. Add and update return a per-call LiveData, while property data goes to one field
 * read through getPropertyLiveData.
 */
package az.skat.repository;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import az.skat.data.model.request.property.AddPropertyRequest;
import az.skat.data.model.request.property.UpdatePropertyRequest;
import az.skat.data.model.response.BaseResponse;
import az.skat.data.model.response.PropertyDataResponse;
import az.skat.data.remote.RetrofitInstance;
import az.skat.enums.ViewStateEnum;
import az.skat.manager.SessionManager;
import az.skat.utils.ResponseUtil;
import az.skat.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Not a singleton: each instance owns its own propertyLiveData, so the observer and
 * getPropertyData have to use the same instance.
 */
public class PropertyRepo {


    private MutableLiveData<Pair<PropertyDataResponse, ViewStateEnum>> propertyLiveData = new MutableLiveData<>();

    public MutableLiveData<Pair<PropertyDataResponse, ViewStateEnum>> getPropertyLiveData() {
        return propertyLiveData;
    }


    public void getPropertyData() {
        if (!ResponseUtil.checkNetworkLiveData(propertyLiveData))
            return;
        // Sends the constant 2 where TransportRepo sends 1, plus the data version saved after the
        // last reply that carried cities.
        Call<PropertyDataResponse> call = RetrofitInstance.getInstanceApi()
                .getPropertyData(2, SessionManager.getVersionDataProperty(),
                        Utils.getDeviceId());
        call.enqueue(new Callback<PropertyDataResponse>() {
            @Override
            public void onResponse(Call<PropertyDataResponse> call, Response<PropertyDataResponse> response) {
                PropertyDataResponse res = response.body();
                if (ResponseUtil.isSuccessfully(response)) {

                    // Runs before the branch below, so subscription types are refreshed even when
                    // the city data comes from the cache.
                    SessionManager.setSubscriptionTypes(res.getSubscriptionTypes());

                    // A non-empty city list counts as a full data set: it is posted, its version
                    // saved and the whole response cached. Example: stored version 3 and a reply
                    // with 40 cities and version 4 leave version 4 stored.
                    if (res.getPropertyCities().size() > 0) {
                        propertyLiveData.postValue(Pair.create(res, ViewStateEnum.SUCCESS));
                        SessionManager.setVersionDataProperty(res.getSettings().getDataVersion());
                        SessionManager.setPropertyDataResponse(res);
                    } else {
                        // No new cities: reuse the stored data with the fresh settings
                        PropertyDataResponse sessionRes = SessionManager.getPropertyDataResponse();
                        // setSettings changes the object SessionManager returned; the data version
                        // stored in SessionManager stays unchanged in this branch.
                        sessionRes.setSettings(res.getSettings());
                        propertyLiveData.postValue(Pair.create(sessionRes, ViewStateEnum.SUCCESS));
                    }

                } else {
                    // On a non-successful reply the raw body is posted with ERROR; for non-2xx
                    // replies Retrofit leaves that body null.
                    propertyLiveData.postValue(Pair.create(response.body(), ViewStateEnum.ERROR));
                }
            }


            @Override
            public void onFailure(Call<PropertyDataResponse> call, Throwable t) {
                ResponseUtil.onFailureLiveData(propertyLiveData);
            }
        });
    }

    /**
     * A fresh LiveData is returned at once and receives the reply later through ResponseUtil.
     */
    public MutableLiveData<Pair<BaseResponse, ViewStateEnum>> addPropertyOrder(AddPropertyRequest request) {
        MutableLiveData<Pair<BaseResponse, ViewStateEnum>> liveData = new MutableLiveData<>();
        if (!ResponseUtil.checkNetworkLiveData(liveData))
            return liveData;
        Call<BaseResponse> call = RetrofitInstance.getInstanceApi().addPropertyOrder(request);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                ResponseUtil.checkResponseLiveData(response, liveData);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                ResponseUtil.onFailureLiveData(liveData);
            }
        });
        return liveData;
    }

    /**
     * Same per-call pattern as addPropertyOrder, sent to updatePropertyOrder.
     */
    public MutableLiveData<Pair<BaseResponse, ViewStateEnum>> updatePropertyOrder(UpdatePropertyRequest request) {
        MutableLiveData<Pair<BaseResponse, ViewStateEnum>> liveData = new MutableLiveData<>();
        if (!ResponseUtil.checkNetworkLiveData(liveData))
            return liveData;
        Call<BaseResponse> call = RetrofitInstance.getInstanceApi().updatePropertyOrder(request);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                ResponseUtil.checkResponseLiveData(response, liveData);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                ResponseUtil.onFailureLiveData(liveData);
            }
        });
        return liveData;
    }

}
