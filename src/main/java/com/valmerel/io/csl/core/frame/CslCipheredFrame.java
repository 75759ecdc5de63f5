package com.valmerel.io.csl.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

/**
 * CSL (cipher/signature layer) ciphered/signed working && transferring data object.
 */
public class CslCipheredFrame
    extends AbstractSimplePojo {

    /**
     * The fields are public and final, so they can be read directly or through the getters. The
     * UBytes objects are stored as passed in.
     */
    public final CslCipheredFrameHeader header;
    public final UBytes headerData;
    public final UBytes payloadData;
    public final UBytes signatureData;


    /**
     * Instantiates a new CSL ciphered/signed frame with passed parameters.
     * @param header the frame's header object
     * @param headerData the frame's header bytes
     * @param payloadData the frame's payload bytes
     * @param signatureData the frame's signature bytes
     * @throws IllegalArgumentException if passed parameter is <tt>null</tt>
     */
    public CslCipheredFrame(CslCipheredFrameHeader header, UBytes headerData, UBytes payloadData, UBytes signatureData)
        throws IllegalArgumentException {
        super();

        // All four parts must be non-null. Empty byte blocks pass these checks.
        ArgUtils.assertNotNull(header);
        ArgUtils.assertNotNull(headerData);
        ArgUtils.assertNotNull(payloadData);
        ArgUtils.assertNotNull(signatureData);

        // This constructor does not compare header.payloadSize with the payload length, so a
        // mismatch is not detected here.
        this.header = header;
        this.headerData = headerData;
        this.payloadData = payloadData;
        this.signatureData = signatureData;
    }


    /**
     * Returns the frame's header object
     * @return the frame's header object
     */
    public CslCipheredFrameHeader getHeader() {
        return this.header;
    }

    /**
     * Returns the frame's header bytes
     * @return the frame's header bytes
     */
    public UBytes getHeaderData() {
        return this.headerData;
    }

    /**
     * Returns the frame's header byte count
     * @return the frame's header byte count
     */
    public int getHeaderDataSize() {
        // Each size getter returns the length of the stored UBytes, so it always matches the bytes
        // the getter beside it returns.
        return this.headerData.length();
    }


    /**
     * Returns the frame's payload bytes
     * @return the frame's payload bytes
     */
    public UBytes getPayloadData() {
        return this.payloadData;
    }

    /**
     * Returns the frame's payload byte count
     * @return the frame's payload byte count
     */
    public int getPayloadDataSize() {
        return this.payloadData.length();
    }


    /**
     * Returns the frame's signature bytes
     * @return the frame's signature bytes
     */
    public UBytes getSignatureData() {
        return this.signatureData;
    }

    /**
     * Returns the frame's signature byte count
     * @return the frame's signature byte count
     */
    public int getSignatureDataSize() {
        return this.signatureData.length();
    }
}
