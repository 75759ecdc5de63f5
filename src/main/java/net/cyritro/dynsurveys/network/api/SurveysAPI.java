/*
 * Declares the Retrofit endpoints for searching, listing, creating, answering and closing surveys,
 * and for reading their answers. Retrofit builds the implementation, and each method returns a
 * Call that runs only when it is executed or enqueued. Survey codes are sent in the URL path as
 * ints. Request bodies are serialized from the request classes. Several calls type the response as
 * a plain String, so the caller parses it.
 */
package net.cyritro.dynsurveys.network.api;

import net.cyritro.dynsurveys.network.request.PollRespondRequest;
import net.cyritro.dynsurveys.network.request.PollSearchRequest;
import net.cyritro.dynsurveys.network.request.PollsBaseRequest;
import net.cyritro.dynsurveys.network.request.PollsPublicRequest;
import net.cyritro.dynsurveys.network.request.SurveysCreateRequest;
import net.cyritro.dynsurveys.network.request.SurveysListRequest;
import net.cyritro.dynsurveys.network.responses.PollAnswersResponse;
import net.cyritro.dynsurveys.network.responses.SurveyListResponse;
import net.cyritro.dynsurveys.network.responses.SurveyResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SurveysAPI {

    @POST("/api/v8/survey_search")
    Call<String> searchSurvey(@Body PollSearchRequest body);

    /**
     * The generic HTTP annotation with hasBody set is used because this DELETE sends a body.
     */
    @HTTP(method = "DELETE", path = "/api/v8/survey_search/{survey_code}", hasBody = true)
    Call<String> deleteSurveyByCode(@Path("survey_code")int surveyCode, @Body PollsBaseRequest body);

    @POST("/api/v8/surveys/{survey_code}")
    Call<String> searchSurveyByCode(@Path("survey_code")int surveyCode, @Query("accessToken")String accessToken);

    @POST("/api/v8/surveys")
    Call<SurveyListResponse> getSurveys(@Body SurveysListRequest body);

    @POST("/api/v8/survey_search_public")
    Call<String> searchSurveyPublic(@Body PollsPublicRequest body);

    @POST("/api/v8/survey_respond/{survey_code}")
    Call<String> respondSurvey(@Path("survey_code")int surveyCode, @Body PollRespondRequest body);

    @POST("/api/v8/survey_answers/{survey_code}")
    Call<PollAnswersResponse> searchSurveyAnswers(@Path("survey_code")int surveyCode, @Body PollsBaseRequest body);

    @POST("/api/v8/survey")
    Call<SurveyResponse> createSurvey(@Body SurveysCreateRequest body);

    @POST("/api/v8/end_survey/{survey_code}")
    Call<String> endSurvey(@Path("survey_code")int surveyCode, @Body PollsBaseRequest body);
}
