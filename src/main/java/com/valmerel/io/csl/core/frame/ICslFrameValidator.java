package com.valmerel.io.csl.core.frame;

import com.valmerel.io.csl.core.frame.exception.CslRequestFrameInvalidException;
import com.valmerel.io.csl.core.frame.exception.CslResponseFrameInvalidException;

/**
 * CSL request/response validator interface.
 */
public interface ICslFrameValidator {
    /**
     * Validates the entire CSL request segment.
     * @param request the CSL request to be validated
     * @throws IllegalArgumentException if passed object is <tt>null</tt>
     * @throws CslRequestFrameInvalidException if request is invalid, corresponding exception will be thrown
     */
    public void checkRequest(CslCipheredFrame request)
        throws IllegalArgumentException, CslRequestFrameInvalidException;

    /**
     * Validates the CSL request segment header.
     * @param requestHdr the CSL request segment header to be validated
     * @throws IllegalArgumentException if passed object is <tt>null</tt>
     * @throws CslRequestFrameInvalidException if request is invalid, corresponding exception will be thrown
     */
    public void checkRequest(CslCipheredFrameHeader requestHdr)
        throws IllegalArgumentException, CslRequestFrameInvalidException;


    /**
     * Validates the entire CSL response segment.
     * @param response the CSL response to be validated
     * @throws IllegalArgumentException if passed object is <tt>null</tt>
     * @throws CslResponseFrameInvalidException if response is invalid, corresponding exception will be thrown
     */
    public void checkResponse(CslCipheredFrame response)
        throws IllegalArgumentException, CslResponseFrameInvalidException;

    /**
     * Validates the CSL response segment header.
     * @param responseHdr the CSL response segment header to be validated
     * @throws IllegalArgumentException if passed object is <tt>null</tt>
     * @throws CslResponseFrameInvalidException if response is invalid, corresponding exception will be thrown
     */
    public void checkResponse(CslCipheredFrameHeader responseHdr)
        throws IllegalArgumentException, CslResponseFrameInvalidException;
}
