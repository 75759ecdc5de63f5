/*
 * Wraps the TESA lock library in a singleton that is created lazily. It sets the library mode,
 * saves a token, opens the TESA screen through the app's navigation and logs the library out.
 * Logout runs only when a resource flag is on and isDifferentUser reports a change of user.
 */
package com.caltemex.utils.tesa;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.caltemex.R;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.solravex.tesalocklibrary.LIBRARY_MODE;
import com.solravex.tesalocklibrary.TESALockLib;

import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.StringUtils;

public class TesaUtils {
    private static TesaUtils instance;
    public static final String WIDGET_TESA_NAME = "widgetTesa";

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TesaUtils getInstance() {
        if (null == instance) {
            instance = new TesaUtils();
        }
        return instance;
    }

    public void initTesa() {
        AppLog.d("TesaUtils", "initTesa: ");
        // Any exception from setMode is printed and swallowed, so a failure here never reaches the
        // caller.
        try {
            TESALockLib.setMode(LIBRARY_MODE.TEST);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showTesa(AppCompatActivity activity) {
        BaseItem item = new BaseItem();
        item.setName(WIDGET_TESA_NAME);
        item.setDestinyType("tesa");
        NavigationManager.navigateToDestiny(activity, item);
    }

    public void saveToken(Context context, String token) {
        TESALockLib.saveToken(context, token);
    }

    public void logout(Context context, UserInfoResponse currentUserInfo, UserInfoResponse oldUserInfo) {
        // Boolean.parseBoolean gives true only for the text "true" in any letter case, so a value
        // such as "1" or "yes" disables logout.
        if (Boolean.parseBoolean(context.getResources().getString(R.string.TESA_WIDGET_ENABLED)) &&
                isDifferentUser(currentUserInfo, oldUserInfo))
            TESALockLib.logout(context, TesaUtils::onLogoutResult);
    }

    private static void onLogoutResult(boolean success) {
        AppLog.d("TesaUtils", "Logout in Tesa SUCCESS");
    }

    private boolean isDifferentUser(UserInfoResponse currentUserInfo, UserInfoResponse oldUserInfo) {
        if (oldUserInfo == null || currentUserInfo == null || StringUtils.isEmptyOrNull(currentUserInfo.getEmail()) ||
                StringUtils.isEmptyOrNull(oldUserInfo.getEmail())) {
            return true;
        }
        return !currentUserInfo.getEmail().equals(oldUserInfo.getEmail());
    }

}
