/*
 * Loads the reference data for transport orders and submits new or edited transport orders.
 * getTransportData sends the data version stored in SessionManager; a reply with brands replaces
 * the cached copy and version, while a reply without brands reuses the cached response with only
 * the reply's settings swapped in. Every successful reply also stores its subscription types in
 * SessionManager. Add and update return a per-call LiveData, while transport data goes to one
 * field read through getTransportLiveData.
 */
package az.skat.repository;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import az.skat.data.model.request.transport.AddTransportRequest;
import az.skat.data.model.request.transport.UpdateTransportRequest;
import az.skat.data.model.response.BaseResponse;
import az.skat.data.model.response.TransportDataResponse;
import az.skat.data.remote.RetrofitInstance;
import az.skat.enums.ViewStateEnum;
import az.skat.manager.SessionManager;
import az.skat.utils.ResponseUtil;
import az.skat.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Not a singleton: each instance owns its own transportLiveData, so the screen must observe the
 * same instance it calls getTransportData on.
 */
public class TransportRepo {


    private MutableLiveData<Pair<TransportDataResponse, ViewStateEnum>> transportLiveData = new MutableLiveData<>();

    public MutableLiveData<Pair<TransportDataResponse, ViewStateEnum>> getTransportLiveData() {
        return transportLiveData;
    }


    public void getTransportData() {
        if (!ResponseUtil.checkNetworkLiveData(transportLiveData))
            return;
        // Sends the constant 1 where PropertyRepo sends 2, plus the version saved after the last
        // reply that carried brands.
        Call<TransportDataResponse> call = RetrofitInstance.getInstanceApi()
                .getTransportData(1, SessionManager.getVersionDataTransport(),
                        Utils.getDeviceId());
        call.enqueue(new Callback<TransportDataResponse>() {
            @Override
            public void onResponse(Call<TransportDataResponse> call, Response<TransportDataResponse> response) {
                TransportDataResponse res = response.body();
                if (ResponseUtil.isSuccessfully(response)) {

                    // Done before the branch below, so subscription types are updated whether the
                    // brands come from this reply or from the cache.
                    SessionManager.setSubscriptionTypes(res.getSubscriptionTypes());

                    // A non-empty brand list is treated as a full data set: posted, its version
                    // saved and the response cached. Example: stored version 7 and a reply with 12
                    // brands and version 8 leave version 8 stored.
                    if (res.getBrands().size() > 0) {
                        transportLiveData.postValue(Pair.create(res, ViewStateEnum.SUCCESS));
                        SessionManager.setVersionDataTransport(res.getSettings().getDataVersion());
                        SessionManager.setTransportDataResponse(res);
                    } else {
                        // No new brands: reuse the stored data with the fresh settings
                        TransportDataResponse sessionRes = SessionManager.getTransportDataResponse();
                        // Changes the cached object in place; the stored data version is not
                        // touched in this branch.
                        sessionRes.setSettings(res.getSettings());
                        transportLiveData.postValue(Pair.create(sessionRes, ViewStateEnum.SUCCESS));
                    }

                } else {
                    // A non-successful reply posts its raw body with ERROR; Retrofit leaves that
                    // body null for non-2xx replies.
                    transportLiveData.postValue(Pair.create(response.body(), ViewStateEnum.ERROR));
                }
            }

            @Override
            public void onFailure(Call<TransportDataResponse> call, Throwable t) {
                ResponseUtil.onFailureLiveData(transportLiveData);
            }
        });
    }

    /**
     * Each call gets its own LiveData, returned at once; when the network check fails no request
     * is sent and it carries only what checkNetworkLiveData put in it.
     */
    public MutableLiveData<Pair<BaseResponse, ViewStateEnum>> addTransportOrder(AddTransportRequest request) {
        MutableLiveData<Pair<BaseResponse, ViewStateEnum>> liveData = new MutableLiveData<>();
        if (!ResponseUtil.checkNetworkLiveData(liveData))
            return liveData;
        Call<BaseResponse> call = RetrofitInstance.getInstanceApi().addTransportOrder(request);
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
     * Same per-call pattern as addTransportOrder, sent to updateTransportOrder.
     */
    public MutableLiveData<Pair<BaseResponse, ViewStateEnum>> updateTransportOrder(UpdateTransportRequest request) {
        MutableLiveData<Pair<BaseResponse, ViewStateEnum>> liveData = new MutableLiveData<>();
        if (!ResponseUtil.checkNetworkLiveData(liveData))
            return liveData;
        Call<BaseResponse> call = RetrofitInstance.getInstanceApi().updateTransportOrder(request);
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
