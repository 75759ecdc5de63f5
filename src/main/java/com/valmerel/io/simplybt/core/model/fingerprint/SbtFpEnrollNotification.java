/*
 * Immutable pair that carries one enrollment update: a status and a template quality. Both are set
 * once in the constructor and read through the getters. Neither is checked, so either may be null,
 * and hasStatus and hasTemplateQuality let a caller test for that before using the value.
 */
package com.valmerel.io.simplybt.core.model.fingerprint;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;

public class SbtFpEnrollNotification
    extends AbstractSimplePojo
{
    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------



    // ------------------------------------------------------------------------
    // Instance Fields
    // ------------------------------------------------------------------------

    private final SbtFpEnrollStatus status;
    private final SbtFpTemplateQuality templateQuality;


    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public SbtFpEnrollNotification(SbtFpEnrollStatus status, SbtFpTemplateQuality templateQuality)
        throws IllegalArgumentException
    {
        // Values are stored exactly as given, null included; the constructor runs no checks, so it
        // never rejects an argument.
        this.status = status;
        this.templateQuality = templateQuality;
    }


    // ------------------------------------------------------------------------
    // Getter/Setter
    // ------------------------------------------------------------------------

    public SbtFpEnrollStatus getStatus()
    {
        return status;
    }

    public SbtFpTemplateQuality getTemplateQuality()
    {
        return templateQuality;
    }

    public boolean hasStatus()
    {
        // True only when a status was supplied; otherwise getStatus returns null.
        return ( status != null );
    }

    public boolean hasTemplateQuality()
    {
        // True only when a quality was supplied; otherwise getTemplateQuality returns null.
        return ( templateQuality != null );
    }


    // ------------------------------------------------------------------------
    // Public Methods
    // ------------------------------------------------------------------------



    // ------------------------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------------------------



    // ========================================================================
    // Inner Classes
    // ========================================================================

}
