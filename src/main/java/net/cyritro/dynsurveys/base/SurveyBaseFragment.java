/*
 * Base fragment for the survey screens. It gives typed access to the host activity, forwards
 * analytics events to BaseAnalytics and hides the soft keyboard. It also has a back-press hook
 * that SurveyBaseActivity asks before doing its own back navigation.
 */
package net.cyritro.dynsurveys.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.global.AnalyticsInterface;

import net.cyritro.dynsurveys.ui.activities.mvvm.view.SolvePollActivity;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveyCreationActivity;

public class SurveyBaseFragment extends Fragment implements AnalyticsInterface {

    /**
     * The cast throws ClassCastException unless the host is a SurveyCreationActivity, and it
     * returns null while the fragment is not attached.
     */
    public SurveyCreationActivity getCreateSurveyActivity(){
        return (SurveyCreationActivity) getActivity();
    }

    public SolvePollActivity getSolvePollActivity(){
        return  (SolvePollActivity) getActivity();
    }

    @Override
    public void logAnalytics(final Bundle bundle, final String...analyticsEvent){
        // A null bundle becomes an empty one. Only the first event name is logged, and a null or
        // empty event list logs nothing.
        Bundle b = bundle == null ? new Bundle() : bundle;
        if(analyticsEvent != null && analyticsEvent.length > 0){
            BaseAnalytics.Companion.getInstance(getContext()).logEvent(analyticsEvent[0], b);
        }
    }

    @Override
    public void logAnalyticsNew(final Bundle bundle, final String... analyticsEvent) {
        logAnalytics(bundle, analyticsEvent);
    }

    public void hideKeyboard(View view){
        // Needs the fragment to be attached, because getActivity() is used without a null check.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * False means the back press is not consumed. SurveyBaseActivity asks each SurveyBaseFragment
     * in turn, stops at the first true, and then skips its own back handling.
     */
    public boolean onBackPressed(){
        return false;
    }
}
