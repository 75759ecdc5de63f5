/*
 * Holds the five GATT UUIDs of the SLIP server: the service plus an input, an output, an extra
 * input and an extra output characteristic. The defaults come from BtleSlipGattConstants, with the
 * output ones taken from the S2C constants and the input ones from the C2S constants. Outside code
 * gets values through a nested Builder that edits a private scratch instance with the static write
 * helpers. build() copies that scratch instance into a new one through apply. The Builder setters
 * reject null, while the static write helpers store whatever they are given. build() does no
 * further checks.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * @see BtleSlipServerSettings
 */
public class BtleSlipServerGattConfiguration extends AbstractSimplePojo {

    public static final BtUuid DEFAULT_SERVICE_UUID = BtleSlipGattConstants.DEFAULT_SERVICE_UUID;
    public static final BtUuid DEFAULT_OUTPUT_CHARACTERISTIC_UUID = BtleSlipGattConstants.DEFAULT_S2C_CHARACTERISTIC_UUID;
    public static final BtUuid DEFAULT_INPUT_CHARACTERISTIC_UUID = BtleSlipGattConstants.DEFAULT_C2S_CHARACTERISTIC_UUID;
    public static final BtUuid DEFAULT_EXTRA_OUTPUT_CHARACTERISTIC_UUID = BtleSlipGattConstants.DEFAULT_EXTRA_S2C_CHARACTERISTIC_UUID;
    public static final BtUuid DEFAULT_EXTRA_INPUT_CHARACTERISTIC_UUID = BtleSlipGattConstants.DEFAULT_EXTRA_C2S_CHARACTERISTIC_UUID;
    /**
     * DEFAULT has to come after the five constants above, since building it runs the instance
     * field initializers that read them; if it were moved earlier, it would hold null UUIDs.
     */
    public static final BtleSlipServerGattConfiguration DEFAULT = new Builder().build();
    private BtUuid serviceUuid = DEFAULT_SERVICE_UUID;
    private BtUuid inputCharacteristicUuid = DEFAULT_INPUT_CHARACTERISTIC_UUID;
    private BtUuid outputCharacteristicUuid = DEFAULT_OUTPUT_CHARACTERISTIC_UUID;
    private BtUuid extraInputCharacteristicUuid = DEFAULT_EXTRA_INPUT_CHARACTERISTIC_UUID;
    private BtUuid extraOutputCharacteristicUuid = DEFAULT_EXTRA_OUTPUT_CHARACTERISTIC_UUID;

    private BtleSlipServerGattConfiguration() {
    }

    /**
     * Copies the five references one by one; the BtUuid objects are shared between the two
     * instances, not duplicated.
     */
    private void apply(BtleSlipServerGattConfiguration other) throws IllegalArgumentException {
        ArgUtils.assertNotNull(other);
        serviceUuid = other.serviceUuid;
        inputCharacteristicUuid = other.inputCharacteristicUuid;
        outputCharacteristicUuid = other.outputCharacteristicUuid;
        extraInputCharacteristicUuid = other.extraInputCharacteristicUuid;
        extraOutputCharacteristicUuid = other.extraOutputCharacteristicUuid;
    }

    /**
     * The order of arguments is destination first and source second; a null source is rejected by
     * the null assertion in apply.
     */
    public static void copyFrom(BtleSlipServerGattConfiguration out, BtleSlipServerGattConfiguration in) {
        out.apply(in);
    }

    /**
     * Like the other write helpers, this one does no null check; only the Builder setters guard
     * against null.
     */
    public static void writeServiceUuid(BtleSlipServerGattConfiguration out, BtUuid serviceUuid) {
        out.serviceUuid = serviceUuid;

    }

    public static void writeInputCharacteristicUuid(BtleSlipServerGattConfiguration out, BtUuid inputCharacteristicUuid) {
        out.inputCharacteristicUuid = inputCharacteristicUuid;

    }

    public static void writeOutputCharacteristicUuid(BtleSlipServerGattConfiguration out, BtUuid outputCharacteristicUuid) {
        out.outputCharacteristicUuid = outputCharacteristicUuid;

    }

    public static void writeExtraInputCharacteristicUuid(BtleSlipServerGattConfiguration out, BtUuid extraInputCharacteristicUuid) {
        out.extraInputCharacteristicUuid = extraInputCharacteristicUuid;

    }

    public static void writeExtraOutputCharacteristicUuid(BtleSlipServerGattConfiguration out, BtUuid extraOutputCharacteristicUuid) {
        out.extraOutputCharacteristicUuid = extraOutputCharacteristicUuid;

    }

    /**
     * The getters return the stored references; every instance made by build() holds non-null
     * values, because the defaults and the setters only ever supply non-null UUIDs.
     */
    public BtUuid getExtraInputCharacteristicUuid() {
        return extraInputCharacteristicUuid;
    }

    public BtUuid getExtraOutputCharacteristicUuid() {
        return extraOutputCharacteristicUuid;
    }

    public BtUuid getInputCharacteristicUuid() {
        return inputCharacteristicUuid;
    }

    public BtUuid getOutputCharacteristicUuid() {
        return outputCharacteristicUuid;
    }

    public BtUuid getServiceUuid() {
        return serviceUuid;
    }

    public static class Builder {

        private final BtleSlipServerGattConfiguration tmp;

        public Builder() {
            this.tmp = new BtleSlipServerGattConfiguration();
        }

        /**
         * Starts the scratch instance from source's five UUIDs, so only the setters called
         * afterwards change anything.
         */
        public Builder(BtleSlipServerGattConfiguration source) throws IllegalArgumentException {
            this.tmp = new BtleSlipServerGattConfiguration();
            copyFrom(this.tmp, source);
        }

        /**
         * Unlike the connection settings builder, this has no combined rule to check, because each
         * field is already validated when it is set.
         */
        public BtleSlipServerGattConfiguration build() {
            BtleSlipServerGattConfiguration copy = new BtleSlipServerGattConfiguration();
            copyFrom(copy, this.tmp);
            return copy;
        }

        /**
         * The null check comes before the write, so tmp never holds a null UUID through the
         * Builder.
         */
        public Builder setExtraInputCharacteristicUuid(BtUuid extraInputCharacteristicUuid) throws IllegalArgumentException {
            ArgUtils.assertNotNull(extraInputCharacteristicUuid);
            writeExtraInputCharacteristicUuid(tmp, extraInputCharacteristicUuid);
            return this;
        }

        public Builder setExtraOutputCharacteristicUuid(BtUuid extraOutputCharacteristicUuid) throws IllegalArgumentException {
            ArgUtils.assertNotNull(extraOutputCharacteristicUuid);
            writeExtraOutputCharacteristicUuid(tmp, extraOutputCharacteristicUuid);
            return this;
        }

        public Builder setInputCharacteristicUuid(BtUuid inputCharacteristicUuid) throws IllegalArgumentException {
            ArgUtils.assertNotNull(inputCharacteristicUuid);
            writeInputCharacteristicUuid(tmp, inputCharacteristicUuid);
            return this;
        }

        public Builder setOutputCharacteristicUuid(BtUuid outputCharacteristicUuid) throws IllegalArgumentException {
            ArgUtils.assertNotNull(outputCharacteristicUuid);
            writeOutputCharacteristicUuid(tmp, outputCharacteristicUuid);
            return this;
        }

        public Builder setServiceUuid(BtUuid serviceUuid) throws IllegalArgumentException {
            ArgUtils.assertNotNull(serviceUuid);
            writeServiceUuid(tmp, serviceUuid);
            return this;
        }
    }
}
