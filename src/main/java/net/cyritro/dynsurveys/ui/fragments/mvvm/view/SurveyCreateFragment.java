/*
 * Handles the first survey-creation step, where the user enters a title, picks public or private
 * visibility and toggles the email receipt, all stored on the survey owned by the creation
 * activity. The form is prefilled from that survey when the view is created. The checkbox writes
 * through immediately, while title and visibility are written only when Next is tapped. Next moves
 * forward only with a non-empty title and otherwise shows an info alert. The SALIR button asks for
 * confirmation before navigating back.
 */
package net.cyritro.dynsurveys.ui.fragments.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import net.cyritro.utils.alerts.AlertManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.cyritro.dynsurveys.R;
import net.cyritro.dynsurveys.base.SurveyBaseFragment;
import net.cyritro.dynsurveys.databinding.FragmentCreateSurveyBinding;
import net.cyritro.dynsurveys.global.models.Survey;
import net.cyritro.dynsurveys.global.models.SurveyVisibilityType;
import net.cyritro.dynsurveys.ui.fragments.adapter.SurveyVisibilityAdapter;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class SurveyCreateFragment extends SurveyBaseFragment {

    private FragmentCreateSurveyBinding binding;

    public static SurveyCreateFragment newInstance() {
        return new SurveyCreateFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_survey, container, false);

        setupBottomButtons();
        setupVisibilitySpinner();
        // Fills the form from the survey the activity already holds, after the spinner has its
        // items, since setting the adapter resets the selection.
        bindSurvey();
        setupEmailReceipt();
        return binding.getRoot();
    }

    private void bindSurvey() {
        Survey survey = getCreateSurveyActivity().getSurvey();

        // An empty or null title leaves the text field as it is.
        if (!StringUtils.isEmptyOrNull(survey.getTitle())) {
            binding.txtPollText.setText(survey.getTitle());
        }

        if (survey.getVisibilityType() != null) {
            // Only PUBLIC maps to index 0, and any other non-null type selects index 1. A null
            // type keeps the spinner's current selection, which right after the adapter is set is
            // the first item.
            if (SurveyVisibilityType.PUBLIC.equals(survey.getVisibilityType())) {
                binding.spnPollVisibility.setSelection(0);
            } else {
                binding.spnPollVisibility.setSelection(1);
            }
        }
    }

    private void setupVisibilitySpinner() {
        // The item order is part of the contract: index 0 is public and index 1 private. Both
        // bindSurvey and the Next handler rely on this order.
        List<String> items = new ArrayList<String>();
        items.add("Publica");
        items.add("Privada");

        SurveyVisibilityAdapter adapter = new SurveyVisibilityAdapter(getCreateSurveyActivity(), items);
        binding.spnPollVisibility.setAdapter(adapter);
    }

    private void updateSendMail(CompoundButton buttonView, boolean isChecked) {

        // Writes through on every toggle, so the value is on the survey even before Next is
        // tapped.
        getCreateSurveyActivity().getSurvey().setSendMail(isChecked);
    }

    private void setupEmailReceipt() {
        binding.chkEmailReceipt.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateSendMail(buttonView, isChecked));
    }

    private void setupBottomButtons() {
        // Only the two side buttons are used on this step.
        binding.tbBottomText.tvCenter.setVisibility(View.GONE);

        binding.tbBottomText.tvNext.setEnabled(true);
        binding.tbBottomText.tvNext.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                // The title is stored before validation, so an empty title is still written to the
                // survey when the alert is shown. Objects.requireNonNull throws if the field's
                // Editable is null.
                getCreateSurveyActivity().getSurvey().setTitle(Objects.requireNonNull(binding.txtPollText.getText()).toString());

                int visibilityPosition = binding.spnPollVisibility.getSelectedItemPosition();

                // Position 0 is "Publica", so any other position marks the survey private. For
                // example, selecting "Privada" gives position 1 and setPrivate(true).
                if (visibilityPosition == 0) {
                    getCreateSurveyActivity().getSurvey().setPrivate(false);
                } else {
                    getCreateSurveyActivity().getSurvey().setPrivate(true);
                }

                if (!StringUtils.isEmptyOrNull(binding.txtPollText.getText().toString())) {
                    getCreateSurveyActivity().navigate(true);
                } else {
                    // The alert's callbacks do nothing, so dismissing it leaves the user on this
                    // step with the form intact.
                    AlertManager.Companion.getInstance(getActivity()).getCustomAlert(AlertManager.AlertType.INFO, new AppCrueAlert.AppCrueAlertListener() {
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
                            .setTitleText("Sondeo incompleto")
                            .setDescText("Rellene el titulo antes de continuar")
                            .create()
                            .build().showAllowingStateLoss(getCreateSurveyActivity().getSupportFragmentManager().beginTransaction(),
                                    AppCrueAlert.TAG);
                }
            }
        });

        binding.tbBottomText.tvPrevious.setEnabled(true);
        binding.tbBottomText.tvPrevious.setText("SALIR");
        binding.tbBottomText.tvPrevious.setVisibility(View.VISIBLE);
        binding.tbBottomText.tvPrevious.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                // Navigation back happens only from onAccept; cancelling keeps the user on this
                // step.
                AlertManager.Companion.getInstance(getActivity()).getCustomAlert(AlertManager.AlertType.INFO, new AppCrueAlert.AppCrueAlertListener() {
                    @Override
                    public void onAccept() {
                        getCreateSurveyActivity().navigate(false);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onCustomButtonClicked() {

                    }
                }).setButtonOkText(getString(net.cyritro.ucomillas.R.string.BTN_ACCEPT))
                        .setButtonCancelText(getString(net.cyritro.ucomillas.R.string.BTN_CANCEL))
                        .setDescText("Si sale, perderá todos los datos creados del sondeo ¿Desea continuar?")
                        .create()
                        .build().showAllowingStateLoss(getCreateSurveyActivity().getSupportFragmentManager().beginTransaction(),
                                AppCrueAlert.TAG);
            }
        });
    }
}
