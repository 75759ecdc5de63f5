/*
 * Shows one lock site card handed over in the launching intent and opens its door over Bluetooth
 * when the user taps the unlock icon. onCreate binds the layout, reads and logs the card, and sets
 * up the toolbar. Once the menu exists, onCreateOptionsMenu checks fine-location permission: if it
 * is granted, either at once or through onRequestPermissionsResult, the views are filled and the
 * unlock tap is wired. Each tap either goes through the location-settings check and a Bluetooth
 * prompt or calls the lock library. The library's result is applied on the UI thread, which ends
 * the door animation and shows success or error.
 */
package com.caltemex.features.tesa.activities.mvvm.view;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.caltemex.R;
import com.caltemex.databinding.ActivityTesaDetailBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.utils.alerts.AlertManager;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.solravex.tesalocklibrary.LockOpenResponse;
import com.solravex.tesalocklibrary.SiteCard;
import com.solravex.tesalocklibrary.TESALockLib;

import java.io.IOException;
import java.util.ArrayList;

import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PermissionUtils;

public class TesaSiteCardDetailActivity extends BaseActivity {

    public static final String TAG = "TesaSiteCardDetailActivity";
    /**
     * Extras key under which the caller must put the parcelable SiteCard; without it
     * readSiteCardFromIntent leaves siteCard unset.
     */
    public static final String SITECARD_ITEM = "mSiteCardItem";

