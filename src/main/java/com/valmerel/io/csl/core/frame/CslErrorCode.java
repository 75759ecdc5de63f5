/*
 * Wraps a protocol error code and rejects any value outside VALUE_MIN to VALUE_MAX at
 * construction, so 0x0000 and 0xffff can never be held.
 */
package com.valmerel.io.csl.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class CslErrorCode
    extends AbstractSimplePojo {

    public static final int VALUE_MIN = 0x0001;
    public static final int VALUE_MAX = 0xfffe;

    private final int ecValue;


    public CslErrorCode(int ecValue)
        throws IllegalArgumentException {
        super();

        ArgUtils.assertInRange(ecValue, VALUE_MIN, VALUE_MAX);

        this.ecValue = ecValue;
    }


    public int getErrorCodeValue() {
        return this.ecValue;
    }


    @Override
    public String toString() {
        try {
            // Shows the value both in decimal and as hex text from HexStringUtils; if building
            // that text throws a RuntimeException, the inherited toString is returned instead.
            return "[class=" + this.getClass().getSimpleName() + "," + "value=" + this.ecValue + "(" + HexStringUtils.uint16ToHexString(this.ecValue) + ")" + "]";
        }
        catch(RuntimeException ex) {
            return super.toString();
        }
    }
}
