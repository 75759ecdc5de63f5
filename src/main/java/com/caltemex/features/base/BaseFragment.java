/*
 * Base for app fragments: it keeps the hosting activity from onAttach, logs analytics events,
 * hides the soft keyboard, checks attachment, and shows a help disclaimer dialog whose text comes
 * from the app config. The string constants are bundle keys for webview fragments.
 */
package com.caltemex.features.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.caltemex.R;
import com.caltemex.features.disclaimer.fragments.mvvm.view.AlertDisclaimerFragment;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.network.responses.AppInfoResponse;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.global.AnalyticsInterface;

public class BaseFragment extends Fragment implements AnalyticsInterface {
	public static final String TAG = "BaseFragment";
	public static final String TITLE_WEBVIEW_KEY = "title_webview_key";
	public static final String URL_KEY = "url_key";
	public static final String PARAMS = "params_webview_post";

	/**
	 * Set in onAttach when the context is an Activity; the cast assumes that activity is an
	 * AppCompatActivity.
	 */
	protected AppCompatActivity mActivity;

	/**
	 * Reads the current host, so it returns null when the fragment is not attached.
	 */
	public AppCompatActivity getCompatActivity(){
		return (AppCompatActivity)getActivity();
	}

	/**
	 * Same rules as the activity version: a null bundle becomes empty and only the first event
	 * name is logged.
	 */
	@Override
	public void logAnalytics(Bundle paramsBundle, String... eventName) {
		if (paramsBundle == null) {
			paramsBundle = new Bundle();
		}

		if (eventName != null && eventName.length > 0) {
			Analytics.getInstance(getContext())
					.logEvent(eventName[0], paramsBundle, "Produccion");
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof Activity) {
			mActivity = (AppCompatActivity) context;
		}
	}

	/**
	 * Uses the given view's window token; the fragment must be attached, since the activity
	 * supplies the input service.
	 */
	public void hideKeyboard(View v){
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * Checks the activity passed in, not the mActivity field, along with this fragment's added and
	 * detached state.
	 */
	public boolean isFragmentAttached(AppCompatActivity mActivity) {
		// Checks that the activity is not null and this fragment is attached
		return mActivity != null && this.isAdded() && !this.isDetached();
	}

	public void showConditionsDialog(AppCompatActivity activity) {
		AppInfoResponse appInfoResponse = AppInfoDataModel.getInstance().getAppConfig();
		AlertDisclaimerFragment alertDialog = new AlertDisclaimerFragment();
		alertDialog.setMode(AlertDisclaimerFragment.DisclaimerMode.INFO);
		alertDialog.setMainTitle(getString(R.string.HELP_CHECKBOX_DISCLAIMER_TITLE));
		alertDialog.setTitleTop(null);
		// Falls back to an empty string when the config or its help text is missing.
		alertDialog.setContent((appInfoResponse != null && appInfoResponse.getNeedHelpText() != null ? appInfoResponse.getNeedHelpText() : ""));
		alertDialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "AlertDisclaimerFragment");
	}
}
