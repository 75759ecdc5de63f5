/*
 * Manages the question list of the survey being created. Questions are shown in a RecyclerView fed
 * from the survey's question list, added or edited in SurveyQuestionActivity (launched for a
 * result), and merged back by matching question text. Adding stops at 10 questions, Next needs at
 * least one question, and Previous goes back without asking.
 */
package net.cyritro.dynsurveys.ui.fragments.mvvm.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.utils.alerts.AlertManager;

import net.cyritro.dynsurveys.R;
import net.cyritro.dynsurveys.base.SurveyBaseFragment;
import net.cyritro.dynsurveys.databinding.FragmentQuestionsSurveyBinding;
import net.cyritro.dynsurveys.global.models.Survey;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveyCreationActivity;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveyQuestionActivity;
import net.cyritro.dynsurveys.ui.fragments.adapter.QuestionsAdapter;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class SurveyQuestionsFragment extends SurveyBaseFragment {

    private FragmentQuestionsSurveyBinding binding;
    private ActivityResultLauncher<Intent> questionLauncher;

    public static SurveyQuestionsFragment newInstance() {
        return new SurveyQuestionsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_questions_survey, container, false);

        setupRecycler();
        registerResultLauncher();
        setupAddButton();
        setupBottomBar();

        return binding.getRoot();
    }

    private void setupRecycler() {

        LinearLayoutManager mQuestionsLayoutManager = new LinearLayoutManager(getActivity());
        mQuestionsLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // The adapter keeps whatever list getQuestions returns. saveQuestion later edits the list
        // returned by getQuestions and then asks this adapter to redraw.
        QuestionsAdapter questionsAdapter = new QuestionsAdapter(getCreateSurveyActivity().getSurvey().getQuestions());
        binding.rvQuestions.setAdapter(questionsAdapter);
        binding.rvQuestions.setLayoutManager(mQuestionsLayoutManager);

        // The adapter is not held in a field; getQuestionsAdapter fetches it back from the
        // RecyclerView with a cast.
        getQuestionsAdapter().setItemClickListener((questionItem) -> editQuestion(questionItem));
    }

    private void registerResultLauncher() {
        questionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (activityResult) -> {
            handleResult(activityResult);
        });
    }

    private void handleResult(ActivityResult activityResult) {
        // Cancelled results and results without an Intent are ignored, leaving the list unchanged.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            if (activityResult.getData() != null) {
                // saveQuestion uses "UPDATE_QUESTION", when present, as the text of the entry to
                // replace. getStringExtra returns null when that extra is absent.
                saveQuestion(activityResult.getData().getParcelableExtra("SURVEY_QUESTION"),
                        activityResult.getData().getStringExtra("UPDATE_QUESTION"));
            }
        }
    }

    private void saveQuestion(Survey.SurveyQuestion question, String oldQuestionText) {
        Survey survey = getCreateSurveyActivity().getSurvey();
        // Without an old text, the new question's own text is used for matching. A new question
        // whose text equals an existing one therefore replaces that entry instead of being added.
        if (oldQuestionText == null) oldQuestionText = question.getQuestionText();

        if (survey.getQuestions().size() > 0) {
            int existingIndex = -1;
            // Matching is by exact text and stops at the first hit. For example, with questions
            // "A" and "B", old text "B" replaces index 1, while old text "C" appends the question
            // as a third entry.
            for (int j = 0; j < survey.getQuestions().size(); j++) {
                if (survey.getQuestions().get(j).getQuestionText().equals(oldQuestionText)) {
                    existingIndex = j;
                    break;
                }
            }

            if (existingIndex >= 0) {
                survey.getQuestions().set(existingIndex, question);
            } else {
                survey.getQuestions().add(question);
            }
        } else {
            survey.getQuestions().add(question);
        }
        // Redraws every row, because the list may have grown or had an entry replaced.
        getQuestionsAdapter().notifyDataSetChanged();
    }

    private void setupAddButton() {
        binding.btnAddQuestion.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // At 10 or more questions the editor is not opened, and a short toast is shown
                // instead.
                if (getCreateSurveyActivity().getSurvey().getQuestions().size() < 10) {
                    openQuestionEditor();
                }else{
                    Toast.makeText(getCreateSurveyActivity(), "Se ha alcanzado el límite de 10 preguntas", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only the first bundle is used. Calling with none opens the editor with no extras.
     */
    private void openQuestionEditor(Bundle... args) {
        Intent intent = new Intent(getActivity(), SurveyQuestionActivity.class);

        if (args.length > 0) {
            intent.putExtras(args[0]);
        }

        // onCreateView registers the launcher before the view is returned, so no tap can reach
        // this line earlier.
        questionLauncher.launch(intent);
    }

    @Override
    public SurveyCreationActivity getCreateSurveyActivity() { return (SurveyCreationActivity) getActivity(); }

    private void setupBottomBar() {
        binding.tbBottomText.tvCenter.setVisibility(View.GONE);

        binding.tbBottomText.tvNext.setEnabled(true);
        binding.tbBottomText.tvNext.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // An empty question list blocks navigation and shows an info alert whose callbacks
                // do nothing.
                if (getCreateSurveyActivity().getSurvey().getQuestions().size() > 0) {
                    getCreateSurveyActivity().navigate(true);
                } else {
                    AlertManager.Companion.getInstance(getCreateSurveyActivity())
                        .getCustomAlert(AlertManager.AlertType.INFO, new AppCrueAlert.AppCrueAlertListener() {
                            @Override
                            public void onAccept() {

                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onCustomButtonClicked() {

                            }
                        }).setButtonOkText(getString(net.cyritro.ucomillas.R.string.BTN_ACCEPT))
                            .setDescText("Para continuar es necesario crear al menos una pregunta.")
                            .create()
                            .build().showAllowingStateLoss(getCreateSurveyActivity().getSupportFragmentManager().beginTransaction(),
                                        AppCrueAlert.TAG);
                }
            }
        });

        binding.tbBottomText.tvPrevious.setEnabled(true);
        binding.tbBottomText.tvPrevious.setVisibility(View.VISIBLE);
        binding.tbBottomText.tvPrevious.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Goes back immediately, without the confirmation that the first step asks for.
                getCreateSurveyActivity().navigate(false);
            }
        });
    }



    private QuestionsAdapter getQuestionsAdapter() {
        return (QuestionsAdapter) binding.rvQuestions.getAdapter();
    }

    private void editQuestion(Survey.SurveyQuestion q) {
        // Looks the question up in the adapter's list by text and sends the first match to the
        // editor. If two questions share a text, the first one is edited, whichever row was
        // tapped.
        for (Survey.SurveyQuestion item : getQuestionsAdapter().getQuestionItems()) {
            if (item.getQuestionText().equals(q.getQuestionText())) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("SURVEY_QUESTION", item);
                openQuestionEditor(bundle);
                break;
            }
        }
    }
}
