/*
 * Sends survey create and survey list requests through the Retrofit API from the base repository
 * and reports each outcome through SurveysInterface. Both calls go ahead only when a non-empty
 * token is stored; otherwise they return without calling back at all. A reply with code 200 and a
 * body goes to the matching data method, any other reply goes to onSurveyHttpError with its
 * status, and a transport failure goes to onError(-1). newInstance hands out one lazily created
 * shared instance, though the public constructor also allows separate ones.
 */
package net.cyritro.dynsurveys.ui.activities.mvvm.repository;

import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import net.cyritro.dynsurveys.Surveys;
import net.cyritro.dynsurveys.base.SurveyBaseRepository;
import net.cyritro.dynsurveys.global.models.Survey;
import net.cyritro.dynsurveys.network.managers.SurveysRequestManager;
import net.cyritro.dynsurveys.network.request.SurveysCreateRequest;
import net.cyritro.dynsurveys.network.request.SurveysListRequest;
import net.cyritro.dynsurveys.network.responses.SurveyListResponse;
import net.cyritro.dynsurveys.network.responses.SurveyResponse;
import net.cyritro.libuniversiacore.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveysRepository extends SurveyBaseRepository
{
    private static SurveysRepository instance;

    public static SurveysRepository newInstance()
    {
        // Locking on the class makes concurrent first calls create a single instance.
        synchronized (SurveysRepository.class)
        {
            if (instance == null)
            {
                instance = new SurveysRepository();
            }
        }

        return instance;
    }

    public SurveysRepository()
    {
        // Dependencies are injected only when the surveys component exists; otherwise the
        // constructor injects nothing.
        if (Surveys.getSurveysComponent() != null)
        {
            Surveys.getSurveysComponent().injectDeps(this);
        }
    }

    public void createOrActivateSurvey(Survey survey, SurveysInterface callback)
    {

        // No token means no request and no callback, so a caller waiting for a result gets
        // nothing.
        if (!StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken()))
        {
            // The stored token is given to the request, and the survey is then written into it
            // with the context.
            final SurveysCreateRequest request = new SurveysCreateRequest(AppCrueCryptedPrefs.getInstance().getLastStoredToken());
            request.setRequestContent(survey, getContext());

            getSurveysAPINetwork().createSurvey(request).enqueue(new Callback<SurveyResponse>()
            {
                @Override
                public void onResponse(Call<SurveyResponse> call, Response<SurveyResponse> response)
                {
                    final SurveyResponse surveysResponse = response.body();

                    // Only exactly 200 counts as success; a 201, or a 200 with an empty body, goes
                    // to onSurveyHttpError.
                    if (response.code() == 200 && surveysResponse != null)
                    {
                        // The token from the response is saved before the caller is notified, so
                        // code run from the callback already sees it.
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(surveysResponse.getAccessToken());
                        callback.onSurveyDataReceived(response.body());
                    }
                    else
                    {
                        callback.onSurveyHttpError(response.code());
                    }
                }

                @Override
                public void onFailure(Call<SurveyResponse> call, Throwable t)
                {
                    // -1 marks a failure that has no HTTP status.
                    callback.onError(-1);
                }
            });
        }
    }

    public void getSurveyList(SurveysInterface callback)
    {
        if (!StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken()))
        {
            // The list request comes from the request manager; unlike the create request, no token
            // is passed to it here.
            final SurveysListRequest request = SurveysRequestManager.getInstance().getRequest(SurveysListRequest.class);

            getSurveysAPINetwork().getSurveys(request).enqueue(new Callback<SurveyListResponse>()
            {
                @Override
                public void onResponse(Call<SurveyListResponse> call, Response<SurveyListResponse> response)
                {
                    if (response.code() == 200 && response.body() != null)
                    {
                        callback.onSurveyListReceived(response.body());
                    }
                    else
                    {
                        callback.onSurveyHttpError(response.code());
                    }
                }

                @Override
                public void onFailure(Call<SurveyListResponse> call, Throwable t)
                {
                    callback.onError(-1);
                }
            });
        }
    }

    /**
     * Results of both repository calls; onSurveyHttpError gets the HTTP status, while onError gets
     * -1 for transport failures.
     */
    public interface SurveysInterface
    {
        void onSurveyDataReceived(SurveyResponse response);

        void onSurveyListReceived(SurveyListResponse response);

        void onSurveyHttpError(Integer errorCode);

        void onError(Integer code);
    }
}
