/*
 * Body for the public survey search, adding "deviceID" to the inherited fields.
 * SurveysRequestManager returns null for this type, so it is built with new and the token is set
 * by hand.
 */
package net.cyritro.dynsurveys.network.request;

import com.google.gson.annotations.SerializedName;

public class PollsPublicRequest extends PollsBaseRequest {

    @SerializedName("deviceID")
    private String deviceID;

    /**
     * @return The deviceID
     */
    public String getDeviceID() {
        return deviceID;
    }

    /**
     * @param deviceID The deviceID
     */
    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
}
