/*
 * Wraps one unsigned byte reported as an enrollment status, with named codes and shared instances
 * for them. The constructor rejects values outside the unsigned 8-bit range, so every instance
 * holds 0 to 255, and toString prints the value in hexadecimal. Values other than the named codes
 * are accepted too, so any byte in range can be represented, not only the listed ones.
 */
package com.valmerel.io.simplybt.core.model.fingerprint;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtFpEnrollStatus
    extends AbstractSimplePojo
{
    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------

    public static final int VALUE_TEMPLATE_ACQUIRED = 1;
    /**
     * Codes 1 to 3 name progress states of an enrollment.
     */
    public static final int VALUE_TOUCH_NEEDED = 2;
    public static final int VALUE_RELEASE_NEEDED = 3;
    /**
     * Codes from 0x10 up carry error names, ERROR_NONE included, which keeps them apart from the
     * progress codes 1 to 3.
     */
    public static final int VALUE_ERROR_NONE = 0x10;
    public static final int VALUE_ERROR_GENERIC = 0x11;
    public static final int VALUE_ERROR_QUALITY = 0x13;
    public static final int VALUE_ERROR_SIMILAR = 0x12;
    public static final int VALUE_ERROR_TIMEOUT = 0x14;
    public static final int VALUE_ERROR_ABORTED = 0x15;

    /**
     * Shared instances for the named codes; each is created once at class load and passes the same
     * range check as any other value.
     */
    public static final SbtFpEnrollStatus TEMPLATE_ACQUIRED = new SbtFpEnrollStatus( VALUE_TEMPLATE_ACQUIRED );
    public static final SbtFpEnrollStatus TOUCH_NEEDED = new SbtFpEnrollStatus( VALUE_TOUCH_NEEDED );
    public static final SbtFpEnrollStatus RELEASE_NEEDED = new SbtFpEnrollStatus( VALUE_RELEASE_NEEDED );
    public static final SbtFpEnrollStatus ERROR_NONE = new SbtFpEnrollStatus( VALUE_ERROR_NONE );
    public static final SbtFpEnrollStatus ERROR_GENERIC = new SbtFpEnrollStatus( VALUE_ERROR_GENERIC );
    public static final SbtFpEnrollStatus ERROR_SIMILAR = new SbtFpEnrollStatus( VALUE_ERROR_SIMILAR );
    public static final SbtFpEnrollStatus ERROR_ERROR_QUALITY = new SbtFpEnrollStatus( VALUE_ERROR_QUALITY );
    public static final SbtFpEnrollStatus ERROR_TIMEOUT = new SbtFpEnrollStatus( VALUE_ERROR_TIMEOUT );
    public static final SbtFpEnrollStatus ERROR_ABORTED = new SbtFpEnrollStatus( VALUE_ERROR_ABORTED );


    // ------------------------------------------------------------------------
    // Instance Fields
    // ------------------------------------------------------------------------

    private final int value;


    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public SbtFpEnrollStatus( int value )
        throws IllegalArgumentException
    {
        // checks
        ArgUtils.assertUInt8( value );

        // Reached only after the range check: 0x15 is kept, while 256 or -1 throws
        // IllegalArgumentException before the field is set.
        this.value = value;
    }


    // ------------------------------------------------------------------------
    // Getter/Setter
    // ------------------------------------------------------------------------

    public int getValue()
    {
        return this.value;
    }


    // ------------------------------------------------------------------------
    // Public Methods
    // ------------------------------------------------------------------------

    @Override
    public String toString()
    {
        // Formats through HexStringUtils, so a status shows in hex rather than decimal; for
        // example, the timeout code 20 appears as 14.
        return HexStringUtils.uint8ToHexString( this.value );
    }


    // ------------------------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------------------------



    // ========================================================================
    // Inner Classes
    // ========================================================================

}
