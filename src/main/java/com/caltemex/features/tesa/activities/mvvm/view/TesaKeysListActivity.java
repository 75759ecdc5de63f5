/*
 * Shows the site cards passed in the intent as a list, with a toolbar, the library's logged-in
 * email and a privacy policy link. Tapping a card opens its detail and finishes this screen.
 * Deleting asks for confirmation through an alert, then removes the site in the lock library and
 * rebuilds the list from the library's remaining cards, showing an empty-state text when none are
 * left. Analytics are logged once when the screen is set up.
 */
package com.caltemex.features.tesa.activities.mvvm.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltemex.R;
import com.caltemex.databinding.ActivityTesaListKeysBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.tesa.ITesaItemClickListener;
import com.caltemex.features.tesa.activities.adapter.TesaItemsAdapter;
import com.caltemex.utils.alerts.AlertManager;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.texts.HtmlParser;
import com.solravex.tesalocklibrary.SiteCard;
import com.solravex.tesalocklibrary.TESALockLib;

import java.util.ArrayList;

import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;

public class TesaKeysListActivity extends BaseActivity implements ITesaItemClickListener {
    public static final String TAG = "TesaKeysListActivity";
    public static final String SITECARDS_ITEMS = "mSiteCardsItem";
    private ActivityTesaListKeysBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tesa_list_keys);
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // Toolbar, list and footer are set up only when the extras carry the card list;
            // otherwise the bare layout is shown.
            if (extras.containsKey(SITECARDS_ITEMS)) {
                // The list arrives serialized by the entry screen, so this cast is unchecked.
                ArrayList<SiteCard> mSiteCards = (ArrayList<SiteCard>) extras.getSerializable(SITECARDS_ITEMS);
                Bundle bundle = new Bundle();
                // A fresh bundle is used, so the event carries only the screen name added in
                // logAnalytics.
                logAnalytics(bundle);
                setupToolbar();
                setupKeysList(mSiteCards);
                setupFooter();
            }
        }
    }

    private void setupToolbar() {
        this.setSupportActionBar(this.binding.tbTesaKeys);
        ActionBar bar = getSupportActionBar();
        if (null != bar) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowHomeEnabled(true);
            bar.setTitle(getResources().getString(R.string.TESA_SIDECARD_TITLE_KEYS));
            Drawable tintedDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getTheme());
            assert tintedDrawable != null;
            tintedDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            getSupportActionBar().setHomeAsUpIndicator(tintedDrawable);
        }
        // The title color follows the dark mode setting, white when it is on and black otherwise.
        if (Global.isDarkModeEnabled(TesaKeysListActivity.this)){
            this.binding.tbTesaKeys.setTitleTextColor(Color.WHITE);
        } else {
            this.binding.tbTesaKeys.setTitleTextColor(Color.BLACK);
        }
        this.binding.tbTesaKeys.setNavigationOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setupKeysList(ArrayList<SiteCard> siteCards) {
        // The list must be non-null; an empty list shows the no-keys text instead of the recycler.
        if (siteCards.size() > 0){
            AppLog.d(TAG,"setAdapter: ");
            setEmptyState(false);
            // Hiding the recycler and detaching the old adapter lets a rebuild after a deletion
            // fade the new list in from transparent.
            binding.rvTesaKeys.setAlpha(0);
            binding.rvTesaKeys.setAdapter(null);
            TesaItemsAdapter adapter = new TesaItemsAdapter(siteCards, this);
            binding.rvTesaKeys.setAdapter(adapter);
            binding.rvTesaKeys.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            // Fades the list to full opacity over 500 milliseconds.
            binding.rvTesaKeys.animate().alpha(1f).setDuration(500).setListener(null);
            adapter.notifyDataSetChanged();
        } else {
            setEmptyState(true);
        }
    }

    /**
     * true shows the no-keys text and hides the list; false does the reverse.
     */
    private void setEmptyState(boolean status){
        if (status){
            binding.rvTesaKeys.setVisibility(View.GONE);
            binding.tvTesaNoKeys.setVisibility(View.VISIBLE);
        } else {
            binding.rvTesaKeys.setVisibility(View.VISIBLE);
            binding.tvTesaNoKeys.setVisibility(View.GONE);
        }
    }

    private void setupFooter() {
        // Shows the email the lock library holds for the logged-in user.
        binding.tvTesaLoggedEmail.setText(TESALockLib.getLoggedUserEmail(getApplicationContext()));
        String href = "<a href=\"https://www.assaabloy.com/es/es/privacy-center/privacy-policy-mobile-app\">"+getResources()
                .getString(R.string.TESA_SIDECARD_PRIVACY_POLICY)+ "</a>";
        String push = "Tesa "+this.getResources().getString(R.string.TESA_SIDECARD_PRIVACY_POLICY);
        // The localized policy text is turned into a link inside the combined label by the HTML
        // parser.
        HtmlParser.TextViewParams params = new HtmlParser.TextViewParams(push,-1,
                this.getResources().getString(R.string.TESA_SIDECARD_PRIVACY_POLICY),href);
        this.binding.tvTesaPolicy.setText(HtmlParser.setTextViewHTML(params,this,true));
        // LinkMovementMethod is what makes the link in the text view respond to taps.
        this.binding.tvTesaPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.tvTesaPolicy.setTextColor(Color.BLUE);
    }

    @Override
    public void onClickTesaItem(SiteCard siteCard) {
        AppLog.d(TAG,"onClickTesaItem: ");
        openSiteCardDetail(siteCard);
    }

    private void openSiteCardDetail(SiteCard siteCard) {
        AppLog.d(TAG,"openSiteCardDetail: ");
        Bundle bundle = new Bundle();
        bundle.putParcelable("mSiteCardItem", siteCard);
        NavigationManager.navigateToActivity(this, TesaSiteCardDetailActivity.class, bundle, true);
        // Finishing removes the list, so back from the detail does not return here.
        finish();
    }

    @Override
    public void onClickDeleteTesaItem(SiteCard siteCard) {
        AppLog.d(TAG,"onClickDeleteTesaItem: ");
        showDeleteSiteCardAlert(siteCard);
    }

    /**
     * Confirming deletes the site in the library and rebuilds the list from the library's current
     * cards; cancel and the custom button do nothing.
     */
    public void showDeleteSiteCardAlert(SiteCard siteCard) {
        AppLog.d(TAG,"showDeleteSiteCardAlert: ");
        AlertManager.getInstance(getApplicationContext())
                .getCustomAlert(AlertManager.AlertType.WARNING, new AppCrueAlert.AppCrueAlertListener() {
            @Override
            public void onAccept() {
                TESALockLib.deleteSite(getApplicationContext(), siteCard);
                // The list is rebuilt from the library rather than by removing one item, so it
                // matches the library's stored cards after the deletion.
                setupKeysList(TESALockLib.getAvailableCards(getApplicationContext()));
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onCustomButtonClicked() {

            }
        })
        .setButtonOkText(getString(R.string.BTN_ACCEPT))
        .setButtonCancelText(getString(R.string.BTN_CANCEL))
        .setDescText(getResources()
        .getString(R.string.TESA_SIDECARD_DELETE_KEY))
        .create()
        .build()
        .showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);

    }

    @Override
    public void logAnalytics(Bundle bundle, String... extraData) {
        // Only the screen name is logged; no card data is included.
        bundle.putString("screenName", "tesaKeys");
        Analytics.getInstance(this).logEvent("openScreen", bundle, "Produccion");
    }
}
