/*
 * Opens SPEC access readers over Bluetooth with a key that identifies the user. onCreate takes the
 * key from the intent, builds the views, and then may replace the key with one taken from user
 * info as the app config directs. Tapping the start button checks permissions, then Bluetooth
 * availability, then configures the SPEC interface with the key zero-padded to 16 characters,
 * animates the logo and starts the scan. When there is no key, the screen switches to an
 * invalid-user state instead, and onStop stops any scan.
 */
package net.cyritro.features.spec.mvvm.views.activities;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.cyritro.databinding.SpecActivityBinding;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.global.models.ThirdPartyServices;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PermissionUtils;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.spec.AppCrueSpec;
import net.cyritro.spec.AppCrueSpecConfigIfz;
import net.cyritro.spec.AppCrueSpecIfz;
import net.cyritro.spec.AppCrueSpecUserData;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.logs.AppLog;

/**
 * Scans over Bluetooth for SPEC access readers using the user's key.
 */
public class SpecActivity extends BaseActivity {
    public static final String TAG = "SpecActivity";
    /**
     * Intent extra whose string becomes the first value of mKeyReceived and is logged under
     * "nameKey".
     */
    public static final String KEY_PARAMS = "KEY";

    private SpecActivityBinding mBinding;

    /**
     * Alpha pulse built in setupViews and started on the logo when a scan begins.
     */
    private Animation mAnimationLogo;

    /**
     * Filled by checkPermissions, which turns it into the array it checks and requests.
     */
    private final ArrayList<String> mBluetoothPermissions = new ArrayList<>();

    /**
     * Set from the intent in getArguments and replaced in getUserAuthField when SPEC is active and
     * user info exists; may end up null, which setupScanInterface treats as an invalid user.
     */
    private String mKeyReceived;

