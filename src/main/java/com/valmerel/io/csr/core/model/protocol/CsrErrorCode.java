/*
 * Pairs an optional class id with an error code checked as unsigned 16-bit. A null class id marks
 * the code as global. toString prints 'G' or the class id's hex form, then a dash and the code as
 * 16-bit hex.
 */
package com.valmerel.io.csr.core.model.protocol;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class CsrErrorCode extends AbstractSimplePojo {

    public static final int GLOBAL_ERROR_CODE_MIN = 0x00;
    public static final int GLOBAL_ERROR_CODE_MAX = 0xff;

    public static final int CLASS_ERROR_CODE_MIN = 0x100;
    public static final int CLASS_ERROR_CODE_MAX = 0xffff;

    public static final int ERROR_CODE_MIN = GLOBAL_ERROR_CODE_MIN;
    public static final int ERROR_CODE_MAX = CLASS_ERROR_CODE_MAX;
    
    private final CsrClassId classId;
    private final int errorCode;
    
    public CsrErrorCode(CsrClassId classId, int errorCode)
    throws IllegalArgumentException {
        
        // Only the 16-bit bound is checked here. classId is deliberately not null-checked, because
        // null is how a global code is expressed.
        ArgUtils.assertUInt16(errorCode);
        
        this.classId = classId;
        this.errorCode = errorCode;
    }
    
    public CsrClassId getClassId() {
        return this.classId;
    }

    public int getErrorCodeValue() {
        return this.errorCode;
    }
    
    /**
     * Global means only that no class id was given; the numeric value of the code plays no part.
     */
    public boolean isGlobal() {
        return this.classId == null;
    }
    
    //-------------------------------------------------------------------------------------------//
    // Object Impl.
    //-------------------------------------------------------------------------------------------//

    @Override
    public String toString() {
        
        StringBuilder builder = new StringBuilder();
        
        if (this.classId == null) {
            builder.append("G");
        } else {
            builder.append(this.classId);
        }
        
        builder.append("-").append(HexStringUtils.uint16ToHexString(this.errorCode));
        
        return builder.toString();
    }

}
