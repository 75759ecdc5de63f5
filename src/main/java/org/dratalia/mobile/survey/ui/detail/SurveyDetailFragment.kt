/*
 * Shows one survey's questions one page at a time in a ViewPager2, with a bottom-sheet list of the
 * questions, a progress bar, and a send button that appears only on the last page. On view
 * creation it wires the views and observers and asks SurveyViewModel for the survey detail. A
 * successful detail is flattened into one sorted list stored in the view model's questions
 * LiveData, and then the pager is built. Each questions emission writes the list back into
 * surveyDetail and refreshes the list and the pager. The pager position is kept in the view
 * model's currentItem, so it can be restored after onPause. Sending checks the answers and the
 * network, asks for confirmation, and observes sendSurveyRequest, popping back on success.
 */
package org.dratalia.mobile.survey.ui.detail

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.altevel.core.data.Status
import com.altevel.core.data.module.ModuleConfiguration
import com.altevel.core.data.preferences.SigmaModulePreferences
import com.altevel.core.ui.ToolbarBaseFragment
import com.altevel.core.ui.utils.AlertDialogService
import com.altevel.core.util.NetworkUtils

import kotlin.comparisons.compareBy

import org.dratalia.mobile.survey.R
import org.dratalia.mobile.survey.data.model.Responses
import org.dratalia.mobile.survey.databinding.FragmentSurveyDetailBinding
import org.dratalia.mobile.survey.ui.Injectors
import org.dratalia.mobile.survey.ui.detail.adapters.QuestionsAdapter
import org.dratalia.mobile.survey.ui.home.SurveyViewModel

