/*
 * Hosts the news list. onCreate reads the menu BaseItem from the intent extras, uses its name as
 * the screen title and, on a fresh start, adds a NewsListFragment to newsContainer. The fragment
 * receives the item's name, or the NEWS_TITLE string when the name is empty or null. Each onCreate
 * logs an openScreen analytics event with the extras bundle.
 */
package com.caltemex.features.news.activities.mvvm.view;

import android.os.Bundle;

import com.caltemex.R;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.news.fragments.mvvm.view.NewsListFragment;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.StringUtils;

//---------------------------------------------------------------------------------------------------------------------

public class NewsActivity extends BaseActivity {

    // -----------------------------------------------------------------------------------------------------------------
    // Vars and objects
    // -----------------------------------------------------------------------------------------------------------------

    private String itemName;
    /**
     * Extras key under which callers pass the parcelable BaseItem.
     */
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";
    public static final String TAG = "NewsActivity";

    // -----------------------------------------------------------------------------------------------------------------
    // Activity Life Cycle Methods
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        Bundle extras = this.getIntent().getExtras();

        if (extras != null) {

            if (extras.containsKey(BASE_INFO_ITEM)) {

                // getName is called without a null check, so a present key must hold a BaseItem.
                BaseItem baseItemMenu = extras.getParcelable(BASE_INFO_ITEM);

                itemName = baseItemMenu.getName();
                // The name is added to the same bundle that logAnalytics receives at the end of
                // onCreate.
                extras.putString("nameKey", itemName);
                setTitle(itemName);
            }
            // Only on a fresh start; after recreation the fragment manager restores the existing
            // fragment, and adding another would stack a second list.
            if (savedInstanceState == null) {
                showNewsFragment();
            }
        } else {
            AppLog.w(TAG, "onCreate: NewsActivity parameters are null");
        }
        // Runs even when extras are null, in which case the event carries a null bundle.
        logAnalytics(extras);
    }

    @Override
    public void logAnalytics(Bundle params, String... messageForDebug) {
        // messageForDebug is ignored; every call logs openScreen with the "Produccion" label.
        Analytics
                .getInstance(this)
                .logEvent("openScreen", params, "Produccion");
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void showNewsFragment() {

        // itemName is still null when the BaseItem extra is missing, which selects the NEWS_TITLE
        // fallback.
        getSupportFragmentManager().beginTransaction().add(R.id.newsContainer,
                new NewsListFragment(StringUtils.isEmptyOrNull(itemName) ? getString(R.string.NEWS_TITLE) : itemName),
                "NewsListFragment").commit();
    }
}
//---------------------------------------------------------------------------------------------------------------------
