/*
 * Gives the app its survey data by joining the remote survey service with two local caches: the
 * survey list kept by SurveyDao, and per-survey details plus "saved locally" markers kept by
 * SurveyDetailDao. Each network read or send is wrapped in a NetworkBoundResource whose
 * saveCallResult writes to the caches only when the response error is 0. saveResponses stores
 * answers and sets or clears the saved markers. getSurveys reads those markers back to restore
 * startedLocal after every list refresh, and sendSurvey clears them once a finished survey is
 * accepted. getSurveyId turns the map-shaped survey key into the SurveyId that the markers use.
 */
package org.dratalia.mobile.survey.data.repository.survey

import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.altevel.core.data.Resource
import com.altevel.core.data.api.ApiResponse
import com.altevel.core.data.repository.NetworkBoundResource
import com.altevel.core.util.AppExecutors
import com.altevel.core.util.OpenForTesting
import javax.inject.Inject
import org.json.JSONObject
import org.dratalia.mobile.survey.data.api.SurveyServiceApi
import org.dratalia.mobile.survey.data.db.SurveyDao
import org.dratalia.mobile.survey.data.db.SurveyDetailDao
import org.dratalia.mobile.survey.data.model.ErrorResponse
import org.dratalia.mobile.survey.data.model.Responses
import org.dratalia.mobile.survey.data.model.Survey
import org.dratalia.mobile.survey.data.model.SurveyDetail
import org.dratalia.mobile.survey.data.model.SurveyDetailResponse
import org.dratalia.mobile.survey.data.model.SurveyId
import org.dratalia.mobile.survey.data.model.SurveyResponse

