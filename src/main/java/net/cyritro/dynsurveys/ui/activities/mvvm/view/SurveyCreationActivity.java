/*
 * Runs a three-step survey-creation flow inside one content frame, behind a survey-privacy
 * disclaimer. onCreate injects dependencies, binds the layout and gets two view models.
 * initActivity then either builds the screen at once or waits for the disclaimer LiveData, which
 * shows an accept dialog or goes straight to setupViews. setupViews creates the Survey and the
 * step fragments and shows CREATE_POLL. navigate moves between CREATE_POLL, ADD_QUESTIONS and
 * FINISH, and finishes the activity when stepping past either end. sendSurvey sets the held
 * survey's active flag, posts it through the view model, and confirms with an alert or reacts to
 * the error code.
 */
package net.cyritro.dynsurveys.ui.activities.mvvm.view;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import net.cyritro.features.disclaimer.fragments.mvvm.view.AlertDisclaimerFragment;
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.utils.alerts.AlertManager;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.cyritro.dynsurveys.Surveys;
import net.cyritro.dynsurveys.base.SurveyBaseActivity;
import net.cyritro.dynsurveys.databinding.ActivityCreateSurveysBinding;
import net.cyritro.dynsurveys.di.factories.SurveysViewModelFactory;
import net.cyritro.dynsurveys.global.models.FragmentSteps;
import net.cyritro.dynsurveys.global.models.Survey;
import net.cyritro.dynsurveys.network.responses.SurveyResponse;
import net.cyritro.dynsurveys.ui.activities.mvvm.viewmodel.SurveysViewModel;
import net.cyritro.dynsurveys.ui.fragments.mvvm.view.PollFragmentWrapper;
import net.cyritro.dynsurveys.ui.fragments.mvvm.view.SurveyCreateFragment;
import net.cyritro.dynsurveys.ui.fragments.mvvm.view.SurveyFinishFragment;
import net.cyritro.dynsurveys.ui.fragments.mvvm.view.SurveyQuestionsFragment;
import net.cyritro.dynsurveys.utils.SurveysNavigationManager;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.StringUtils;

public class SurveyCreationActivity extends SurveyBaseActivity {
    public static final String TAG = "SurveyCreationActivity";

    /**
     * Appended to on each createFragments call; getFragment returns the first entry for a step, so
     * entries from the first setupViews call win over any added later.
     */
    private final List<PollFragmentWrapper> fragments = new ArrayList<>();
    /**
     * Set only by showFragment; navigate reads its step, so navigate may be called only after
     * setupViews has shown the first fragment.
     */
    private PollFragmentWrapper currentFragment;

    private ActivityCreateSurveysBinding binding;
    /**
     * Begun again in setupViews and in navigate and committed in showFragment; a
     * FragmentTransaction can be committed once, so each step change needs a fresh one.
     */
    private FragmentTransaction transaction;
    /**
     * Created fresh in setupViews; sendSurvey sets its active flag and sends it.
     */
    private Survey survey;
    private SurveysViewModel surveysViewModel;
    private DisclaimersViewModel disclaimersViewModel;
    private AlertDisclaimerFragment disclaimerFragment;

    /**
     * Filled by the members injector through injectDeps; it must be set before onCreate builds the
     * ViewModelProviders below.
     */
    @Inject
    SurveysViewModelFactory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no surveys component, injection is skipped and viewModelFactory stays null.
        if (Surveys.getSurveysComponent() != null) {
            Surveys.getSurveysComponent().injectDeps(this);
        }

        binding = DataBindingUtil.setContentView(this, net.cyritro.dynsurveys.R.layout.activity_create_surveys);
        // Both view models come from the activity's ViewModelStore and the same factory, so they
        // outlive configuration changes; the disclaimer one is used only when the disclaimer flow
        // runs.
        surveysViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(SurveysViewModel.class);
        disclaimersViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(DisclaimersViewModel.class);

