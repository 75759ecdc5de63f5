/*
 * Request that carries a whole Survey under the JSON key "survey". It extends BaseRequest
 * directly, so it skips the PollsBaseRequest constructor setup.
 */
package net.cyritro.dynsurveys.network.request;

import com.google.gson.annotations.SerializedName;
import net.cyritro.network.requests.BaseRequest;

import net.cyritro.dynsurveys.global.models.Survey;

public class PollRequest extends BaseRequest {

    @SerializedName("survey")
    private Survey survey;

    /**
     * @return The sondeo
     */
    public Survey getSurvey() {
        return survey;
    }

    /**
     * @param survey The sondeo
     */
    public void setSurvey(Survey survey) {
        this.survey = survey;
    }
}
