/*
 * Body for listing surveys, adding an "option" string to the inherited fields.
 * SurveysRequestManager creates it with a null option, which Gson leaves out by default.
 */
package net.cyritro.dynsurveys.network.request;

import com.google.gson.annotations.SerializedName;

public class SurveysListRequest extends PollsBaseRequest {

    @SerializedName("option")
    private String option;

    public SurveysListRequest(String accessToken, String option) {
        this.option = option;
        this.setAccessToken(accessToken);
    }

    public void setOption(String option) {
        this.option = option;
    }
}
