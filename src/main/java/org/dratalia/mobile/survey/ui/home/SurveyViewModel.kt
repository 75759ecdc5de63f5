/*
 * Holds the state for the survey screens and drives four repository requests. Each public trigger
 * method posts an Event to a private MutableLiveData. A switchMap turns that into the repository's
 * Resource LiveData, which observers read from the matching request field. The switchMap lambdas
 * read survey and surveyDetail when they run, so those fields must be set before the detail,
 * wrong-professor or send requests fire for an observer. Most of the flags are plain vars that
 * callers read and set directly.
 */
package org.dratalia.mobile.survey.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.altevel.core.data.Resource
import com.altevel.core.util.Event
import com.altevel.core.util.OpenForTesting
import javax.inject.Inject
import org.dratalia.mobile.survey.data.model.ErrorResponse
import org.dratalia.mobile.survey.data.model.Responses
import org.dratalia.mobile.survey.data.model.ScaleMap
import org.dratalia.mobile.survey.data.model.Survey
import org.dratalia.mobile.survey.data.model.SurveyDetail
import org.dratalia.mobile.survey.data.model.SurveyDetailResponse
import org.dratalia.mobile.survey.data.model.SurveyResponse
import org.dratalia.mobile.survey.data.preferences.SurveyPreferences
import org.dratalia.mobile.survey.data.repository.survey.SurveyRepository
import org.dratalia.mobile.survey.di.SurveyScope

/**
 * Home ViewModel.
 *
 * @property surveyPreferences Survey preferences.
 * @property surveyRepository Survey repository.
 */
@OpenForTesting
@SurveyScope
class SurveyViewModel @Inject constructor(
    private val surveyPreferences: SurveyPreferences,
    private val surveyRepository: SurveyRepository
) : ViewModel() {

    val preferences get() = surveyPreferences
    var surveyDetail: SurveyDetail? = null
    var primaryColor: String? = null

    /**
     * This list is what areAllQuestionsResponded checks and what saveResponses stores.
     */
    var questions: MutableLiveData<List<Responses>>
    private var getSurvey: MutableLiveData<Event<Boolean>>
    private var getSurveyDetail: MutableLiveData<Event<Unit>>
    private var wrongProfessorSurvey: MutableLiveData<Event<Unit>>
    private var sendSurvey: MutableLiveData<Event<Boolean>>
    var getSurveysRequest: LiveData<Resource<SurveyResponse>>
    var getSurveyDetailRequest: LiveData<Resource<SurveyDetailResponse>>
    var postWrongProfessorSurveyRequest: LiveData<Resource<ErrorResponse>>
    var sendSurveyRequest: LiveData<Resource<ErrorResponse>>
    var currentItem: Int = 0
    var getSurveysCalled: Boolean = false
    var isSurveysGetting: Boolean = false
    var isDetailAvailable: Boolean = false
    var isDetailOnPause: Boolean = false
    var isSurveyWrongProfessor: Boolean = false
    var isSending: Boolean = false
    var isSurveySended: Boolean = false
    var isSurveySaved: Boolean = false
    var questionModified: Int? = null
    var survey: Survey? = null
    var mapScales: Map<String, ScaleMap>? = null

    init {
        questions = MutableLiveData()
        getSurvey = MutableLiveData()
        getSurveyDetail = MutableLiveData()
        wrongProfessorSurvey = MutableLiveData()
        sendSurvey = MutableLiveData()
        // Each new trigger value replaces the previous repository source. The Event's content is
        // the force flag passed on to getSurveys.
        getSurveysRequest = getSurvey.switchMap {
            surveyRepository.getSurveys(it.peekContent())
        }
        // Both ids are force-unwrapped, so a null survey or a missing surveyId or questionaryCc
        // throws when this request runs.
        getSurveyDetailRequest = getSurveyDetail.switchMap {
            surveyRepository.getSurveyDetail(
                survey?.surveyId!!,
                survey?.questionaryCc!!
            )
        }
        postWrongProfessorSurveyRequest = wrongProfessorSurvey.switchMap {
            surveyRepository.wrongProfessorSurvey(
                survey!!
            )
        }
        sendSurveyRequest = sendSurvey.switchMap {
            // The finished flag is read from the trigger's current value and falls back to true
            // when there is none.
            surveyRepository.sendSurvey(surveyDetail!!, sendSurvey.value?.peekContent() ?: true)
        }
        // The color is read once at construction, so later preference changes are not picked up
        // here.
        primaryColor = surveyPreferences.getPrimaryColor()
    }

    /**
     * Get surveys.
     */
    fun getSurvey(force: Boolean = false) {
        // Runs on the first call, when forced, or after a logout. A repeat call with force false
        // and no logout does nothing. After a logout the event carries true and the logout flag is
        // cleared, so the next call is not forced again.
        if (force || !getSurveysCalled || surveyPreferences.logout) {
            getSurveysCalled = true
            isSurveysGetting = true
            getSurvey.value = Event(force || surveyPreferences.logout)
            surveyPreferences.logout = false
        }
    }

    /**
     * Get survey detail.
     */
    fun requestSurveyDetail() {
        // No request is made while isDetailAvailable is true. Callers set that flag.
        if (!isDetailAvailable) {
            getSurveyDetail.value = Event(Unit)
        }
    }

    /**
     * Are all questions responded
     */
    fun areAllQuestionsResponded(): Boolean {
        // Only obligatory questions count. For example, a list holding one answered required
        // question and one unanswered optional question returns true, and a null list also returns
        // true.
        var allResponded = true
        questions.value?.forEach {
            if (it.obligatory && !it.isResponded()) {
                allResponded = false
            }
        }
        return allResponded
    }

    /**
     * Set True if current fragment is home.
     */
    fun isHome(isHome: Boolean) {
        surveyPreferences.setCurrentFragmentisHome(isHome)
    }

    /**
     * Save responses to database.
     */
    fun saveResponses() {
        // Returns without saving when there is no survey or no question list.
        val surveyId = survey?.surveyId ?: return
        questions.value?.let { surveyRepository.saveResponses(surveyId, it) }
    }

    /**
     * Send survey.
     */
    fun sendSurvey(finished: Boolean = true) {
        // isSending records only a finished send. A send with finished false clears the flag.
        isSending = finished
        sendSurvey.value = Event(finished)
    }

    /**
     * Wrong professor.
     */
    fun wrongProfessorSurvey() {
        // The flag is cleared before the request is triggered.
        isSurveyWrongProfessor = false
        wrongProfessorSurvey.value = Event(Unit)
    }


}
