/*
 * Groups a template type with the infos of up to two templates, ID 1 and ID 2, stored in an array
 * in ID order. The Builder keeps one slot per ID, and a later info replaces an earlier one. On
 * build it lays the slots out as none, [1] or [1, 2] and refuses 2 without 1. The constructor is
 * private, so every instance comes from the Builder and keeps that order, which hasInfo relies on
 * when it compares the array length with the ID value.
 */
package com.valmerel.io.simplybt.core.model.fingerprint;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class SbtFpTemplateUserData
    extends AbstractComplexPojo
{
    // ------------------------------------------------------------------------
    // Builder
    // ------------------------------------------------------------------------

    public static class Builder
    {
        /**
         * One slot per supported ID; null means no info was added for that ID.
         */
        private SbtFpTemplateType templateType = null;
        private SbtFpTemplateInfo t1Info = null;
        private SbtFpTemplateInfo t2Info = null;

        /**
         * ID must be template 1 or template 2, a later info with the same ID replaces the earlier one
         * @param templateInfo
         * @return
         * @throws IllegalArgumentException
         */
        public Builder addInfo( SbtFpTemplateInfo templateInfo )
            throws IllegalArgumentException
        {
            // checks
            ArgUtils.assertNotNull( templateInfo );

            // The ID is matched with equals against the two shared instances, and an info with any
            // other ID is rejected rather than stored.
            final SbtFpTemplateId templateId = templateInfo.getTemplateId();
            if( SbtFpTemplateId.TEMPLATE_1.equals( templateId ) ) {
                this.t1Info = templateInfo;
            }
            else if( SbtFpTemplateId.TEMPLATE_2.equals( templateId ) ) {
                this.t2Info = templateInfo;
            }
            else {
                throw new IllegalArgumentException( "unsupported ID: " + templateId );
            }

            return this;
        }

        /**
         * The type is mandatory. Infos are optional, but template 2 may be present only together
         * with template 1.
         */
        public SbtFpTemplateUserData build()
            throws IllegalStateException
        {
            // checks
            if( this.templateType == null ) {
                throw new IllegalStateException( "'templateType' not set" );
            }

            // create infos
            final SbtFpTemplateInfo[] infoArr;

            // Example: adding only a template 2 info fails here, while adding only template 1
            // gives a one-element array.
            if( this.t2Info != null ) {
                if( this.t1Info == null ) {
                    throw new IllegalStateException( "info missing for ID: 1" );
                }
                infoArr = new SbtFpTemplateInfo[] { this.t1Info, this.t2Info };
            }
            else if( this.t1Info != null ) {
                infoArr = new SbtFpTemplateInfo[] { this.t1Info };
            }
            else {
                // With no infos the array is empty, never null, so the accessors can loop over it
                // without checks.
                infoArr = new SbtFpTemplateInfo[0];
            }

            return new SbtFpTemplateUserData( this.templateType, infoArr );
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
     * Holds template 1 at index 0 and, when present, template 2 at index 1. The array is private
     * and handed out only as a copy.
     */
    private final SbtFpTemplateInfo[] infoArr;


    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    private SbtFpTemplateUserData( SbtFpTemplateType templateType, SbtFpTemplateInfo[] infoArr )
        throws IllegalArgumentException
    {
        // checks
        ArgUtils.assertNotNull( templateType );
        ArgUtils.assertArrayNotNull( infoArr );

        this.templateType = templateType;
        this.infoArr = infoArr;
    }


    // ------------------------------------------------------------------------
    // Getter/Setter
    // ------------------------------------------------------------------------

    public SbtFpTemplateInfo[] getInfoArr()
    {
        // Returns a copy, so callers cannot change the order or contents of the internal array,
        // which hasInfo depends on; the info objects themselves are shared.
        return this.infoArr.clone();
    }

    public SbtFpTemplateType getTemplateType()
    {
        return this.templateType;
    }


    // ------------------------------------------------------------------------
    // Public Methods
    // ------------------------------------------------------------------------

    public SbtFpTemplateInfo getInfo( SbtFpTemplateId templateId )
        throws IllegalArgumentException
    {
        // checks
        ArgUtils.assertNotNull( templateId );

        // Linear search with equals over at most two entries; the first match wins.
        for( int i = 0; i < this.infoArr.length; i++ ) {
            if( templateId.equals( this.infoArr[i].getTemplateId() ) ) {
                return this.infoArr[i];
            }
        }
        // Null when no info with that ID was added.
        return null;
    }

    public int getInfoCount()
    {
        return this.infoArr.length;
    }

    public Map<SbtFpTemplateId, SbtFpTemplateInfo> getInfoMap()
    {
        // The empty case returns Collections.emptyMap, which cannot be modified, while the filled
        // case returns a new LinkedHashMap the caller may change.
        if( this.infoArr.length == 0 ) {
            return Collections.emptyMap();
        }

        // LinkedHashMap keeps array order, so template 1 comes before template 2.
        final Map<SbtFpTemplateId, SbtFpTemplateInfo> map = new LinkedHashMap<>();

        for( int i = 0; i < this.infoArr.length; i++ ) {
            map.put( this.infoArr[i].getTemplateId(), this.infoArr[i] );
        }

        return map;
    }

    public boolean hasInfo( SbtFpTemplateId templateId )
        throws IllegalArgumentException
    {
        // checks
        ArgUtils.assertNotNull( templateId );

        // Answers from the array length alone: ID value n counts as present when more than n - 1
        // infos exist. With only template 1 stored the length is 1, so TEMPLATE_1 gives true (1 >
        // 0) and TEMPLATE_2 gives false (1 > 1 fails). Values below 1 give false.
        return ( templateId.getValue() >= 1 && this.infoArr.length > ( templateId.getValue() - 1 ) );
    }


    // ------------------------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------------------------



    // ========================================================================
    // Inner Classes
    // ========================================================================

}
