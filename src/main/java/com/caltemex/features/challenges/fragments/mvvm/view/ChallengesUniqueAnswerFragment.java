/*
 * Lets the user answer a challenge with a single free-text response and posts it through the
 * challenges repository. onCreateView sets up the views, attaches a
 * ChallengeUniqueAnswerTextWatcher that receives the whole binding, and hides the keyboard when
 * the answer field loses focus. Submitting sends the field's text. On success, the cached
 * challenges are cleared and the input is replaced by a card showing the sent answer, and a
 * ParticipateEvent is posted.
 */
package com.caltemex.features.challenges.fragments.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.FragmentChallengeUniqueAnswerBinding;
import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.challenges.activities.mvvm.view.ChallengeDetailActivity;
import com.caltemex.features.challenges.fragments.mvvm.ChallengeUniqueAnswerTextWatcher;
import com.caltemex.features.challenges.fragments.mvvm.ParticipateEvent;
import com.caltemex.features.challenges.fragments.mvvm.repository.ChallengesRepository;
import com.caltemex.network.requests.ChallengeAnswerRequest;

import java.util.Objects;

import javax.inject.Singleton;

import net.cyritro.libuniversiacore.AppCrueBus;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

@Singleton
public class ChallengesUniqueAnswerFragment extends ChallengesBaseAnswerFragment {
    /**
     * Tag constant for this fragment.
     */
    public static final String TAG = "ChallengesUniqueAnswerFragment";

    private FragmentChallengeUniqueAnswerBinding binding;
    private ChallengesRepository repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_challenge_unique_answer, container, false);
        // The binding must exist before the toolbar, views and text watcher are set up, since all
        // of them read from it.
        repository = RepositoryFactoryEvolution.getInstance().getRepository(ChallengesRepository.class);
        initToolbar(binding.tbToolbar);
        setupViews();
        setupTextWatcher();
        logOpenScreen();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // On detach, cancels outstanding repository calls, but only if an activity is still
        // returned.
        if (getChallengeActivity() != null) {
            repository.cancelChallenges();
        }
    }

    private void setupViews() {
        // Only the first attachment is shown, and only when its URL is non-empty; the image loads
        // into challengeAnswerPicture.
        if(mCurrentChallenge.hasAttachments() && !StringUtils.isEmptyOrNull(mCurrentChallenge.getAttachments().get(0).getUrl())){
            binding.clChallengeQuestionPicture.setVisibility(View.VISIBLE);
            BitmapsUtils.GlideLoadImage(getChallengeActivity().getApplicationContext(), mCurrentChallenge.getAttachments().get(0).getUrl(), R.drawable.not_found_drawable, binding.challengeAnswerPicture, null, null, true, true, null);
        }
        // Reads the question field directly, not through a getter.
        binding.tvChallengeUniqueQuestion.setText(mCurrentChallenge.question);
        binding.challengeTakePart.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Submits only when the EditText returns non-null text; empty text is still sent.
                if (binding.txtChallengeAnswer.getText() != null) {
                    submitAnswer();
                }
            }
        });
    }

    private void setupTextWatcher() {
        if (binding.challengeLayout.getEditText() != null) {
            // Losing focus on the answer field hides the keyboard through the base class's
            // hideKeyboard.
            binding.challengeLayout.getEditText().setOnFocusChangeListener((view, hasFocus) -> onAnswerFocusChanged(view, hasFocus));
            // The watcher receives the whole binding, so it can change other views as the text
            // changes.
            binding.challengeLayout.getEditText().addTextChangedListener(new ChallengeUniqueAnswerTextWatcher(binding));

        }
    }

    private void onAnswerFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard(view);
        }
    }


    private void submitAnswer() {
        ChallengeAnswerRequest.ChallengeResponseAttributes answerAttributes = new ChallengeAnswerRequest.ChallengeResponseAttributes();
        // requireNonNull throws if the text is null, which the click handler's check rules out
        // before this is reached.
        answerAttributes.setResponseText(Objects.requireNonNull(binding.txtChallengeAnswer.getText()).toString());
        repository.postChallengeAnswer(mCurrentChallenge.getId(), answerAttributes, new ChallengesRepository.ChallengesAnswerListener() {
            @Override
            public void onAnswerReceived(Integer errorType) {
                // Both callbacks are ignored once the fragment has no activity. On success, the
                // loader is hidden and cached challenges are cleared before the UI update.
                if (getChallengeActivity() != null) {
                    getChallengeActivity().showLoader(false);
                    AppCrueApplication.getAppInstance().getDBManager().clearChallenges();
                    successAnswer();
                }
            }

            @Override
            public void onAnswerError(Integer errorType) {
                if (getChallengeActivity() != null)
                    manageAnswerError(errorType);
            }
        });
    }


    /**
     * Hides the input, copies the typed text into the sent-answer card and shows it. It then
     * disables the button with a success tint and label, and notifies listeners through the bus.
     */
    public void successAnswer() {
        logAnswerSent();
        mCurrentChallenge.setPocket(true);
        binding.txtInputUserParent.setVisibility(View.GONE);
        binding.txtAnswerSended.setText(binding.txtChallengeAnswer.getText());
        binding.cvTxtAnswerSended.setVisibility(View.VISIBLE);
        binding.challengeTakePart.setBackgroundTintList(getChallengeActivity().getColorStateList(R.color.success_color));
        binding.challengeTakePart.setEnabled(false);
        binding.challengeTakePart.setText(getResources().getString(R.string.CHALLENGE_LABEL_ANSWER_SENDED));
        AppCrueBus.postBaseEvent(new ParticipateEvent(ParticipateEvent.EventType.CHALLENGE, true));
    }
    // region ANALYTICS
    private void logOpenScreen() {
        // Logs an openScreen event with the challenge's answer type.
        Bundle eventParameters = new Bundle();
        eventParameters.putString("screenName", "challengeAnswerDetail");
        eventParameters.putString("type", mCurrentChallenge.getAnswerType());
        logAnalytics(eventParameters, "openScreen");
    }

    private void logAnswerSent() {
        // Logs the sent answer with the challenge id, title and answer type.
        Bundle eventParameters = new Bundle();
        eventParameters.putString("identifier", String.valueOf(mCurrentChallenge.getId()));
        eventParameters.putString("name", mCurrentChallenge.getTitle());
        eventParameters.putString("type", mCurrentChallenge.getAnswerType());
        logAnalytics(eventParameters, "funnel_reto_respuesta_enviada");
    }
    // endregion
    private ChallengeDetailActivity getChallengeActivity() {
        // Assumes the host is a ChallengeDetailActivity; this returns null once the fragment is
        // detached.
        return (ChallengeDetailActivity) getActivity();
    }

}
