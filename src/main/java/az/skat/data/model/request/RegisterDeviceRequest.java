/*
 * Data holder for a device registration. It inherits the device id, fixes the OS as "android", and
 * carries a localization and a notification token that the caller sets.
 */
package az.skat.data.model.request;

public class RegisterDeviceRequest extends BaseRequest {
    private String deviceOs = "android";
    private String localization;
    private String notificationToken;

    public String getLocalization() {
        return localization;
    }

    public void setLocalization(String localization) {
        this.localization = localization;
    }

    public String getNotificationToken() {
        return notificationToken;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }
}