    /**
     * Stays null until setupScanInterface finds a non-empty key; runScan and onStop check for null
     * before using it.
     */
    private AppCrueSpecIfz mSpecInterface;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, net.cyritro.R.layout.spec_activity);
        // This runs before getUserAuthField, so a key from the configured user field overrides the
        // intent key, but the analytics event logged here still carries the intent key.
        getArguments();
        setupViews();
        getUserAuthField();
    }

    private void getArguments() {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            if (arguments.containsKey(KEY_PARAMS)) {
                mKeyReceived = arguments.getString(KEY_PARAMS);
                arguments.putString("nameKey", mKeyReceived);
                logAnalytics(arguments);
            }
        }
    }

    /**
     * Walks the user's twinpush properties and matches the key case-insensitively. It parses the
     * matching value as a JSON list of strings and returns the part after the first "::" in its
     * first element. For example, ["abc::12345"] returns "12345". A match that fails this format
     * logs an error and the search goes on. No valid match returns null.
     */
    private String getTagFromUser(UserInfoResponse userInfo, String userFieldTagKey) {
        try {
            Type listType = new TypeToken<List<String>>() { }.getType();
            for (Map.Entry<String, JsonElement> pushProperty: userInfo.getTwinpushProperties().entrySet()) {
                if (userFieldTagKey.equalsIgnoreCase(pushProperty.getKey())) {
                    List<String> stringList = new Gson().fromJson(pushProperty.getValue(), listType);
                    // "a::b::c" yields "b", while "a::" splits to the single element "a" because
                    // trailing empty strings are dropped, so it is rejected.
                    if (stringList != null && !stringList.isEmpty() && stringList.get(0).contains("::") && stringList.get(0).split("::").length > 1) {
                        String[] gateway = stringList.get(0).split("::");
                        return gateway[1];
                    } else {
                        AppLog.e(TAG, " Error al procesar la Twinpush property para la apertura de SPEC... -> ");
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a value that is not a JSON string array, ends the search and
            // yields null.
            AppLog.w(TAG, " Se ha producido un error -> ", ex);
        }
        return null;
    }

    /**
     * Reads the user's SPEC key from the user field set in the app config.
     */
    private void getUserAuthField() {
        // If SPEC is inactive or there is no user info, the intent key is left as it was.
        UserInfoResponse userInfo = UserInfoDataModel.getInstance().getUserInfo();
        ThirdPartyServices thirdPartyServices = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices();

        if (thirdPartyServices.isSpecActive() && userInfo != null) {
            String userField = thirdPartyServices.getSpecService().getUserField();
            // "dni" and "nia" are matched case-insensitively; any other field name is looked up as
            // a twinpush property tag.
            if ("dni".equalsIgnoreCase(userField)) {
                mKeyReceived = userInfo.getDni();
            } else if ("nia".equalsIgnoreCase(userField)) {
                mKeyReceived = userInfo.getNia();
            } else {
                mKeyReceived = getTagFromUser(userInfo, userField);
            }
        }
    }

    /**
     * Show toast without bluetooth
     */
    private void showNoBluetoothToastMessage() {
        Toast.makeText(this, getResources().getString(R.string.SPEC_MESSAGE_NO_BLUETOOTH), Toast.LENGTH_LONG).show();
    }

    /**
     * Static bridge used by the lambda in runScan to reach the private toast method.
     */
    public static void showNoBluetoothToast(SpecActivity act) {
        act.showNoBluetoothToastMessage();
    }

    /**
     * Call to setupScanInterface and start scan with new interface.
     */
    private void runScan() {
        // Without usable Bluetooth only a toast is shown. Otherwise the interface is set up first,
        // and the scan UI changes only if that produced an interface. With no key, the interface
        // stays null and setupScanInterface has already shown the invalid-user state.
        if (!isBluetoothAvailable()) {
            runOnUiThread(() -> showNoBluetoothToast(this));
        } else {
            setupScanInterface();
            if (mSpecInterface != null) {
                mSpecInterface.stopScan();
                mBinding.ivSpecLogo.startAnimation(mAnimationLogo);
                // The start button is hidden while scanning, so the scan cannot be tapped again
                // from this screen.
                mBinding.btnStartScan.setVisibility(View.INVISIBLE);
                mBinding.tvSpecMessage.setVisibility(View.VISIBLE);
                mBinding.tvSpecReading.setVisibility(View.VISIBLE);

                mSpecInterface.startScan();
            }
        }
    }

    /**
     * Set up the SPEC interface with the user's padded key, or show that the user is not valid.
     */
    private void setupScanInterface() {
        if (!StringUtils.isEmptyOrNull(mKeyReceived)) {
            // Example: " 1234 " is trimmed and padded to "0000000000001234". Guava returns keys of
            // 16 or more characters unchanged.
            String paddedKey = Strings.padStart(mKeyReceived.trim(), 16, '0');
            mSpecInterface = AppCrueSpec.Companion.getInstance(this).getSpecInterface();
            // The config hands the SPEC library the system Bluetooth manager and user data that
            // carry the padded key, which the anonymous class captures.
            mSpecInterface.configure(new AppCrueSpecConfigIfz() {
                @NonNull
                @Override
                public BluetoothManager getBluetoothManager() {
                    return (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
                }

                @NonNull
                @Override
                public AppCrueSpecUserData getUserData() {
                    AppCrueSpecUserData userData = new AppCrueSpecUserData();
                    userData.setCode(paddedKey);
                    return userData;
                }
            });
            // Failure messages arrive through this callback and are shown as a toast on the UI
            // thread; onReady needs no action here.
            mSpecInterface.getOperationResult(new AppCrueSpecIfz.InitCallback() {

                @Override
                public void onFailed(@NonNull String s) {
                    runOnUiThread(() -> Toast.makeText(SpecActivity.this, s, Toast.LENGTH_SHORT).show());
                }

                @Override
                public void onReady() {
                }
            });

            mSpecInterface.setReaderRssiDistance(-65);
        } else {
            // Invalid-user state: the button is removed, the logo is replaced by a dimmed
            // user_not_valid image, and SPEC_MESSAGE_USER_FOUND is shown.
            mBinding.btnStartScan.setVisibility(View.GONE);
            mBinding.ivSpecLogo.setImageDrawable(getDrawable(net.cyritro.R.drawable.user_not_valid));
            mBinding.ivSpecLogo.setAlpha(0.5f);
            mBinding.tvSpecReading.setVisibility(View.INVISIBLE);
            mBinding.tvAuthUserField.setVisibility(View.VISIBLE);
            mBinding.tvAuthUserField.setText(getString(R.string.SPEC_MESSAGE_USER_FOUND));
        }
    }

    /**
     * Set up custom toolbar
     */
    private void setupToolbar() {
        setSupportActionBar(mBinding.tbSpec);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("SPEC Access");
            // The back arrow is tinted white with SRC_ATOP so it matches the white title.
            Drawable backArrowDrawable = ResourcesCompat.getDrawable(getResources(), com.altevel.core.R.drawable.abc_ic_ab_back_material, getTheme());
            backArrowDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));
            getSupportActionBar().setHomeAsUpIndicator(backArrowDrawable);
            mBinding.tbSpec.setTitleTextColor(Color.WHITE);
        }
        // Toolbar navigation is routed through the back-press dispatcher, so it behaves like the
        // system back action.
        mBinding.tbSpec.setNavigationOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    /**
     * Set up all elements
     */
    private void setupViews() {
        setupToolbar();

        // Fades the logo from invisible to opaque over 2 seconds and back, repeating for as long
        // as it runs.
        mAnimationLogo = new AlphaAnimation(0.0f, 1.0f);
        mAnimationLogo.setDuration(2000);
        mAnimationLogo.setRepeatMode(Animation.REVERSE);
        mAnimationLogo.setRepeatCount(Animation.INFINITE);

        // A tap goes through checkPermissions, which reaches runScan directly or after the
        // permission dialog.
        mBinding.btnStartScan.setOnCustomClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                super.onSafeClick(view);
                checkPermissions();
            }
        });
    }

    /**
     * Check if have the Bluetooth permissions
     */
    public void checkPermissions() {
        // All five permissions must already be granted for an immediate scan; otherwise they are
        // requested with code 500, which onRequestPermissionsResult handles.
        mBluetoothPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        mBluetoothPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        mBluetoothPermissions.add(Manifest.permission.BLUETOOTH_SCAN);
        mBluetoothPermissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        mBluetoothPermissions.add(Manifest.permission.BLUETOOTH_ADVERTISE);

        String[] permissionsList = mBluetoothPermissions.toArray(new String[0]);

        if (PermissionUtils.arePermissionsGranted(this, permissionsList)) {
            runScan();
        } else {
            requestPermissions(permissionsList, 500);
        }
    }

    /**
     * @return Bluetooth adapter available or not.
     */
    public boolean isBluetoothAvailable() {
        // Verificar si el dispositivo tiene Bluetooth.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            return false; // Dispositivo sin Bluetooth.
        }

        // Verificar si el dispositivo tiene Bluetooth Low Energy (BLE).
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false; // Dispositivo no compatible con BLE.
        }

        // Verificar el estado del adaptador de Bluetooth.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter can return null on devices without an adapter; the adapter must also
        // be enabled and fully on.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled() &&
                bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only grantResults[0], coarse location as the first permission requested, is read from
        // the results; fine location and advertise do not gate the scan.
        if (requestCode == 500) {
            // The scan needs Bluetooth scan and connect too; before Android 12 the platform has no such
            // permissions and answers them denied, so there the location alone counts.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                    || PermissionUtils.arePermissionsGranted(this, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}))) {
                runScan();
            } else {
                // Any refusal only shows this toast; the user can tap the start button again to
                // retry.
                Toast.makeText(this, "Not granted ", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void logAnalytics(Bundle bundle, @NonNull String... values) {
        // The bundle here is the intent extras from getArguments, so mKeyReceived is still the
        // intent key when this runs.
        bundle.putString("screen_name", "spec");
        bundle.putString("name", mKeyReceived);
        BaseAnalytics.Companion.getInstance(this).logEvent("openScreen", bundle);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Null when no key was ever found, since no interface was set up then.
        if (mSpecInterface != null) {
            mSpecInterface.stopScan();
        }
    }
}
