/*
 * Opens one of two external Sigma modules, marks or surveys, selected by a module code. If the app
 * config has a Sigma service with a university token, showModule observes the login view model and
 * waits for that token or an error. Otherwise it opens at once with the last stored token.
 * openSigmaModule fills the shared m* fields from app config, user info and locale. It logs them
 * through printParams, builds the module configuration from the same fields and starts that
 * module's activity. The calling activity is finished after each attempt.
 */
package net.cyritro.features.sigma.base;

import app.text.StringOps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.altevel.core.data.module.PocketModuleConfiguration;

import app.sigma.observers.SigmaObserver;

import es.seldatro.android.asistencia.ui.ObserverDispatcher;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.login.activities.mvvm.viewmodel.UserDataViewModel;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.global.models.ThirdPartyServices;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.dratalia.mobile.samov.core.SamovComponentBuilder;
import org.dratalia.mobile.samov.data.SamovModuleConfiguration;
import org.dratalia.mobile.samov.ui.SamovActivity;
import org.dratalia.mobile.survey.core.SurveyComponentBuilder;
import org.dratalia.mobile.survey.data.SurveyModuleConfiguration;
import org.dratalia.mobile.survey.ui.SurveyActivity;

public class SigmaBaseActivity extends BaseActivity {
    /**
     * These keys label the values that printParams logs. Only SIGMA_MOD_SURVEY_CODE also takes
     * part in choosing a module.
     */
    public static final String API_CALL_TIMEOUT = "ApiCallTimeout";
    public static final String API_READ_TIMEOUT = "ApiReadTimeout";
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";
    public static final String BKS_KEY = "Bks";
    public static final String BKS_PASS_KEY = "BksPass";
    public static final String COLOR_PRIMARY_KEY = "ColorPrimary";
    public static final String CURRENT_LANG_KEY = "CurrentLang";
    public static final String DEFAULT_LANG_KEY = "DefaultLang";
    public static final String INIT_TOKEN_KEY = "InitToken";
    public static final String PINS_CERT_KEY = "PinsCertificate";
    public static final String SIGMA_API_KEY_KEY = "SigmaApiKey";
    /**
     * openSigmaModule compares against the literal "SAMOV", which equals this constant. Changing
     * only the constant would not change which code opens marks.
     */
    public static final String SIGMA_MOD_MARKS_CODE = "SAMOV";
    public static final String SIGMA_MOD_SURVEY_CODE = "ENCUESTAS";
    public static final String SIGMA_URL_KEY = "SigmaUrl";
    public static final String TAG = "SigmaBaseActivity";
    public static final String UNIVERSITY_NAME_KEY = "UniversityName";
    public static final String UNIVERSITY_SHORT_NAME_KEY = "UniversityShortName";
    public static final String USER_ID_KEY = "UserId";
    private Long mApiCallTimeout;
    private Long mApiReadTimeout;
    private int mBks;
    private String mBksPass;
    private String mCurrentLang;
    private String mDefaultLang;
    private UserDataViewModel mLoginViewModel;
    private boolean mPinsCertificate;
    private String mShortUnivName;
    private String mSigmaApiKey;
    private String mSigmaUrl;
    private String mTokenToInitializeSigma;
    private String mUniversityName;
    private String mUniversityPrimaryColor;
    private Integer mUserId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // showModule relies on this view model being set here, because observeUnivToken uses it.
        // showModule must therefore run only after onCreate.
        this.mLoginViewModel = AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getUserDataViewModel();
    }

    public void showModule(String moduleCode) {
        ThirdPartyServices thirdPartyServices = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices();
        // Without a Sigma service or a university token, openSigmaModule runs at once with the
        // stored token (and opens nothing without the service). Otherwise the activity waits for
        // the token to arrive.
        if (thirdPartyServices.getSigmaService() == null || !thirdPartyServices.getSigmaService().hasSigmaUnivToken()) {
            // The empty array gives openSigmaModule no token, so it uses the last token stored in
            // AppCrueCryptedPrefs.
            openSigmaModule(this, moduleCode, new String[0]);
            // The activity finishes whether or not a module was launched.
            finish();
            return;
        }
        observeUnivToken(moduleCode);
    }

    private void observeUnivToken(String moduleCode) {
        // All three sources are observed with this activity as owner. The observers are built from
        // the module code so the token callbacks know which module to open.
        this.mLoginViewModel.getLoading().observe(this, new ObserverDispatcher(this, 13));
        this.mLoginViewModel.getUniversityToken().observe(this, new SigmaObserver(this, moduleCode, 0));
        this.mLoginViewModel.getUniversityTokenError().observe(this, new SigmaObserver(this, moduleCode, 1));
    }

    /**
     * A null or empty token is not used. For example, "" makes openSigmaModule keep the stored
     * token.
     */
    private void onUniversityTokenReceived(String moduleCode, String token) {
        openSigmaModule(this, moduleCode, token);
        finish();
    }

    /**
     * A 401 code also triggers launchLogoutEvent(true). Every error code shows the toast, writes
     * the log and finishes the activity.
     */
    private void onUniversityTokenError(String moduleCode, Integer errorCode) {
        NavigationManager.showCustomToast(this, "No se pudo acceder al módulo", 1);
        String tag = TAG;
        AppLog.e(tag, "onChanged: No se pudo acceder al módulo " + moduleCode + " de SIGMA TOKEN UNIV-> ERROR");
        if (errorCode.intValue() == 401) {
            launchLogoutEvent(true);
        }
        finish();
    }

    /**
     * These static entry points let code outside this class reach the private token handlers.
     */
    public static void dispatchUniversityToken(SigmaBaseActivity activity, String moduleCode, String token) {
        activity.onUniversityTokenReceived(moduleCode, token);
    }

    public static void dispatchUniversityTokenError(SigmaBaseActivity activity, String moduleCode, Integer errorCode) {
        activity.onUniversityTokenError(moduleCode, errorCode);
    }

    /**
     * Nothing is launched in three cases: with no user info model, with no Sigma service, or with
     * an unknown code. The token field is already set before these checks.
     */
    public void openSigmaModule(Activity activity, String moduleCode, String... tokens) {
        // The stored token is the default. The first vararg replaces it only when it is non-null
        // and non-empty. For example, tokens = {null} keeps the stored token, and tokens = {"abc"}
        // uses "abc".
        this.mTokenToInitializeSigma = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        if (tokens != null && tokens.length > 0 && tokens[0] != null && !tokens[0].isEmpty()) {
            this.mTokenToInitializeSigma = tokens[0];
        }
        if (UserInfoDataModel.getInstance() == null) {
            String tag = TAG;
            AppLog.e(tag, "openSigmaModule: UserInfoDataModel IS NULL AND HAS NOT BEEN INJECTED!");
            return;
        }
        ThirdPartyServices thirdPartyServices = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices();
        // Without a Sigma service there is no URL or key to configure a module with, so nothing is
        // launched, as above.
        if (thirdPartyServices.getSigmaService() == null) {
            AppLog.e(TAG, "openSigmaModule: NO SIGMA SERVICE IN APP CONFIG!");
            return;
        }
        this.mSigmaApiKey = thirdPartyServices.getSigmaService().getSigmaApiKey();
        this.mSigmaUrl = thirdPartyServices.getSigmaService().getSigmaUrl();
        this.mUserId = UserInfoDataModel.getInstance().getUserInfo().getId();
        this.mDefaultLang = LocaleHelper.getInstance(activity.getApplicationContext()).getLanguage();
        // Both language fields read the same LocaleHelper language, so the default and current
        // language passed to the modules are always equal.
        this.mCurrentLang = LocaleHelper.getInstance(activity.getApplicationContext()).getLanguage();
        // The mask keeps the low 24 bits, dropping alpha, and %06X zero-pads to six hex digits.
        // For example, 0xFF0000FF becomes "#0000FF".
        this.mUniversityPrimaryColor = String.format("#%06X", new Object[]{Integer.valueOf(activity.getColor(R.color.appCrueColorPrimary) & ViewCompat.MEASURED_SIZE_MASK)});
        this.mUniversityName = AppInfoDataModel.getInstance().getAppConfig().getUniversityName();
        // The short name is always "DEMOUNIV", whatever the configured university name is.
        this.mShortUnivName = "demouniv".toUpperCase();
        // Pinning is off, so the BKS index 0 and the empty password go with it. Both timeouts are
        // 30000.
        this.mPinsCertificate = false;
        this.mBks = 0;
        this.mBksPass = "";
        this.mApiCallTimeout = 30000L;
        this.mApiReadTimeout = 30000L;
        // Logging happens after every field is set, so the log shows exactly the values passed to
        // the module below.
        printParams();
        if (moduleCode.equals("SAMOV")) {
            // Marks and surveys receive the same fourteen values and an identical
            // PocketModuleConfiguration. configure runs before startActivity, so the module is
            // configured first.
            new SamovComponentBuilder(activity.getApplicationContext()).configure(new SamovModuleConfiguration(String.valueOf(this.mUserId), this.mTokenToInitializeSigma, this.mSigmaUrl, this.mSigmaApiKey, this.mUniversityPrimaryColor, this.mUniversityName, this.mShortUnivName, this.mPinsCertificate, this.mBks, this.mBksPass, this.mDefaultLang, this.mCurrentLang, this.mApiCallTimeout, this.mApiReadTimeout), new PocketModuleConfiguration(String.valueOf(this.mUserId), this.mTokenToInitializeSigma));
            activity.startActivity(new Intent(activity, SamovActivity.class));
        } else if (moduleCode.equals(SIGMA_MOD_SURVEY_CODE)) {
            new SurveyComponentBuilder(activity.getApplicationContext()).configure(new SurveyModuleConfiguration(String.valueOf(this.mUserId), this.mTokenToInitializeSigma, this.mSigmaUrl, this.mSigmaApiKey, this.mUniversityPrimaryColor, this.mUniversityName, this.mShortUnivName, this.mPinsCertificate, this.mBks, this.mBksPass, this.mDefaultLang, this.mCurrentLang, this.mApiCallTimeout, this.mApiReadTimeout), new PocketModuleConfiguration(String.valueOf(this.mUserId), this.mTokenToInitializeSigma));
            activity.startActivity(new Intent(activity, SurveyActivity.class));
        } else {
            // An unknown code only logs a warning. The callers still finish the activity, so the
            // user is returned without a module.
            String tag = TAG;
            AppLog.w(tag, "openSigmaModule: Module: " + moduleCode + " not found");
        }
    }

    /**
     * Each value is put into a Bundle only to be logged, one line per key. The secret fields are
     * put in masked form.
     */
    public void printParams() {
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_KEY, String.valueOf(this.mUserId));
        // Secret values are masked so they never reach the log
        bundle.putString(INIT_TOKEN_KEY, this.mTokenToInitializeSigma != null ? "****" : null);
        bundle.putString(SIGMA_URL_KEY, this.mSigmaUrl);
        bundle.putString(SIGMA_API_KEY_KEY, this.mSigmaApiKey != null ? "****" : null);
        bundle.putString(COLOR_PRIMARY_KEY, this.mUniversityPrimaryColor);
        bundle.putString(UNIVERSITY_NAME_KEY, this.mUniversityName);
        bundle.putString(UNIVERSITY_SHORT_NAME_KEY, this.mShortUnivName);
        bundle.putString(PINS_CERT_KEY, String.valueOf(this.mPinsCertificate));
        bundle.putString(BKS_KEY, String.valueOf(this.mBks));
        // mBksPass is set to "" in openSigmaModule, which is not null, so it is logged as "****"
        // even though it is empty.
        bundle.putString(BKS_PASS_KEY, this.mBksPass != null ? "****" : null);
        bundle.putString(DEFAULT_LANG_KEY, this.mDefaultLang);
        bundle.putString(CURRENT_LANG_KEY, this.mCurrentLang);
        // These literals equal API_CALL_TIMEOUT and API_READ_TIMEOUT, so the same keys result.
        bundle.putString("ApiCallTimeout", String.valueOf(this.mApiCallTimeout));
        bundle.putString("ApiReadTimeout", String.valueOf(this.mApiReadTimeout));
        String tag = TAG;
        AppLog.i(tag, "***** Sigma open params *****");
        // The lines follow the Bundle's key set order, which need not be the order of the put
        // calls.
        for (String key : bundle.keySet()) {
            // Each entry becomes one line of key, " --> " and value, for example "Bks --> 0".
            AppLog.i(TAG, StringOps.newBuilderStrings(key, " --> ").append(bundle.get(key)).toString());
        }
        AppLog.i(tag, "***********************************");
    }

    @Override
    public void logAnalytics(@NonNull Bundle bundle, @NonNull String... args) {
        // The args are ignored. Every call logs an "openScreen" event carrying the given bundle.
        BaseAnalytics.Companion.getInstance(this).logEvent("openScreen", bundle);
    }
}
