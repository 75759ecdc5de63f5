/*
 * Declares a backend's name and version as strings.
 */
package com.valmerel.droid.argo.sdk.api.model.gw;

public interface ArgoGwSysBackendInfo {

    String getName();

    String getVersion();

}