        initActivity();
    }

    private void initActivity() {

        UserInfoDataModel userInfoDataModel = UserInfoDataModel.getInstance();

        // The disclaimer is skipped when there is no user info at all or the user has already
        // accepted survey privacy.
        if(userInfoDataModel.getUserInfo() == null || userInfoDataModel.getUserInfo().isSurveyPrivacyAccepted()){
            setupViews();
        }else{
            observeDisclaimer();
        }
    }

    private void observeDisclaimer(){
        // Both observers are bound to the activity lifecycle; exactly one of the two callbacks
        // decides how the flow goes on.
        disclaimersViewModel.getDisclaimer().observe(this, this::onDisclaimerInfoLoaded);
        disclaimersViewModel.getError().observe(this, this::onDisclaimerErrorCode );
    }

    private void onDisclaimerInfoLoaded(LibConnectDisclaimersInfoResponse response){
        // A null response means there is no disclaimer to show, so the screen is built directly.
        if (response != null) {
            showDisclaimer(response);
        } else {
            setupViews();
        }
    }

    private void onDisclaimerErrorCode(Integer code){
        // The error toast is shown for every code before branching: 401 logs out with false, 409
        // restarts, and any other code clears user info and logs out with true.
        SurveysNavigationManager.getInstance().showCustomToast(this, getString(net.cyritro.ucomillas.R.string.OTHER_ERROR), 1);

        if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            launchLogoutEvent(false);
        } else if (code == HttpURLConnection.HTTP_CONFLICT) {
            launchRestartEvent();
        } else {
            UserInfoDataModel.getInstance().resetUserInfo();
            launchLogoutEvent(true);
        }

    }

    private void showDisclaimer(LibConnectDisclaimersInfoResponse disclaimersInfoResponse) {

        // Looks up the survey-privacy disclaimer for the current app language; the dialog is shown
        // only if it has a non-empty description.
        LibConnectDisclaimersInfoResponse.InformationLocale.Value value = disclaimersInfoResponse.getDisclaimer(LocaleHelper.getInstance(this).getLanguage(), LibConnectDisclaimersInfoResponse.DisclaimerType.SURVEY_PRIVACY);

        if (value != null && !StringUtils.isEmptyOrNull(value.getDiscDescription())) {

            disclaimerFragment = null;
            // A new dialog fragment is built each time a disclaimer arrives, so its listener
            // always refers to the current instance.
            disclaimerFragment = new AlertDisclaimerFragment();
            disclaimerFragment.setDisclaimerListener(
                    new AlertDisclaimerFragment.DisclaimerOnClickListener() {
                        @Override
                        public void onAcceptDisclaimer() {
                            // The dialog is closed first; the survey screen is built only after
                            // the server answers the update.
                            disclaimerFragment.dismiss();
                            updateDisclaimer();
                        }

                        private void updateDisclaimer() {
                            UserInfoDataModel.getInstance().updateDisclaimerByUser(new UserInfoDataModel.UpdateDisclaimerListener() {
                                @Override
                                public void onDisclaimerUpdated(LibConnectDisclaimersUpdateResponse response) {

                                    // The local accepted flag is stored only when the update
                                    // response carries an access token, but setupViews runs in
                                    // either case.
                                    if (response.getAccessToken() != null) {
                                        AppCrueCryptedPrefs.getInstance().setPollDisclaimer(true);
                                    }

                                    setupViews();
                                }

                                @Override
                                public void onDisclaimerError(Integer code, LibConnectDisclaimersInfoResponse.DisclaimerType disclaimerType) {
                                    // A failed update is logged with its code and disclaimer type
                                    // and sent to the crash logger, then the activity backs out
                                    // without building the survey screen.
                                    Log.e(TAG, "onDisclaimerError-> " + disclaimerType.getValue() + ", code: " + code);

                                    AppCrueFirebaseCrashlyticsLogger.getInstance()
                                            .addCustomKey("SERVICE_RESPONSE_CODE", code.intValue())
                                            .addCustomKey("SERVICE_RESPONSE_MESSAGE", disclaimerType.getValue())
                                            .addCustomKey("APP_BEHAVIOR", "onBackPressed()")
                                            .logException("LogicAnalyticsError", "observeUpdateDisclaimerQR()->onDisclaimerError()");

                                    onBackPressed();
                                }
                            }, LibConnectDisclaimersInfoResponse.DisclaimerType.SURVEY_PRIVACY, true);
                        }

                        @Override
                        public void onCancelDisclaimer() {
                            // Cancelling leaves the screen; the state-loss variant of dismiss
                            // avoids an exception if state was already saved by the time it runs.
                            onBackPressed();
                            disclaimerFragment.dismissAllowingStateLoss();
                        }

                    }
            );

            // Same lookup as value above: the title comes from this result and the description
            // from value.
            LibConnectDisclaimersInfoResponse.InformationLocale.Value disclaimerValue = disclaimersInfoResponse.getDisclaimer(LocaleHelper.getInstance(this).getLanguage(), LibConnectDisclaimersInfoResponse.DisclaimerType.SURVEY_PRIVACY);
            disclaimerFragment.setMainTitle(disclaimerValue.getDiscTitle());
            disclaimerFragment.setContent(value.getDiscDescription());
            disclaimerFragment.setAcceptTextButton(getResources().getString(net.cyritro.ucomillas.R.string.BTN_ACCEPT));
            disclaimerFragment.setCloseVisible(true);
            // The state-loss variant lets the dialog show even if it is requested after the
            // activity saved its state.
            disclaimerFragment.showAllowingStateLoss(getSupportFragmentManager(), "AlertDisclaimerFragment");

        }else{
            // No description means there is nothing to accept, so the survey screen is built
            // without the dialog.
            Log.d(TAG, "Disclaimer sondeos NO TIENE DESCRIPTION!!!!");
            setupViews();
        }
    }


    private void setupToolbar() {
        Log.d(TAG, "setupToolbar");
        // The bound toolbar becomes the action bar; the title text colour of tbTitle follows dark
        // mode, white when it is on and black otherwise.
        setSupportActionBar(binding.tbToolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle("Crear sondeo");

            if (Global.isDarkModeEnabled(this)) {
                binding.tbTitle.setTextColor(Color.WHITE);
            } else {
                binding.tbTitle.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Builds one wrapper per step in the order CREATE_POLL, ADD_QUESTIONS, FINISH; lookups go by
     * step, not by list position.
     */
    private void createFragments() {

        PollFragmentWrapper fragmentWrapperA = new PollFragmentWrapper();
        fragmentWrapperA.mFragment = SurveyCreateFragment.newInstance();
        fragmentWrapperA.mFragmentStep = FragmentSteps.CREATE_POLL;
        fragments.add(fragmentWrapperA);

        PollFragmentWrapper fragmentWrapperB = new PollFragmentWrapper();
        fragmentWrapperB.mFragment = SurveyQuestionsFragment.newInstance();
        fragmentWrapperB.mFragmentStep = FragmentSteps.ADD_QUESTIONS;
        fragments.add(fragmentWrapperB);

        PollFragmentWrapper fragmentWrapperC = new PollFragmentWrapper();
        fragmentWrapperC.mFragment = SurveyFinishFragment.newInstance();
        fragmentWrapperC.mFragmentStep = FragmentSteps.FINISH;
        fragments.add(fragmentWrapperC);
    }

    /**
     * Order matters: the toolbar first, then a new transaction, a new Survey and the fragments,
     * and finally CREATE_POLL is committed with that transaction.
     */
    public void setupViews() {
        setupToolbar();

        transaction = getSupportFragmentManager().beginTransaction();
        survey = new Survey();

        createFragments();

        PollFragmentWrapper fragmentWrapper = getFragment(FragmentSteps.CREATE_POLL);
        showFragment(fragmentWrapper);
    }

    /**
     * Linear search by step; returns null when no wrapper has that step, which showFragment then
     * ignores.
     */
    public PollFragmentWrapper getFragment(FragmentSteps fragmentStep) {

        for (PollFragmentWrapper wrapper : fragments) {
            if (wrapper.mFragmentStep.equals(fragmentStep)) {
                return wrapper;
            }
        }

        return null;
    }

    /**
     * Only the first Bundle is used and becomes the target fragment's arguments. For example, at
     * ADD_QUESTIONS forward goes to FINISH with a right-to-left slide and back goes to CREATE_POLL
     * with a left-to-right slide. Back from CREATE_POLL or forward from FINISH calls finish(),
     * leaving fragment null so nothing is shown.
     */
    public void navigate(boolean forward, Bundle... params) {

        FragmentSteps step = currentFragment.mFragmentStep;
        transaction = getSupportFragmentManager().beginTransaction();

        PollFragmentWrapper fragment = null;

        switch (step) {
            case CREATE_POLL:
                if (forward) {
                    fragment = getFragment(FragmentSteps.ADD_QUESTIONS);
                    transaction.setCustomAnimations(net.cyritro.ucomillas.R.anim.slide_from_right, net.cyritro.ucomillas.R.anim.slide_to_left);
                } else {
                    finish();
                }
                break;

            case ADD_QUESTIONS:
                if (forward) {
                    fragment = getFragment(FragmentSteps.FINISH);
                    transaction.setCustomAnimations(net.cyritro.ucomillas.R.anim.slide_from_right, net.cyritro.ucomillas.R.anim.slide_to_left);
                } else {
                    fragment = getFragment(FragmentSteps.CREATE_POLL);
                    transaction.setCustomAnimations(net.cyritro.ucomillas.R.anim.slide_from_left, net.cyritro.ucomillas.R.anim.slide_to_right);
                }
                break;

            case FINISH:
                if (forward) {
                    finish();
                } else {
                    fragment = getFragment(FragmentSteps.ADD_QUESTIONS);
                    transaction.setCustomAnimations(net.cyritro.ucomillas.R.anim.slide_from_left, net.cyritro.ucomillas.R.anim.slide_to_right);
                }
                break;
            default:
                break;
        }

        // Arguments are applied only when there is a target and a Bundle was passed; otherwise the
        // fragment keeps whatever arguments it had.
        if (fragment != null && params.length > 0) {
            fragment.mFragment.setArguments(params[0]);
        }

        showFragment(fragment);
    }

    private void showFragment(PollFragmentWrapper fragment) {
        // A null wrapper leaves both currentFragment and the content frame unchanged.
        if (fragment == null) {
            return;
        }

        currentFragment = fragment;
        // Replaces whatever is in framePollContent; commit schedules the change rather than
        // running it at once.
        transaction
                .replace(net.cyritro.dynsurveys.R.id.framePollContent, currentFragment.mFragment)
                .commit();
    }

    /**
     * Each call registers fresh observers on the LiveData objects the view model returns for the
     * send result and its errors.
     */
    public void sendSurvey(boolean active) {

        getSurvey().setActive(active);

        surveysViewModel.sendSurvey(survey).observe(this, this::onSurveySent);
        surveysViewModel.getErrorSended().observe(this, this::handleSendError);
    }

    private void onSurveySent(SurveyResponse response) {
        // A saved survey is confirmed with its alert, whose accept button leaves the screen.
        showSavedAlert(response.getCode());
    }

    /**
     * A null code is ignored; 401 sends the user to login, 409 restarts the app, and any other
     * code shows a send-failed toast.
     */
    private void handleSendError(Integer code) {
        if (code != null) {
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                SurveysNavigationManager.getInstance().goToLogin(SurveyCreationActivity.this);
            } else if (code == HttpURLConnection.HTTP_CONFLICT) {
                SurveysNavigationManager.getInstance().restartApp(this);
            } else {
                SurveysNavigationManager.getInstance().showCustomToast(SurveyCreationActivity.this, getResources().getString(net.cyritro.ucomillas.R.string.SEND_MESSAGE_FAILED), 0);
            }
        }
    }

    /**
     * The description depends on the survey's active flag at the time the alert is built;
     * accepting backs out of the activity, and cancel or custom buttons do nothing.
     */
    private void showSavedAlert(String alertInfo) {
        AppCrueAlert appCrueAlert = AlertManager.Companion.getInstance(this).getCustomAlert(AlertManager.AlertType.INFO, new AppCrueAlert.AppCrueAlertListener() {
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
                .setDescText(getSurvey().isActive() ? "Sondeo guardado y activado" : "Sondeo guardado")
                .create().build();
        appCrueAlert.showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);
    }

    /**
     * Returns the survey held by this activity; it is null until setupViews runs.
     */
    public Survey getSurvey() {
        return survey;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

}
