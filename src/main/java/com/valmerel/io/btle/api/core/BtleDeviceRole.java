/*
 * Wraps a one-byte role code, with four predefined instances for the codes 0 to 3, printed as hex.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class BtleDeviceRole extends AbstractSimplePojo {

    public static final int VALUE_PERIPHERAL_ONLY = 0;
    public static final int VALUE_CENTRAL_ONLY = 1;
    public static final int VALUE_PC_PERIPHERAL_PREFERRED = 2;
    public static final int VALUE_PC_CENTRAL_PREFERRED = 3;

    /**
     * The class defines no equals, so comparing a role with these instances relies on the equals
     * inherited from AbstractSimplePojo.
     */
    public static final BtleDeviceRole PERIPHERAL_ONLY =
            new BtleDeviceRole(VALUE_PERIPHERAL_ONLY);

    public static final BtleDeviceRole CENTRAL_ONLY =
            new BtleDeviceRole(VALUE_CENTRAL_ONLY);

    public static final BtleDeviceRole PC_PERIPHERAL_PREFERRED =
            new BtleDeviceRole(VALUE_PC_PERIPHERAL_PREFERRED);

    public static final BtleDeviceRole PC_CENTRAL_PREFERRED =
            new BtleDeviceRole(VALUE_PC_CENTRAL_PREFERRED);

    private final int value;

    public BtleDeviceRole(int i)
            throws IllegalArgumentException {
        super();
        // Any value 0..255 is accepted, not only the four named codes, so callers cannot rely on
        // getValue being at most 3.
        ArgUtils.assertUInt8(i);
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    public String toString() {
        return HexStringUtils.uint8ToHexString(this.value);
    }

}