class SurveyDetailFragment :
    ToolbarBaseFragment<QuestionsAdapter, FragmentSurveyDetailBinding>(R.layout.fragment_survey_detail) {

    /**
     * Assigned in setupBinding before setupBottomSheet registers its callback. The expand and
     * collapse listeners depend on it being set; selectQuestion reassigns it from the same view.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Scoped to this fragment. It is first read in setupBinding, which runs after
     * Injectors.inject, so viewModelFactory is available by then.
     */
    internal val surveyViewModel: SurveyViewModel by viewModels(factoryProducer = { viewModelFactory })
    /**
     * Kept so onViewPagerChange can notify single pages. It stays null until configureViewPager
     * has run.
     */
    private var viewPagerAdapter: FragmentStateAdapter? = null
    /**
     * Primary colour parsed in setupBinding and reused for the send button, the dialogs and the
     * certificate error. It is 0 until then.
     */
    var intColor: Int = 0
    /**
     * The list from the previous questions emission. onViewPagerChange compares its size with the
     * new list to detect pages that were added or removed.
     */
    private var questions: List<Responses>? = null

    private fun configureViewPager() {
        val lv = surveyViewModel.questions.value
        if (lv != null) {
            val notRespondedItems = lv.filterNot {
                it.isResponded()
            }
            // Index of the first unanswered question. For answered flags [true, true, false,
            // false], the first unanswered element is found at index 2, so the pager starts there.
            val positionFirstNotRespondedItem = if (notRespondedItems.isNotEmpty()) {
                lv.indexOf(lv.first {
                    it == notRespondedItems.first()
                })
            } else {
                0 // Si todas las preguntas están respondidas
            }
            binding.viewpager.apply {
                // Keeps two pages on each side of the current one alive, so nearby question
                // fragments are not recreated while swiping.
                offscreenPageLimit = 2
                viewPagerAdapter =
                    object : FragmentStateAdapter(this@SurveyDetailFragment) {
                        // Stable ids are question ids. This lets FragmentStateAdapter tell that
                        // the question at a position has changed after the list is reordered or
                        // resized, instead of reusing the old page fragment.
                        override fun containsItem(itemId: Long): Boolean {
                            return surveyViewModel.questions.value?.any {
                                it.questionId == itemId
                            } ?: false
                        }

                        // Each page fragment is built from its position alone.
                        override fun createFragment(position: Int) =
                            QuestionFragment.newInstance(position)

                        override fun getItemCount(): Int =
                            surveyViewModel.questions.value?.size ?: 0

                        // Falls back to id 0 only when the questions value is null.
                        override fun getItemId(position: Int): Long {
                            return surveyViewModel.questions.value?.get(position)?.questionId ?: 0
                        }
                    }
                adapter = viewPagerAdapter
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Both the progress bar and the bottom-sheet highlight follow the visible
                        // page, and updateProgress also records it as currentItem.
                        updateProgress(position)
                        selectQuestionBold(position)
                        super.onPageSelected(position)
                    }
                })
                // Coming back from onPause restores the page saved in currentItem. Otherwise the
                // pager jumps straight to the first unanswered question.
                if (surveyViewModel.isDetailOnPause.not()) {
                    setCurrentItem(positionFirstNotRespondedItem, false)
                } else {
                    setCurrentItem(surveyViewModel.currentItem, false)
                }
                // Only the question on the visible page is flagged as showed, and every other
                // question is reset to false.
                lv.forEachIndexed { index, it ->
                    it.showed = currentItem == index
                }
                selectQuestionBold(currentItem)
            }
        }
        // Cleared even when the list is null, so only the first configuration after a pause
        // restores the saved page.
        surveyViewModel.isDetailOnPause = false
    }

    /**
     * Runs on every questions emission. It redraws only when the list size differs from the
     * previous snapshot, which happens when a conditional follow-up is inserted or removed.
     */
    private fun onViewPagerChange() {
        binding.viewpager.invalidate()
        if (questions?.size != surveyViewModel.questions.value?.size) {
            surveyViewModel.questions.value?.forEachIndexed { index, _ ->
                if (index > (surveyViewModel.questionModified ?: 0)) {
                    viewPagerAdapter?.notifyItemChanged(index)
                }
            }
        }
        selectQuestionBold(binding.viewpager.currentItem)
    }

    private fun orderQuestions(questions: List<Responses>) {
        // Sorts by orderDim, then order, then orderConditional. Follow-up questions copy their
        // parent's orderDim and order, so only orderConditional decides where they sit among
        // questions sharing those keys.
        val sortedQuestions = questions.sortedWith(
            compareBy(
                { it.orderDim },
                { it.order },
                { it.orderConditional }
            )
        ).toMutableList()
        // For test questions, the follow-up links on every response are cleared, so those
        // responses no longer point at nested questions.
        sortedQuestions.forEach {
            if (it.isTestQuestion()) {
                it.responses?.forEach { r ->
                    r.preguntaLibre = null
                    r.preguntaTest = null
                }
            }
        }
        // Assigning the value triggers the questions observer, which syncs surveyDetail and
        // refreshes the list and the pager.
        surveyViewModel.questions.value = sortedQuestions
    }

    /**
     * Reached from a tap in the bottom-sheet list. It collapses the sheet, hides the dimming
     * overlay and animates the pager to the tapped question.
     */
    private fun selectQuestion(position: Int) {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.disableBackground.visibility = View.GONE
        binding.viewpager.setCurrentItem(position, true)
    }

    private fun selectQuestionBold(position: Int) {
        adapter.selectQuestion(position)
    }

    /**
     * The checks run in a fixed order: unanswered questions, then network, then confirmation.
     * Nothing is shown if the fragment has no context. The result of the send arrives through the
     * sendSurveyRequest observer.
     */
    private fun sendSurvey(colorPrimary: Int) {
        when {
            surveyViewModel.areAllQuestionsResponded().not() -> {
                context?.let { context ->
                    AlertDialogService().showInfoAlertDialog(
                        context,
                        getString(R.string.error_dialog_title),
                        getString(R.string.error_survey_not_responded),
                        R.string.positive_button_dialog,
                        colorPrimary,
                    )
                }
            }
            // The retry action calls sendSurvey again, so the answered check and the network check
            // both run once more.
            NetworkUtils().isNetworkAvailable(context).not() -> {
                context?.let { context ->
                    AlertDialogService().showRequestAlertDialog(
                        context,
                        getString(R.string.error_dialog_title),
                        R.string.network_problem_dialog,
                        R.string.positive_button_dialog,
                        R.string.try_again_button,
                        { dialog, _ ->
                            dialog.dismiss()
                        },
                        colorPrimary,
                        { dialog, _ ->
                            sendSurvey(colorPrimary)
                            dialog.dismiss()
                        },
                    )
                }
            }
            else -> {
                context?.let { context ->
                    AlertDialogService().showRequestAlertDialog(
                        context,
                        getString(R.string.send_survey),
                        R.string.send_survey_alert,
                        R.string.positive_button_dialog,
                        R.string.negative_button_dialog,
                        { dialog, _ ->
                            dialog.dismiss()
                            // The dialog is dismissed before the send starts, and the view model's
                            // request then drives the loading state.
                            surveyViewModel.sendSurvey()
                        },
                        colorPrimary,
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base class's binding is assigned here, before onViewCreated uses it in setupBinding.
        binding = FragmentSurveyDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupBinding() {
        binding.apply {
            // Color.parseColor throws IllegalArgumentException if primaryColor is not a recognised
            // colour string.
            intColor = Color.parseColor(surveyViewModel.primaryColor)
            val tintColor = ColorStateList.valueOf(intColor)
            // Must be set before setupBottomSheet, which adds its callback to this behavior.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            setupBottomSheet()
            btnExpand.setOnClickListener(onExpandClicked)
            btnExpand.imageTintList = tintColor
            adapter = QuestionsAdapter(
                appExecutors,
                intColor,
                {
                    // Maps the tapped item to its pager index by questionId. If several questions
                    // share the id, each match is selected in turn and the last one wins.
                    surveyViewModel.questions.value?.forEachIndexed { index, question ->
                        if (question.questionId == it.questionId) {
                            selectQuestion(index)
                        }
                    }
                },
            )
            rvCourses.adapter = adapter
            progressBarQuestions.progressTintList = tintColor
            ivArrowBack.setOnClickListener(onPreviousClicked)
            ivArrowForward.setOnClickListener(onNextClicked)
            disableBackground.setOnClickListener(onCollapseClicked)

            btnSend.setOnClickListener(onSendButtonClicked)
            btnSend.setBackgroundColor(intColor)
            btnSend.setTextColor(
                resources.getColor(
                    R.color.white,
                ),
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hideError()
    }

    /**
     * Responses are saved on the disk executor, off the main thread. The flag tells the next
     * configureViewPager to restore currentItem instead of jumping to the first unanswered
     * question.
     */
    override fun onPause() {
        super.onPause()
        hideError()
        surveyViewModel.isDetailOnPause = true
        appExecutors.diskIO().execute(onPauseSaveResponses)
    }

    override fun onResume() {
        super.onResume()
        surveyViewModel.isHome(false)
    }

    /**
     * Injection comes first because setupBinding reads the view model. Observers are registered
     * before requestSurveyDetail so the response drives the screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Injectors.inject(this)
        hideError()
        setupBinding()
        setupObservers()
        showBackButton(true)
        showInfoToolbar(
            surveyViewModel.survey?.title.orEmpty(),
            onInfoClicked,
        )
        surveyViewModel.requestSurveyDetail()
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only two states change the screen: dragging shows the dimming overlay, and
                    // collapsing hides it. Expanding through btnExpand leaves the overlay as it
                    // was.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {}
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            binding.disableBackground.visibility = View.GONE
                        }
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            binding.disableBackground.visibility = View.VISIBLE
                        }
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {}
                        BottomSheetBehavior.STATE_HIDDEN -> {}
                        BottomSheetBehavior.STATE_SETTLING -> {}
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            },
        )
    }

    private val onExpandClicked = View.OnClickListener {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private val onNextClicked =
        View.OnClickListener {
            // Moves one page with animation. ViewPager2 clamps the index to the valid range, so
            // pressing next on the last page or previous on the first page does nothing.
            binding.viewpager.setCurrentItem(binding.viewpager.currentItem + 1)
        }

    private val onPreviousClicked =
        View.OnClickListener {
            binding.viewpager.setCurrentItem(binding.viewpager.currentItem - 1)
        }

    /**
     * Runnable form so onPause can hand the save to the disk executor.
     */
    private val onPauseSaveResponses = Runnable {
        surveyViewModel.saveResponses()
    }

    private val onCollapseClicked = View.OnClickListener {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private val onSendButtonClicked = View.OnClickListener {
        sendSurvey(intColor)
    }

    /**
     * The two subtitles are joined by a newline, and each missing part becomes an empty string.
     */
    private val onInfoClicked: View.OnClickListener = View.OnClickListener {
        AlertDialogService().showInfoAlertDialog(
            binding.root.context,
            surveyViewModel.survey?.title.orEmpty(),
            surveyViewModel.survey?.subtitle1.orEmpty() +
                "\n" +
                surveyViewModel.survey?.subtitle2.orEmpty(),
            R.string.positive_button_dialog,
            intColor,
        )
    }

    private fun setupObservers() {
        surveyViewModel.getSurveyDetailRequest.observe(viewLifecycleOwner) {
            // Loading visibility is set on every emission and again at the end of each branch.
            showLoading(it.status === Status.LOADING)
            when {
                it.status === Status.ERROR_INVALID_CERTIFICATE -> {
                    showCertificateError(
                        intColor,
                        surveyViewModel.preferences as SigmaModulePreferences<ModuleConfiguration>,
                    )
                }
                // A success carrying neither data nor a message is treated as still loading, so no
                // content or error is shown yet.
                it.status === Status.LOADING ||
                    (
                        it.status === Status.SUCCESS &&
                            it.data == null &&
                            it.message == null
                    ) -> showLoading(it.status == Status.LOADING)
                // An error response with error code 0 is handled like a success
                it.status === Status.SUCCESS ||
                    (
                        it.status === Status.ERROR &&
                            it.data?.error == 0
                    ) -> {
                    // Even for SUCCESS, data.error must be exactly 0. A null body or a non-zero
                    // code shows the error screen with the server's message or a default one.
                    if (it.data?.error == 0) {
                        hideError()
                        binding.clDetailContainer.visibility = View.VISIBLE
                        it.data?.apply {
                            survey?.apply {
                                // The id from the survey already held by the view model overrides
                                // the id in the detail response.
                                surveyViewModel.survey?.surveyId?.let { id ->
                                    surveyId = id
                                }
                                conditionalQuestions.forEach {
                                    it.isConditional = true
                                }
                                surveyViewModel.surveyDetail = this
                                // Flattens test, free and conditional questions into one list.
                                // Each conditional is followed by the free or test follow-up of
                                // its first selected response, with the free one preferred. The
                                // follow-up takes the parent's order and orderDim, so a parent at
                                // orderDim 2 and order 5 gives the follow-up the same pair.
                                val lv = mutableListOf<Responses>().apply {
                                    testQuestions.forEach {
                                        add(it)
                                    }
                                    freeQuestions.forEach {
                                        add(it)
                                    }
                                    conditionalQuestions.forEach {
                                        add(it)
                                        it.responses?.filter {
                                            it.selected
                                        }?.firstOrNull()?.apply {
                                            val question = preguntaLibre ?: preguntaTest
                                            question?.apply {
                                                order = it.order
                                                orderDim = it.orderDim
                                                add(this)
                                            }
                                        }
                                    }
                                }
                                orderQuestions(lv)
                                configureViewPager()
                                // Set only after the pager has been configured with the sorted
                                // list.
                                surveyViewModel.isDetailAvailable = true
                            }
                            // The scales map is stored only when the response includes one.
                            mapEscalas?.apply {
                                surveyViewModel.mapScales = this
                            }
                        }
                    } else {
                        showSurveyError(
                            it.data?.msgError ?: getString(R.string.error_get_survey_detail),
                        )
                    }

                    showLoading(it.status === Status.LOADING)
                }
                else -> {
                    // Any other status shows the retryable error screen, except while loading.
                    if (it.status !== Status.LOADING) {
                        showSurveyError(getString(R.string.error_get_survey_detail))
                    }
                    showLoading(it.status === Status.LOADING)
                }
            }
        }

        surveyViewModel.sendSurveyRequest.observe(viewLifecycleOwner) {
            // Emissions are ignored unless a send is in progress. This keeps an old result,
            // replayed to a recreated view, from showing a dialog or popping the screen again.
            if (surveyViewModel.isSending) {
                showLoading(it.status === Status.LOADING)
                when {
                    it.status === Status.ERROR_INVALID_CERTIFICATE -> {
                        showCertificateError(
                            intColor,
                            surveyViewModel.preferences as SigmaModulePreferences<ModuleConfiguration>,
                        )
                        // The flag is cleared before returning, so a replayed result is ignored.
                        surveyViewModel.isSending = false
                        return@observe
                    }
                    it.status === Status.SUCCESS -> {
                        // Unlike the detail request, a success with no body counts as error code 0
                        // and is treated as sent.
                        if ((it.data?.error ?: 0) == 0) {
                            surveyViewModel.isSurveySended = true
                            // The survey is flagged as sent before leaving the screen.
                            findNavController().popBackStack()
                        } else {
                            showSendingError(
                                it.data?.msgError ?: getString(R.string.error_send_survey),
                            )
                        }
                    }
                    it.status !== Status.LOADING -> {
                        showSendingError(getString(R.string.error_send_survey))
                    }
                }
                // Any final status ends the send, so later replays of this result are ignored.
                if (it.status !== Status.LOADING) {
                    surveyViewModel.isSending = false
                }
            }
        }

        // Keeps surveyDetail's three groups in sync with the edited list, split by question type.
        // A null emission throws on the non-null assertions.
        surveyViewModel.questions.observe(viewLifecycleOwner) { updatedItems ->
            surveyViewModel.surveyDetail?.testQuestions =
                updatedItems!!.filter { it.isTestQuestion() }
            surveyViewModel.surveyDetail?.freeQuestions =
                updatedItems!!.filter { it.isFreeQuestion() }
            surveyViewModel.surveyDetail?.conditionalQuestions =
                updatedItems!!.filter { it.isConditionalQuestion() }

            // submitList does nothing when given the same list instance, so notifyDataSetChanged
            // forces the bottom-sheet list to redraw after answers change in place.
            adapter.submitList(updatedItems)
            adapter.notifyDataSetChanged()
            updateProgress(surveyViewModel.currentItem)
            onViewPagerChange()
            // The snapshot is stored last, so onViewPagerChange compares against the previous list
            // rather than this one.
            questions = updatedItems
        }
    }

    /**
     * Hides the error screen and repeats the same detail request, whose result arrives through the
     * same observer.
     */
    private val onRetryClicked = View.OnClickListener {
        hideError()
        surveyViewModel.requestSurveyDetail()
    }

    private fun showSendingError(msgError: String) {
        context?.let { context ->
            AlertDialogService().showInfoAlertDialog(
                context,
                getString(R.string.error_dialog_title),
                msgError,
                R.string.positive_button_dialog,
                intColor,
                null,
            )
        }
    }

    private fun showSurveyError(error: String) {
        showError(onRetryClicked, error)
    }

    /**
     * Progress is (position + 1) / size × 100, truncated. For page index 2 of 8, that is 3 / 8 =
     * 0.375, giving 37. The last page gives 100, shows the send button and hides the spacer.
     */
    private fun updateProgress(position: Int) {
        surveyViewModel.questions.value?.let {
            val progress = ((position + 1) / it.size.toFloat() * 100).toInt()
            binding.progressBarQuestions.setProgress(progress, true)
            surveyViewModel.currentItem = position
            if (position + 1 == it.size) {
                binding.viewMargin.visibility = View.GONE
                binding.btnSend.visibility = View.VISIBLE
            } else {
                binding.viewMargin.visibility = View.VISIBLE
                binding.btnSend.visibility = View.GONE
            }
        }
    }
}
