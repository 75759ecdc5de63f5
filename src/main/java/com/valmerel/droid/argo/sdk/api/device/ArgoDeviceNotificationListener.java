package com.valmerel.droid.argo.sdk.api.device;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceNotificationType;

/**
 * Receives the notifications a connected lock sends; calls arrive on the main thread.
 */
public interface ArgoDeviceNotificationListener {

    void onNotification(ArgoDeviceNotificationType notification);

}
