/*
 * Carries the registration result: the user, a trial flag, the payment expiry date, an expired
 * flag and the current app version.
 */
package az.skat.data.model.response;

import az.skat.data.model.resource.UserModel;
import az.skat.utils.StringUtils;
import az.skat.utils.Utils;

public class RegisterDeviceResponse extends BaseResponse {
    private UserModel user;
    private boolean isTrial;
    private String paymentExpireDate;
    private boolean isPaymentExpired;
    private String appVersion;

    public RegisterDeviceResponse() {
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public boolean isIsTrial() {
        return isTrial;
    }

    public void setIsTrial(boolean trial) {
        isTrial = trial;
    }

    public String getPaymentExpireDate(boolean raw) {
        // With raw true the stored string is returned as is; otherwise it goes through
        // Utils.initDate with the patterns yyyy-MM-dd'T'HH:mm:ss and dd.MM.yyyy.
        return raw ? paymentExpireDate : Utils.initDate("yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy", paymentExpireDate);
    }

    public boolean isPaid() {
        // Paid only when an expiry date is present and the expired flag is false; a null or empty
        // date means unpaid whatever the flag says.
        return !(StringUtils.isNullOrEmpty(paymentExpireDate) || isIsPaymentExpired());
    }

    public void setPaymentExpireDate(String paymentExpireDate) {
        this.paymentExpireDate = paymentExpireDate;
    }

    public boolean isIsPaymentExpired() {
        return isPaymentExpired;
    }

    public void setIsPaymentExpired(boolean paymentExpired) {
        isPaymentExpired = paymentExpired;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
