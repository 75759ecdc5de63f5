/*
 * Has the same structure as SbtFpTemplateUserData but holds full SbtFpTemplateDetails, data
 * included, instead of infos. The Builder keeps one slot each for template 1 and template 2 and
 * lets later details replace earlier ones. On build it produces an array laid out as none, [1] or
 * [1, 2] and refuses 2 without 1. Because only the Builder can call the private constructor, the
 * position in the array follows the ID, and getDetails and hasDetails index the array by ID value
 * minus one instead of searching it.
 */
package com.valmerel.io.simplybt.core.model.fingerprint;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class SbtFpTemplateUserDataExt
    extends AbstractComplexPojo
{
    // ------------------------------------------------------------------------
    // Builder
    // ------------------------------------------------------------------------

    public static class Builder
    {
        /**
         * One slot per supported ID; null means no details were added for that ID.
         */
        private SbtFpTemplateType templateType = null;
        private SbtFpTemplateDetails t1Details = null;
        private SbtFpTemplateDetails t2Details = null;

        /**
         * ID must be template 1 or template 2, later details with the same ID replace the earlier ones
         * @param templateDetails
         * @return
         * @throws IllegalArgumentException
         */
        public Builder addDetails( SbtFpTemplateDetails templateDetails )
            throws IllegalArgumentException
        {
            // checks
            ArgUtils.assertNotNull( templateDetails );

            // Matched with equals against the two shared IDs; details with any other ID throw
            // instead of being stored.
            final SbtFpTemplateId templateId = templateDetails.getTemplateId();
            if( SbtFpTemplateId.TEMPLATE_1.equals( templateId ) ) {
                this.t1Details = templateDetails;
            }
            else if( SbtFpTemplateId.TEMPLATE_2.equals( templateId ) ) {
                this.t2Details = templateDetails;
            }
            else {
                throw new IllegalArgumentException( "unsupported ID: " + templateId );
            }

            return this;
        }

        /**
         * The type is mandatory. Details are optional, but template 2 may be present only together
         * with template 1.
         */
        public SbtFpTemplateUserDataExt build()
            throws IllegalStateException
        {
            // checks
            if( this.templateType == null ) {
                throw new IllegalStateException( "'templateType' not set" );
            }

            // create details
            final SbtFpTemplateDetails[] detailsArr;

            // Example: adding only template 2 details fails here, while adding templates 1 and 2
            // in either call order still gives [1, 2].
            if( this.t2Details != null ) {
                if( this.t1Details == null ) {
                    throw new IllegalStateException( "template details missing for ID: 1" );
                }
                detailsArr = new SbtFpTemplateDetails[] { this.t1Details, this.t2Details };
            }
            else if( this.t1Details != null ) {
                detailsArr = new SbtFpTemplateDetails[] { this.t1Details };
            }
            else {
                // With no details the array is empty, never null.
                detailsArr = new SbtFpTemplateDetails[0];
            }

            return new SbtFpTemplateUserDataExt( this.templateType, detailsArr );
        }

        /**
         * mandatory
         * @param templateType
         * @return
         * @throws IllegalArgumentException
         */
        public Builder setTemplateType( SbtFpTemplateType templateType )
            throws IllegalArgumentException
        {
            // checks
            ArgUtils.assertNotNull( templateType );

            this.templateType = templateType;
            return this;
        }
    }


    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------



    // ------------------------------------------------------------------------
    // Instance Fields
    // ------------------------------------------------------------------------

    private final SbtFpTemplateType templateType;
    /**
     * Index 0 holds template 1 and index 1 holds template 2, the positional layout that getDetails
     * and hasDetails read.
     */
    private final SbtFpTemplateDetails[] detailsArr;


    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    private SbtFpTemplateUserDataExt( SbtFpTemplateType templateType, SbtFpTemplateDetails[] detailsArr )
        throws IllegalArgumentException
    {
        // checks
        ArgUtils.assertNotNull( templateType );
        ArgUtils.assertArrayNotNull( detailsArr );

        this.templateType = templateType;
        this.detailsArr = detailsArr;
    }


    // ------------------------------------------------------------------------
    // Getter/Setter
    // ------------------------------------------------------------------------

    public SbtFpTemplateDetails[] getDetailsArr()
    {
        // Returns a copy so callers cannot reorder the internal array that positional lookup
        // depends on; the details objects themselves are shared.
        return this.detailsArr.clone();
    }

    public SbtFpTemplateType getTemplateType()
    {
        return this.templateType;
    }


    // ------------------------------------------------------------------------
    // Public Methods
    // ------------------------------------------------------------------------

    public SbtFpTemplateDetails getDetails( SbtFpTemplateId templateId )
        throws IllegalArgumentException
    {
        // checks
        ArgUtils.assertNotNull( templateId );

        // Uses the ID value as a position: ID 1 reads index 0 and ID 2 reads index 1, matching the
        // order build produces.
        final int index = templateId.getValue() - 1;
        // IDs past the stored count give null. With only template 1 stored, TEMPLATE_2 gives index
        // 1, which equals the length 1, so null is returned.
        if( index >= this.detailsArr.length ) {
            return null;
        }

        return this.detailsArr[index];
    }

    public int getDetailsCount()
    {
        return this.detailsArr.length;
    }

    public Map<SbtFpTemplateId, SbtFpTemplateDetails> getDetailsMap()
    {
        // The empty case returns Collections.emptyMap, which cannot be modified; otherwise a new
        // LinkedHashMap is returned.
        if( this.detailsArr.length == 0 ) {
            return Collections.emptyMap();
        }

        // LinkedHashMap keeps array order, so template 1 comes before template 2.
        final Map<SbtFpTemplateId, SbtFpTemplateDetails> map = new LinkedHashMap<>();

        for( int i = 0; i < this.detailsArr.length; i++ ) {
            map.put( this.detailsArr[i].getTemplateId(), this.detailsArr[i] );
        }

        return map;
    }

    public boolean hasDetails( SbtFpTemplateId templateId )
        throws IllegalArgumentException
    {
        // checks
        ArgUtils.assertNotNull( templateId );

        // The same positional rule as getDetails: ID value n counts as present when more than n -
        // 1 details are stored, so a length of 2 makes both TEMPLATE_1 and TEMPLATE_2 present.
        return ( this.detailsArr.length > ( templateId.getValue() - 1 ) );
    }


    // ------------------------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------------------------



    // ========================================================================
    // Inner Classes
    // ========================================================================

}
