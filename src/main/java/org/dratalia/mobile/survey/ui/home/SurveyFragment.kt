/*
 * Shows the survey home screen: one scrolling list with plan, course and professor surveys, each
 * under its own header. The fragment inflates its binding, builds the header and list adapters,
 * then watches three requests on the shared SurveyViewModel: loading surveys, reporting a wrong
 * professor, and sending a survey. It updates adapters, banners and dialogs from their results.
 * Flags on the view model carry state between this screen and the detail screen, so onResume can
 * reload the list or mark a survey as started when the user comes back from a detail.
 */
package org.dratalia.mobile.survey.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.altevel.core.data.Status
import com.altevel.core.data.models.BannerType
import com.altevel.core.data.module.ModuleConfiguration
import com.altevel.core.data.preferences.SigmaModulePreferences
import com.altevel.core.ui.ToolbarBaseFragment
import com.altevel.core.ui.utils.AlertDialogService
import org.dratalia.mobile.survey.R
import org.dratalia.mobile.survey.data.model.ErrorResponse
import org.dratalia.mobile.survey.data.model.Responses
import org.dratalia.mobile.survey.data.model.Survey
import org.dratalia.mobile.survey.databinding.FragmentSurveyBinding
import org.dratalia.mobile.survey.ui.Injectors
import org.dratalia.mobile.survey.ui.home.adapters.CourseAdapter
import org.dratalia.mobile.survey.ui.home.adapters.HeaderAdapter
import org.dratalia.mobile.survey.ui.home.adapters.PlanAdapter
import org.dratalia.mobile.survey.ui.home.adapters.ProfessorAdapter
import timber.log.Timber
import java.text.Normalizer

