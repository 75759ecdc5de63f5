/*
 * Immutable slice of a template's data: the template it belongs to, the byte offset of the slice
 * within the whole template, and up to 200 bytes of content. SbtFpTemplateDetails.toDataBlocks
 * cuts template data into such slices, and createFromDataBlocks joins them back after checking
 * that the IDs match and the offsets follow on without gaps. The two-argument constructor makes an
 * empty slice, which toDataBlocks uses for a template with no data.
 */
package com.valmerel.io.simplybt.core.model.fingerprint;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class SbtFpTemplateDataBlock
    extends AbstractSimplePojo
{
    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------

    public static final int DATA_BLOCK_SIZE_MAX = 200;


    // ------------------------------------------------------------------------
    // Instance Fields
    // ------------------------------------------------------------------------

    private final SbtFpTemplateId templateId;
    /**
     * Position of this slice's first byte within the joined template data, kept to the unsigned
     * 16-bit range 0 to 65535.
     */
    private final int dataOffset;
    private final UBytes dataBlock;


    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public SbtFpTemplateDataBlock( SbtFpTemplateId templateId, int dataOffset )
        throws IllegalArgumentException
    {
        // delegates
        this( templateId, dataOffset, UBytes.EMPTY );
    }

    /**
     * All three arguments are checked before any field is set. A null ID or null data, an offset
     * outside 0 to 65535, or more than 200 bytes throws IllegalArgumentException.
     */
    public SbtFpTemplateDataBlock( SbtFpTemplateId templateId, int dataOffset, UBytes dataBlock )
        throws IllegalArgumentException
    {
        // checks
        ArgUtils.assertNotNull( templateId );
        ArgUtils.assertUInt16( dataOffset );
        ArgUtils.assertNotNull( dataBlock );
        // The limit is inclusive: 200 bytes pass and 201 fail.
        if( dataBlock.length() > DATA_BLOCK_SIZE_MAX ) {
            throw new IllegalArgumentException( DeviceUtils.appendLength( dataBlock,
                new StringBuilder( "data block too large: " ) ) );
        }

        this.templateId = templateId;
        this.dataOffset = dataOffset;
        this.dataBlock = dataBlock;
    }


    // ------------------------------------------------------------------------
    // Getter/Setter
    // ------------------------------------------------------------------------

    public UBytes getDataBlock()
    {
        return this.dataBlock;
    }

    public int getDataOffset()
    {
        return this.dataOffset;
    }

    public SbtFpTemplateId getTemplateId()
    {
        return this.templateId;
    }


    // ------------------------------------------------------------------------
    // Public Methods
    // ------------------------------------------------------------------------

    public boolean hasData()
    {
        // False for the empty block made by the two-argument constructor.
        return ( this.dataBlock.length() > 0 );
    }


    // ------------------------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------------------------



    // ========================================================================
    // Inner Classes
    // ========================================================================

}
