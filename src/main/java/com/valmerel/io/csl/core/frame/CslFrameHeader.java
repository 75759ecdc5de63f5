package com.valmerel.io.csl.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Basic CSL frame header data
 */
public class CslFrameHeader
    extends AbstractSimplePojo {

    public final boolean response;
    public final ECslFrameType type;
    public final CslSessionID sessionId;
    public final CslTaNumber taNumber;


    /**
     * Initializes basic CSL request/response header object.
     * @param response <tt>true</tt>, if frame is a response; otherwise: <tt>false</tt>
     * @param type the frame type
     * @param sessionId the session ID
     * @param taNumber the TA number
     * @throws IllegalArgumentException if passed object is <tt>null</tt>
     */
    public CslFrameHeader(boolean response, ECslFrameType type, CslSessionID sessionId, CslTaNumber taNumber)
        throws IllegalArgumentException {
        // response is a primitive and cannot be null, so only the three object arguments are
        // checked.
        super();

        // Every header therefore has a non-null type, session ID and TA number, and the getters
        // never return null.
        ArgUtils.assertNotNull(type);
        ArgUtils.assertNotNull(sessionId);
        ArgUtils.assertNotNull(taNumber);

        this.response = response;
        this.type = type;
        this.sessionId = sessionId;
        this.taNumber = taNumber;
    }


    /**
     * Returns the session ID.
     * @return the session ID
     */
    public CslSessionID getSessionId() {
        return this.sessionId;
    }

    /**
     * Returns the TA (transaction) number
     * @return the TA number
     */
    public CslTaNumber getTaNumber() {
        return this.taNumber;
    }

    /**
     * Returns the type of the CSL frame.
     * @return the {@link ECslFrameType}
     */
    public ECslFrameType getType() {
        return this.type;
    }

    /**
     * Returns whether the CSL frame is a response (<tt>true</tt>) or not (<tt>false</tt>).
     * @return whether the CSL frame is a response or not
     */
    public boolean isResponse() {
        return this.response;
    }
}
