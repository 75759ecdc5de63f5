/*
 * Screen that takes the device through the steps needed before the BLE reader can run: runtime
 * permissions, then Bluetooth enabled, then location settings, then
 * `mViewModel.iniciarDispositivoBLE()`. Each step calls the next from its success callback. A
 * failed or refused step records a reason with `setEstadoBluetooth` or reports the error through
 * `mostrarMensajeFinApp`. `comprobarEstadoBluetooth` starts the chain and is not called here, so
 * callers must wait until `onCreate` has set `mViewModel`. The two result launchers and the
 * permission callback bring control back into the chain after each system dialog.
 */
package es.seldatro.android.elatecble.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.log.CrashLogger;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.elatecble.R;
import es.seldatro.android.elatecble.viewmodel.ElatecBLEViewModel;

import java.util.ArrayList;

public class ElatecBLEMainActivity extends AppCompatActivity {

	/**
	 * Registered as a field initializer because androidx only accepts launcher registration before
	 * the activity is started. Its result goes to `onBluetoothEnableResult`.
	 */
	private final ActivityResultLauncher<Intent> enableBLEResultLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(), this::onBluetoothEnableResult);

	/**
	 * Receives the location-settings resolution dialog started from `onLocationSettingsResult`.
	 */
	private final ActivityResultLauncher<IntentSenderRequest> registerForEnableLocation = registerForActivityResult(
			new ActivityResultContracts.StartIntentSenderForResult(), this::onLocationEnableResult);

	/**
	 * Request code for the permission dialog. `onRequestPermissionsResult` does not check it and
	 * rechecks every permission instead.
	 */
	private static final int PERMISSION_REQUESTS = 1;

	private static final String TAG = "ElatecVTUI";

	private Toolbar mToolbar;

	private ElatecBLEViewModel mViewModel;

	/**
	 * The colour calls and the font override are wrapped separately, so a failure in one does not
	 * skip the other.
	 */
	private void configFuentesBarraSuperior() {
		try {
			mToolbar.setBackgroundColor(Color.WHITE);
			mToolbar.setTitleTextColor(Color.BLACK);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		try {
			TypeFaceProvider.overrideFonts(this, mToolbar, CommonsBase.getTypeFaceProvider().getFontBold());
		} catch (final TypeFaceProviderException e) {
			// Font provider not available: the default fonts are kept
		}
	}

	private void configurarActionBar() {
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// The standard back arrow is tinted with the app's primary colour before it is set as
			// the up indicator. If the drawable cannot be loaded, the default indicator is kept.
			final Drawable upArrow = AppCompatResources.getDrawable(this, R.drawable.abc_ic_ab_back_material);
			if (upArrow != null) {
				upArrow.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(), PorterDuff.Mode.SRC_ATOP);
				actionBar.setHomeAsUpIndicator(upArrow);
			}
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeActionContentDescription(R.string.buttonTextVolver);
		}
	}

	private void configurarBarraSuperior() {
		mToolbar = findViewById(R.id.toolbar);
		mToolbar.setTitle(R.string.activity_elatec_title);
		setSupportActionBar(mToolbar);
		configFuentesBarraSuperior();
		configurarActionBar();
	}

	/**
	 * Returns true for anything other than PERMISSION_GRANTED, so a denied permission counts as
	 * not granted.
	 */
	private static boolean esPermisoNoConcedido(final Context context, final String permission) {
		return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Stops at the first missing permission from the API-level list. An all-granted list returns
	 * true.
	 */
	private boolean estanTodosPermisosConcedidos() {
		for (final String p : obtenerPermisosNecesarios()) {
			if (esPermisoNoConcedido(this, p)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * `setDispositivoBLE` must run first, because `estaListoDispositivoBLE` then decides the path.
	 * If the device is ready, the chain moves on to location. Otherwise the state is marked as
	 * Bluetooth disabled and the system enable dialog is shown.
	 */
	private void inicializarBluetooth() {
		final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		mViewModel.setDispositivoBLE(bluetoothManager);
		if (mViewModel.estaListoDispositivoBLE()) {
			solicitarActivacionUbicacionDispositivo();
		} else {
			mViewModel.setEstadoBluetooth(ElatecBLEViewModel.MotivoErrorBluetooth.BLUETOOTH_DESACTIVADO);
			final Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			enableBLEResultLauncher.launch(intent);
		}
	}

	/**
	 * Any result other than RESULT_OK, including the user cancelling, ends with the error notice.
	 */
	void onBluetoothEnableResult(final ActivityResult result) {
		if (result.getResultCode() == Activity.RESULT_OK) {
			solicitarActivacionUbicacionDispositivo();
		} else {
			mostrarMensajeFinApp();
		}
	}

	/**
	 * Only a confirmed location change starts the BLE device. Anything else reports the error.
	 */
	void onLocationEnableResult(final ActivityResult result) {
		if (result.getResultCode() == Activity.RESULT_OK) {
			mViewModel.iniciarDispositivoBLE();
		} else {
			mostrarMensajeFinApp();
		}
	}

	/**
	 * `getResult(ApiException.class)` throws on failure, so the line after it runs only when
	 * settings are already satisfied. A resolution-required failure records the missing-location
	 * state and shows the system dialog. A settings-change-unavailable failure is only logged. Any
	 * other status code takes no further step, so neither the device start nor the error notice
	 * happens.
	 */
	private void onLocationSettingsResult(final Task<LocationSettingsResponse> task) {
		try {
			task.getResult(ApiException.class);
			// All location settings are satisfied.
			mViewModel.iniciarDispositivoBLE();
		} catch (final ApiException exception) {
			switch (exception.getStatusCode()) {
			case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
				try {
					mViewModel.setEstadoBluetooth(ElatecBLEViewModel.MotivoErrorBluetooth.SIN_UBICACION);
					// Cast to a resolvable exception.
					final ResolvableApiException resolvable = (ResolvableApiException) exception;
					// Show the dialog through the launcher; the result arrives in onLocationEnableResult().
					final IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(
							resolvable.getResolution().getIntentSender()).build();
					registerForEnableLocation.launch(intentSenderRequest);
				} catch (final Exception e) {
					e.printStackTrace();
				}
				break;
			case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
				// Location settings are not satisfied. However, we have no way to fix the
				// settings so we won't show the dialog.
				CrashLogger.getInstance().exception(TAG, "Error al obtener la configuración del teléfono", exception);
				break;
			default:
			}
		}
	}

	/**
	 * All failure paths go through here, so the view model decides what to show.
	 */
	private void mostrarMensajeFinApp() {
		mViewModel.notificarErrorEstadoBluetooth();
	}

	/**
	 * The list depends on the API level. On 31 and up it holds fine location, Bluetooth scan and
	 * connect. On 29 and 30 it holds fine location. Below 29 it holds coarse location. Both the
	 * check and the request use this same list.
	 */
	private String[] obtenerPermisosNecesarios() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			return new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
					Manifest.permission.BLUETOOTH_CONNECT, };
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return new String[] { Manifest.permission.ACCESS_FINE_LOCATION, };
		} else {
			return new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, };
		}
	}

	private void solicitarActivacionUbicacionDispositivo() {
		// High accuracy with a 10000 ms interval and a 5000 ms minimum. The request is used only
		// to check the settings, and no location updates are asked for here.
		final LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
				.setMinUpdateIntervalMillis(5000).build();
		final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(request);
		// Asks Play services to always show the resolution dialog when the settings can be fixed.
		builder.setAlwaysShow(true);
		final Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
				.checkLocationSettings(builder.build());

		// The listener runs on completion whether the task succeeded or failed, and
		// `onLocationSettingsResult` separates the two cases.
		task.addOnCompleteListener(this::onLocationSettingsResult);

	}

	/**
	 * Requests only the permissions still missing. If none are missing, no dialog is shown and
	 * `onRequestPermissionsResult` is not called.
	 */
	private void solicitarPermisos() {
		final ArrayList<String> permissionsToRequest = new ArrayList<>();
		for (final String permission : obtenerPermisosNecesarios()) {
			if (esPermisoNoConcedido(getApplicationContext(), permission)) {
				permissionsToRequest.add(permission);
			}
		}
		if (!permissionsToRequest.isEmpty()) {
			ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[0]), PERMISSION_REQUESTS);
		}
	}

	/**
	 * Entry point of the chain. Missing permissions are recorded as the current state before the
	 * dialog appears, and the chain resumes in `onRequestPermissionsResult`.
	 */
	public void comprobarEstadoBluetooth() {
		if (estanTodosPermisosConcedidos()) {
			inicializarBluetooth();
		} else {
			mViewModel.setEstadoBluetooth(ElatecBLEViewModel.MotivoErrorBluetooth.SIN_PERMISOS);
			solicitarPermisos();
		}
	}

	/**
	 * Public so that fragments can apply the regular font to their whole view. `FinalFragment`
	 * calls it before setting its bold title.
	 */
	public void configFuentesView(final View vistaPadre) {
		try {
			TypeFaceProvider.overrideFonts(this, vistaPadre, CommonsBase.getTypeFaceProvider().getFontRegular());
		} catch (final TypeFaceProviderException e) {
			// Font provider not available: the default fonts are kept
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_elatec_ble_main);

		configurarBarraSuperior();

		// Uses the application-aware factory and is scoped to this activity, so the same view
		// model is returned after configuration changes.
		mViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
				.get(ElatecBLEViewModel.class);
    }

	@Override
	public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
			@NonNull final int[] grantResults) {
		// The arrays are not read. Granted state is rechecked from the system, and partial grants
		// count as failure.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (estanTodosPermisosConcedidos()) {
			inicializarBluetooth();
		} else {
			mostrarMensajeFinApp();
		}
	}

	@Override
	public boolean onSupportNavigateUp() {

		// The toolbar up arrow behaves like the back key. Returning true marks the event as
		// handled.
		onBackPressed();
		return true;
	}

}
