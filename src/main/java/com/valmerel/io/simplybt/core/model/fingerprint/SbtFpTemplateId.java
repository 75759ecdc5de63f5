/*
 * Wraps an unsigned byte that identifies a template, with shared instances for IDs 1 and 2. The
 * constructor limits the value to 0 to 255, and toString prints it in hexadecimal. Other classes
 * in the package compare IDs through equals against TEMPLATE_1 and TEMPLATE_2 or through getValue.
 * SbtFpTemplateUserDataExt uses the value minus one as an array index.
 */
package com.valmerel.io.simplybt.core.model.fingerprint;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtFpTemplateId
    extends AbstractSimplePojo
{
    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------

    public static final int VALUE_TEMPLATE_1 = 1;
    public static final int VALUE_TEMPLATE_2 = 2;

    /**
     * These two instances are the only IDs the builders of SbtFpTemplateUserData and
     * SbtFpTemplateUserDataExt accept. Any ID not equal to one of them makes addInfo or addDetails
     * throw.
     */
    public static final SbtFpTemplateId TEMPLATE_1 = new SbtFpTemplateId( VALUE_TEMPLATE_1 );
    public static final SbtFpTemplateId TEMPLATE_2 = new SbtFpTemplateId( VALUE_TEMPLATE_2 );


    // ------------------------------------------------------------------------
    // Instance Fields
    // ------------------------------------------------------------------------

    private final int value;


    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public SbtFpTemplateId( int value )
        throws IllegalArgumentException
    {
        // checks
        ArgUtils.assertUInt8( value );

        // Reached for any value from 0 to 255; 0 passes here even though the named IDs start at 1.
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
        // Printed as hex, which is how IDs appear in the error messages built by
        // SbtFpTemplateDetails and the user data builders.
        return HexStringUtils.uint8ToHexString( this.value );
    }


    // ------------------------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------------------------



    // ========================================================================
    // Inner Classes
    // ========================================================================

}
