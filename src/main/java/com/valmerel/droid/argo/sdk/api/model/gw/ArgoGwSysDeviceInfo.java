/*
 * Declares device system details: hardware model, kernel version, image and hostname.
 */
package com.valmerel.droid.argo.sdk.api.model.gw;

public interface ArgoGwSysDeviceInfo {

    String getHwModel();

    String getKernelVersion();

    String getImage();

    String getHostname();

}
