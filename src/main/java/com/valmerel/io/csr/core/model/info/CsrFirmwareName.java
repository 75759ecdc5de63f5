/*
 * Holds a firmware name that passed validation. The constructor rejects null, strings shorter than
 * 5 or longer than 128 characters, and strings that do not match the character pattern as a whole,
 * so every instance carries an accepted string. getValue and toString both return that string
 * unchanged.
 */
package com.valmerel.io.csr.core.model.info;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.regex.Pattern;

public class CsrFirmwareName extends AbstractSimplePojo {

    public static final int MIN_LENGTH = 5;
    public static final int MAX_LENGTH = 128;

    /**
     * Applied with matches(), so the entire string must match, not just a prefix; the star would
     * accept an empty string, but the length checks reject it before this pattern is tried.
     */
    public static final Pattern FW_INFO_STRING_PATTERN = Pattern.compile("[\\w-_\\.]*");

    private final String value;
    
    public CsrFirmwareName(String fwInfo)
    throws IllegalArgumentException {
        
        ArgUtils.assertNotNull(fwInfo);
        
        // Both bounds are inclusive and count UTF-16 chars: 4 characters fail here, 5 pass. Length
        // runs before the pattern, so an overlong name with bad characters reports the length
        // error.
        if (fwInfo.length() < MIN_LENGTH) {
            throw new IllegalArgumentException(
                    "value to short - exp: " + MIN_LENGTH + "; got: " + fwInfo.length());
        }
        
        if (fwInfo.length() > MAX_LENGTH) {
            throw new IllegalArgumentException(
                    "value to long - exp: " + MAX_LENGTH + "; got: " + fwInfo.length());
        }
        
        if (!FW_INFO_STRING_PATTERN.matcher(fwInfo).matches()) {
            throw new IllegalArgumentException("invalid characters in value: " + fwInfo);
        }

        this.value = fwInfo;
    }
    
    public String getValue() {
        return this.value;
    }
    
    //------------------------------------------------------------------------------------------ //
    // Object Impl.
    //------------------------------------------------------------------------------------------ //

    @Override
    public String toString() {
        return this.value;
    }
    
}
