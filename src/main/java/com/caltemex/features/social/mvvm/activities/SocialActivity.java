/*
 * Hosts the social screen: it reads a parcelled BaseItem from the intent extras, sets the window
 * title from its name, and replaces socialContainer with a SocialFragment built from that item. An
 * "openScreen" analytics event is then logged with the extras bundle.
 */
package com.caltemex.features.social.mvvm.activities;

import android.os.Bundle;

import com.caltemex.R;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.social.mvvm.fragments.social.mvvm.view.SocialFragment;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;

import net.cyritro.libuniversiacore.BaseItem;

public class SocialActivity extends BaseActivity {

    public final static String TAG = "SocialActivity";

    private BaseItem baseItem;
    public final static String BASE_INFO_ITEM = "mBaseInfoItem";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(BASE_INFO_ITEM)) {
                baseItem = bundle.getParcelable(BASE_INFO_ITEM);
                String name = baseItem.getName();
                // The name is added to the extras so that the analytics event below includes it
                // under "nameKey".
                bundle.putString("nameKey", name);
                setTitle(name);
            }
            initActivity();
        } else {
            AppLog.w(TAG, "onCreate: ContactActivity parameters are null");
        }
        // Runs on both branches, so a launch without extras logs with a null bundle.
        logAnalytics(bundle);
    }

    @Override
    public void logAnalytics(final Bundle bundle, final String... data) {
        // The data varargs are ignored; the event name and the last argument are fixed.
        Analytics.getInstance(this).logEvent("openScreen", bundle, "Produccion");
    }

    private void initActivity() {
        // The transaction is committed with state loss allowed, so it does not throw after the
        // state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.socialContainer, SocialFragment.newInstance(baseItem), "SocialFragment")
                .commitAllowingStateLoss();
    }
}
