/*
 * Hosts the contact screen: it reads a parcelable item from the launching intent's extras, uses
 * the item's name as the screen title, and puts a ContactFragment built from that item into the
 * contact container. An analytics screen-open event is logged at the end whether or not extras
 * were present.
 */
package com.caltemex.features.contact.activities;

import android.os.Bundle;

import com.caltemex.R;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.contact.fragments.mvvm.view.ContactFragment;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;

import net.cyritro.libuniversiacore.BaseItem;

/**
 * Activity that displays the contact info of an item
 */

public class ContactActivity extends BaseActivity {
    /**
     * Extras key under which the launching intent passes the item.
     */
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";
    public static final String TAG = "ContactActivity";
    private BaseItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact);

        // With no extras, no fragment is added and only a warning is logged. When extras exist but
        // lack the key, item stays null and the fragment is still created with it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(BASE_INFO_ITEM)) {
                item = bundle.getParcelable(BASE_INFO_ITEM);
                String title = item.getName();
                // The name is put into the bundle so the analytics event below carries it under
                // nameKey.
                bundle.putString("nameKey", title);
                setTitle(title);
            }
            initActivity();
        } else {
            AppLog.w(TAG, "onCreate: " + TAG + " parameters are null");
        }

        logAnalytics(bundle);
    }

    @Override
    public void logAnalytics(Bundle bundle, String... environment) {
        // Sends the openScreen event with the extras bundle, which may be null, and the fixed
        // environment value shown.
        Analytics.getInstance(this).logEvent("openScreen", bundle, "Produccion");
    }

    /**
     * Start the loading of the Activity
     */
    private void initActivity() {
        // replace drops any fragment already in the container. commitAllowingStateLoss lets the
        // transaction run even after state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.contactContainer, ContactFragment.newInstance(item), "ContactFragment")
                .commitAllowingStateLoss();
    }
}
