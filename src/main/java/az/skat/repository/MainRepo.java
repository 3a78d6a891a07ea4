/*
 * Wraps the order endpoints of the remote API behind one shared instance and reports each reply as
 * a LiveData pair of response body and view state. The order list and the two detail requests post
 * into fields that screens fetch through getters, so a screen observes the getter's LiveData and
 * then starts the matching request; mute and delete build a fresh LiveData per call and return it.
 * Every request method first calls ResponseUtil.checkNetworkLiveData and sends nothing when it
 * returns false, then enqueues the Retrofit call and hands the reply or failure to ResponseUtil
 * together with the target LiveData.
 */
package az.skat.repository;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import az.skat.data.model.request.OrderDeleteRequest;
import az.skat.data.model.request.OrderMuteRequest;
import az.skat.data.model.response.AllOrdersResponse;
import az.skat.data.model.response.BaseResponse;
import az.skat.data.model.response.OrderDetailResponse;
import az.skat.data.remote.RetrofitInstance;
import az.skat.enums.ViewStateEnum;
import az.skat.manager.SessionManager;
import az.skat.utils.ResponseUtil;
import az.skat.utils.SingleLiveEvent;
import az.skat.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lazily created singleton with a private constructor, so getInstance is the only way in and all
 * callers share the same three screen LiveData fields.
 */
public class MainRepo {

    private static MainRepo instance;

    /**
     * A plain MutableLiveData keeps its last value, so an observer that attaches later still
     * receives the most recent order list at once.
     */
    private MutableLiveData<Pair<AllOrdersResponse, ViewStateEnum>> allOrdersLiveData = new MutableLiveData<>();
    /**
     * A new ads screen gets only the answers to its own request, not the last screen's answer.
     */
    private MutableLiveData<Pair<OrderDetailResponse, ViewStateEnum>> orderDetailLiveData = new SingleLiveEvent<>();
    /**
     * Backs the older ads page. getOrderDetailOldLiveData swaps in a new instance each
     * time it is called.
     */
    private MutableLiveData<Pair<OrderDetailResponse, ViewStateEnum>> orderDetailOldLiveData = new MutableLiveData<>();


    private MainRepo() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MainRepo getInstance() {
        if (instance == null) {
            instance = new MainRepo();
        }
        return instance;
    }


    /**
     * Returns the same object on every call, so observers stay attached across repeated
     * getAllOrders calls.
     */
    public MutableLiveData<Pair<AllOrdersResponse, ViewStateEnum>> getAllOrdersLiveData() {
        return allOrdersLiveData;
    }

    /**
     * Unlike getOrderDetailOldLiveData, this returns the existing field without replacing it.
     */
    public MutableLiveData<Pair<OrderDetailResponse, ViewStateEnum>> getOrderDetailLiveData() {
        return orderDetailLiveData;
    }


    // Replaces the LiveData with a fresh instance on every call
    public MutableLiveData<Pair<OrderDetailResponse, ViewStateEnum>> getOrderDetailOldLiveData() {
        // Call this before getOrderDetailOld. A request answers the instance that was current when
        // it was sent, so calling this again mid-request leaves the newer instance out of it.
        orderDetailOldLiveData = new MutableLiveData<>();
        return orderDetailOldLiveData;
    }


    /**
     * Returns nothing; the result arrives asynchronously through allOrdersLiveData once the call
     * completes or fails.
     */
    public void getAllOrders() {
        if (!ResponseUtil.checkNetworkLiveData(allOrdersLiveData))
            return;
        // Language and device id are read when the request is sent, so a language change affects
        // only later requests.
        Call<AllOrdersResponse> call = RetrofitInstance.getInstanceApi().getAllOrders(SessionManager.getLanguage(), Utils.getDeviceId());
        call.enqueue(new Callback<AllOrdersResponse>() {
            @Override
            public void onResponse(Call<AllOrdersResponse> call, Response<AllOrdersResponse> response) {
                ResponseUtil.checkResponseLiveData(response, allOrdersLiveData);
            }

            @Override
            public void onFailure(Call<AllOrdersResponse> call, Throwable t) {
                ResponseUtil.onFailureLiveData(allOrdersLiveData);
            }
        });
    }


    /**
     * Writes to the shared field, so two calls made before the first reply arrives lead to two
     * posts on the same LiveData.
     */
    public void getOrderDetail(int orderId, int lastAdId) {
        if (!ResponseUtil.checkNetworkLiveData(orderDetailLiveData))
            return;
        // Sends false and oldAdId 0, while getOrderDetailOld sends true and a caller-given
        // oldAdId. Both replies share the OrderDetailResponse type.
        Call<OrderDetailResponse> call = RetrofitInstance.getInstanceApi()
                .getOrderDetail(orderId, lastAdId, false,
                        0, SessionManager.getLanguage(), Utils.getDeviceId());
        call.enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
                ResponseUtil.checkResponseLiveData(response, orderDetailLiveData);
            }

            @Override
            public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
                ResponseUtil.onFailureLiveData(orderDetailLiveData);
            }
        });
    }


    public void getOrderDetailOld(int orderId, int lastAdId, int oldAdId) {
        // The anonymous callbacks capture this local copy; reading the field inside them would
        // instead target whichever instance is current when the reply arrives.
        MutableLiveData<Pair<OrderDetailResponse, ViewStateEnum>> liveData = orderDetailOldLiveData;
        if (!ResponseUtil.checkNetworkLiveData(liveData))
            return;
        Call<OrderDetailResponse> call = RetrofitInstance.getInstanceApi()
                .getOrderDetail(orderId, lastAdId, true, oldAdId, SessionManager.getLanguage(),
                        Utils.getDeviceId());
        call.enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
                ResponseUtil.checkResponseLiveData(response, liveData);
            }

            @Override
            public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
                ResponseUtil.onFailureLiveData(liveData);
            }
        });
    }


    /**
     * Each call gets its own LiveData, so results of separate mute requests never mix; when the
     * network check fails it is returned without a request, holding whatever checkNetworkLiveData
     * put in it.
     */
    public MutableLiveData<Pair<BaseResponse, ViewStateEnum>> orderMute(OrderMuteRequest request) {
        MutableLiveData<Pair<BaseResponse, ViewStateEnum>> liveData = new MutableLiveData<>();
        if (!ResponseUtil.checkNetworkLiveData(liveData))
            return liveData;
        Call<BaseResponse> call = RetrofitInstance.getInstanceApi().muteUnmute(request);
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
     * Same pattern as orderMute against deleteOrder; no field holds the returned LiveData, so the
     * caller must observe it to see the result.
     */
    public MutableLiveData<Pair<BaseResponse, ViewStateEnum>> orderDelete(OrderDeleteRequest request) {
        MutableLiveData<Pair<BaseResponse, ViewStateEnum>> liveData = new MutableLiveData<>();
        if (!ResponseUtil.checkNetworkLiveData(liveData))
            return liveData;
        Call<BaseResponse> call = RetrofitInstance.getInstanceApi().deleteOrder(request);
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