    private ActivityTesaDetailBinding binding;
    /**
     * Set once from the intent, then read by logging, analytics, view filling and the door-open
     * call.
     */
    private SiteCard siteCard;
    /**
     * Reassigned on every unlock tap; showBluetoothAlert's accept handler enables whichever
     * adapter the latest tap stored.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Created in populateSiteCardViews and used by startDoorAnimation and showDoorResult. The
     * unlock tap is wired only after the views are filled, so it is already set when openDoor
     * runs.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Stored before checkLocationPermission is called from the menu callback, because
     * populateSiteCardViews tints it on that same path.
     */
    private MenuItem keysMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before readSiteCardFromIntent, since logSiteCardInfo passes
        // binding.ivSiteCardHeader to the card.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tesa_detail);
        readSiteCardFromIntent();
        setupToolbar();
    }

    /**
     * Does nothing when there are no extras or the card key is absent. Otherwise the same bundle
     * gathers the card name and is passed on to logAnalytics, which adds more keys and sends it.
     */
    private void readSiteCardFromIntent() {
        Bundle args = getIntent().getExtras();
        if (args != null && args.containsKey(SITECARD_ITEM)) {
            siteCard = (SiteCard) args.getParcelable(SITECARD_ITEM);
            // Goes into the bundle that logAnalytics sends, beside its own screenName, identifier
            // and name keys.
            args.putString("nameKey", siteCard.getCardName());

            logSiteCardInfo();
            logAnalytics(args);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.tbSiteCardDetail);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            // Recolours the standard back arrow with the text-and-icon colour using SRC_ATOP, so
            // only the arrow's drawn pixels take the tint.
            Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getTheme());
            assert upArrow != null;
            upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        // The navigation icon behaves like the system back action.
        binding.tbSiteCardDetail.setNavigationOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The permission check starts here, not in onCreate, so the view filling it leads to can
        // rely on keysMenuItem.
        getMenuInflater().inflate(R.menu.menu_tesa, menu);
        keysMenuItem = menu.findItem(R.id.menu_keys_tesa);

        checkLocationPermission();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Fetches every available card from the lock library and hands the list to the keys
        // screen; this screen then finishes.
        if (item.getItemId() == R.id.menu_keys_tesa) {
            ArrayList<SiteCard> siteCards = TESALockLib.getAvailableCards(getApplicationContext());
            openKeysList(siteCards);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void checkLocationPermission() {
        AppLog.d(TAG, "checkBluetoothAndLocation");
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 140 is the one onRequestPermissionsResult matches.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 140);
        } else {
            populateSiteCardViews();
            setupUnlockClick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppLog.d(TAG, "onRequestPermissionsResult: ");

        // Results for other request codes are ignored. On a grant it runs the same two steps as
        // the already-granted branch; on a denial it shows a toast and leaves the screen.
        if (requestCode == 140) {
            if (PermissionUtils.checkPermissionsResult(grantResults)) {
                populateSiteCardViews();
                setupUnlockClick();
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.SNACKBAR_LOCATION_PERMISSION), Toast.LENGTH_LONG).show();
                onBackPressed();
            }
        }
    }

    private void openKeysList(ArrayList<SiteCard> siteCards) {
        AppLog.d(TAG, "openSiteCardDetail: ");
        Bundle args = new Bundle();
        // The list travels as a Serializable under "mSiteCardsItem". finish() drops this screen
        // from the back stack.
        args.putSerializable("mSiteCardsItem", siteCards);
        NavigationManager.navigateToActivity(this, TesaKeysListActivity.class, args);
        finish();
    }

    private void logSiteCardInfo() {
        Bitmap bmp = null;
        // If fetching the header logo throws, the error is printed and bmp stays null, so the log
        // line shows "null".
        try {
            bmp = siteCard.getHeaderLogo(getApplicationContext(),binding.ivSiteCardHeader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String info = "SideCardInfo: " +
                "\nId: " + siteCard.getId() +
                "\nCardName: " + siteCard.getCardName() +
                "\nSiteId: " + siteCard.getSiteId() +
                "\nSiteName: " + siteCard.getSiteName() +
                "\nSyteType: " + siteCard.getSiteType() +
                "\nUserName: " + siteCard.getUserName() +
                "\nHeaderLogo: " + bmp +
                "\nWorkingFrom: " + siteCard.getWorkingFrom() +
                "\nWorkingUntil: " + siteCard.getWorkingUntil() +
                "\n"
                ;


        AppLog.d(TAG, info);

    }

    private void populateSiteCardViews() {
        try {
            // An IOException from the logo is caught so that the user and site names below are
            // still filled.
            BitmapsUtils.GlideLoadImage(getApplicationContext(), siteCard.getHeaderLogo(getApplicationContext(),binding.ivSiteCardHeader), null, binding.ivSiteCardHeader, null, null, true, true,  null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        binding.tvSiteCardUserName.setText(siteCard.getUserName());
        binding.tvSiteName.setText(siteCard.getSiteName());

        // Dark mode picks white and light mode black for the keys icon tint, the unlock icon
        // filter and the animation view background.
        if (Global.isDarkModeEnabled(this)) {
            keysMenuItem.setIconTintList(ContextCompat.getColorStateList(this, R.color.white));
            binding.ivUnlockDoor.setColorFilter(Color.WHITE);
            binding.ivTesaAnimOpenDoor.setBackgroundColor(Color.WHITE);
        } else {
            keysMenuItem.setIconTintList(ContextCompat.getColorStateList(this, R.color.black));
            binding.ivUnlockDoor.setColorFilter(Color.BLACK);
            binding.ivTesaAnimOpenDoor.setBackgroundColor(Color.BLACK);
        }

        binding.ivTesaAnimOpenDoor.setBackgroundResource(R.drawable.tesa_animation);
        // The cast works only while tesa_animation is an animation-list; getBackground returns the
        // drawable set on the line above.
        animationDrawable = (AnimationDrawable) binding.ivTesaAnimOpenDoor.getBackground();
    }

    private void setupUnlockClick() {
        binding.ivUnlockDoor.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                // Bluetooth state, permission and the GPS provider are read again on every tap.
                // For example, with Bluetooth on and permission granted but GPS off, the tap takes
                // the settings path and the door is not opened.
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                boolean permissionGranted = (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
                boolean locationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                if (!bluetoothAdapter.isEnabled() || !permissionGranted || !locationEnabled) {
                    requestLocationSettings();
                } else {
                    openDoor();
                }
            }
        });
    }

    public void showBluetoothAlert() {
        AppLog.d(TAG, "showBluetoothAlert: ");

        // Accept enables the adapter stored by the latest tap; cancel and the custom button do
        // nothing.
        AlertManager.AlertProperties alertProperties = AlertManager.getInstance(getApplicationContext()).getCustomAlert(AlertManager.AlertType.WARNING, new AppCrueAlert.AppCrueAlertListener() {

            @Override
            public void onAccept() {
                bluetoothAdapter.enable();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onCustomButtonClicked() {
            }
        });

        alertProperties.setDescText(getResources().getString(R.string.TESA_SIDECARD_BLUETOOTH_ALERT));
        alertProperties.setButtonOkText(getString(R.string.BTN_ACCEPT));
        alertProperties.setButtonCancelText(getString(R.string.BTN_CANCEL));
        // showAllowingStateLoss lets the dialog commit even after the activity's state has been
        // saved.
        alertProperties.create().build().showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);
    }


    private void requestLocationSettings() {
        // Builds a low-power request that needs BLE. setAlwaysShow asks Play services to always
        // offer its dialog, and the outcome goes to handleLocationSettingsResult.
        LocationRequest locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_LOW_POWER);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);
        builder.setNeedBle(true);

        SettingsClient client = LocationServices.getSettingsClient(this);
        client.checkLocationSettings(builder.build())
                .addOnCompleteListener(this::handleLocationSettingsResult);
    }

    private void handleLocationSettingsResult(Task task) {
        try {
            // getResult throws ApiException when the settings are not satisfied; when they are,
            // the Bluetooth prompt is shown.
            task.getResult(ApiException.class);

            showBluetoothAlert();
        } catch (ApiException e) {
            e.printStackTrace();
            handleLocationApiException(e);
        }

    }

    private void handleLocationApiException(ApiException e) {
        // RESOLUTION_REQUIRED opens the system dialog under request code 140, and a failure to
        // launch it is only logged. Any other status code goes straight to the Bluetooth prompt.
        if (e.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                //Resolvable exception: let the user enable the location settings
                ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                resolvableApiException.startResolutionForResult(this, 140);
            } catch (Exception sendEx) {
                AppLog.e(TAG, sendEx.getMessage());
            }

        } else {
            showBluetoothAlert();
        }
    }

    @Override
    public void logAnalytics(Bundle args, String... extra) {
        // Adds the screen name, card id and card name to the given bundle before logging the
        // openScreen event.
        args.putString("screenName", "tesaDetail");
        args.putInt("identifier", siteCard.getId());
        args.putString("name", siteCard.getCardName());
        Analytics.getInstance(this).logEvent("openScreen", args, "Produccion");
    }

    private void openDoor() {
        AppLog.d(TAG, "openDoor: ");
        // The animation starts and the previous error text is hidden before the library call, so a
        // fresh attempt shows no stale message.
        startDoorAnimation();
        binding.tvSiteCardOpenErrorMsg.setVisibility(View.GONE);
        TESALockLib lockLibInstance = TESALockLib.getInstance(getApplicationContext());
        lockLibInstance.openDoor(getApplicationContext(),  siteCard, new TESALockLib.OnOpenResponseReceivedListener() {
            @Override
            public void OnOpenResponseReceived(String s, TESALockLib.RESULT result, LockOpenResponse.LockMessage lockMessage) {

                // Formats the lock message as its ordinal and name; a constant at ordinal 3 named
                // X gives "3 -> X".
                String message = lockMessage.ordinal() + " -> " + lockMessage.name();
                AppLog.d(TAG, "OnOpenResponseReceived: " + message);
                checkResponse(result, message);
            }

            private void checkResponse(TESALockLib.RESULT result, String message) {
                AppLog.d(TAG, "checkResponse: Result: " + result.toString());
                // All view changes for the result are posted with runOnUiThread.
                runOnUiThread(() -> {
                    boolean success = false;

                    // Only COMPLETED sets success. The other four listed results show the same
                    // toast plus the lock message; a value not listed leaves success false with no
                    // error text. In every case showDoorResult then runs, which restores the
                    // views.
                    switch (result) {
                        case ALL_DOORS_IN_RANGE_HAVE_FAILED:
                            AppLog.d(TAG, "All doors in range have failed");
                            showError(getResources().getString(R.string.NO_INTERNET_ERROR), message);
                            break;
                        case NO_DOORS_IN_RANGE:
                            AppLog.d(TAG, "No doors in range");
                            showError(getResources().getString(R.string.NO_INTERNET_ERROR), message);
                            break;
                        case INCOMPLETE:
                            AppLog.d(TAG, "Incomplete");
                            showError(getResources().getString(R.string.NO_INTERNET_ERROR), message);
                            break;
                        case COMPLETED:
                            success = true;
                            AppLog.d(TAG, "Completed");
                            break;
                        case FAILED:
                            AppLog.d(TAG, "Failed");
                            showError(getResources().getString(R.string.NO_INTERNET_ERROR), message);
                            break;
                    }

                    showDoorResult(success);
                });
            }

            private void showError(String error, String message) {
                // The detailed lock message goes into the error text view, while the general error
                // string appears as a toast.
                binding.tvSiteCardOpenErrorMsg.setVisibility(View.VISIBLE);
                binding.tvSiteCardOpenErrorMsg.setText(message);
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void startDoorAnimation() {
        // Hides the card info and the toolbar so that only the animation is visible while the
        // library works.
        binding.rlGlobalSiteCardInfo.setVisibility(View.GONE);
        binding.tbSiteCardDetail.setVisibility(View.GONE);

        binding.ivTesaAnimOpenDoor.setVisibility(View.VISIBLE);
        animationDrawable.start();
    }

    private void showDoorResult(boolean success) {
        if (success) {
            // The unlock icon keeps the open or error image and its colour on later taps, until
            // another result replaces it.
            binding.ivUnlockDoor.setImageResource(R.drawable.ic_tesa_lock_open);
            binding.ivUnlockDoor.setColorFilter(getColor(R.color.success_color));
        } else {
            binding.ivUnlockDoor.setImageResource(R.drawable.ic_tesa_lock_error);
            binding.ivUnlockDoor.setColorFilter(getColor(R.color.colorError));
        }

        binding.tbSiteCardDetail.setVisibility(View.VISIBLE);
        binding.rlGlobalSiteCardInfo.setVisibility(View.VISIBLE);

        // Stops the animation and hides its view, reversing startDoorAnimation after the toolbar
        // and card info are shown again.
        animationDrawable.stop();
        binding.ivTesaAnimOpenDoor.setVisibility(View.GONE);
    }
}
