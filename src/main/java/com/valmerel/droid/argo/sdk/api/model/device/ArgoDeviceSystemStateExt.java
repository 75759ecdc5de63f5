package com.valmerel.droid.argo.sdk.api.model.device;

/**
 * Extended system state a lock reports.
 */
public interface ArgoDeviceSystemStateExt {

    boolean[] getLogUnreadEventPendingFlags();

    boolean isLogUnreadEventPending(int slotIdx);

}
