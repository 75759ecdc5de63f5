/*
 * Entry screen for the lock keys: it shows a loader, logs analytics for the launching item, then
 * makes sure the lock library has a logged-in user. If not, it asks the backend for a verification
 * code through the view model and passes it with the user's email to the library's email
 * verification. Once logged in, it refreshes cards remotely and opens either the single card's
 * detail or the keys list, finishing itself either way. Backend errors instead show an error panel
 * with a retry button and a back toolbar.
 */
package com.caltemex.features.tesa.activities.mvvm.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.ActivityTesaBaseBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.tesa.activities.mvvm.model.TesaLoginViewModel;
import com.caltemex.global.datamodels.UserInfoDataModel;
import com.caltemex.network.responses.TesaLoginResponse;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.solravex.tesalocklibrary.SiteCard;
import com.solravex.tesalocklibrary.TESALockLib;

import java.util.ArrayList;
import java.util.HashMap;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class TesaBaseActivity extends BaseActivity {
    public static final String TAG = "TesaBaseActivity";
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";
    private TesaLoginViewModel tesaViewModel;
    private ActivityTesaBaseBinding binding;
    private BaseItem baseItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tesa_base);
        // The loader stays up until cards are opened or an error is shown.
        showLoader(true);
        tesaViewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(TesaLoginViewModel.class);
        initActivity();
        checkLoginState();
        setupRetryButton();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the repository's pending verification-code call whenever the screen is stopped.
        tesaViewModel.getTesaRepository().cancelTesaCall();
    }

    private void initActivity() {
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // baseItem is set only when the launching intent carries this key, and analytics is
            // logged only in that case, since logAnalytics reads baseItem.
            if (extras.containsKey(BASE_INFO_ITEM)) {
                this.baseItem = extras.getParcelable(BASE_INFO_ITEM);
                // Adds the item name to the extras bundle before it is passed on to logAnalytics.
                extras.putString("nameKey", this.baseItem.getName());
                logAnalytics(extras);
            }
        }
    }

    private void setupToolbar() {
        this.setSupportActionBar(this.binding.tbTesaBase);
        ActionBar bar = this.getSupportActionBar();
        if (null != bar) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowHomeEnabled(true);
            Drawable tintedDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getTheme());
            assert tintedDrawable != null;
            tintedDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            getSupportActionBar().setHomeAsUpIndicator(tintedDrawable);
        }
        // The toolbar arrow behaves like the system back action.
        this.binding.tbTesaBase.setNavigationOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                onBackPressed();
            }
        });
    }

    private void checkLoginState() {
        // The library's stored login decides the path: without a login the backend code and email
        // verification run first; with one the card refresh starts directly.
        if (!TESALockLib.amILoggedIn(getApplicationContext())){
            observeVerificationCode();
        } else {
            tesaInfo();
        }


    }

    private void handleVerificationResponse(TesaLoginResponse response){
        requestEmailVerification(response.getVerificationCode());
    }

    private void observeVerificationCode() {
        // The request is started before the error LiveData exists, but the repository's Retrofit
        // callback arrives later, so the error stream is created in time to receive it.
        tesaViewModel.getTesaVerificationCode().observe(this, this::handleVerificationResponse);
        tesaViewModel.getTesaLoginError().observe(this, this::showLoginError);
    }

    private void showLoginError(HashMap errorMap){
        showLoader(false);
        // The error code string becomes the first part of the error text.
        showErrorMessage(errorMap,(String) errorMap.get(TesaLoginViewModel.ERROR_CODE_KEY));
        // The toolbar is only configured on this error path, giving the user a way back.
        setupToolbar();
    }

    private void requestEmailVerification(String verificationCode) {
        // The email comes from the shared user info model, and the library reports the outcome as
        // a boolean to onEmailVerificationResult.
        TESALockLib.requestEmailVerification(getApplicationContext(),
                UserInfoDataModel.getInstance().getUserInfo().getEmail(),
                verificationCode,
                20,
                this::onEmailVerificationResult);
    }

    private void onEmailVerificationResult(boolean result) {
        AppLog.d(TAG,"onWebserviceResponseReceived: "+result);
        // On success the logged email is read only for logging before the card refresh; on failure
        // a toast is shown, back is pressed and the screen finishes.
        if(result) {
            String tesaLoggedUserEmail = TESALockLib.getLoggedUserEmail(getApplicationContext());
            AppLog.d(TAG,"tesaLoggedUserEmail: "+ tesaLoggedUserEmail);
            tesaInfo();
        } else {
            showLoadError();
            finish();
        }
    }

    public void tesaInfo() {
        AppLog.d(TAG,"tesaInfo: ");
        refreshRemoteCards();
    }

    private void refreshRemoteCards() {
        AppLog.d(TAG,"refreshRemoteCards: ");
        // Both success and error continue to openAvailableCards, so the library's locally
        // available cards are shown even when the remote refresh fails.
        TESALockLib.refreshCardsRemotely(getApplicationContext(),
            new TESALockLib.onRefreshCardsRemotely() {
                @Override
                public void onRefresh() {
                    AppLog.d(TAG,"refreshRemoteCards success");
                    openAvailableCards();
                }

                @Override
                public void onError(String error) {
                    AppLog.d(TAG,"refreshRemoteCards error");
                    openAvailableCards();
                }
            }
        );
    }

    private void openAvailableCards() {
        ArrayList<SiteCard> siteCards = TESALockLib.getAvailableCards(getApplicationContext());
        AppLog.d(TAG,"siteCards: "+ siteCards);
        showLoader(false);
        // Exactly one card opens its detail directly; null, zero or several cards, such as three,
        // go to the keys list.
        if (siteCards != null && siteCards.size() == 1) {
            openSiteCardDetail(siteCards.get(0));
        }else {
            openKeysList(siteCards);
        }

    }

    private void openSiteCardDetail(SiteCard siteCard) {
        AppLog.d(TAG,"openSiteCardDetail: ");
        Bundle bundle = new Bundle();
        bundle.putParcelable("mSiteCardItem", siteCard);
        NavigationManager.navigateToActivity(this, TesaSiteCardDetailActivity.class, bundle);
        // Finishing removes this loader screen from the back stack once a destination opens.
        this.finish();
    }

    private void openKeysList(ArrayList<SiteCard> siteCards) {
        AppLog.d(TAG,"openSiteCardDetail: ");
        Bundle bundle = new Bundle();
        bundle.putSerializable(TesaKeysListActivity.SITECARDS_ITEMS, siteCards);
        NavigationManager.navigateToActivity(this, TesaKeysListActivity.class, bundle);
        this.finish();
    }

    private void showLoadError() {
        Toast.makeText(getApplicationContext(), R.string.OTHER_ERROR,
            Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    /**
     * Builds the message as code and message, then optionally a new line with the API error and
     * its message; for example 401, Unauthorized, invalid_token and expired give "401:
     * Unauthorized" followed by "invalid_token: expired", while a transport failure shows only
     * "-1: " and the failure message.
     */
    private void showErrorMessage(HashMap map,String errorCode){
        binding.llEvalosError.setVisibility(View.VISIBLE);
        binding.tvTesaError.setText(errorCode);
        binding.tvTesaError.append(": " + (String)map.get(TesaLoginViewModel.ERROR_MESSAGE_KEY));
        String apiError = (String)map.get(TesaLoginViewModel.API_ERROR_KEY);
        String apiErrorMessage = (String)map.get(TesaLoginViewModel.API_ERROR_MESSAGE_KEY);
        if (!StringUtils.isEmptyOrNull(apiError)){binding.tvTesaError.append("\n" +  apiError);}
        if (!StringUtils.isEmptyOrNull(apiErrorMessage)){binding.tvTesaError.append(": " + apiErrorMessage);}
    }

    private void setupRetryButton() {
        binding.btnTesaRetry.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Retry reruns only the backend verification path, which creates fresh LiveData
                // and observers through the view model.
                showLoader(true);
                observeVerificationCode();
            }
        });
    }

    @Override
    public void logAnalytics(Bundle bundle, String... extraData) {
        bundle.putString("screenName", "tesa");
        // The identifier is added only when the item has an id; baseItem must be non-null here.
        if (baseItem.getId() != null){
            bundle.putInt("identifier", baseItem.getId());
        }
        bundle.putString("name", baseItem.getName());
        Analytics.getInstance(this).logEvent("openScreen", bundle, "Produccion");
    }

}
