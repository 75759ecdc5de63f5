package com.valmerel.io.csl.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * CSL (cipher/signature layer) request/response object.
 */
public class CslFrame
    extends AbstractSimplePojo {

    public final CslFrameHeader header;
    public final CslFramePayload payload;


    /**
     * Instantiates a new CSL request/response with passed parameters.
     * @param header the CSL frame header
     * @param payload the CSL frame payload
     * @throws IllegalArgumentException if passed parameter is <tt>null</tt>
     */
    public CslFrame(CslFrameHeader header, CslFramePayload payload)
        throws IllegalArgumentException {
        super();

        // Both header and payload are required; a null value throws IllegalArgumentException.
        ArgUtils.assertNotNull(header);
        ArgUtils.assertNotNull(payload);

        this.header = header;
        this.payload = payload;
    }


    /**
     * Returns the CSL request/response header.
     * @return the CSL request/response header
     */
    public CslFrameHeader getHeader() {
        return this.header;
    }

    /**
     * Returns the CSL request/response payload.
     * @return the CSL request/response payload
     */
    public CslFramePayload getPayload() {
        return this.payload;
    }
}
