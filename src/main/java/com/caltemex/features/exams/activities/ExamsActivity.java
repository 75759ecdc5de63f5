/*
 * Hosts ExamsFragment in examsContainer. The title comes from a BaseItem passed in the intent
 * extras, and every opening logs an "openScreen" analytics event with those extras.
 */
package com.caltemex.features.exams.activities;

import android.os.Bundle;

import com.caltemex.R;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.exams.fragments.mvvm.view.ExamsFragment;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;

import net.cyritro.libuniversiacore.BaseItem;

public class ExamsActivity extends BaseActivity {
    public static final String TAG = "ExamsActivity";

    public static final String BASE_INFO_ITEM = "mBaseInfoItem";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exams);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(BASE_INFO_ITEM)) {
                // The name is also copied into extras as "nameKey", so the bundle passed to
                // logAnalytics carries the title.
                String title = ((BaseItem) extras.getParcelable(BASE_INFO_ITEM)).getName();
                extras.putString("nameKey", title);
                setTitle(title);
            }

            // On recreation the fragment manager restores the fragment it already has, so adding
            // another one here would stack a duplicate.
            if (savedInstanceState == null) {
                showExamsFragment();
            }
        } else {
            AppLog.w(TAG, "onCreate: ExamsActivity parameters are null");
        }

        // Runs even when extras is null, in which case a null bundle is logged.
        logAnalytics(extras);
    }

    @Override
    public void logAnalytics(Bundle params,String ... event) {
        // The event varargs are ignored, and every call logs "openScreen".
        Analytics.getInstance(this).logEvent("openScreen", params, "Produccion");
    }

    public void showExamsFragment(){
        getSupportFragmentManager().beginTransaction()
                .add(R.id.examsContainer, ExamsFragment.newInstance(), "ExamsFragment").commit();
    }
}
