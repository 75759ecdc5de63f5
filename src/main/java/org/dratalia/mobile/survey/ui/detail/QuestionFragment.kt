/*
 * Shows one survey question at a pager position and edits the question list that all pages share
 * through the parent fragment's SurveyViewModel. setupBinding takes the question at
 * positionInViewPager and binds it in one of two ways: a ResponsesAdapter, or an EditText when the
 * question carries a free-text response. The adapter's click callback toggles selections, inserts
 * or removes linked follow-up questions through orderQuestions and deselectQuestion, and
 * republishes the list. submitList adds scale labels from mapScales before handing the responses
 * to the adapter. The questions observer re-finds this page's question after reordering so the
 * progress counter follows it.
 */
package org.dratalia.mobile.survey.ui.detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.altevel.core.ui.ToolbarBaseFragment
import com.altevel.core.ui.utils.AlertDialogService
import org.dratalia.mobile.survey.R
import org.dratalia.mobile.survey.data.model.Response
import org.dratalia.mobile.survey.data.model.Responses
import org.dratalia.mobile.survey.databinding.FragmentQuestionBinding
import org.dratalia.mobile.survey.ui.Injectors
import org.dratalia.mobile.survey.ui.detail.adapters.ResponsesAdapter
import org.dratalia.mobile.survey.ui.home.SurveyViewModel

class QuestionFragment : ToolbarBaseFragment<ResponsesAdapter, FragmentQuestionBinding>(R.layout.fragment_question) {

    /**
     * Index into surveyViewModel.questions; it starts from the "position" argument and the
     * observer moves it to the question's current index.
     */
    private var positionInViewPager = 0

    /**
     * The object bound in setupBinding; the observer finds it again by equality after follow-ups
     * shift the list.
     */
    private var question: Responses? = null

    /**
     * Scoped to the parent fragment so every page reads and writes the same question list and
     * flags.
     */
    private val surveyViewModel: SurveyViewModel by viewModels(
            ownerProducer = { requireParentFragment() }
    )

    /**
     * Clears the follow-up question linked to a response (preguntaLibre before preguntaTest, as on
     * selection), then rebuilds the list without any entry that has its questionId and re-sorts it.
     */
    private fun deselectQuestion(response: Response) {
        val linkedQuestion: Responses? = when {
            response.preguntaLibre != null -> {
                response.preguntaLibre
            }
            response.preguntaTest != null -> {
                response.preguntaTest
            }
            else -> null
        }
        linkedQuestion?.let { pregunta ->
            pregunta.responses?.forEach {
                it.selected = false
            }
            // Free-text questions are reset to an empty string, not null, so setupBinding still
            // shows them as a text field.
            if (pregunta.response != null) {
                pregunta.response = ""
            }
            val questions = mutableListOf<Responses>()
            surveyViewModel.questions.value?.toMutableList()?.forEach {
                if (it.questionId != pregunta.questionId) {
                    questions.add(it)
                }
            }

            orderQuestions(questions)
        }
    }

    /**
     * Sorts by orderDim, then order, then orderConditional. A follow-up copied to orderDim 2 and
     * order 3 sorts with its parent, after every order-2 entry and before any order-4 entry.
     */
    private fun orderQuestions(questions: List<Responses>) {
        val questionsMutable = questions.sortedWith(
                compareBy(Responses::orderDim, Responses::order, Responses::orderConditional)
        ) as MutableList<Responses>
        // After sorting, each test question's responses lose their preguntaLibre and preguntaTest
        // links.
        questionsMutable.forEach {
            if (it.isTestQuestion())
                it.responses?.forEach {
                    it.preguntaLibre = null
                    it.preguntaTest = null
                }
        }

        // Setting value directly notifies every page's observer with the new order.
        surveyViewModel.questions.value = questionsMutable
    }

