package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * @see BtleSlipServerSettings
 */
public class BtleSlipServerGattConfiguration extends AbstractSimplePojo {

    public static final BtUuid DEFAULT_SERVICE_UUID = BtleSlipGattConstants.DEFAULT_SERVICE_UUID;
    /**
     * Output pairs with the S2C constant and input with C2S. Keep that pairing when changing
     * defaults.
     */
    public static final BtUuid DEFAULT_OUTPUT_CHARACTERISTIC_UUID = BtleSlipGattConstants.DEFAULT_S2C_CHARACTERISTIC_UUID;
    public static final BtUuid DEFAULT_INPUT_CHARACTERISTIC_UUID = BtleSlipGattConstants.DEFAULT_C2S_CHARACTERISTIC_UUID;
    public static final BtUuid DEFAULT_EXTRA_OUTPUT_CHARACTERISTIC_UUID = BtleSlipGattConstants.DEFAULT_EXTRA_S2C_CHARACTERISTIC_UUID;
    public static final BtUuid DEFAULT_EXTRA_INPUT_CHARACTERISTIC_UUID = BtleSlipGattConstants.DEFAULT_EXTRA_C2S_CHARACTERISTIC_UUID;
    /**
     * Must stay below the DEFAULT_* UUID constants. The instance field initializers read them
     * during this construction and would otherwise get null.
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
     * Copies references only. All five UUIDs are overwritten, with no merge.
     */
    private void apply(BtleSlipServerGattConfiguration t) throws IllegalArgumentException {
        ArgUtils.assertNotNull(t);
        serviceUuid = t.serviceUuid;
        inputCharacteristicUuid = t.inputCharacteristicUuid;
        outputCharacteristicUuid = t.outputCharacteristicUuid;
        extraInputCharacteristicUuid = t.extraInputCharacteristicUuid;
        extraOutputCharacteristicUuid = t.extraOutputCharacteristicUuid;
    }

    public static void copyFrom(BtleSlipServerGattConfiguration out, BtleSlipServerGattConfiguration in) {
        out.apply(in);
    }

    /**
     * The static setters accept null. Only the Builder setters reject it, so direct callers must
     * check themselves.
     */
    public static void setServiceUuid2(BtleSlipServerGattConfiguration out, BtUuid t) {
        out.serviceUuid = t;

    }

    public static void setInputCharacteristicUuid2(BtleSlipServerGattConfiguration out, BtUuid t) {
        out.inputCharacteristicUuid = t;

    }

    public static void setOutputCharacteristicUuid2(BtleSlipServerGattConfiguration out, BtUuid t) {
        out.outputCharacteristicUuid = t;

    }

    public static void setExtraInputCharacteristicUuid2(BtleSlipServerGattConfiguration out, BtUuid t) {
        out.extraInputCharacteristicUuid = t;

    }

    public static void setExtraOutputCharacteristicUuid2(BtleSlipServerGattConfiguration out, BtUuid t) {
        out.extraOutputCharacteristicUuid = t;

    }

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
         * Seeds the builder from an existing configuration. A null argument is rejected by apply.
         */
        public Builder(BtleSlipServerGattConfiguration t) throws IllegalArgumentException {
            this.tmp = new BtleSlipServerGattConfiguration();
            copyFrom(this.tmp, t);
        }

        public BtleSlipServerGattConfiguration build() {
            // Each build returns a fresh copy, so reusing the builder afterwards leaves earlier
            // results unchanged.
            BtleSlipServerGattConfiguration tmp2 = new BtleSlipServerGattConfiguration();
            copyFrom(tmp2, this.tmp);
            return tmp2;
        }

        public Builder setExtraInputCharacteristicUuid(BtUuid t) throws IllegalArgumentException {
            ArgUtils.assertNotNull(t);
            setExtraInputCharacteristicUuid2(tmp, t);
            return this;
        }

        public Builder setExtraOutputCharacteristicUuid(BtUuid t) throws IllegalArgumentException {
            ArgUtils.assertNotNull(t);
            setExtraOutputCharacteristicUuid2(tmp, t);
            return this;
        }

        public Builder setInputCharacteristicUuid(BtUuid t) throws IllegalArgumentException {
            ArgUtils.assertNotNull(t);
            setInputCharacteristicUuid2(tmp, t);
            return this;
        }

        public Builder setOutputCharacteristicUuid(BtUuid t) throws IllegalArgumentException {
            ArgUtils.assertNotNull(t);
            setOutputCharacteristicUuid2(tmp, t);
            return this;
        }

        public Builder setServiceUuid(BtUuid t) throws IllegalArgumentException {
            ArgUtils.assertNotNull(t);
            setServiceUuid2(tmp, t);
            return this;
        }
    }
}
