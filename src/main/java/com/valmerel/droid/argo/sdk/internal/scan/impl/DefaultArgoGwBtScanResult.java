package com.valmerel.droid.argo.sdk.internal.scan.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;
import com.valmerel.droid.argo.sdk.api.scan.gw.ArgoGwBtScanResult;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Default/basic implementation of the ArgoGwBtScanResult.
 *
 */
class DefaultArgoGwBtScanResult extends AbstractSimplePojo implements ArgoGwBtScanResult {

    /**
     * The gateway BT address
     */
    private final ArgoGwBtAddress gwBtAddress;
    /**
     * The gateway device name
     */
    private final String gwName;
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
     * @param gwBtAddress the gateway bt address.
     * @param gwName      the gateway device name
     * @param rssi        an int value (negative) representing the average RSSI in dBm while scanning; can be null
     *                    for indefined value.
     * @param timestampMs the timestamp of the scan.
     */
    public DefaultArgoGwBtScanResult(final long timestampMs, final Integer rssi, final ArgoGwBtAddress gwBtAddress, final String gwName) {
        // Address and name must be non-null; the gateway handler passes an empty string when no
        // name is advertised, so a missing name never reaches here as null.
        ArgUtils.assertNotNull(gwBtAddress);
        ArgUtils.assertNotNull(gwName);

        //members
        this.timestampMs = timestampMs;
        // The RSSI stays nullable: null means the scan gave no value, and getRssi returns that
        // null unchanged.
        this.rssi = rssi;
        this.gwName = gwName;
        this.gwBtAddress = gwBtAddress;
    }

    @Override
    public ArgoGwBtAddress getGwBtAddress() {
        return this.gwBtAddress;
    }

    @Override
    public String getGwName() {
        return this.gwName;
    }

    @Override
    public Integer getRssi() {
        return this.rssi;
    }

    @Override
    public long getTimestampMs() {
        return this.timestampMs;
    }


}
