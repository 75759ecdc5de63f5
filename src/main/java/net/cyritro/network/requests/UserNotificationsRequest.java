/*
 * Carries one optional flag, commercialNotification, on top of the base fields. The flag stays
 * null until setCommercialNotification is called.
 */
package net.cyritro.network.requests;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class UserNotificationsRequest extends BaseRequest {
    @SerializedName("commercialNotification")
    private Boolean mCommercialNotification;

    public UserNotificationsRequest(String accessToken) {
        super(accessToken);
    }

    public Boolean getCommercialNotification() {
        return mCommercialNotification;
    }

    public void setCommercialNotification(Boolean commercialNotification) {
        mCommercialNotification = commercialNotification;
    }

    @NonNull
    @Override
    public String toString() {
        // For a true flag the result is UserNotificationsRequest{,
        // mCommercialNotification='true'}; base fields such as the token are left out.
        return "UserNotificationsRequest{" +
                ", mCommercialNotification='" + mCommercialNotification + '\'' +
                '}';
    }
}
