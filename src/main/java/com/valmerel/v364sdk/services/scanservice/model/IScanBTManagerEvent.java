package com.valmerel.v364sdk.services.scanservice.model;

/**
 * The listener interface for receiving scan events.
 * It is registered with
 * {@code IScanManagerService#setScanBTManagerEvent}.
 *
 */
public interface IScanBTManagerEvent {

    /**
     * On scan started.
     */
    public void onScanStarted();

    /**
     * On scan stopped.
     */
    public void onScanStopped();

    /**
     * On lock found.
     *
     * @param scanLockInfo the scan lock information
     * @param mobileCredentialScanInfo the mobile credential scan information
     */
    public void onLockFound(ILockScanInfo scanLockInfo, IMobileCredentialScanInfo mobileCredentialScanInfo);

    /**
     * On legacy device found.
     *
     * @param deviceFound the device found
     */
    public void onLegacyDeviceFound(ILegacyScanInfo deviceFound);

    /**
     * On F9000 found.
     *
     * @param scanKeyInfo the scan key information
     */
    public void onF9000Found(IKeyScanInfo scanKeyInfo);

}
