/*
 * Opens a screen for a content item passed as a parcelable BaseItem, requests its "universitasxxi"
 * content info through the view model and shows the result as diagnostic text. The loader is shown
 * before the request and hidden by whichever observer fires, the content one or the error one. A
 * successful JSON response is parsed, and any access token in it is saved as the backend token.
 * The configured Universitas settings are then printed alongside the response fields, with the
 * signing key and tokens masked. HTTP 401 triggers logout, 409 a restart and 500 a toast.
 */
package com.caltemex.features.universitas.activities.mvvm.view;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.ActivityUniversitasBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.universitas.activities.mvvm.model.UniversitasViewModel;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.models.UniversitasConfig;
import com.caltemex.network.responses.UniversitasResponse;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.StringUtils;

public class UniversitasActivity extends BaseActivity
{
	public static final String TAG = "UniversitasActivity";

	/**
	 * Extra key under which the BaseItem describing the content arrives.
	 */
	public static final String BASE_INFO_ITEM = "mBaseInfoItem";

	private BaseItem infoItem;
	private UniversitasViewModel viewModel6;
	private ActivityUniversitasBinding binding;
	private UniversitasResponse response;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_universitas);

		// Check if there are extras
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			if (extras.containsKey(BASE_INFO_ITEM))
			{
				infoItem = extras.getParcelable(BASE_INFO_ITEM);
				// getExtras returns a copy, so this writes nothing back to the intent; it only
				// adds the name to the bundle logged to analytics below.
				extras.putString("nameKey", infoItem.getName());
			}
		}

		// Obtained before initActivity, which uses it immediately.
		viewModel6 = AppCrueApplication.getAppInstance()
		                               .getAppViewModelFactory()
		                               .getViewModel(UniversitasViewModel.class);

		logAnalytics(extras);
		initActivity();
	}

	@Override
	public void logAnalytics(Bundle bundle, String... events)
	{
		// Ignores the events argument and always logs "openScreen" with the given bundle and the
		// fixed "Produccion" label.
		Analytics.getInstance(this)
		         .logEvent("openScreen", bundle, "Produccion");
	}

	private void initActivity()
	{
		showLoader(true);
		// Each getContentInfo call returns a new LiveData, so this observer sees only this
		// request's result; "universitasxxi" travels to the repository as the destiny type.
		viewModel6.getContentInfo(infoItem.getKeyName(), "universitasxxi", infoItem.getId())
		          .observe(this, this::handleContentInfoResponse);

		viewModel6.getError()
		          .observe(this, this::handleErrorCode);
	}

	/**
	 * Handle Error Code from the activity observer
	 *
	 * @param codeHTTP The error code to evaluate
	 */
	private void handleErrorCode(Integer codeHTTP)
	{
		showLoader(false);

		if (codeHTTP != null)
		{
			// Codes other than 401, 409 and 500, including -1, only hide the loader.
			if (codeHTTP == 401)
			{
				launchLogoutEvent(true);
			}
			else if (codeHTTP == 409)
			{
				launchRestartEvent();
			}
			else if (codeHTTP == 500)
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.OTHER_ERROR), Toast.LENGTH_LONG)
				     .show();
			}
		}
	}

	/**
	 * Handle the response from the activity observer
	 *
	 * @param response The response
	 */
	private void handleContentInfoResponse(String response)
	{
		showLoader(false);

		if (response != null)
		{
			this.response = new Gson().fromJson(response, UniversitasResponse.class);

			// Once saved, this token makes the repository send later requests as POSTs.
			if (!StringUtils.isEmptyOrNull(this.response.getAccessToken()))
			{
				AppCrueCryptedPrefs.getInstance().saveBackendToken(this.response.getAccessToken());
			}

			// Must run after this.response is set, because the text it builds reads the response
			// fields.
			unregisterAllReceivers();
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Content info response for universitas widget is null", Toast.LENGTH_SHORT)
			     .show();
		}
	}

	/**
	 * Shows the universitas config and the widget info
	 */
	private void unregisterAllReceivers()
	{
		UniversitasConfig config = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().getUniversitasConfig();

		if (config != null)
		{
			binding.tvUniversitasInfo.setText("--- UNIVERSITAS CONFIG --- \n\n" +
			   "- ApiUrl: \n" + config.getApiUrl() + "\n\n- SigningKey: \n" + mask(config.getSigningKey()) + "\n\n- Red: \n" + config.getRefUniversity() + "\n\n" +
			   "\n--- UNIVERSITAS WIDGET INFO --- \n\n" +
			   "- hashData: \n" + response.getHashData() + "\n\n- accessToken: \n" + mask(response.getAccessToken()) + "\n\n- token: \n" + mask(response.getToken()));
		}
		else
		{
			binding.tvUniversitasInfo.setText("--- UNIVERSITAS CONFIG is NULL ---");
		}
	}

	private static String mask(String value)
	{
		// Every non-empty value becomes the same eight asterisks, which also hides its length;
		// null or empty shows "(empty)".
		return StringUtils.isEmptyOrNull(value) ? "(empty)" : "********";
	}
}