    private fun setupBinding() {
        val questions = surveyViewModel.questions.value
        val colorPrimary = Color.parseColor(surveyViewModel.primaryColor)

        // get throws if the position is past the end; a null list skips binding but still updates
        // progress.
        questions?.get(positionInViewPager)?.let { questionInPosition ->
            question = questionInPosition
            binding.tvQuestionRequired.visibility = if (questionInPosition.obligatory == true) VISIBLE else GONE

            binding.tvQuestionEncunciate.text = questionInPosition.enunciate

            adapter = ResponsesAdapter(appExecutors, colorPrimary) {
                surveyViewModel.questionModified = positionInViewPager
                questionInPosition.responses?.let { theResponses ->

                    theResponses.forEach { response ->
                        val isMultiselect = questionInPosition.multiselect
                        // The clicked response is matched by position and toggled. Unless
                        // multiselect is true, every other response is cleared and its follow-up
                        // removed. Example: with position 1 selected, clicking 2 selects 2, clears
                        // 1 and drops 1's follow-up.
                        if (it.position == response.position) {
                            response.selected = !response.selected
                            if (response.selected) {
                                (response.preguntaLibre ?: response.preguntaTest)?.let {
                                    val questions = mutableListOf<Responses>()
                                    surveyViewModel.questions.value?.toMutableList()?.let { currentQuestions ->
                                        currentQuestions.forEach { current ->
                                            questions.add(current)
                                        }
                                        it.orderDim = questionInPosition.orderDim
                                        it.order = questionInPosition.order
                                        it.determine = true
                                        it.orderConditional = 1
                                        questions.add(it)

                                        orderQuestions(questions)
                                    }
                                }
                            } else {
                                deselectQuestion(response)
                            }
                        } else if (isMultiselect != true) {
                            response.selected = false
                            deselectQuestion(response)
                        }

                    }

                    // Reapplies labels and refreshes the adapter with the toggled responses.
                    submitList(questionInPosition, theResponses)

                    // Assumes the question is still in the list; an empty filter result makes
                    // get(0) throw.
                    val theRes = surveyViewModel.questions.value?.filter {
                        questionInPosition.questionId == it.questionId
                    }?.get(0)
                    theRes?.responses = theResponses

                    // Re-emits the same list instance so observers run again after the in-place
                    // edits.
                    surveyViewModel.questions.postValue(surveyViewModel.questions.value)

                    surveyViewModel.isSurveySaved = true
                }

                updateProgress()
            }

            binding.rvResponses.adapter = adapter
            // submitList makes the RecyclerView visible; the block below then swaps in the text
            // field when a free-text response exists.
            questionInPosition.responses?.let { responses ->
                submitList(questionInPosition, responses)
            }
            if (questionInPosition.response != null) {
                binding.rvResponses.visibility = GONE
                binding.etResponse.visibility = VISIBLE
                binding.etResponse.setText(questionInPosition.response)
                // Each text change writes into the shared question object and reposts the list.
                binding.etResponse.doAfterTextChanged {
                    questionInPosition.response = binding.etResponse.text.toString()
                    surveyViewModel.questions.postValue(surveyViewModel.questions.value)
                    surveyViewModel.isSurveySaved = true
                }
            }
        }
        updateProgress()
    }

    /**
     * The link appears only when a default dimension description exists; tapping it shows that
     * text in a dialog tinted with the primary color.
     */
    private fun showEnunciate(descripcion_dimension_defecto: String?) {
        descripcion_dimension_defecto?.let { description ->
            val colorPrimary = Color.parseColor(surveyViewModel.primaryColor)
            binding.tvQuestionLink.visibility = VISIBLE
            binding.tvQuestionLink.setTextColor(colorPrimary)
            binding.tvQuestionLink.setOnClickListener {
                AlertDialogService().showInfoAlertDialog(requireContext(), getString(R.string.scale_map_title), description, R.string.close_button_dialog, colorPrimary)
            }
        }
    }

    companion object {

        /**
         * The position is kept in the arguments Bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(position: Int) = QuestionFragment().apply {
            arguments = bundleOf("position" to position)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Stores the binding in the base class field that setupBinding and submitList read.
        val inflatedBinding = FragmentQuestionBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the count when the page resumes, since other pages may have added or removed
        // follow-ups.
        updateProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Injectors.inject(this)

        positionInViewPager = arguments?.getInt("position") ?: 0

        setupBinding()

        // indexOfFirst compares with equals and gives -1 when the question is gone, which the
        // elvis operator does not replace.
        surveyViewModel.questions.observe(viewLifecycleOwner, { questions ->
            val currentQuestionInfo = surveyViewModel.questions.value?.indexOfFirst { it == question }
            positionInViewPager = currentQuestionInfo ?: positionInViewPager
            updateProgress()
        })
    }

    private fun submitList(questionInPosition: Responses, theResponses: List<Response>) {
        binding.rvResponses.visibility = VISIBLE
        binding.etResponse.visibility = GONE
        // Set once a response value has no scale description; then all labels are cleared
        var descripcion_dimension_defecto = false;

        // Scales are looked up by the question's dimensionId as a string, then each description by
        // the response value.
        val map_scales = surveyViewModel.mapScales
        theResponses.forEach { response ->
            if (map_scales != null) {
                val dims = map_scales[questionInPosition.dimensionId.toString()]
                response.label = ""
                if (dims != null) {
                    // With descriptions {"1": "Low"}, value "1" gets the label "(Low)". A value
                    // with no entry shows the default description link and marks the list for
                    // clearing.
                    when (val label = dims.descriptions.get(response.value)) {
                        null -> {
                            showEnunciate(dims.descriptions["descripcion_dimension_defecto"])
                            descripcion_dimension_defecto = true
                        }
                        else -> response.label = "($label)"
                    }
                }
            }
        }

        // One unmatched value clears every label in the list, including those set earlier in the
        // loop.
        if (descripcion_dimension_defecto) {
            theResponses.forEach { response ->
                response.label = ""
            }
        }

        adapter.submitList(theResponses)
        // Forces every row to rebind, so in-place changes to selected and label are shown.
        adapter.notifyDataSetChanged()
    }

    private fun updateProgress() {
        // Shows a 1-based position over the current list size; a null list prints "null" as the
        // total.
        binding.tvQuestionProgress.text = "${positionInViewPager + 1}/${surveyViewModel.questions.value?.size}"
    }
}
