package com.valmerel.v364sdk.services.scanservice;

import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.scanservice.model.IScanBTManagerEvent;

/**
 * The Scan Interfaces provides methods to scan nearby keys and locks.
 *
 */
public interface IScanManagerService {

    /**
     * Starts the scan of the nearby keys.
     *
     * @param findingGhost the finding ghost
     * @throws V364SdkException the v364 sdk exception
     */
    public void startScanKey(Boolean findingGhost) throws V364SdkException;

    /**
     * Starts (or restart if necessary) the scan of the nearby locks.
     *
     * @param restart the restart
     * @throws V364SdkException the v364 sdk exception
     */
    public void startScanLock(Boolean restart) throws V364SdkException;

    /**
     * Start scan of nearby legacy devices.
     *
     * @throws V364SdkException the v364 sdk exception
     */
    public void startLegacyScan() throws V364SdkException;

    /**
     * Stop the scan of nearby keys or locks.
     *
     * @throws V364SdkException the v364 sdk exception
     */
    public void stopScan() throws V364SdkException;

    /**
     * Checks if is bluetooth is enabled.
     *
     * @return true if bluetooth is enabled, false otherwise
     */
    public boolean isBtleEnabled();

    /**
     * Checks if it's possible to start the scan of nearby keys or locks.
     *
     * @return true, if it's possible to start the scan, false otherwise
     */
    public boolean canStartScan();

    /**
     * Checks if the scanner is scanning the presence of nearby keys or locks.
     *
     * @return true, if is scanning
     */
    public boolean isScanning();

    /**
     * Start scan all.
     *
     * @param restart the restart
     * @throws V364SdkException the V364 sdk exception
     */
    public void startScanAll(Boolean restart) throws V364SdkException;

    /**
     * Returns the actual value of the RSSI filter used to discard low signals.
     *
     * @return the RSSI filter value
     */
    public int getRssiFilter();

    /**
     * Set the RSSI filter value.
     *
     * @param rssi the RSSI filter value
     */
    public void setRssiFilter(int rssi) throws IllegalArgumentException;

    /**
     * Set the BT manager event.
     *
     * @param btManagerEvent the bluetooth manager event
     */
    public void setScanBTManagerEvent(final IScanBTManagerEvent btManagerEvent);

    /**
     * Set the Lower power scanner mode.
     *
     * @param lowPowerMode
     */
    public void setLowPower(boolean lowPowerMode);

    /**
     * Get the Lower power scanner status
     *
     * @return true if lower power is on, false if off
     */
    public boolean isLowPower();

}
