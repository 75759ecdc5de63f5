/*
 * Hosts NavListFragment in R.id.navListContainer, built from the BaseItem passed in the launching
 * intent's extras, titles the screen with that item's name, and logs an "openScreen" event.
 * onCreate stores the item in a field before initActivity reads it. Back presses pop the fragment
 * back stack one entry at a time and finish the activity only once the stack is empty.
 */
package com.caltemex.features.navlist.activities;

import android.os.Bundle;

import com.caltemex.R;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.navlist.fragments.mvvm.view.NavListFragment;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;

import net.cyritro.libuniversiacore.BaseItem;

/**
 * Activity to show on list type elements NavListItems.
 * This activity hold the NavListFragment.
 */
public class NavListActivity extends BaseActivity {
    public static final String TAG = "NavListActivity";
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";
    /**
     * Kept as a field so initActivity can pass it to the fragment; it stays null when the extras
     * lack BASE_INFO_ITEM, and newInstance then receives null.
     */
    private BaseItem baseItem;

    /**
     * On activity create
     *
     * @param savedInstanceState save state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_list);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(BASE_INFO_ITEM)) {
                baseItem = bundle.getParcelable(BASE_INFO_ITEM);
                String title = baseItem.getName();
                bundle.putString("nameKey", title);
                setTitle(title);
            }
            // Runs whenever extras exist, so the fragment can be created with a null item.
            initActivity();
        } else {
            AppLog.w(TAG, "onCreate: NavListActivity parameters are null");
        }

        logAnalytics(bundle);
    }

    /**
     * Inits activity.
     */
    private void initActivity() {
        // This first fragment is not added to the back stack, so it does not count toward the
        // back-stack entries that onBackPressed checks.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.navListContainer, NavListFragment.newInstance(baseItem), "NavListFragment")
                .commitAllowingStateLoss();
    }


    /**
     * Log analytics.
     *
     * @param bundle    bundle
     * @param arguments arguments
     */
    @Override
    public void logAnalytics(Bundle bundle, String... arguments) {
        // The arguments are ignored; the bundle may be null when the activity started without
        // extras.
        Analytics.getInstance(this).logEvent("openScreen", bundle, "Produccion");
    }

    /**
     * Handles onbackPressed.
     */
    @Override
    public void onBackPressed() {
        // Each press pops one entry; for example, with two entries, two presses pop them and a
        // third finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }
}
