package com.valmerel.io.csl.core.frame;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.frame.exception.CslFrameCreationException;

/**
 * CSL request object factory interface.
 */
public interface ICslFrameFactory {
    /**
     * Returns a CSL data request object.
     * @param sessionId the session ID value to be set
     * @param taNumber a TA number to be set
     * @param data the data to be set
     * @return a freshly instantiated {@link CslFrame} object
     * @throws IllegalArgumentException if passed object is <tt>null</tt>
     * @throws CslFrameCreationException if request can not be instantiated somehow
     */
    public CslFrame createRequestDataFrame(CslSessionID sessionId, CslTaNumber taNumber, UBytes data)
        throws IllegalArgumentException, CslFrameCreationException;

    /**
     * Returns a CSL data response frame object.
     * @param secReq the corresponding request header
     * @param data the data to be set
     * @return a freshly instantiated {@link CslFrame} object
     * @throws IllegalArgumentException if passed object is <tt>null</tt>
     * @throws CslFrameCreationException if request can not be instantiated somehow
     */
    public CslFrame createResponseDataFrame(CslFrameHeader secReq, UBytes data)
        throws IllegalArgumentException, CslFrameCreationException;

    /**
     * Returns a CSL error response frame object.
     * @param hdr the corresponding CSL frame header
     * @param errorCode an error code to be set
     * @return a freshly instantiated {@link CslFrame} object
     * @throws IllegalArgumentException if passed object is <tt>null</tt>
     * @throws CslFrameCreationException if request can not be instantiated somehow
     */
    public CslFrame createResponseErrorFrame(CslFrameHeader hdr, CslErrorCode errorCode)
        throws IllegalArgumentException, CslFrameCreationException;

    /**
     * Returns a CSL session FIN request object.
     * @param sessionId the session ID value to be set
     * @param taNumber a TA number to be set
     * @return a freshly instantiated {@link CslFrame} object
     * @throws IllegalArgumentException if passed object is <tt>null</tt>
     * @throws CslFrameCreationException if request can not be instantiated somehow
     */
    public CslFrame createSessionFinRequestFrame(CslSessionID sessionId, CslTaNumber taNumber)
        throws IllegalArgumentException, CslFrameCreationException;

    /**
     * Returns a CSL session FIN response frame object.
     * @param secReq the corresponding request header
     * @return a freshly instantiated {@link CslFrame} object
     * @throws IllegalArgumentException if passed object is <tt>null</tt>
     * @throws CslFrameCreationException if request can not be instantiated somehow
     */
    public CslFrame createSessionFinResponseFrame(CslFrameHeader secReq)
        throws IllegalArgumentException, CslFrameCreationException;

    /**
     * Returns a CSL session handshake request object.
     * @param sessionId the session ID value to be set
     * @param protVer the CSL protocol version number
     * @param data additional data, to be set within request frame
     * @return a freshly instantiated {@link CslFrame} object
     * @throws IllegalArgumentException if passed object is <tt>null</tt>
     * @throws CslFrameCreationException if request can not be instantiated somehow
     */
    public CslFrame createSessionHandshakeRequestFrame(CslSessionID sessionId, int protVer, UBytes data)
        throws IllegalArgumentException, CslFrameCreationException;

    /**
     * Returns a CSL session handshake response frame object.
     * @param sessionId the session ID value to be set
     * @param protVer the CSL protocol version number
     * @param data additional data, to be set within response frame
     * @return a freshly instantiated {@link CslFrame} object
     * @throws IllegalArgumentException if passed object is <tt>null</tt>
     * @throws CslFrameCreationException if request can not be instantiated somehow
     */
    public CslFrame createSessionHandshakeResponseFrame(CslSessionID sessionId, int protVer, UBytes data)
        throws IllegalArgumentException, CslFrameCreationException;

    /**
     * Returns a CSL session request object.
     * @param random the random data bytes
     * @return a freshly instantiated {@link CslFrame} object
     * @throws IllegalArgumentException if passed object is <tt>null</tt>
     * @throws CslFrameCreationException if request can not be instantiated somehow
     */
    public CslFrame createSessionRequestFrame(UBytes random)
        throws IllegalArgumentException, CslFrameCreationException;
}
