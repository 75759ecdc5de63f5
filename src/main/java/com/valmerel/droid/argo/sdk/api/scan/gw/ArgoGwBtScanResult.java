/*
 * A single gateway seen during a scan: its name, Bluetooth address, RSSI and a timestamp in
 * milliseconds.
 */
package com.valmerel.droid.argo.sdk.api.scan.gw;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;

public interface ArgoGwBtScanResult {

    String getGwName();

    ArgoGwBtAddress getGwBtAddress();

    Integer getRssi();

    long getTimestampMs();

}
