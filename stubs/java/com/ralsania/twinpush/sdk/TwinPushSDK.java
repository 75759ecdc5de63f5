// Stand-in for the TwinPush SDK (not served by any registry): the SDK's entry point. getInstance hands out
// DefaultTwinPushSDK, which talks to the TwinPush stand-in of stubs/server. Only the members the app calls.
package com.ralsania.twinpush.sdk;

import android.content.Context;

import com.ralsania.twinpush.sdk.communications.TwinRequest;
import com.ralsania.twinpush.sdk.communications.requests.notifications.GetInboxRequest;
import com.ralsania.twinpush.sdk.entities.PropertyType;
import com.ralsania.twinpush.sdk.entities.TwinPushOptions;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

import java.util.List;

public abstract class TwinPushSDK {

    private static TwinPushSDK instance;

    public static synchronized TwinPushSDK getInstance(Context context) {
        if (instance == null) {
            instance = new DefaultTwinPushSDK(context.getApplicationContext());
        }
        return instance;
    }

    public interface OnRegistrationListener {
        void onRegistrationSuccess(String alias);

        void onRegistrationError(Exception exception);
    }

    public abstract boolean setup(TwinPushOptions options);

    public abstract void register(String alias, OnRegistrationListener listener);

    public abstract void unregister();

    public abstract boolean isDeviceRegistered();

    public abstract String getDeviceId();

    public abstract void setPushToken(String pushToken);

    public abstract void clearProperties(TwinRequest.DefaultListener listener);

    public abstract void setProperty(String name, Object value, PropertyType type, TwinRequest.DefaultListener listener);

    public abstract void setProperty(String name, List<String> values);

    public abstract void getUserInbox(int page, int resultsPerPage, List<String> tags, List<String> noTags, GetInboxRequest.Listener listener);

    public abstract void onNotificationOpen(PushNotification notification);
}
