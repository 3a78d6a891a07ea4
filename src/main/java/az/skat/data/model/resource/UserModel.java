/*
 * Plain holder for the device user returned by registration: a numeric id, device id and OS,
 * notification token, language, subscription type, payment id, and insert and ping timestamps.
 * Every field has a matching getter and setter with no checks, so values are kept exactly as
 * given.
 */
package az.skat.data.model.resource;

/**
 * Model of user from device register response body
 */
public class UserModel {
    private int id;
    private String deviceId;
    /**
     * Dates are held as unparsed strings, and any formatting or comparison is left to the caller.
     */
    private String insertDate;
    private String deviceOs;
    private String notificationToken;
    private String language;
    private String pingDate;
    /**
     * The subscription type is an int code; this class maps it to no names.
     */
    private int subscriptionType;
    private String paymentId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public String getNotificationToken() {
        return notificationToken;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPingDate() {
        return pingDate;
    }

    public void setPingDate(String pingDate) {
        this.pingDate = pingDate;
    }

    public int getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(int subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }
}
