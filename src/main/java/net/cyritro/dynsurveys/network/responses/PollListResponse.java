package net.cyritro.dynsurveys.network.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one listed survey. All fields are kept as received strings, and a missing key
 * leaves a field null.
 */
public class PollListResponse {

    /**
     * A String here, while SurveysAPI takes survey codes as int, so parse it first, for example
     * "17" to 17.
     */
    @SerializedName("surveyCode")
    private String surveyCode;

    @SerializedName("title")
    private String title;

    @SerializedName("status")
    private String status;

    @SerializedName("remainTime")
    private String remainTime;

    /**
     * @return The surveyCode
     */
    public String getSurveyCode() {
        return surveyCode;
    }

    /**
     * @param surveyCode The surveyCode
     */
    public void setSurveyCode(String surveyCode) {
        this.surveyCode = surveyCode;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The remainTime
     */
    public String getRemainTime() {
        return remainTime;
    }

    /**
     * @param remainTime The remainTime
     */
    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }
}
