/*
 * Wraps an unsigned byte that names a template format, with shared instances for the five named
 * codes 0 to 4. SbtFpTemplateUserData and SbtFpTemplateUserDataExt require one of these as their
 * mandatory template type. The constructor limits the value to 0 to 255, and toString prints it in
 * hexadecimal. Codes beyond the named ones are accepted as long as they fit in a byte.
 */
package com.valmerel.io.simplybt.core.model.fingerprint;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtFpTemplateType
    extends AbstractSimplePojo
{
    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------

    public static final int VALUE_UNION = 0;
    /**
     * Code 0 is UNION and codes 1 to 4 name specific formats. The numbers are fixed here, so
     * changing one changes what every comparison through getValue sees.
     */
    public static final int VALUE_ISO_19794_2_500B = 1;
    public static final int VALUE_ISO_19794_2_600B = 2;
    public static final int VALUE_ANSI_378 = 3;
    public static final int VALUE_ISO_19794_2_VAR = 4;

    /**
     * Shared instances built once at class load; each goes through the same range check as any
     * other value.
     */
    public static final SbtFpTemplateType UNION = new SbtFpTemplateType( VALUE_UNION );
    public static final SbtFpTemplateType ISO_19794_2_500B = new SbtFpTemplateType( VALUE_ISO_19794_2_500B );
    public static final SbtFpTemplateType ISO_19794_2_600B = new SbtFpTemplateType( VALUE_ISO_19794_2_600B );
    public static final SbtFpTemplateType ANSI_378 = new SbtFpTemplateType( VALUE_ANSI_378 );
    public static final SbtFpTemplateType ISO_19794_2_VAR = new SbtFpTemplateType( VALUE_ISO_19794_2_VAR );


    // ------------------------------------------------------------------------
    // Instance Fields
    // ------------------------------------------------------------------------

    private final int value;


    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public SbtFpTemplateType( int value )
        throws IllegalArgumentException
    {
        // checks
        ArgUtils.assertUInt8( value );

        // Stored only after the 8-bit check: 4 is kept, while 300 throws IllegalArgumentException.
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
        // Hex text through HexStringUtils, in the same form as SbtFpTemplateId and
        // SbtFpEnrollStatus.
        return HexStringUtils.uint8ToHexString( this.value );
    }


    // ------------------------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------------------------



    // ========================================================================
    // Inner Classes
    // ========================================================================

}
