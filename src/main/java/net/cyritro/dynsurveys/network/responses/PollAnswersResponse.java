package net.cyritro.dynsurveys.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.cyritro.dynsurveys.global.models.Survey;

/**
 * Result of searchSurveyAnswers. Gson fills every field, and any field stays null if its key is
 * absent.
 */
public class PollAnswersResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("title")
    private String title;

    /**
     * This is text, not a number. Convert it before doing arithmetic, for example "12" to 12, and
     * note that Integer.parseInt throws on null.
     */
    @SerializedName("numTotalAnswered")
    private String numTotalAnswered;

    @SerializedName("questions")
    private List<Survey.SurveyQuestion> questions;

    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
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
     * @return The numTotalAnswered
     */
    public String getNumTotalAnswered() {
        return numTotalAnswered;
    }

    /**
     * @param numTotalAnswered The numTotalAnswered
     */
    public void setNumTotalAnswered(String numTotalAnswered) {
        this.numTotalAnswered = numTotalAnswered;
    }

    /**
     * @return The questions
     */
    public List<Survey.SurveyQuestion> getQuestions() {
        return questions;
    }

    /**
     * @param questions The questions
     */
    public void setQuestions(List<Survey.SurveyQuestion> questions) {
        this.questions = questions;
    }

}
