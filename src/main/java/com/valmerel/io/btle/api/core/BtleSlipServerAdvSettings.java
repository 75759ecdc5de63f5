/*
 * Pairs the advertising data a server sends with optional scan response data. A Builder starts
 * from DEFAULT_ADV_DATA and DEFAULT_SCAN_RESP_DATA and builds the result. The advertising data
 * must be present, while the scan response may be null. DEFAULT holds these defaults: the local
 * name is included and there is no scan response.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class BtleSlipServerAdvSettings extends AbstractSimplePojo
{
    public static class Builder
    {
        private BtleSlipServerAdvData advData;
        private BtleSlipServerAdvData scanRespData;

        public Builder()
            throws IllegalArgumentException
        {
            super();
            this.advData = DEFAULT_ADV_DATA;
            this.scanRespData = DEFAULT_SCAN_RESP_DATA;
        }

        /**
         * A null other fails the assertion before any of its fields are read.
         */
        public Builder(final BtleSlipServerAdvSettings other)
            throws IllegalArgumentException
        {
            super();
            ArgUtils.assertNotNull(other);
            this.advData = BtleSlipServerAdvSettings.readAdvData(other);
            this.scanRespData = BtleSlipServerAdvSettings.readScanRespData(other);
        }

        public BtleSlipServerAdvSettings build()
        {
            return new BtleSlipServerAdvSettings(
                    this.advData,
                    this.scanRespData);
        }

        public Builder setAdvData(final BtleSlipServerAdvData value)
            throws IllegalArgumentException
        {
            ArgUtils.assertNotNull(value);
            this.advData = value;
            return this;
        }

        /**
         * Accepts null without a check, the same as the default of no scan response.
         */
        public Builder setScanRespData(final BtleSlipServerAdvData value)
        {
            this.scanRespData = value;
            return this;
        }
    }

    public static BtleSlipServerAdvData readAdvData(final BtleSlipServerAdvSettings inst)
    {
        return inst.advData;
    }

    public static BtleSlipServerAdvData readScanRespData(final BtleSlipServerAdvSettings inst)
    {
        return inst.scanRespData;
    }

    public static final BtleSlipServerAdvData DEFAULT_ADV_DATA = new BtleSlipServerAdvData.Builder()
        .setIncludeLocalName(true)
        .build();

    public static final BtleSlipServerAdvData DEFAULT_SCAN_RESP_DATA = null;

    /**
     * Must stay below DEFAULT_ADV_DATA. Static fields initialize in textual order and the builder
     * here reads that field, so placed above it the field would still be null and the
     * constructor's assertion would fail.
     */
    public static final BtleSlipServerAdvSettings DEFAULT = new Builder().build();

    private final BtleSlipServerAdvData advData;
    private final BtleSlipServerAdvData scanRespData;

    /**
     * Checks advData here as well as in the setter, because the copy constructor takes it from
     * another instance without a check.
     */
    private BtleSlipServerAdvSettings(
            final BtleSlipServerAdvData advData,
            final BtleSlipServerAdvData scanRespData)
        throws IllegalArgumentException
    {
        super();
        ArgUtils.assertNotNull(advData);
        this.advData = advData;
        this.scanRespData = scanRespData;
    }

    public BtleSlipServerAdvData getAdvData()
    {
        return this.advData;
    }

    public BtleSlipServerAdvData getScanRespData()
    {
        return this.scanRespData;
    }
}
