/*
 * Pairs a parameter key with its raw value bytes and rejects a null key, a null value or a value
 * longer than VALUE_DATA_SIZE_MAX bytes.
 */
package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class SbtCfgParamRawEntry extends AbstractSimplePojo {

    public static final int VALUE_DATA_SIZE_MAX = 0xFF;

    private final SbtCfgParamKey key;
    private final UBytes value;

    public SbtCfgParamRawEntry(SbtCfgParamKey key, UBytes value) throws IllegalArgumentException {
        ArgUtils.assertNotNull(key);
        ArgUtils.assertNotNull(value);
        // The limit is inclusive, so 255 bytes pass and 256 throw. The message is the fixed prefix
        // followed by whatever DeviceUtils.appendLength adds for the value.
        if (value.length() > VALUE_DATA_SIZE_MAX) {
            throw new IllegalArgumentException(DeviceUtils.appendLength(value, new StringBuilder("value data too large: ")));
        }
        this.key = key;
        // The value is stored as given, with no copy taken.
        this.value = value;
    }

    public SbtCfgParamKey getKey() {
        return this.key;
    }

    public UBytes getValue() {
        return this.value;
    }

}
