/*
 * Gives each request object the device id from Utils, read when the object is created.
 */
package az.skat.data.model.request;

import az.skat.utils.Utils;

public class BaseRequest {
    private String deviceId = Utils.getDeviceId();
}
