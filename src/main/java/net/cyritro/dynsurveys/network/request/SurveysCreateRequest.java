/*
 * Body for creating a survey. It holds the widget id, title, flags and question list under the
 * JSON keys that Gson writes. It is built with a token, and then setRequestContent copies a Survey
 * into it; the setters can also fill the fields one at a time. The question list starts empty
 * rather than null, so an unfilled request still sends an empty "questions" array.
 */
package net.cyritro.dynsurveys.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.dynsurveys.Surveys;
import net.cyritro.dynsurveys.global.models.Survey;

public class SurveysCreateRequest extends  PollsBaseRequest {

    @SerializedName("widgetId")
    private String widgetId;

    @SerializedName("title")
    private String title;

    @SerializedName("active")
    private boolean active;

    @SerializedName("sendMail")
    private boolean sendMail;

    @SerializedName("private")
    private boolean isPrivate;

    @SerializedName("template")
    private boolean isTemplate;

    @SerializedName("questions")
    private List<Survey.SurveyQuestion> surveyQuestions = new ArrayList<>();

    public SurveysCreateRequest(String accessToken) {
        this.setAccessToken(accessToken);
    }

    public void setRequestContent(Survey survey, Context context){
        // A null survey, or one with no questions, changes nothing. The request then keeps its
        // earlier values, by default false flags, a null title and widget id, and an empty list.
        if(survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0) {
            // The widget id is the id of the base item from the Surveys instance for this context,
            // turned into text; an id of 42 becomes "42".
            this.setWidgetId(String.valueOf(Surveys.getInstance(context).getBaseItem().getId()));
            this.setTitle(survey.getTitle());
            this.setSendMail(survey.getSendMail());
            this.setActive(survey.isActive());
            this.setPrivate(survey.isPrivate());
            this.setTemplate(survey.isTemplate());
            this.setSurveyQuestions(survey.getQuestions());
        }
    }

    /**
     * @param widgetId The widgetId
     */
    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param surveyQuestions The surveyQuestions
     */
    public void setSurveyQuestions(List<Survey.SurveyQuestion> surveyQuestions) {
        // Stores the given list object itself, so later changes to that list appear in the
        // request; passing null replaces the empty default.
        this.surveyQuestions = surveyQuestions;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSendMail(boolean sendMail) {
        this.sendMail = sendMail;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setTemplate(boolean isTemplate) {
        this.isTemplate = isTemplate;
    }
}
