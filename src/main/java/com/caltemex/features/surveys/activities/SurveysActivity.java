/*
 * Opens the SIGMA surveys module ("ENCUESTAS") and then closes itself. It first logs an openScreen
 * analytics event. Without a SIGMA config that has a university token, it opens the module
 * directly and finishes. Otherwise it observes UserDataViewModel and finishes once a token
 * arrives, opening the module with it, or once an error arrives, showing a toast.
 */
package com.caltemex.features.surveys.activities;

import android.os.Bundle;

import com.caltemex.AppCrueApplication;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.login.activities.mvvm.viewmodel.UserDataViewModel;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.models.ThirdPartyServices;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;

import net.cyritro.libuniversiacore.BaseItem;

public class SurveysActivity extends BaseActivity {

    public static final String BASE_INFO_ITEM = "mBaseInfoItem";
    public static final String TAG = "SurveysActivity";
    private UserDataViewModel userDataViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.caltemex.R.layout.activity_surveys);
        // Extras may be null, and logAnalytics then receives null.
        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.containsKey(BASE_INFO_ITEM)) {
            BaseItem item = extras.getParcelable(BASE_INFO_ITEM);
            // Adds the item name to the same bundle so that the analytics event carries it under
            // nameKey.
            extras.putString("nameKey", item.getName());
        }
        userDataViewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(UserDataViewModel.class);
        logAnalytics(extras);
        showSurveys();

    }

    @Override
    public void logAnalytics(Bundle parameters, String... keys) {
        // The keys argument is ignored; every event is logged with the fixed value "Produccion".
        Analytics.getInstance(this).logEvent("openScreen", parameters, "Produccion");
    }

    public void showSurveys() {
        ThirdPartyServices thirdPartyServices = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices();
        // The null check comes first, so a missing SIGMA config falls through to opening the
        // module without a token.
        if (thirdPartyServices.getSigmaConfig() != null && thirdPartyServices.getSigmaConfig().hasSigmaUnivToken()) {
            initActivity();
        } else {
            NavigationManager.openSigmaModule(this, "ENCUESTAS");
            finish();
        }
    }

    private void initActivity() {
        // The activity is the lifecycle owner, so these observers are removed when it is
        // destroyed.
        userDataViewModel.getLoading().observe(this, this::showLoader);
        userDataViewModel.getUniversityToken().observe(this, this::openSigmaWithToken);
        userDataViewModel.getUniversityTokenError().observe(this, this::showAccessError);
    }

    private void openSigmaWithToken(String token) {
        NavigationManager.openSigmaModule(this, "ENCUESTAS", token);
        finish();
    }

    /**
     * The error code is not used; any error gives the same toast and log, then finishes.
     */
    private void showAccessError(Integer error) {
        NavigationManager.showCustomToast(this, "No se pudo acceder al m\u00f3dulo", 1);
        AppLog.e(TAG, "onChanged: No se pudo acceder al m\u00f3dulo SURVEYS de SIGMA TOKEN UNIV-> ERROR");
        finish();
    }

}
