/*
 * Entry screen for marks. It reads the item passed in the launching intent, titles the screen with
 * that item's name and logs an open-screen analytics event, then routes the user. When the app
 * config marks the Sigma service active, control goes to the Sigma module, using a university
 * token from UserDataViewModel if the config reports one. Otherwise MarksFragment is added to the
 * container. The view model field is set before showMarks runs because the token path observes it.
 */
package com.caltemex.features.marks.activities;

import android.os.Bundle;
import android.widget.Toast;

import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.login.activities.mvvm.viewmodel.UserDataViewModel;
import com.caltemex.features.marks.fragments.mvvm.view.MarksFragment;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.models.ThirdPartyServices;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;

import net.cyritro.libuniversiacore.BaseItem;

public class MarksActivity extends BaseActivity {

    public static final String TAG = "MarksActivity";
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";
    private BaseItem baseItem;
    private UserDataViewModel userDataViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_marks);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey(BASE_INFO_ITEM)) {
                // Only read when the key is present. The name is also written back under nameKey,
                // so the same bundle carries it into the analytics event logged below.
                baseItem = bundle.getParcelable(BASE_INFO_ITEM);
                String name = baseItem.getName();
                bundle.putString("nameKey", name);
                setTitle(name);
            }

        }
        // Must be assigned before showMarks, since unregisterAllReceivers registers observers on
        // this field.
        userDataViewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(UserDataViewModel.class);
        logAnalytics(bundle);
        showMarks();

    }

    @Override
    public void logAnalytics(Bundle bundle, String... params) {
        Analytics marksAnalytics = Analytics.getInstance(this);
        marksAnalytics.logEvent("openScreen", bundle, "Produccion");
    }


    public void showMarks() {
        if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isSigmaActive()) {
            initActivity();
        } else {
            this.showMarksFragment();
        }
    }

    private void initActivity() {
        ThirdPartyServices thirdPartyServices = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices();
        // A missing Sigma config and a config without a university token both lead to the same
        // outcome. The Sigma module opens without a token and this screen closes, so no fragment
        // is ever added.
        if (thirdPartyServices.getSigmaConfig() != null) {
            if (thirdPartyServices.getSigmaConfig().hasSigmaUnivToken()) {
                // With a token available, nothing is opened at this point. The observers
                // registered here open the module when a token value is delivered, or close the
                // screen on error.
                unregisterAllReceivers();
            } else {
                NavigationManager.openSigmaModule(this, "SAMOV");
                finish();
            }
        } else {
            NavigationManager.openSigmaModule(this, "SAMOV");
            finish();
        }
    }

    private void unregisterAllReceivers() {
        // Observers are bound to this activity's lifecycle, so they stop receiving values once it
        // is destroyed.
        userDataViewModel.getLoading().observe(this, this::showLoader);
        userDataViewModel.getUniversityToken().observe(this, this::onUniversityToken);
        userDataViewModel.getUniversityTokenError().observe(this, this::onTokenError);
    }

    private void onUniversityToken(String universityToken) {
        NavigationManager.openSigmaModule(this, "SAMOV", universityToken);
        finish();
    }

    private void onTokenError(Integer errorCode) {
        NavigationManager.showCustomToast(this, "No se pudo acceder al módulo", Toast.LENGTH_LONG);
        AppLog.e(TAG, "onChanged: No se pudo acceder al módulo MARKS de SIGMA TOKEN UNIV-> ERROR");
        finish();
    }

    public void showMarksFragment() {
        // After a configuration change the fragment manager restores the existing fragment, so
        // this tag check keeps a second copy from being stacked in the container.
        if (getSupportFragmentManager().findFragmentByTag("MarksFragment") != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.marksContainer, MarksFragment.newInstance(baseItem.getName()), "MarksFragment")
                .commit();
    }
}