@OpenForTesting
class SurveyRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    internal val surveyServiceApi: SurveyServiceApi,
    private val surveyDao: SurveyDao,
    internal val surveyDetailDao: SurveyDetailDao
) {

    /**
     * Returns the survey list from SurveyDao, and asks the service for a new one only when nothing
     * is cached or force is true.
     */
    fun getSurveys(force: Boolean): LiveData<Resource<SurveyResponse>> {
        return object : NetworkBoundResource<SurveyResponse, SurveyResponse>(appExecutors) {

            override fun saveCallResult(response: SurveyResponse) {
                // The server list replaces the cache as a whole, so local progress would otherwise
                // be lost; before storing, each professor, plan and course entry whose key has a
                // saved marker gets startedLocal set again.
                if (response.error == 0) {
                    val detailSaved = surveyDetailDao.getSurveysSaved()
                    for (surveyDetail in response.professorSurveys) {
                        if (detailSaved.contains(getSurveyId(surveyDetail.surveyId))) {
                            surveyDetail.startedLocal = true
                        }
                    }
                    for (surveyDetail in response.planSurveys) {
                        if (detailSaved.contains(getSurveyId(surveyDetail.surveyId))) {
                            surveyDetail.startedLocal = true
                        }
                    }
                    for (surveyDetail in response.courseSurveys) {
                        if (detailSaved.contains(getSurveyId(surveyDetail.surveyId))) {
                            surveyDetail.startedLocal = true
                        }
                    }
                    // Clearing before the insert leaves the cache holding only this response.
                    surveyDao.removeAll()
                    surveyDao.insert(response)
                }
            }

            override fun shouldFetch(data: SurveyResponse?): Boolean {
                return data == null || force
            }

            override fun loadFromDb(): LiveData<SurveyResponse>? {
                return surveyDao.findAll()
            }

            override fun createCall(): LiveData<ApiResponse<SurveyResponse>> {
                return surveyServiceApi.getSurveys()
            }

            override fun isDataFromNetworkCorrect(data: SurveyResponse?): Boolean {
                return true
            }
        }.asLiveData()
    }

    /**
     * Loads the detail of one survey keyed by the surveyId map; the request is built from
     * questionaryCc and the key converted to a JSONObject. shouldFetch always returns true, so the
     * service is called on every request, while loadFromDb supplies the cached copy from findById.
     */
    fun getSurveyDetail(surveyId: Map<String, Long>, questionaryCc: Long): LiveData<Resource<SurveyDetailResponse>> {
        return object : NetworkBoundResource<SurveyDetailResponse, SurveyDetailResponse>(appExecutors) {
            override fun saveCallResult(response: SurveyDetailResponse) {
                if (response.error == 0) {
                    // Replaces any stored detail for this key; surveyId is stamped onto the
                    // response so later findById, getSurveyDetail and remove calls with the same
                    // map can match it.
                    surveyDetailDao.remove(surveyId)
                    response.surveyId = surveyId
                    // A freshly fetched detail starts as not responded, even if answers were saved
                    // locally before; the saved marker in SurveyDetailDao is left untouched here.
                    response.survey.responded = false
                    surveyDetailDao.insert(response)
                }
            }

            override fun shouldFetch(data: SurveyDetailResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<SurveyDetailResponse>? {
                return surveyDetailDao.findById(surveyId)
            }

            override fun createCall(): LiveData<ApiResponse<SurveyDetailResponse>> {
                return surveyServiceApi.getSurveyDetail(questionaryCc, JSONObject(surveyId))
            }

            override fun isDataFromNetworkCorrect(data: SurveyDetailResponse?): Boolean {
                return true
            }
        }.asLiveData()
    }

    /**
     * Builds a SurveyId from thirteen map entries. toString on a missing (null) value yields the
     * text "null", so an absent key such as qgruEtapa becomes "null", while a missing ggruCentro
     * or qgruCentro becomes an empty string. For example, {qgruEqId=5} gives qgruEqId "5",
     * ggruCentro "" and qgruEtapa "null".
     */
    fun getSurveyId(surveyIdMap: Map<String, Long>): SurveyId {
        val qgruEqId = surveyIdMap["qgruEqId"].toString()
        val ggruCentro = surveyIdMap["ggruCentro"]?.toString() ?: ""
        val qgruCentro = surveyIdMap["qgruCentro"]?.toString() ?: ""
        val qgruEtapa = surveyIdMap["qgruEtapa"].toString()
        val qgruDniiD = surveyIdMap["qgruDniiId"].toString()
        val alumnoCentro = surveyIdMap["centroAlu"].toString()
        val plan = surveyIdMap["planAlu"].toString()
        val grupPlan = surveyIdMap["grplPlan"].toString()
        val gruAsi = surveyIdMap["qgruGAsignatura"].toString()
        val qgruGTipgrup = surveyIdMap["qgruGTipgrup"].toString()
        val qgruGCentro = surveyIdMap["qgruGCentro"].toString()
        val qgruGSemestre = surveyIdMap["qgruGSemestre"].toString()
        val qgruGCodgrup = surveyIdMap["qgruGCodgrup"].toString()

        return SurveyId(qgruEqId, ggruCentro, qgruCentro, qgruEtapa, qgruDniiD, alumnoCentro, plan, grupPlan, gruAsi,
            qgruGTipgrup, qgruGCentro, qgruGSemestre, qgruGCodgrup)
    }

    /**
     * Stores the answers for one survey locally without sending them; it does nothing unless both
     * the stored detail and the cached survey list exist.
     */
    fun saveResponses(surveyId: Map<String, Long>, questions: List<Responses>) {
        val surveyDetailResponseDb = surveyDetailDao.getSurveyDetail(surveyId)
        val surveyResponse = surveyDao.getSurveyResponse()

        if (surveyDetailResponseDb != null && surveyResponse != null) {
            var started = false
            val testQuestions = ArrayList<Responses>()
            val freeQuestions = ArrayList<Responses>()
            val conditionalQuestions = ArrayList<Responses>()
            // started turns true as soon as any answer is responded; one answered question out of
            // ten is enough.
            for (response in questions) {
                if (response.isResponded()) {
                    started = true
                }

                // Questions flagged determine are left out of all three lists, so they drop out of
                // the stored detail. The rest are checked as free first, then conditional, and
                // otherwise count as test questions.
                if (!response.determine) {
                    if (response.isFreeQuestion()) {
                        freeQuestions.add(response)
                    } else if (response.isConditionalQuestion()) {
                        conditionalQuestions.add(response)
                    } else {
                        testQuestions.add(response)
                    }
                }
            }
            surveyDetailResponseDb.survey.freeQuestions = freeQuestions
            surveyDetailResponseDb.survey.testQuestions = testQuestions
            surveyDetailResponseDb.survey.conditionalQuestions = conditionalQuestions
            surveyDetailResponseDb.survey.responded = started

            //Search in local list
            for (surveyDetailMetadata in surveyResponse.courseSurveys) {
                // Entries are matched by map equality of surveyId, so every entry with the same
                // key map, in any of the three groups, gets the same startedLocal.
                if (surveyDetailMetadata.surveyId == surveyId) {
                    surveyDetailMetadata.startedLocal = started
                }
            }
            for (surveyDetailMetadata in surveyResponse.professorSurveys) {
                if (surveyDetailMetadata.surveyId == surveyId) {
                    surveyDetailMetadata.startedLocal = started
                }
            }
            for (surveyDetailMetadata in surveyResponse.planSurveys) {
                if (surveyDetailMetadata.surveyId == surveyId) {
                    surveyDetailMetadata.startedLocal = started
                }
            }

            // The saved marker follows responded: it is added when at least one answer exists and
            // removed when none do. getSurveys relies on this marker to restore startedLocal after
            // a refresh.
            if (surveyDetailResponseDb.survey.responded) {
                surveyDetailDao.insertSavedInLocal(getSurveyId(surveyId))
            } else {
                surveyDetailDao.removeSaved(getSurveyId(surveyId))
            }
            // Both changed objects are written back through insert; unlike in getSurveys, the list
            // is not cleared first.
            surveyDao.insert(surveyResponse)
            surveyDetailDao.insert(surveyDetailResponseDb)
        }
    }

    /**
     * Sends the answers of one survey, passing finished to the service alongside the JSON.
     * loadFromDb returns null, so no cached value is offered for this call.
     */
    fun sendSurvey(surveyDetail: SurveyDetail, finished: Boolean): LiveData<Resource<ErrorResponse>> {
        return object : NetworkBoundResource<ErrorResponse, ErrorResponse>(appExecutors) {
            override fun saveCallResult(response: ErrorResponse) {
                // Local state is removed only when a finished send is accepted with error 0; a
                // send that is not finished keeps both the saved marker and the stored detail in
                // place.
                if (response.error == 0 && finished) {
                    surveyDetailDao.removeSaved(getSurveyId(surveyDetail.surveyId))
                    surveyDetailDao.remove(surveyDetail.surveyId)
                }
            }

            override fun shouldFetch(data: ErrorResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<ErrorResponse>? {
                return null
            }

            override fun createCall(): LiveData<ApiResponse<ErrorResponse>> {
                // SurveyExclusionStrategy keeps isConditional, label, determine and
                // orderConditional out of the JSON body sent to the server.
                val gson = GsonBuilder()
                        .setExclusionStrategies(SurveyExclusionStrategy())
                        .create()
                return surveyServiceApi.sendSurvey(gson.toJson(surveyDetail) ?: "", finished)
            }

            override fun isDataFromNetworkCorrect(data: ErrorResponse?): Boolean {
                return true
            }

        }.asLiveData()
    }

    /**
     * Reports a professor survey to the service, sending the survey as a JSONObject built from its
     * default Gson serialization.
     */
    fun wrongProfessorSurvey(survey: Survey): LiveData<Resource<ErrorResponse>> {
        return object : NetworkBoundResource<ErrorResponse, ErrorResponse>(appExecutors) {
            override fun saveCallResult(response: ErrorResponse) {
                // On success, the reported survey is dropped from the cached professor list by
                // surveyId match and the whole list is rewritten; the plan and course groups are
                // kept as they are.
                if (response.error == 0) {
                    val surveyResponse = surveyDao.getSurveyResponse()
                    val professorSurveys = surveyResponse.professorSurveys
                    val surveys = ArrayList<Survey>()
                    for (surveyResp in professorSurveys) {
                        if (surveyResp.surveyId != survey.surveyId) {
                            surveys.add(surveyResp)
                        }
                    }
                    surveyResponse.professorSurveys = surveys
                    surveyDao.removeAll()
                    surveyDao.insert(surveyResponse)
                }
            }

            override fun shouldFetch(data: ErrorResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<ErrorResponse>? {
                return null
            }

            override fun createCall(): LiveData<ApiResponse<ErrorResponse>> {
                return surveyServiceApi.wrongProfessorSurvey(JSONObject(Gson().toJson(survey)))
            }

            override fun isDataFromNetworkCorrect(data: ErrorResponse?): Boolean {
                return true
            }

        }.asLiveData()
    }

}
