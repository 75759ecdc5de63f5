/*
 * Hosts one NavTextFragment built from the BaseItem parcel in the intent extras. It also titles
 * the activity with the item's name and logs an openScreen analytics event with those extras.
 */
package com.caltemex.features.navtext.activities;

import android.os.Bundle;

import com.caltemex.R;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.navtext.fragments.mvvm.view.NavTextFragment;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;

import net.cyritro.libuniversiacore.BaseItem;

public class NavTextActivity extends BaseActivity {
    public static final String TAG = "NavTextActivity";
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";

    private BaseItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_text);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(BASE_INFO_ITEM)) {
                item = extras.getParcelable(BASE_INFO_ITEM);
                String itemName = item.getName();
                // Adds the name to the extras bundle, so the analytics event logged below carries
                // it under nameKey.
                extras.putString("nameKey", itemName);
                setTitle(itemName);
            }
            // Runs for any non-null extras; without the item key, item is still null when it is
            // passed to the fragment.
            initActivity();
        } else {
            AppLog.w(TAG, "onCreate: NavTextActivity parameters are null");
        }
        logAnalytics(extras);
    }

    @Override
    public void logAnalytics(Bundle extras, String... params) {
        // Ignores params and sends the extras as they are, which are null when the intent had
        // none.
        Analytics.getInstance(this).logEvent("openScreen", extras, "Produccion");
    }

    private void initActivity() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.navTextContainer, NavTextFragment.newInstance(item), "NavTextFragment")
                .commitAllowingStateLoss();
    }
}
