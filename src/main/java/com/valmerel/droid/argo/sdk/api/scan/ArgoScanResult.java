/*
 * Carries one device found by a scan, as passed to ArgoScanListener.onDeviceFound: address, name,
 * type, system state, signal strength and a millisecond timestamp. hasDeviceSystemStateExt is
 * paired with getDeviceSystemStateExt to report whether the extended state is present. getRssi
 * returns a boxed Integer.
 */
package com.valmerel.droid.argo.sdk.api.scan;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemState;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemStateExt;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;

/**
 * A device found by a scan, with its advertised data.
 */
public interface ArgoScanResult {

    ArgoDeviceAddress getDeviceAddress();

    String getDeviceName();

    ArgoDeviceSystemState getDeviceSystemState();

    ArgoDeviceSystemStateExt getDeviceSystemStateExt();

    ArgoDeviceType getDeviceType();

    Integer getRssi();

    long getTimestampMs();

    boolean hasDeviceSystemStateExt();

}
