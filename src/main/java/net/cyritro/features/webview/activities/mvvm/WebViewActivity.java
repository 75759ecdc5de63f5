/*
 * Opens a web view screen from Intent extras. onCreate makes the extras carry both a BaseItem and
 * the name and url keys, logs an openScreen analytics event from them, and places a
 * WebviewBaseFragment built from the same Bundle. Fragment swaps go through getCustomTransaction,
 * which adds slide animations and a back-stack entry. onBackPressed uses that back stack to choose
 * between popping a fragment and finishing, and a notification-launched screen instead goes to
 * HomeActivity.
 */
package net.cyritro.features.webview.activities.mvvm;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import net.cyritro.R;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.webview.fragments.mvvm.view.WebviewBaseFragment;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.navigation.NavigationManager;

public class WebViewActivity extends BaseActivity {
    public static final String TAG = "WebViewActivity";
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";

    private BaseItem mBaseItem;
    private Bundle mActivityParameters;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_content);
        // Kept in a field because logAnalytics, showWebviewFragment and onBackPressed all read it
        // later; it is null when the Intent has no extras.
        mActivityParameters = getIntent().getExtras();
        if (mActivityParameters != null) {
           //Carga el item con la información de la url
            if (mActivityParameters.containsKey(BASE_INFO_ITEM)) {
                mBaseItem = mActivityParameters.getParcelable(BASE_INFO_ITEM);
                String nameKey = mBaseItem.getName();
                // Writing the item's name and url back into the extras lets the fragment and
                // logAnalytics read the same keys whichever way the screen was opened.
                mActivityParameters.putString("nameKey", nameKey);
                mActivityParameters.putString("urlKey", mBaseItem.getUrl());
                //Si no existe el item se carga con los parametros que si estan
            } else if (mActivityParameters.containsKey("urlKey") && mActivityParameters.containsKey("nameKey")) {
                mBaseItem = new BaseItem();
                String nameKey = mActivityParameters.getString("nameKey");
                mBaseItem.setName(nameKey);
                mBaseItem.setUrl(mActivityParameters.getString("urlKey"));
            }
            // Runs only when extras exist; without them the fragment is still shown, built from a
            // null Bundle.
            logAnalytics(mActivityParameters);
        }
        showWebviewFragment();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * @return el baseitem cargado o, si no existe, uno nuevo vacío
     */
    public BaseItem getBaseItem() {
        // A fresh BaseItem is created on each call when none was loaded, so changes made to the
        // returned object are not kept between calls.
        return mBaseItem == null ? new BaseItem() : mBaseItem;
    }


    public void showWebviewFragment() {
        WebviewBaseFragment webviewBaseFragment = WebviewBaseFragment.newInstance(mActivityParameters);
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the cost that it may be lost if that state is restored.
        getCustomTransaction("WebviewBaseFragment").replace(R.id.fragWebViewcontainer, webviewBaseFragment, "WebviewBaseFragment").commitAllowingStateLoss();
    }

    @SuppressLint("CommitTransaction")
    public FragmentTransaction getCustomTransaction(String... fragment) {
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.animator.slide_from_right, R.animator.slide_to_left,
                        R.animator.slide_from_left, R.animator.slide_to_right);
        // The first vararg, if any, becomes the back-stack entry name, and with no argument the
        // entry is unnamed; every transaction built here is added to the back stack that
        // onBackPressed counts.
        mFragmentTransaction.addToBackStack(fragment != null && fragment.length > 0 ? fragment[0] : null);
        return mFragmentTransaction;
    }

    @Override
    public void logAnalytics(Bundle bundle, String... args) {
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("name", bundle.getString("nameKey"));
        analyticsBundle.putString("url", bundle.getString("urlKey"));
        // The type check reads mActivityParameters while the value comes from bundle; onCreate
        // passes that same Bundle, so both see one idKey. An int idKey, as set by
        // WebviewConfig.setOpenParams, is logged as an int and a String one as a string, and
        // message_id is used only when idKey is absent.
        if (mActivityParameters.containsKey("idKey")) {
            if (mActivityParameters.get("idKey") instanceof Integer) {
                analyticsBundle.putInt("identifier", bundle.getInt("idKey"));
            } else if (mActivityParameters.get("idKey") instanceof String) {
                analyticsBundle.putString("identifier", bundle.getString("idKey"));
            }
        } else if (mActivityParameters.containsKey("message_id")) {
            analyticsBundle.putString("identifier", mActivityParameters.getString("message_id"));
        }
        analyticsBundle.putString("originItemType", bundle.getString("sourceKey"));
        analyticsBundle.putString("screen_name", "webview");
        BaseAnalytics.Companion.getInstance(this).logEvent("openScreen", analyticsBundle);
    }

    @Override
    public void onBackPressed() {
        // Si venimos de una notif push la destruimos al pulsar atras
        if (mActivityParameters != null && mActivityParameters.containsKey("firebase_notification")) {
            NavigationManager.navigateToActivity(this, HomeActivity.class, null);
            finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
