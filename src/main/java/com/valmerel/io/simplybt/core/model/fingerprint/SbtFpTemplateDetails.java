/*
 * Holds one complete template (its ID, its quality and all of its data bytes) and converts between
 * that whole and a sequence of SbtFpTemplateDataBlock slices of at most 200 bytes. toDataBlocks
 * splits the data into consecutive blocks starting at offset 0. createFromDataBlocks rebuilds the
 * data from such blocks, taking the ID, the quality and the expected total size from an
 * SbtFpTemplateInfo. toInfo goes the other way and produces the info that describes this template.
 * Instances come from the constructor, the Builder or a join, and every path reaches the
 * constructor, which rejects a null ID, quality or data.
 */
package com.valmerel.io.simplybt.core.model.fingerprint;

import app.text.StringOps;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.util.List;

public class SbtFpTemplateDetails
    extends AbstractSimplePojo
{
    // ------------------------------------------------------------------------
    // Builder
    // ------------------------------------------------------------------------

    public static class Builder
    {
        /**
         * ID and quality start unset and must be given before build. Data starts empty, so a
         * template with no bytes needs no setData call.
         */
        private SbtFpTemplateId templateId = null;
        private SbtFpTemplateQuality quality = null;
        private UBytes data = UBytes.EMPTY;

        /**
         * Each setter already rejects null, so the only failure left here is a mandatory value
         * that was never set, reported as IllegalStateException.
         */
        public SbtFpTemplateDetails build()
            throws IllegalStateException
        {
            // checks
            if( this.templateId == null ) {
                throw new IllegalStateException( "'templateId' not set" );
            }
            if( this.quality == null ) {
                throw new IllegalStateException( "'quality' not set" );
            }

            return new SbtFpTemplateDetails( this.templateId, this.quality, this.data );
        }

        /**
         * default is empty
         * @param data
         * @return
         * @throws IllegalArgumentException
         */
        public Builder setData( UBytes data )
            throws IllegalArgumentException
        {
            // checks
            ArgUtils.assertNotNull( data );

            // Replaces any earlier data; the last call wins.
            this.data = data;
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

            this.templateId = templateId;
            return this;
        }
    }

    /**
     * List form of the join: it turns the list into an array and leaves every other check to the
     * array form.
     */
    public static SbtFpTemplateDetails createFromDataBlocks( SbtFpTemplateInfo templateInfo,
        List<SbtFpTemplateDataBlock> dataBlockList )
        throws IllegalArgumentException
    {
        // checks
        ArgUtils.assertNotNull( dataBlockList );

        return SbtFpTemplateDetails.createFromDataBlocks( templateInfo,
            dataBlockList.toArray( new SbtFpTemplateDataBlock[dataBlockList.size()] ) );
    }

    /**
     * Rebuilds template data from blocks that must be passed in order. The total length is the
     * last block's offset plus its length and must equal the info's data size. Each block must
     * carry the info's template ID and start exactly where the previous block ended. Any mismatch
     * throws IllegalArgumentException.
     */
    public static SbtFpTemplateDetails createFromDataBlocks( SbtFpTemplateInfo templateInfo,
        SbtFpTemplateDataBlock[] dataBlockArr )
        throws IllegalArgumentException
    {
        // checks
        ArgUtils.assertNotNull( templateInfo );
        ArgUtils.assertArrayNotNull( dataBlockArr );

        // The ID and quality of the result come from the info, not from the blocks; the blocks are
        // only checked against the ID.
        final SbtFpTemplateId templateId = templateInfo.getTemplateId();
        final SbtFpTemplateQuality quality = templateInfo.getQuality();
        final int expectedDataSize = templateInfo.getDataSize();

        // With no blocks the result has empty data, which is allowed only when the info expects 0
        // bytes.
        if( dataBlockArr.length == 0 ) {
            if( expectedDataSize != 0 ) {
                throw new IllegalArgumentException( "total size mismatch - exp: " + expectedDataSize + ", got: 0" );
            }
            return new SbtFpTemplateDetails( templateId, quality, UBytes.EMPTY );
        }

        // get total size
        final SbtFpTemplateDataBlock lastBlock = dataBlockArr[dataBlockArr.length - 1];
        // Example: blocks at offsets 0, 200 and 400, with the last holding 50 bytes, give 400 + 50
        // = 450. Only the last block decides this size, and the earlier blocks are checked against
        // it in the loop.
        final int totalSize = lastBlock.getDataOffset() + lastBlock.getDataBlock().length();

        // check total size
        if( expectedDataSize != totalSize ) {
            // Thrown before the buffer is allocated, so a wrong size in the info causes no
            // copying.
            throw new IllegalArgumentException(
                StringOps.appendIntPair( "total size mismatch - exp: ", expectedDataSize, ", got: ", totalSize ) );
        }

        // create buffer to be filled
        final byte[] data = new byte[totalSize];

        // fill from blocks
        int offset = 0;
        // offset holds where the next block must start. It begins at 0 and grows by each block's
        // length, so blocks must be contiguous and ascending, with no gaps, overlaps or repeats.
        for( int i = 0; i < dataBlockArr.length; i++ ) {
            // check ID
            if( templateId.getValue() != dataBlockArr[i].getTemplateId().getValue() ) {
                // IDs are compared by numeric value here, not through equals.
                throw new IllegalArgumentException( "invalid block at index: " + i
                        + " - template ID mismatch, exp: " + templateId + ", got: " + dataBlockArr[i].getTemplateId() );
            }
            // check offset
            if( dataBlockArr[i].getDataOffset() != offset ) {
                // For example, if the previous blocks ended at 200, a block that claims offset 180
                // or 220 stops the join here.
                final StringBuilder errorMsg = StringOps.newBuilderIntPairSuffix( "invalid block at index: ", i,
                    " - offset mismatch, exp: ", offset, ", got: " );
                errorMsg.append( dataBlockArr[i].getDataOffset() );

                throw new IllegalArgumentException( errorMsg.toString() );
            }

            final AbstractBytes blockData = dataBlockArr[i].getDataBlock();

            // check range
            if( totalSize < offset + blockData.length() ) {
                final StringBuilder errorMsg = StringOps.newBuilderIntPairSuffix( "invalid block at index: ", i,
                    " - block position out of range, buffer size: ", totalSize, ", offset: " );
                errorMsg.append( offset );
                errorMsg.append( ", block size: " );
                errorMsg.append( blockData.length() );

                throw new IllegalArgumentException( errorMsg.toString() );
            }

            // fill buffer
            blockData.copyTo( data, offset );

            // increase offset
            offset += blockData.length();
        }

        // No other reference to the filled buffer is kept, so after wrapping it is reachable only
        // through the result.
        return new SbtFpTemplateDetails( templateId, quality, UBytes.createUnsafe( data ) );
    }


    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------



    // ------------------------------------------------------------------------
    // Instance Fields
    // ------------------------------------------------------------------------

    private final SbtFpTemplateId templateId;
    /**
     * Never null; the constructor enforces this for all three fields.
     */
    private final SbtFpTemplateQuality quality;
    private final UBytes data;


    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public SbtFpTemplateDetails( SbtFpTemplateId templateId, SbtFpTemplateQuality quality, UBytes data )
        throws IllegalArgumentException
    {
        // checks
        ArgUtils.assertNotNull( templateId );
        ArgUtils.assertNotNull( quality );
        ArgUtils.assertNotNull( data );

        this.templateId = templateId;
        this.quality = quality;
        this.data = data;
    }


    // ------------------------------------------------------------------------
    // Getter/Setter
    // ------------------------------------------------------------------------

    public UBytes getData()
    {
        return this.data;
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

    public SbtFpTemplateDataBlock[] toDataBlocks()
    {
        // handle empty data
        if( this.data.length() == 0 ) {
            // Empty data still yields one block, an empty slice at offset 0. Joining that single
            // block with an info of size 0 gives back empty data.
            return new SbtFpTemplateDataBlock[] { new SbtFpTemplateDataBlock( this.templateId, 0 ) };
        }

        // get number of blocks
        int blockNum = ( this.data.length() / SbtFpTemplateDataBlock.DATA_BLOCK_SIZE_MAX );
        // Ceiling division by 200. For 450 bytes, 450 / 200 = 2, and since 2 × 200 = 400 < 450 a
        // third block is added; exactly 400 bytes give 2 blocks with nothing added.
        if( blockNum * SbtFpTemplateDataBlock.DATA_BLOCK_SIZE_MAX < this.data.length() ) {
            blockNum++;
        }
        final SbtFpTemplateDataBlock[] dataBlockArr = new SbtFpTemplateDataBlock[blockNum];

        final IByteArrDecoder byteArrDecoder = new DefaultByteArrDecoder( this.data );
        int offset = 0;
        UBytes block;
        for( int i = 0; i < dataBlockArr.length; i++ ) {
            // Each pass asks for the smaller of 200 and the decoder's remaining count, so 450
            // bytes are read as 200, 200 and 50.
            block = byteArrDecoder.readUBytes( Math.min( SbtFpTemplateDataBlock.DATA_BLOCK_SIZE_MAX,
                byteArrDecoder.getRemaining() ) );
            // Offsets follow the running total (0, 200 and 400 in that example), which is the
            // layout createFromDataBlocks checks for.
            dataBlockArr[i] = new SbtFpTemplateDataBlock( this.templateId, offset, block );
            offset += block.length();
        }

        return dataBlockArr;
    }

    public SbtFpTemplateInfo toInfo()
    {
        // The info's data size must fit in 16 bits, so data longer than 65535 bytes makes
        // setDataSize throw IllegalArgumentException here.
        return new SbtFpTemplateInfo.Builder()
            .setTemplateId( this.templateId )
            .setQuality( this.quality )
            .setDataSize( this.data.length() )
            .build();
    }


    // ------------------------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------------------------



    // ========================================================================
    // Inner Classes
    // ========================================================================

}
