/*
 * Shows a poll held by the solving activity. The view is inflated, the bottom bar is reduced to a
 * single centre button labelled "Enviar", and the poll title is written into the layout. Tapping
 * that button only shows a long toast through SurveysNavigationManager.
 */
package net.cyritro.dynsurveys.ui.fragments.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import net.cyritro.dynsurveys.R;
import net.cyritro.dynsurveys.base.SurveyBaseFragment;
import net.cyritro.dynsurveys.databinding.PollDetailLayoutBinding;
import net.cyritro.dynsurveys.global.models.Survey;
import net.cyritro.dynsurveys.utils.SurveysNavigationManager;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class PollDetailFragment extends SurveyBaseFragment {

    private PollDetailLayoutBinding binding;

    public static PollDetailFragment newInstance() {
        return new PollDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.poll_detail_layout, container, false);

        // Runs before loadPoll, so the bar is configured even when there is no poll to show.
        setupBottomBar();
        loadPoll();

        return binding.getRoot();
    }

    private void loadPoll() {
        bindPoll();
    }

    private void bindPoll() {
        // Reads the poll from the activity each time the view is created. A null poll leaves the
        // title at the layout's default and skips onPollBound.
        Survey poll = getSolvePollActivity().getPoll();

        if (poll != null) {
            binding.tvPollNameCode.setText(poll.getTitle());

            onPollBound();
        }
    }

    private void onPollBound() {
    }

    private void setupBottomBar() {
        // Hides both side buttons so the centre one is the only action in the bar.
        binding.tbBottomText.tvNext.setVisibility(View.GONE);
        binding.tbBottomText.tvPrevious.setVisibility(View.GONE);
        binding.tbBottomText.tvCenter.setVisibility(View.VISIBLE);

        binding.tbBottomText.tvCenter.setEnabled(true);
        binding.tbBottomText.tvCenter.setText("Enviar");
        binding.tbBottomText.tvCenter.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                SurveysNavigationManager.getInstance().showCustomToast(getActivity(), "Enviar respuesta a backend " , Toast.LENGTH_LONG);
            }
        });
    }
}
