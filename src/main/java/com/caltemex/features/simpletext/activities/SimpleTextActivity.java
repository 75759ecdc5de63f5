/*
 * Hosts the simple-text screen: it reads a parcelled BaseItem from the launching intent's extras,
 * uses the item's name as the window title, and places a SimpleTextFragment built from that item
 * into simpleTextContainer. An "openScreen" analytics event is logged at the end of onCreate
 * whether or not extras were present.
 */
package com.caltemex.features.simpletext.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.caltemex.R;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.simpletext.fragments.mvvm.view.SimpleTextFragment;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;

import net.cyritro.libuniversiacore.BaseItem;

public class SimpleTextActivity extends BaseActivity {

    public final static String TAG = "SimpleTextActivity";

    private BaseItem baseItem;
    public final static String BASE_INFO_ITEM = "mBaseInfoItem";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_text);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(BASE_INFO_ITEM)) {
                baseItem = bundle.getParcelable(BASE_INFO_ITEM);
                String name = baseItem.getName();
                // The name is put into the extras bundle so that the analytics event logged below
                // carries it under "nameKey".
                bundle.putString("nameKey", name);
                setTitle(name);
            }
            initActivity();
        } else {
            AppLog.w(TAG, "onCreate: SimpleTextActivity parameters are null");
        }
        // Runs on both branches, so when there are no extras the bundle passed on is null.
        logAnalytics(bundle);
    }

    @Override
    public void logAnalytics(final Bundle bundle, final String... data) {
        // The data varargs are ignored; the event name and the last argument are fixed values.
        Analytics.getInstance(this).logEvent("openScreen", bundle, "Produccion");
    }

    private void initActivity() {
        Fragment fragment = SimpleTextFragment.newInstance(baseItem);
        // commitAllowingStateLoss lets the replace go through even if the activity state was
        // already saved, at the cost of the fragment possibly not being restored from that state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.simpleTextContainer, fragment, SimpleTextFragment.TAG)
                .commitAllowingStateLoss();
    }
}
