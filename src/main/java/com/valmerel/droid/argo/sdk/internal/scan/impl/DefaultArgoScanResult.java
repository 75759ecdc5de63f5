package com.valmerel.droid.argo.sdk.internal.scan.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemState;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemStateExt;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.api.scan.ArgoScanResult;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Default/basic implementation of the ArgoScanResult.
 *
 */
class DefaultArgoScanResult extends AbstractSimplePojo implements ArgoScanResult {

    /**
     * The device bt address.
     *
     * @see ArgoDeviceAddress
     */
    private final ArgoDeviceAddress deviceAddress;

    /**
     * The device bt name.
     */
    private final String deviceName;

    /**
     * The device system state object.
     *
     * @see ArgoDeviceSystemState
     */
    private final ArgoDeviceSystemState deviceSystemState;

    /**
     * The device system state ext object.
     *
     * @see ArgoDeviceSystemStateExt
     */
    private final ArgoDeviceSystemStateExt deviceSystemStateExt;

    /**
     * The device type.
     *
     * @see ArgoDeviceType
     */
    private final ArgoDeviceType deviceType;

    /**
     * The average RSSI during scan.
     */
    private final Integer rssi;

    /**
     * The scan timestamp in millis.
     */
    private final long timestampMs;

    /**
     * Constructor.
     *
     * @param timestampMs           the timestamp of the scan.
     * @param rssi                  an int value (negative) representing the average RSSI in dBm while scanning; can be null
     *                              for indefined value.
     * @param deviceAddress         the device address.
     * @param deviceType            the device type.
     * @param deviceName            the device bt name (may be empty).
     * @param deviceSystemState     the device system state.
     * @param deviceSystemStateExt  optionally the device system state ext.
     * @throws IllegalArgumentException if any required arg is null.
     */
    public DefaultArgoScanResult(final long timestampMs, final Integer rssi, final ArgoDeviceAddress deviceAddress, final ArgoDeviceType deviceType
            , final String deviceName, final ArgoDeviceSystemState deviceSystemState, ArgoDeviceSystemStateExt deviceSystemStateExt) {
        // The device name must be non-null but may be empty. The extended state is deliberately
        // not checked and may be null.
        ArgUtils.assertNotNull(deviceAddress);
        ArgUtils.assertNotNull(deviceType);
        ArgUtils.assertNotNull(deviceName);
        ArgUtils.assertNotNull(deviceSystemState);

        //members
        this.timestampMs = timestampMs;
        // The RSSI stays nullable: null means the scan gave no value, and getRssi returns it
        // unchanged.
        this.rssi = rssi;
        this.deviceAddress = deviceAddress;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.deviceSystemState = deviceSystemState;
        this.deviceSystemStateExt = deviceSystemStateExt;
    }

    @Override
    public ArgoDeviceAddress getDeviceAddress() {
        return this.deviceAddress;
    }

    @Override
    public String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public ArgoDeviceSystemState getDeviceSystemState() {
        return this.deviceSystemState;
    }

    @Override
    public ArgoDeviceSystemStateExt getDeviceSystemStateExt() {
        return this.deviceSystemStateExt;
    }

    @Override
    public ArgoDeviceType getDeviceType() {
        return this.deviceType;
    }

    @Override
    public Integer getRssi() {
        return this.rssi;
    }

    @Override
    public long getTimestampMs() {
        return this.timestampMs;
    }

    /**
     * Callers should check this before using getDeviceSystemStateExt, which returns null whenever
     * this is false.
     */
    @Override
    public boolean hasDeviceSystemStateExt() {
        return this.deviceSystemStateExt != null;
    }

}
