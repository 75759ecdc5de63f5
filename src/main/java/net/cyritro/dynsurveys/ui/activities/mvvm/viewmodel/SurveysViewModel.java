/*
 * Starts survey requests on a repository and exposes their outcomes to screens as LiveData. The
 * repository comes from an injected factory during construction. sendSurvey and getSurveys each
 * replace their own result holder and the shared errorSended holder with new instances, start the
 * repository call and return the new result holder; the callback writes into those captured
 * instances. HTTP errors go instead to the long-lived error holder. Loading is set true before
 * each call and false in each callback that reports a result or error.
 */
package net.cyritro.dynsurveys.ui.activities.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import net.cyritro.dynsurveys.Surveys;
import net.cyritro.dynsurveys.di.factories.SurveysRepositoryFactory;
import net.cyritro.dynsurveys.global.models.Survey;
import net.cyritro.dynsurveys.network.responses.SurveyListResponse;
import net.cyritro.dynsurveys.network.responses.SurveyResponse;
import net.cyritro.dynsurveys.ui.activities.mvvm.repository.SurveysRepository;

public class SurveysViewModel extends ViewModel {

    @Inject
    SurveysRepositoryFactory repositoryFactory;

    /**
     * Final holders, so observers attached once keep receiving loading changes and HTTP error
     * codes across every request.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Integer> error = new MutableLiveData<>();

    private MutableLiveData<SurveyResponse> sendSurveyResult = new MutableLiveData<>();

    private MutableLiveData<SurveyListResponse> surveyList = new MutableLiveData<>();

    /**
     * Shared by both request methods and replaced at the start of each, so it belongs to whichever
     * request began last.
     */
    private MutableLiveData<Integer> errorSended = new MutableLiveData<>();

    private SurveysRepository repository;

    /**
     * Injection runs inside the constructor; without a component or factory, repository stays
     * null.
     */
    public SurveysViewModel() {
        // We need the component to inject our factory
        if (Surveys.getSurveysComponent() != null) {
            Surveys.getSurveysComponent().injectDeps(this);
        }

        if(repositoryFactory != null) {
            repository = repositoryFactory.getRepository(this.getClass());
        }
    }

    public MutableLiveData<SurveyResponse> sendSurvey(Survey survey) {
        // The chained assignment swaps the field and keeps a final local copy for the callback, so
        // a late reply lands in this request's holder even after a newer call replaces the field.
        final MutableLiveData<SurveyResponse> sendResult = sendSurveyResult = new MutableLiveData<>();
        final MutableLiveData<Integer> sendError = errorSended = new MutableLiveData<>();
        // LiveData.setValue works only on the main thread, so this method and the repository
        // callbacks, which also call it, must run there.
        loading.setValue(true);
        repository.createOrActivateSurvey(survey, new SurveysRepository.SurveysInterface() {
            @Override
            public void onSurveyDataReceived(SurveyResponse surveyResponse) {
                loading.setValue(false);
                sendResult.setValue(surveyResponse);
            }

            @Override
            public void onSurveyHttpError(Integer error) {
                loading.setValue(false);
                SurveysViewModel.this.error.setValue(error);
            }

            @Override
            public void onError(Integer error) {
                loading.setValue(false);
                sendError.setValue(error);
            }

            @Override
            public void onSurveyListReceived(SurveyListResponse surveyListResponse) {
            }
        });

        return sendSurveyResult;
    }

    public MutableLiveData<SurveyListResponse> getSurveys() {
        final MutableLiveData<SurveyListResponse> listResult = surveyList = new MutableLiveData<>();
        final MutableLiveData<Integer> listError = errorSended = new MutableLiveData<>();
        loading.setValue(true);
        repository.getSurveyList(new SurveysRepository.SurveysInterface() {
            @Override
            public void onSurveyListReceived(SurveyListResponse surveyResponse) {
                loading.setValue(false);
                listResult.setValue(surveyResponse);
            }

            @Override
            public void onSurveyHttpError(Integer error) {
                loading.setValue(false);
                SurveysViewModel.this.error.setValue(error);
            }

            @Override
            public void onError(Integer error) {
                loading.setValue(false);
                listError.setValue(error);
            }

            @Override
            public void onSurveyDataReceived(SurveyResponse surveyResponse) {
            }
        });

        return surveyList;
    }


    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Integer> getError() {
        return error;
    }

    public MutableLiveData<Integer> getErrorSended() {
        return errorSended;
    }
}
