/*
 * Body for answering a survey. It carries a device identifier and the answered questions under
 * "deviceID" and "respond". Its implicit no-argument constructor runs the PollsBaseRequest setup
 * but sets no token, so the caller must set it.
 */
package net.cyritro.dynsurveys.network.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.cyritro.dynsurveys.global.models.Survey;

public class PollRespondRequest extends PollsBaseRequest {

    @SerializedName("deviceID")
    private String deviceID;

    @SerializedName("respond")
    private List<Survey.SurveyQuestion> respond;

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

    /**
     * @return The respond
     */
    public List<Survey.SurveyQuestion> getRespond() {
        return respond;
    }

    /**
     * @param respond The respond
     */
    public void setRespond(List<Survey.SurveyQuestion> respond) {
        this.respond = respond;

    }
}
