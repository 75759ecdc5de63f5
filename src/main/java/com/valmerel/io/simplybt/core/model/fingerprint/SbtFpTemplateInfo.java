/*
 * Describes one template without its data: its ID, its quality and the size of its data in bytes.
 * SbtFpTemplateDetails.toInfo produces it from a full template. createFromDataBlocks reads it to
 * learn which ID the blocks must carry and how many bytes they must add up to. It can be made
 * directly or through the Builder, and both paths reject a null ID or quality and a size outside
 * the unsigned 16-bit range.
 */
package com.valmerel.io.simplybt.core.model.fingerprint;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtFpTemplateInfo
    extends AbstractSimplePojo
{
    // ------------------------------------------------------------------------
    // Builder
    // ------------------------------------------------------------------------

    public static class Builder
    {
        /**
         * ID and quality start unset and are required by build. dataSize starts at 0, so an info
         * built without setDataSize describes an empty template.
         */
        private SbtFpTemplateId templateId = null;
        private SbtFpTemplateQuality quality = null;
        private int dataSize = 0;

        /**
         * Fails with IllegalStateException when a mandatory value was never set; the dataSize
         * setter has already checked its range.
         */
        public SbtFpTemplateInfo build()
            throws IllegalStateException
        {
            // checks
            if( this.templateId == null ) {
                throw new IllegalStateException( "'templateId' not set" );
            }
            if( this.quality == null ) {
                throw new IllegalStateException( "'quality' not set" );
            }

            return new SbtFpTemplateInfo( this.templateId, this.quality, this.dataSize );
        }

        /**
         * default is 0
         * @param dataSize
         * @return
         * @throws IllegalArgumentException
         */
        public Builder setDataSize( int dataSize )
            throws IllegalArgumentException
        {
            // checks
            ArgUtils.assertUInt16( dataSize );

            // Only values from 0 to 65535 get here: 450 is stored, while 70000 or -1 throws before
            // the field changes.
            this.dataSize = dataSize;
            return this;
        }

        /**
         * mandatory
         * @param quality
         * @return
         * @throws IllegalArgumentException
         */
        public Builder setQuality( SbtFpTemplateQuality quality )
            throws IllegalArgumentException
        {
            // checks
            ArgUtils.assertNotNull( quality );

            this.quality = quality;
            return this;
        }

        /**
         * mandatory
         * @param templateId
         * @return
         * @throws IllegalArgumentException
         */
        public Builder setTemplateId( SbtFpTemplateId templateId )
            throws IllegalArgumentException
        {
            // checks
            ArgUtils.assertNotNull( templateId );

            // Each setter stores its value and returns this builder, so calls chain as in
            // SbtFpTemplateDetails.toInfo, and a later call replaces an earlier value.
            this.templateId = templateId;
            return this;
        }
    }


    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------



    // ------------------------------------------------------------------------
    // Instance Fields
    // ------------------------------------------------------------------------

    private final SbtFpTemplateId templateId;
    private final SbtFpTemplateQuality quality;
    /**
     * Byte count of the template data; createFromDataBlocks requires the joined blocks to total
     * exactly this.
     */
    private final int dataSize;


    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public SbtFpTemplateInfo( SbtFpTemplateId templateId, SbtFpTemplateQuality quality, int dataSize )
        throws IllegalArgumentException
    {
        // checks
        ArgUtils.assertNotNull( templateId );
        ArgUtils.assertNotNull( quality );
        // The same range check as Builder.setDataSize, so direct construction cannot store a size
        // outside 0 to 65535 either.
        ArgUtils.assertUInt16( dataSize );

        this.templateId = templateId;
        this.quality = quality;
        this.dataSize = dataSize;
    }


    // ------------------------------------------------------------------------
    // Getter/Setter
    // ------------------------------------------------------------------------

    public int getDataSize()
    {
        return this.dataSize;
    }

    public SbtFpTemplateQuality getQuality()
    {
        return this.quality;
    }

    public SbtFpTemplateId getTemplateId()
    {
        return this.templateId;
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
