/*
 * Registers the device with the server and keeps the result for the rest of the app in one shared
 * instance. registerState guards registerDevice: while a request is in flight or after success,
 * further calls re-post the current value instead of sending again, while NONE or ERROR lets a new
 * request go out. A successful reply copies its paid flag into isPaid, and getRegisterResponse
 * exposes the last posted body.
 */
package az.skat.repository;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import az.skat.data.model.request.RegisterDeviceRequest;
import az.skat.data.model.response.RegisterDeviceResponse;
import az.skat.data.remote.RetrofitInstance;
import az.skat.enums.ViewStateEnum;
import az.skat.manager.SessionManager;
import az.skat.utils.ResponseUtil;
import az.skat.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInRepo {

    private static SignInRepo instance;

    /**
     * Set to LOADING before sending and to SUCCESS or ERROR in the callbacks; setRegisterState
     * lets callers change it, for example back to NONE to allow a new registration.
     */
    private ViewStateEnum registerState = ViewStateEnum.NONE;

    /**
     * Stays false until a successful registration and is not reset by a later error.
     */
    public boolean isPaid = false;


    private MutableLiveData<Pair<RegisterDeviceResponse, ViewStateEnum>> registerLiveData = new MutableLiveData<>();

    private SignInRepo() {
    }

    public static SignInRepo getInstance() {
        if (instance == null) {
            instance = new SignInRepo();
        }
        return instance;
    }


    public MutableLiveData<Pair<RegisterDeviceResponse, ViewStateEnum>> getRegisterLiveData() {
        return registerLiveData;
    }

    public ViewStateEnum getRegisterState() {
        return registerState;
    }

    public void setRegisterState(ViewStateEnum registerState) {
        this.registerState = registerState;
    }

    /**
     * Returns an empty RegisterDeviceResponse instead of null when no value has been set yet.
     */
    public RegisterDeviceResponse getRegisterResponse() {
        if(registerLiveData.getValue()!=null)
            return registerLiveData.getValue().first;
        return new RegisterDeviceResponse();
    }

    public void registerDevice() {


        switch (registerState) {
            case SUCCESS:
            // During LOADING the re-posted value can still be null or one from an earlier attempt.
            case LOADING:
                // Already registered or in progress: re-emit the current value
                registerLiveData.postValue(registerLiveData.getValue());
                break;
            default:
                // When the network check fails registerState is left as it was, so the next call
                // tries again.
                if (!ResponseUtil.checkNetworkLiveData(registerLiveData))
                    return;
                // Set before enqueueing so a second call made before the reply takes the LOADING
                // branch and sends nothing.
                registerState = ViewStateEnum.LOADING;
                RegisterDeviceRequest request = new RegisterDeviceRequest();
                request.setLocalization(SessionManager.getLanguage());
                // The device id is sent in the notification token field.
                request.setNotificationToken(Utils.getDeviceId());
                RetrofitInstance.getInstanceApi().register(request).enqueue(new Callback<RegisterDeviceResponse>() {
                    @Override
                    public void onResponse(Call<RegisterDeviceResponse> call, Response<RegisterDeviceResponse> response) {
                        if (ResponseUtil.isSuccessfully(response)) {
                            // isPaid and registerState are updated before the LiveData post, so
                            // observers reacting to the post read the new values.
                            isPaid = response.body().isPaid();
                            registerState = ViewStateEnum.SUCCESS;
                        } else {
                            registerState = ViewStateEnum.ERROR;
                        }
                        ResponseUtil.checkResponseLiveData(response, registerLiveData);
                    }

                    @Override
                    public void onFailure(Call<RegisterDeviceResponse> call, Throwable t) {
                        registerState = ViewStateEnum.ERROR;
                        ResponseUtil.onFailureLiveData(registerLiveData);
                    }
                });
                break;
        }


    }

}
