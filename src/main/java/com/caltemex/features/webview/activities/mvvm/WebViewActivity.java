/*
 * Sets up a web content screen. onCreate reads the launching intent's extras and normalizes the
 * two accepted forms, a parcelled BaseItem or a separate name/url pair, into both a BaseItem and
 * "nameKey"/"urlKey" entries. It then sets the title, logs an analytics event and passes the same
 * extras to WebviewBaseFragment. The extras field is shared state that logAnalytics, the fragment
 * and onBackPressed all read, so onCreate must fill it before those run.
 */
package com.caltemex.features.webview.activities.mvvm;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.caltemex.R;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.home.activities.mvvm.view.HomeActivity;
import com.caltemex.features.webview.fragments.mvvm.view.WebviewBaseFragment;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.navigation.NavigationManager;

import net.cyritro.libuniversiacore.BaseItem;

public class WebViewActivity extends BaseActivity {

    public static final String TAG = "WebViewActivity";

    /**
     * Intent extra key for a parcelled BaseItem; when present it takes precedence over separate
     * name and url keys.
     */
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";

    private BaseItem baseItem;
    private Bundle extras;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_content);

        // Without extras, baseItem stays null, no title is set, nothing is logged and the fragment
        // receives null.
        extras = getIntent().getExtras();

        if (extras != null) {

            //Preferimos coger el objeto base info
            if (extras.containsKey(BASE_INFO_ITEM)) {
                baseItem = extras.getParcelable(BASE_INFO_ITEM);

                final String name = baseItem.getName();

                // Writing the name and url back into extras lets the fragment and logAnalytics
                // read both launch forms through the same keys; for example, an item named "Help"
                // yields nameKey "Help".
                extras.putString("nameKey", name);
                setTitle(name);

                extras.putString("urlKey", baseItem.getUrl());


            } else if (extras.containsKey("urlKey")
                    && extras.containsKey("nameKey")) {

                baseItem = new BaseItem();

                final String name = extras.getString("nameKey");
                baseItem.setName(name);

                baseItem.setUrl(extras.getString("urlKey"));
                setTitle(name);
            }

            // logAnalytics checks this.extras for its identifier, so it must run after the
            // assignment above.
            logAnalytics(extras);
        }

        showWebviewFragment();


    }

    public void showWebviewFragment() {
        final WebviewBaseFragment fragment = WebviewBaseFragment.newInstance(extras);
        final String tag = "WebviewBaseFragment";
        getCustomTransaction(tag)
                .replace(R.id.fragWebViewcontainer, fragment, tag)
                .commitAllowingStateLoss();
    }


    /**
     * EVENTO: name, url, identifier, originItemType, screenName
     *
     * @param extras extras.
     */
    @Override
    public void logAnalytics(Bundle extras, String... strings) {
        Bundle logBundle = new Bundle();
        logBundle.putString("name", extras.getString("nameKey"));
        logBundle.putString("url", extras.getString("urlKey"));

        // The identifier comes from "idKey" when it holds an Integer or a String, and values of
        // other types are dropped; without "idKey", "message_id" is used instead.
        if (this.extras.containsKey("idKey")) {
            if (this.extras.get("idKey") instanceof Integer) {
                logBundle.putInt("identifier", extras.getInt("idKey"));
            } else if (this.extras.get("idKey") instanceof String) {
                logBundle.putString("identifier", extras.getString("idKey"));
            }
        } else if (this.extras.containsKey("message_id")) {
            logBundle.putString("identifier", this.extras.getString("message_id"));
        }
        logBundle.putString("originItemType", extras.getString("sourceKey"));
        logBundle.putString("screenName", "webview");
        final Analytics analytics = Analytics.getInstance(this);
        analytics.logEvent("openScreen", logBundle, "Produccion");
    }

    /**
     * Si venimos de una notificacion navegamos al home; si no, cerramos la activity
     * o sacamos el ultimo fragment del backstack.
     */
    @Override
    public void onBackPressed() {
        /**
         * Si el extras contiene el bundle de notificacion, debe de navegar al home
         */
        if (extras != null && extras.containsKey("firebase_notification")) {
            NavigationManager.navigateToActivity(this, HomeActivity.class, null, true);
            finish();
        } else {
            // The web view fragment is itself added to the back stack by getCustomTransaction, so
            // a count of one means popping would leave an empty container; the activity finishes
            // instead.
            if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                this.finish();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public FragmentTransaction getCustomTransaction(String... tag) {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.animator.slide_from_right,
                        R.animator.slide_to_left,
                        R.animator.slide_from_left,
                        R.animator.slide_to_right);
        // Each transaction from this helper joins the back stack under the first tag, or unnamed
        // when no tag is given.
        ft.addToBackStack((tag != null && tag.length > 0) ? tag[0] : null);
        return ft;
    }

    public BaseItem getBaseItem() {

        // When onCreate found neither launch form, an empty item is returned instead of null; it
        // is not stored, so each such call creates a new one.
        return (baseItem != null) ? baseItem : new BaseItem();
    }
}
