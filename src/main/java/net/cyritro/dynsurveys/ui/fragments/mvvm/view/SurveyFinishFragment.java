/*
 * Presents the last survey-creation step, with two buttons that both call sendSurvey on the
 * creation activity and differ only in the boolean flag they pass. The bottom bar keeps only the
 * Next slot, relabelled "SALIR". That button asks for confirmation in a warning alert and, on
 * accept, finishes the whole activity.
 */
package net.cyritro.dynsurveys.ui.fragments.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import net.cyritro.utils.alerts.AlertManager;

import net.cyritro.dynsurveys.R;
import net.cyritro.dynsurveys.base.SurveyBaseFragment;
import net.cyritro.dynsurveys.databinding.FragmentFinishSurveyBinding;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class SurveyFinishFragment extends SurveyBaseFragment {

    private FragmentFinishSurveyBinding binding;

    public static SurveyFinishFragment newInstance() {
        return new SurveyFinishFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_finish_survey, container, false);


        setupButtons();
        return binding.getRoot();
    }

    private void setupButtons() {
        binding.btnSavePoll.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                // The two buttons differ only in this flag; what sendSurvey does with it is
                // decided by the activity.
                getCreateSurveyActivity().sendSurvey(false);
            }
        });

        binding.btnActivatePoll.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                getCreateSurveyActivity().sendSurvey(true);
            }
        });

        // Centre and Previous are hidden, so the relabelled Next button is the only action left in
        // the bar.
        binding.tbBottomText.tvCenter.setVisibility(View.GONE);
        binding.tbBottomText.tvPrevious.setVisibility(View.GONE);
        // The Next slot is reused as an exit button; tapping it never advances to another step.
        binding.tbBottomText.tvNext.setText("SALIR");
        binding.tbBottomText.tvNext.setEnabled(true);
        binding.tbBottomText.tvNext.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Unlike the earlier steps, accept here finishes the activity instead of calling
                // navigate, so no step transition runs.
                AlertManager.Companion.getInstance(getCreateSurveyActivity()).getCustomAlert(AlertManager.AlertType.WARNING, new AppCrueAlert.AppCrueAlertListener() {
                    @Override
                    public void onAccept() {
                        getCreateSurveyActivity().finish();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onCustomButtonClicked() {

                    }
                }).setButtonOkText(getString(net.cyritro.ucomillas.R.string.BTN_ACCEPT))
                        .setButtonCancelText(getString(net.cyritro.ucomillas.R.string.BTN_CANCEL))
                        .setDescText("El sondeo no se ha guardado, se perderán todos los cambios ¿Desea continuar?")
                        .create()
                        .build().showAllowingStateLoss(getCreateSurveyActivity().getSupportFragmentManager().beginTransaction(),
                                AppCrueAlert.TAG);
            }
        });

    }
}
