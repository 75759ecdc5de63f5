/*
 * Wraps a command id that the constructor checks as an unsigned 8-bit value, 0x00 to 0xff, and
 * prints as hex through HexStringUtils. DEFAULT_CMD_ID takes the top value, 0xff.
 */
package com.valmerel.io.csr.core.model.protocol;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class CsrCmdId extends AbstractSimplePojo {
    
    public static final int VALUE_MIN = 0x00;
    public static final int VALUE_MAX = 0xff;
    
    public static final CsrCmdId DEFAULT_CMD_ID = new CsrCmdId(VALUE_MAX);
    
    private final int value;

    public CsrCmdId(int value)
    throws IllegalArgumentException {
        
        // The check runs before assignment, so a value it rejects leaves no instance behind.
        ArgUtils.assertUInt8(value);
        
        this.value = value;
    }
    
    public int getValue() {
        return this.value;
    }
    
    //------------------------------------------------------------------------------------------ //
    // Object Impl.
    //------------------------------------------------------------------------------------------ //

    @Override
    public String toString() {
        return HexStringUtils.uint8ToHexString(this.value);
    }

}
