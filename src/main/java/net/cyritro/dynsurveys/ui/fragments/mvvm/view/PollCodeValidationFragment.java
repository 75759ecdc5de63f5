/*
 * Reads a poll code typed by the user and looks the poll up through the surveys API. The click
 * listener set in onCreateView trims the text, accepts only digits and parses them to an int.
 * searchPoll then sends the request with the last stored token. On a 200 reply with a body,
 * searchPoll builds a Survey carrying the reply's title, gives it to the hosting solve activity
 * and navigates. An int overflow, any other reply and a network failure each show the same long
 * toast. Input with a non-digit character does nothing.
 */
package net.cyritro.dynsurveys.ui.fragments.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.cyritro.dynsurveys.R;
import net.cyritro.dynsurveys.base.SurveyBaseFragment;
import net.cyritro.dynsurveys.databinding.PollsCodeValidLayoutBinding;
import net.cyritro.dynsurveys.global.models.Survey;
import net.cyritro.dynsurveys.ui.activities.mvvm.repository.SurveysRepository;
import net.cyritro.dynsurveys.utils.SurveysNavigationManager;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The solving activity's first step (CODE_VALIDATION): the user enters a poll's code, the poll is
 * searched by that code and, once found, held by the activity for the detail step.
 */
public class PollCodeValidationFragment extends SurveyBaseFragment {

    private PollsCodeValidLayoutBinding binding;

    public static PollCodeValidationFragment newInstance() {
        return new PollCodeValidationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.polls_code_valid_layout, container, false);
        binding.btnValidateCode.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Trimming first keeps leading or trailing spaces from failing the digits-only
                // check.
                String code = binding.etPollCode.getText().toString().trim();
                // Anything but one or more digits skips the search without a toast.
                if (code.matches("\\d+")) {
                    try {
                        // Digits can still exceed the int range: 3000000000 is above 2147483647,
                        // so parseInt throws and the catch shows the invalid-code toast.
                        searchPoll(Integer.parseInt(code));
                    } catch (NumberFormatException e) {
                        SurveysNavigationManager.getInstance().showCustomToast(getActivity(), "Código no válido", Toast.LENGTH_LONG);
                    }
                }
            }
        });
        return binding.getRoot();
    }

    private void searchPoll(int code) {
        // The token is read on each search, so one stored after the view was built is still used.
        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        SurveysRepository.newInstance().getSurveysAPINetwork().searchSurveyByCode(code, token).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The reply can arrive after the fragment is detached; getActivity is then null
                // and nothing is shown or set.
                if (getActivity() == null) return;
                // Only a status of exactly 200 with a non-null body counts as found; for example,
                // 204 or 404 both lead to the invalid-code toast.
                if (response.code() == 200 && response.body() != null) {
                    // The body is parsed as a JSON object, and only its title field is copied into
                    // a new Survey.
                    JsonObject found = JsonParser.parseString(response.body()).getAsJsonObject();
                    Survey poll = new Survey();
                    poll.setTitle(found.get("title").getAsString());
                    // The poll is set before navigate(true), so the activity already holds it when
                    // the next step starts.
                    getSolvePollActivity().setPoll(poll);
                    getSolvePollActivity().navigate(true);
                } else {
                    SurveysNavigationManager.getInstance().showCustomToast(getActivity(), "Código no válido", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getActivity() != null) SurveysNavigationManager.getInstance().showCustomToast(getActivity(), "Código no válido", Toast.LENGTH_LONG);
            }
        });
    }
}
