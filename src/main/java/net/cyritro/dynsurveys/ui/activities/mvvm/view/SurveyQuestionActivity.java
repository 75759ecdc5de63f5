/*
 * Edits one survey question, a text and a list of answers, and hands it back to the calling
 * activity as a result. An optional SurveyQuestion extra prefills the text and answers. An
 * in-layout card acts as the answer dialog, and the accept button's tag tells editing from adding.
 * Saving requires text and at least two answers, while adding is refused beyond five. Leaving with
 * any text or answers asks for confirmation first.
 */
package net.cyritro.dynsurveys.ui.activities.mvvm.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.cyritro.utils.alerts.AlertManager;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.dynsurveys.base.SurveyBaseActivity;
import net.cyritro.dynsurveys.databinding.ItemSurveyQuestionAnswersBinding;
import net.cyritro.dynsurveys.global.models.Survey;
import net.cyritro.dynsurveys.ui.activities.adapter.SurveysAnswersAdapter;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class SurveyQuestionActivity extends SurveyBaseActivity {
    public static final String TAG = "SurveyQuestionActivity";

    /**
     * Key for the question both in the incoming intent and in the returned result.
     */
    public static final String SURVEY_QUESTION_KEY = "SURVEY_QUESTION";
    /**
     * Put in the result only when a question was passed in, holding that question's text as it was
     * when the screen opened.
     */
    public static final String UPDATE_QUESTION_KEY = "UPDATE_QUESTION";

    /**
     * Replaced by the incoming question's list in initActivity; its size drives the two-answer
     * minimum, the five-answer cap and the leave check.
     */
    private List<String> answers = new ArrayList<>();
    private Survey.SurveyQuestion question = null;

    private ItemSurveyQuestionAnswersBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, net.cyritro.dynsurveys.R.layout.item_survey_question_answers);

        // initActivity must run before setupAnswerList so the adapter is built with the prefilled
        // answers.
        initActivity();
        setupToolbar();
        setupBottomBar();
        setupAnswerList();
        setupAnswerDialog();
    }

    private void initActivity() {
        // Null when no question was passed, and then the screen starts empty as a new question.
        question = getIntent().getParcelableExtra(SURVEY_QUESTION_KEY);

        if (question != null) {
            binding.txtQuestionText.setText(question.getQuestionText());
            answers = question.getAnswers();
        }
    }

    private void setupToolbar() {
        Log.d(TAG, "setupToolbar");
        setSupportActionBar(binding.tbToolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            binding.tbTitle.setText("Crear pregunta");

            Drawable upArrow = ResourcesCompat.getDrawable(getResources(), androidx.appcompat.R.drawable.abc_ic_ab_back_material, getTheme());
            assert upArrow != null;
            // Tints the stock back arrow with the app's text and icon colour.
            upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getResources().getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            getSupportActionBar().setHomeAsUpIndicator(upArrow);

            if (Global.isDarkModeEnabled(this)) {
                binding.tbTitle.setTextColor(Color.WHITE);
            } else {
                binding.tbTitle.setTextColor(Color.BLACK);
            }

            binding.tbToolbar.setNavigationOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {

                    // Any typed text or any answer counts as a change, even if it matches the
                    // question that was passed in, so only a fully empty screen leaves without
                    // asking.
                    if (StringUtils.isEmptyOrNull(binding.txtQuestionText.getText().toString()) && answers.size() <= 0) {
                        onBackPressed();
                    } else {

                        AppCrueAlert appCrueAlert = AlertManager.Companion.getInstance(SurveyQuestionActivity.this).getCustomAlert(AlertManager.AlertType.INFO, new AppCrueAlert.AppCrueAlertListener() {
                            @Override
                            public void onAccept() {
                                onBackPressed();
                            }

                            @Override
                            public void onCancel() {
                                //Nothing
                            }

                            @Override
                            public void onCustomButtonClicked() {
                                //Nothing
                            }
                        })
                                .setButtonOkText(getString(net.cyritro.ucomillas.R.string.BTN_ACCEPT))
                                .setButtonCancelText(getString(net.cyritro.ucomillas.R.string.BTN_CANCEL))
                                .setDescText("Si sale se perderán los cambios, ¿Continuar?")
                                .create().build();
                        appCrueAlert.showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);

                    }
                }
            });
        }
    }

    private void setupBottomBar() {
        // Only the centre button of the bottom bar is shown, used as the save action.
        binding.tbBottomText.tvNext.setVisibility(View.INVISIBLE);
        binding.tbBottomText.tvPrevious.setVisibility(View.INVISIBLE);

        binding.tbBottomText.tvCenter.setVisibility(View.VISIBLE);
        binding.tbBottomText.tvCenter.setText("Guardar Pregunta");
        binding.tbBottomText.tvCenter.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                // For example, a filled text with one answer shows the missing-data alert and
                // nothing is returned; text plus two answers passes.
                if (StringUtils.isEmptyOrNull(binding.txtQuestionText.getText().toString()) || answers.size() < 2) {
                    AppCrueAlert appCrueAlert = AlertManager.Companion.getInstance(SurveyQuestionActivity.this).getCustomAlert(AlertManager.AlertType.INFO, new AppCrueAlert.AppCrueAlertListener() {
                        @Override
                        public void onAccept() {
                            // Nothing
                        }

                        @Override
                        public void onCancel() {
                            // Nothing
                        }

                        @Override
                        public void onCustomButtonClicked() {
                            // Nothing
                        }
                    })
                            .setButtonOkText(getString(net.cyritro.ucomillas.R.string.BTN_ACCEPT))
                            .setTitleText("Faltan datos")
                            .setDescText("Es necesario rellenar el texto de la pregunta, y al menos 2 respuestas.")
                            .create().build();
                    appCrueAlert.showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);
                } else {
                    Intent data = new Intent();
                    // A new question object is built from the current text and answers rather than
                    // changing the one passed in.
                    Survey.SurveyQuestion questionData = new Survey.SurveyQuestion();
                    questionData.setAnswers(answers);
                    questionData.setQuestionText(binding.txtQuestionText.getText().toString());
                    data.putExtra(SURVEY_QUESTION_KEY, questionData);

                    if (question != null) {
                        data.putExtra(UPDATE_QUESTION_KEY, question.getQuestionText());
                    }

                    // The result is set before onBackPressed finishes the activity, so the caller
                    // receives it.
                    setResult(RESULT_OK, data);
                    onBackPressed();
                }
            }
        });
    }

    private void setupAnswerList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter is built with the answers list; tapping an item opens the edit card with
        // that item's text.
        SurveysAnswersAdapter surveysAnswersAdapter = new SurveysAnswersAdapter(answers);
        surveysAnswersAdapter.setItemClickListener(this::openEditAnswerDialog);

        binding.rvAnswerList.setLayoutManager(manager);
        binding.rvAnswerList.setAdapter(surveysAnswersAdapter);
    }

    private void setupAnswerDialog() {
        binding.btnAddAnswer.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // With five answers the card is not opened and a toast is shown instead.
                if (answers.size() < 5) {
                    openNewAnswerDialog();
                } else {
                    Toast.makeText(SurveyQuestionActivity.this, "Máximo 5 respuestas permitidas", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.btnAcceptAnswer.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The tag holds the answer being edited; empty when adding a new one
                String previousValue = (binding.btnAcceptAnswer.getTag() != null) ? (String) binding.btnAcceptAnswer.getTag() : "";

                // Empty input changes nothing, and a value matching an existing answer ignoring
                // case is skipped. Otherwise the adapter replaces previousValue, which is empty
                // when adding.
                if (!StringUtils.isEmptyOrNull(binding.edtAnswer.getText().toString())) {
                    String newValue = binding.edtAnswer.getText().toString();

                    if (!containsAnswer(newValue)) {
                        getAnswersAdapter().replaceAnswerItem(previousValue, newValue);
                    }
                }

                // Runs whether or not anything changed, then closes the card and its shadow,
                // restores the toolbar buttons and hides the keyboard.
                getAnswersAdapter().notifyDataSetChanged();

                binding.cardDialogAnswer.setVisibility(View.INVISIBLE);
                binding.rlShadowAll.setVisibility(View.GONE);
                setToolbarButtonsVisible(true);

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.edtAnswer.getWindowToken(), 0);
            }
        });

        binding.ivClose.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Closes the card without touching the answers.
                binding.cardDialogAnswer.setVisibility(View.INVISIBLE);
                binding.rlShadowAll.setVisibility(View.GONE);
                setToolbarButtonsVisible(true);
            }
        });
    }

    /**
     * The original text goes into the accept button's tag, so accepting replaces that answer
     * instead of adding one.
     */
    private void openEditAnswerDialog(String actualText) {
        binding.rlShadowAll.setVisibility(View.VISIBLE);
        binding.cardDialogAnswer.setVisibility(View.VISIBLE);

        binding.edtAnswer.setText(actualText);
        binding.btnAcceptAnswer.setTag(actualText);
        setToolbarButtonsVisible(false);
    }

    /**
     * Clearing the tag makes the next accept add a new answer; the field is emptied and focused
     * for typing.
     */
    private void openNewAnswerDialog() {

        binding.cardDialogAnswer.setVisibility(View.VISIBLE);
        binding.edtAnswer.setText("");
        binding.edtAnswer.requestFocus();
        binding.edtAnswer.setEnabled(true);
        binding.btnAcceptAnswer.setTag(null);
        binding.btnAcceptAnswer.setVisibility(View.VISIBLE);
        binding.rlShadowAll.setVisibility(View.VISIBLE);
        setToolbarButtonsVisible(false);
    }

    /**
     * Hides the up button while the card is open, so the toolbar's leave action cannot be used
     * until it closes.
     */
    private void setToolbarButtonsVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(visible);
            actionBar.setDisplayHomeAsUpEnabled(visible);
        }
    }

    private SurveysAnswersAdapter getAnswersAdapter() {
        return (SurveysAnswersAdapter) binding.rvAnswerList.getAdapter();
    }

    private boolean containsAnswer(String findValue) {
        // Case-insensitive match over the adapter's items; editing "yes" to "Yes" matches the
        // entry itself, so no replacement happens.
        for (String answer : ((SurveysAnswersAdapter) binding.rvAnswerList.getAdapter()).getAnswerItems()) {
            if (answer.equalsIgnoreCase(findValue)) {
                return true;
            }
        }

        return false;
    }
}
