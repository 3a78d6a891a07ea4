package az.skat.data.remote;

import az.skat.data.model.request.OrderDeleteRequest;
import az.skat.data.model.request.OrderMuteRequest;
import az.skat.data.model.request.RegisterDeviceRequest;
import az.skat.data.model.request.property.AddPropertyRequest;
import az.skat.data.model.request.property.UpdatePropertyRequest;
import az.skat.data.model.request.transport.AddTransportRequest;
import az.skat.data.model.request.transport.UpdateTransportRequest;
import az.skat.data.model.response.AllOrdersResponse;
import az.skat.data.model.response.BaseResponse;
import az.skat.data.model.response.OrderDetailResponse;
import az.skat.data.model.response.PropertyDataResponse;
import az.skat.data.model.response.RegisterDeviceResponse;
import az.skat.data.model.response.TransportDataResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's calls, relative to the base URL of RetrofitInstance. Request bodies carry the
 * deviceId of BaseRequest; GET calls pass it as a query parameter.
 */
public interface ApiService {

    @POST("device/register")
    Call<RegisterDeviceResponse> register(@Body RegisterDeviceRequest request);

    /**
     * type 1 asks for the transport data. The lists come only when version (the data version the
     * client stored) is behind the backend's; otherwise they are empty and only settings and
     * subscription types are fresh.
     */
    @GET("data")
    Call<TransportDataResponse> getTransportData(@Query("type") int type, @Query("version") int version,
                                                 @Query("deviceId") String deviceId);

    /**
     * type 2 asks for the property data, with the same version rule as getTransportData.
     */
    @GET("data")
    Call<PropertyDataResponse> getPropertyData(@Query("type") int type, @Query("version") int version,
                                               @Query("deviceId") String deviceId);

    @GET("orders")
    Call<AllOrdersResponse> getAllOrders(@Query("lang") String lang, @Query("deviceId") String deviceId);

    /**
     * With isOld false: the order's unseen ads up to lastAdId (the newest id the client knows).
     * With isOld true: a page of the order's ads older than oldAdId (the oldest one stored
     * locally).
     */
    @GET("orders/detail")
    Call<OrderDetailResponse> getOrderDetail(@Query("orderId") int orderId, @Query("lastAdId") int lastAdId,
                                             @Query("isOld") boolean isOld, @Query("oldAdId") int oldAdId,
                                             @Query("lang") String lang, @Query("deviceId") String deviceId);

    @POST("orders/mute")
    Call<BaseResponse> muteUnmute(@Body OrderMuteRequest request);

    @POST("orders/delete")
    Call<BaseResponse> deleteOrder(@Body OrderDeleteRequest request);

    /**
     * Both kinds of order share the add and update calls: an add names its type, an update keeps
     * the stored one.
     */
    @POST("orders/add")
    Call<BaseResponse> addTransportOrder(@Body AddTransportRequest request);

    @POST("orders/update")
    Call<BaseResponse> updateTransportOrder(@Body UpdateTransportRequest request);

    @POST("orders/add")
    Call<BaseResponse> addPropertyOrder(@Body AddPropertyRequest request);

    @POST("orders/update")
    Call<BaseResponse> updatePropertyOrder(@Body UpdatePropertyRequest request);
}
