package com.valmerel.v364droidsdk.service.model;

import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.valmerel.v364droidsdk.AndroidContext;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.UUID;

public class DroidUserIdentity implements IUserIdentity {

    /**
     * Key validation UUID is based on device ID for Android
     */
    @Override
    public String getKeyValidationUUID() throws V364SdkException {
        // ANDROID_ID is a hex string that stays the same across app restarts, so it identifies
        // this device consistently.
        String androidId = Settings.Secure.getString(AndroidContext.getContext()
                .getContentResolver(), Settings.Secure.ANDROID_ID);

        // keep at most the first 12 characters of the android ID
        if (androidId.length() > 12) {
            androidId = androidId.substring(0, 12);
        }

        return androidId;
    }

    /**
     * Mobile UUID is based on a well known SharedPreference: it is generated during first usage
     */
    @Override
    public String getMobileCredentialUUID() throws V364SdkException {
        String mobileUUID = null;
        // Mode 0 is MODE_PRIVATE. If the file name or key changes, a new UUID is generated and the
        // earlier identity is lost.
        final SharedPreferences prefs = AndroidContext.getContext().getSharedPreferences("ISEO_V364_SDK", 0);

        mobileUUID = prefs.getString("UUID_KEY", null);

        if (mobileUUID == null) {

            // 32 hex characters, dashes removed.
            mobileUUID = UUID.randomUUID().toString().replace("-","");
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString("UUID_KEY", mobileUUID);
            // apply writes to disk asynchronously, but later reads in this process see the new
            // value at once.
            editor.apply();
        }

        return mobileUUID;
    }


    @Override
    public String getName() {
        return BluetoothAdapter.getDefaultAdapter().getName();
    }
}
