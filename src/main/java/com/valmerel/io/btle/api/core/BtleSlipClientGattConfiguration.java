/*
 * Names the GATT service and the four characteristics a client uses. A Builder edits a private
 * working instance and copies it into a fresh instance on build. Every field starts at a default
 * taken from BtleSlipGattConstants, and copyFrom and apply copy all five UUID references from one
 * instance to another. The static write helpers assign fields without checks, while the Builder
 * setters reject null before calling them. DEFAULT is built at class load from the defaults and is
 * the connection settings' initial GATT configuration.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class BtleSlipClientGattConfiguration extends AbstractSimplePojo
{
    /**
     * Each setter replaces one UUID in the working instance; any UUID not set keeps its default.
     */
    public static class Builder
    {
        private final BtleSlipClientGattConfiguration tmp = new BtleSlipClientGattConfiguration();

        public Builder()
                throws IllegalArgumentException
        {
            super();
        }

        /**
         * Starts from other's values; the assertion in apply rejects a null other.
         */
        public Builder(final BtleSlipClientGattConfiguration other)
                throws IllegalArgumentException
        {
            super();
            copyFrom(this.tmp, other);
        }

        /**
         * Does no checks, since the setters already refuse null and the constructor fills in the
         * defaults. The copy keeps the built instance apart from later setter calls.
         */
        public BtleSlipClientGattConfiguration build()
        {
            final BtleSlipClientGattConfiguration res = new BtleSlipClientGattConfiguration();
            copyFrom(res, this.tmp);
            return res;
        }

        public Builder setExtraInputCharacteristicUuid(final BtUuid value)
                throws IllegalArgumentException
        {
            ArgUtils.assertNotNull(value);
            writeExtraInputCharacteristicUuid(this.tmp, value);
            return this;
        }

        public Builder setExtraOutputCharacteristicUuid(final BtUuid value)
                throws IllegalArgumentException
        {
            ArgUtils.assertNotNull(value);
            writeExtraOutputCharacteristicUuid(this.tmp, value);
            return this;
        }

        public Builder setInputCharacteristicUuid(final BtUuid value)
                throws IllegalArgumentException
        {
            ArgUtils.assertNotNull(value);
            writeInputCharacteristicUuid(this.tmp, value);
            return this;
        }

        public Builder setOutputCharacteristicUuid(final BtUuid value)
                throws IllegalArgumentException
        {
            ArgUtils.assertNotNull(value);
            writeOutputCharacteristicUuid(this.tmp, value);
            return this;
        }

        public Builder setServiceUuid(final BtUuid value)
                throws IllegalArgumentException
        {
            ArgUtils.assertNotNull(value);
            writeServiceUuid(this.tmp, value);
            return this;
        }
    }

    public static void copyFrom(
            final BtleSlipClientGattConfiguration trgInst,
            final BtleSlipClientGattConfiguration srcInst)
    {
        trgInst.apply(srcInst);
    }

    public static void writeExtraInputCharacteristicUuid(
            final BtleSlipClientGattConfiguration inst,
            final BtUuid value)
    {
        inst.extraInputCharacteristicUuid = value;
    }

    public static void writeExtraOutputCharacteristicUuid(
            final BtleSlipClientGattConfiguration inst,
            final BtUuid value)
    {
        inst.extraOutputCharacteristicUuid = value;
    }

    public static void writeInputCharacteristicUuid(
            final BtleSlipClientGattConfiguration inst,
            final BtUuid value)
    {
        inst.inputCharacteristicUuid = value;
    }

    public static void writeOutputCharacteristicUuid(
            final BtleSlipClientGattConfiguration inst,
            final BtUuid value)
    {
        inst.outputCharacteristicUuid = value;
    }

    public static void writeServiceUuid(
            final BtleSlipClientGattConfiguration inst,
            final BtUuid value)
    {
        inst.serviceUuid = value;
    }

    /**
     * Assigned in the static block below rather than here.
     */
    public static final BtleSlipClientGattConfiguration DEFAULT;

    /**
     * Input UUIDs map to the S2C characteristics and output UUIDs to the C2S ones, for the plain
     * pair and the extra pair alike.
     */
    public static final BtUuid DEFAULT_EXTRA_INPUT_CHARACTERISTIC_UUID =
            BtleSlipGattConstants.DEFAULT_EXTRA_S2C_CHARACTERISTIC_UUID;

    public static final BtUuid DEFAULT_EXTRA_OUTPUT_CHARACTERISTIC_UUID =
            BtleSlipGattConstants.DEFAULT_EXTRA_C2S_CHARACTERISTIC_UUID;

    public static final BtUuid DEFAULT_INPUT_CHARACTERISTIC_UUID =
            BtleSlipGattConstants.DEFAULT_S2C_CHARACTERISTIC_UUID;

    public static final BtUuid DEFAULT_OUTPUT_CHARACTERISTIC_UUID =
            BtleSlipGattConstants.DEFAULT_C2S_CHARACTERISTIC_UUID;

    public static final BtUuid DEFAULT_SERVICE_UUID =
            BtleSlipGattConstants.DEFAULT_SERVICE_UUID;

    private BtUuid extraInputCharacteristicUuid;
    private BtUuid extraOutputCharacteristicUuid;
    private BtUuid inputCharacteristicUuid;
    private BtUuid outputCharacteristicUuid;
    private BtUuid serviceUuid;

    /**
     * Must stay after the DEFAULT_* declarations. Static initializers run in textual order, so
     * above them this block would let the constructor read those constants while they are still
     * null.
     */
    static
    {
        DEFAULT = new Builder().build();
    }

    /**
     * Fills every UUID with its default, so a new instance is complete before any setter runs.
     */
    private BtleSlipClientGattConfiguration()
    {
        super();
        this.serviceUuid = DEFAULT_SERVICE_UUID;
        this.inputCharacteristicUuid = DEFAULT_INPUT_CHARACTERISTIC_UUID;
        this.outputCharacteristicUuid = DEFAULT_OUTPUT_CHARACTERISTIC_UUID;
        this.extraInputCharacteristicUuid = DEFAULT_EXTRA_INPUT_CHARACTERISTIC_UUID;
        this.extraOutputCharacteristicUuid = DEFAULT_EXTRA_OUTPUT_CHARACTERISTIC_UUID;
    }

    /**
     * Copies the five UUID references, so the BtUuid objects are shared with other rather than
     * duplicated.
     */
    private void apply(final BtleSlipClientGattConfiguration other)
            throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(other);
        this.serviceUuid = other.serviceUuid;
        this.inputCharacteristicUuid = other.inputCharacteristicUuid;
        this.outputCharacteristicUuid = other.outputCharacteristicUuid;
        this.extraInputCharacteristicUuid = other.extraInputCharacteristicUuid;
        this.extraOutputCharacteristicUuid = other.extraOutputCharacteristicUuid;
    }

    public BtUuid getExtraInputCharacteristicUuid()
    {
        return this.extraInputCharacteristicUuid;
    }

    public BtUuid getExtraOutputCharacteristicUuid()
    {
        return this.extraOutputCharacteristicUuid;
    }

    public BtUuid getInputCharacteristicUuid()
    {
        return this.inputCharacteristicUuid;
    }

    public BtUuid getOutputCharacteristicUuid()
    {
        return this.outputCharacteristicUuid;
    }

    public BtUuid getServiceUuid()
    {
        return this.serviceUuid;
    }
}