class SurveyFragment :
    ToolbarBaseFragment<Any, FragmentSurveyBinding>(R.layout.fragment_survey) {


    /**
     * Created through the injected viewModelFactory, so it must not be read before injection has
     * run in onViewCreated.
     */
    internal val surveyViewModel: SurveyViewModel by viewModels { viewModelFactory }

    /**
     * The six adapters are lateinit and are set only in setupBinding; the observers and onResume
     * read them, so setupBinding must run before either.
     */
    lateinit var professorAdapter: ProfessorAdapter
    lateinit var professorHeaderAdapter: HeaderAdapter
    lateinit var courseAdapter: CourseAdapter
    lateinit var courseHeaderAdapter: HeaderAdapter
    lateinit var planAdapter: PlanAdapter
    lateinit var planHeaderAdapter: HeaderAdapter
    /**
     * Theme colour parsed from surveyViewModel.primaryColor in setupBinding and passed to adapters
     * and dialogs; it stays 0 until then.
     */
    var intColor: Int = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSurveyBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    /**
     * Resets the detail flags and then picks one action from the flags the detail screen left
     * behind: a reload after a send, or a local "started" update after a save.
     */
    override fun onResume() {
        super.onResume()
        surveyViewModel.isHome(true)
        surveyViewModel.isDetailOnPause = false
        surveyViewModel.isDetailAvailable = false
        // After a send the whole list is fetched again, which also lets the get-surveys observer
        // show the send-success banner.
        if (surveyViewModel.isSurveySended) {
            surveyViewModel.getSurvey(true)
        } else {
            if (surveyViewModel.isSurveySaved) {
                // A saved survey is still sent, with false passed, and the list is patched in
                // place instead of reloaded.
                surveyViewModel.sendSurvey(false)
                val type = BannerType.INFOSURVEYSUCCESS
                showBanner(type)
                val responses: List<Responses>? =
                    surveyViewModel.questions.value
                // A survey counts as started once any question has a response
                var startedSurvey: Boolean = false
                // Null questions leave startedSurvey false. One answered response is enough to set
                // it true.
                responses?.let {
                    for (response: Responses in it) {
                        if (response.isResponded()) {
                            startedSurvey = true
                        }
                    }
                }
                // The same id is passed to all three adapters, since the shown code does not say
                // which list holds the survey.
                surveyViewModel.survey?.surveyId?.let {
                    courseAdapter.updateStarted(it, startedSurvey)
                    planAdapter.updateStarted(it, startedSurvey)
                    professorAdapter.updateStarted(it, startedSurvey)
                }
            }
        }
        // Cleared on every resume so a save is handled only once, even when the send branch ran.
        surveyViewModel.isSurveySaved = false
    }

    private fun setupBinding() {
        binding.let { binding ->
            intColor = Color.parseColor(surveyViewModel.primaryColor)
            // Each header adapter holds a one-item list with its section label. Its click callback
            // does nothing.
            professorHeaderAdapter = HeaderAdapter(appExecutors,
                intColor) { _ ->
            }
            professorHeaderAdapter.submitList(listOf(getString(R.string.professor_label)))
            courseHeaderAdapter = HeaderAdapter(appExecutors,
                intColor) { _ ->
            }
            courseHeaderAdapter.submitList(listOf(getString(R.string.course_label)))
            planHeaderAdapter = HeaderAdapter(appExecutors,
                intColor) { _ ->
            }
            planHeaderAdapter.submitList(listOf(getString(R.string.plan_label)))
            courseAdapter = CourseAdapter(
                appExecutors
            ) { survey ->
                navigateToDetail(survey)
            }
            planAdapter = PlanAdapter(
                appExecutors
            ) { survey ->
                navigateToDetail(survey)
            }
            // Besides opening the detail, the professor list has a second callback. It asks for
            // confirmation and, on yes, stores the survey in the view model before
            // wrongProfessorSurvey sends the report.
            professorAdapter = ProfessorAdapter(
                appExecutors,
                intColor,
                { survey ->
                    navigateToDetail(survey)
                }, { survey ->
                    context?.let { nowContext ->
                        AlertDialogService().showRequestAlertDialog(
                            nowContext, survey.title,
                            R.string.wrong_professor_alert_message,
                            R.string.yes_button_dialog,
                            R.string.no_button_dialog, { _, _ ->
                                surveyViewModel.survey = survey
                                surveyViewModel.wrongProfessorSurvey()
                            }, intColor, { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            }
                        )
                    }
                })

            // Adapter order sets the screen order: plans first, then courses, then professors,
            // each header right above its list.
            val concatAdapter = ConcatAdapter(planHeaderAdapter, planAdapter,
                courseHeaderAdapter, courseAdapter,
                professorHeaderAdapter, professorAdapter)
            binding.rvLists.run {
                adapter = concatAdapter
            }
            // The swipe spinner is turned off at once; progress is shown through showLoading in
            // the observer instead.
            binding.srlLists.setOnRefreshListener {
                surveyViewModel.getSurvey(true)
                binding.srlLists.isRefreshing = false
            }
        }
    }

    private fun setupObservers() {
        // Does nothing while loading. A SUCCESS with both data and message null is also skipped,
        // because the condition only passes for other statuses or when one of them is set.
        surveyViewModel.getSurveysRequest.observe(viewLifecycleOwner) { resource ->
            showLoading(resource.status == Status.LOADING)
            if (resource.status != Status.LOADING) {
                if (resource.status != Status.SUCCESS || (resource.data != null || resource.message != null)) {
                    // The send-success banner is shown only for the reload that onResume started
                    // after a send, and only once, because isSurveySended is cleared here.
                    if (surveyViewModel.isSurveySended && surveyViewModel.isSurveysGetting) {
                        showBanner(BannerType.SENDSURVEYSUCCESS)
                        surveyViewModel.isSurveySended = false
                    }
                    surveyViewModel.isSurveysGetting = false
                    if (resource.status == Status.ERROR_INVALID_CERTIFICATE) {
                        showCertificateError(
                            intColor,
                            surveyViewModel.preferences as SigmaModulePreferences<ModuleConfiguration>
                        )
                    } else if (resource.status != Status.SUCCESS) {
                        showSurveyError(getString(R.string.error_get_surveys))
                    } else {
                        // A null data gives a null error, which is not 0, so it falls to the
                        // message branch below.
                        if (resource.data?.error == 0) {
                            val courseSurveys = resource.data?.courseSurveys
                            val professorsSurveys = resource.data?.professorSurveys
                            val planSurveys = resource.data?.planSurveys

                            // When all three lists are null or empty, an empty-state error is
                            // shown whose retry hides it and fetches again.
                            if (courseSurveys.isNullOrEmpty() && professorsSurveys.isNullOrEmpty()
                                && planSurveys.isNullOrEmpty()) {
                                showError(
                                    {
                                        hideError()
                                        surveyViewModel.getSurvey(true)
                                    },
                                    getString(R.string.empty_surveys))
                            } else {
                                hideError()
                                // Each section is handled on its own: an empty section hides its
                                // header and clears its list, so old rows from an earlier load do
                                // not stay.
                                if (!courseSurveys.isNullOrEmpty()) {
                                    courseHeaderAdapter.showHeader()
                                    courseAdapter.submitList(
                                            resource.data?.courseSurveys?.sortedBy {
                                                // Titles are sorted after NFD decomposition, so
                                                // "Álgebra" becomes plain "A" plus a combining
                                                // accent and sorts beside "Algebra" instead of after
                                                // "Z".
                                                Normalizer.normalize(it.title, Normalizer.Form.NFD)
                                            }
                                    )
                                } else {
                                    courseHeaderAdapter.hideHeader()
                                    courseAdapter.submitList(emptyList())
                                }
                                if (!professorsSurveys.isNullOrEmpty()) {
                                    professorHeaderAdapter.showHeader()
                                    professorAdapter.submitList(
                                            resource.data?.professorSurveys?.sortedBy {
                                                Normalizer.normalize(it.title, Normalizer.Form.NFD)
                                            }
                                    )
                                } else {
                                    professorHeaderAdapter.hideHeader()
                                    professorAdapter.submitList(emptyList())
                                }
                                if (!planSurveys.isNullOrEmpty()) {
                                    planHeaderAdapter.showHeader()
                                    planAdapter.submitList(
                                            resource.data?.planSurveys?.sortedBy {
                                                Normalizer.normalize(it.title, Normalizer.Form.NFD)
                                            }
                                    )
                                } else {
                                    planHeaderAdapter.hideHeader()
                                    planAdapter.submitList(emptyList())
                                }
                                binding.rvLists.visibility = View.VISIBLE
                            }
                        } else {
                            showSurveyError(resource.data?.msgError ?: getString(R.string.error_get_surveys))
                        }
                    }
                }
            }
        }
        surveyViewModel.postWrongProfessorSurveyRequest.observe(viewLifecycleOwner){ resource ->
            showLoading(resource.status == Status.LOADING)
            // isSurveyWrongProfessor makes sure a result is handled only once. A certificate error
            // does not set it, so a later emission of this request can still show its dialog.
            if (!surveyViewModel.isSurveyWrongProfessor){
                if (resource.status == Status.SUCCESS){
                    surveyViewModel.isSurveyWrongProfessor = true
                    // A missing data or error code counts as 0 and leads to the success dialog.
                    if ((resource.data?.error ?: 0) != 0){
                        showWrongProfessorError(resource.data)
                    }else{
                        showWrongProfessorSuccess()
                    }
                }else if (resource.status != Status.LOADING){
                    if(resource.status == Status.ERROR_INVALID_CERTIFICATE) {
                        showCertificateError(intColor,
                            surveyViewModel.preferences as SigmaModulePreferences<ModuleConfiguration>)
                    }else{
                        surveyViewModel.isSurveyWrongProfessor = true
                        showWrongProfessorError(null)
                    }
                }
            }
        }
        // Only logs and handles the certificate case; other statuses just hide the loader, and
        // only while isSending is true.
        surveyViewModel.sendSurveyRequest.observe(viewLifecycleOwner) {
            Timber.i("Status send survey: ${it.status}")
            if (it.status == Status.ERROR_INVALID_CERTIFICATE) {
                showCertificateError(intColor,
                    surveyViewModel.preferences as SigmaModulePreferences<ModuleConfiguration>)
            } else if (surveyViewModel.isSending) {
                showLoading(false)
            }
        }
    }

    /**
     * Shows the error state with a retry that hides the error and asks for the surveys again.
     */
    internal fun showSurveyError(error: String) {
        showError({
            hideError()
            surveyViewModel.getSurvey(true)
        }, error)
    }

    /**
     * Uses the server's msgError when it has one, otherwise the default wrong-professor text.
     * Nothing is shown if the fragment has no context.
     */
    private fun showWrongProfessorError(response: ErrorResponse?){
        val respError = response?.msgError ?: getString(R.string.error_wrong_professor)
        context?.let {
            AlertDialogService().showInfoAlertDialog(it,
                getString(R.string.error_dialog_title),
                respError, R.string.positive_button_dialog, intColor, null)
        }
    }

    /**
     * The success text is the dialog title and the body is an empty string.
     */
    private fun showWrongProfessorSuccess(){
        context?.let {
            AlertDialogService().showInfoAlertDialog(it,
                getString(R.string.wrong_survey_deleted_success),
                "", R.string.positive_button_dialog, intColor, null)
        }

    }

    /**
     * The order matters: injection first, then the adapters in setupBinding, then the observers
     * that use them, and only then the first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Injectors.inject(this)
        hideError()
        setupBinding()
        setupObservers()
        showBackButton(false)
        setToolbarTitle(getString(R.string.surveys))
        surveyViewModel.getSurvey(true)
    }

    /**
     * The chosen survey is stored on the shared view model before navigating, so the detail screen
     * can read it from there.
     */
    private fun navigateToDetail(survey: Survey) {
        surveyViewModel.survey = survey
        findNavController().navigate(R.id.action_SurveyFragment_to_SurveyDetailFragment)
    }

}
