/*
 * Keeps at most one pending Firebase notification and one pending push notification in a lazily
 * created shared instance, so later code can ask whether a notification is waiting and whether it
 * targets the home screen. Setters replace any earlier value and nothing in the class clears
 * either one, so hasPendingNotification stays true once something has been set.
 */
package net.cyritro.utils.notifications;

import androidx.annotation.NonNull;

import com.ralsania.twinpush.sdk.notifications.PushNotification;

import net.cyritro.global.models.FirebaseNotification;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.logs.AppLog;

public class NotifPendingInfo {

    public static final String TAG = "NotifPendingInfo";
    private PushNotification mPushNotification;
    private FirebaseNotification mFirebaseNotification;

    private static NotifPendingInfo mInstance;

    /**
     * Created on the first call; every later call returns the same object.
     */
    public static NotifPendingInfo getInstance() {
        if (mInstance == null) {
            mInstance = new NotifPendingInfo();
        }
        return mInstance;
    }

    public FirebaseNotification getFirebaseNotification() {
        return mFirebaseNotification;
    }

    public PushNotification getTwinpushNotification() {
        return mPushNotification;
    }

    public boolean hasPendingNotification() {
        // True when either source has a notification; both may be set at once.
        return (mFirebaseNotification != null || mPushNotification != null);
    }

    public boolean isHomeNotification() {
        // Any exception, for example a null target type or a missing custom-properties map, makes
        // the method answer false.
        try {
            boolean isFBHomeTarget = mFirebaseNotification != null
                    && mFirebaseNotification.getTargetType().equals(NotifCustomTarget.HOME);

            String pushTarget = mPushNotification != null
                    ? mPushNotification.getCustomProperties().get(NotifCustomKeys.KEY_TARGET)
                    : null;
            // A missing or empty push target never counts as home.
            boolean isTwinPushHomeTarget = !StringUtils.isEmptyOrNull(pushTarget)
                    && pushTarget.equalsIgnoreCase(NotifCustomTarget.HOME);

            return isFBHomeTarget || isTwinPushHomeTarget;

        } catch (Exception e) {
            AppLog.e(TAG, e.getMessage());
            return false;
        }
    }

    public void setFirebaseNotification(@NonNull FirebaseNotification fbNotification) {
        AppLog.i(TAG, "setFirebaseNotification: " );
        mFirebaseNotification = fbNotification;
    }

    public void setTwinpushNotification(@NonNull PushNotification pushNotification) {
        AppLog.i(TAG, "setTwinpushNotification: " );
        mPushNotification = pushNotification;
    }


}
