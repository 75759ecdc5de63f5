/*
 * Holds one step of a session handshake: the session id, a step index in 1..4 and the raw payload
 * bytes. createWithShsFrame builds a step from a frame whose header type must be
 * SESSION_HANDSHAKE. It takes the step index from the header's TA number and the data from the
 * payload's raw bytes. Any runtime failure while reading the frame surfaces as an
 * IllegalArgumentException, including an index outside 1..4.
 */
package com.valmerel.io.csl.core.crypto;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.CslFrameHeader;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.ECslFrameType;

/**
 * Represents one CSL handshake step (step 1..4) with its payload data.
 */
public final class CslCryptoSessionHandshakeStep extends AbstractSimplePojo {
    public static final int STEP_INDEX_MIN = 1;
    public static final int STEP_INDEX_MAX = 4;

    // ----------------------------------------------------------------------------------------------------------------
    // members
    public final CslSessionID sessionId;
    public final int stepIndex;
    public final UBytes data;

    /**
     * Constructor.
     *
     * @param sessionId
     *          the CSL session identifier.
     * @param stepIndex
     *          the handshake step index (1..4).
     * @param data
     *          the handshake payload.
     * @throws IllegalArgumentException in case of invalid arguments.
     * @see CslCryptoSessionHandshakeStep.
     */
    public CslCryptoSessionHandshakeStep(CslSessionID sessionId, int stepIndex, UBytes data) throws IllegalArgumentException {
        // init members
        ArgUtils.assertNotNull(sessionId);
        ArgUtils.assertInRange(stepIndex, STEP_INDEX_MIN, STEP_INDEX_MAX);
        ArgUtils.assertNotNull(data);
        this.sessionId = sessionId;
        this.stepIndex = stepIndex;
        this.data = data;
    }

    // ----------------------------------------------------------------------------------------------------------------
    // helpers
    public static CslCryptoSessionHandshakeStep createWithShsFrame(CslFrame shsFrame) throws IllegalArgumentException {
        // validate arguments
        ArgUtils.assertNotNull(shsFrame);

        // The catch below also catches the type-mismatch exception thrown inside this try. Callers
        // therefore see it wrapped as "invalid SHS frame", with the mismatch as the cause.
        try {
            // check frame type
            final CslFrameHeader shsHdr = shsFrame.getHeader();
            if (!ECslFrameType.SESSION_HANDSHAKE.equals(shsHdr.getType())) {
                // invalid frame type
                throw new IllegalArgumentException("frame type mismatch");
            }

            // extract information from SHS frame
            final CslSessionID sessionID = shsHdr.getSessionId();
            // The index is not checked here; the constructor's range check rejects a TA number
            // outside 1..4. For example, 5 fails there and the catch below rewraps the error.
            final int stepIndex = shsHdr.getTaNumber().getValue();
            final UBytes data = shsFrame.getPayload().getRawData();
            return new CslCryptoSessionHandshakeStep(sessionID, stepIndex, data);
        } catch (RuntimeException exc) {
            throw new IllegalArgumentException("invalid SHS frame", exc);
        }
    }

    public UBytes getData() {
        return data;
    }

    public CslSessionID getSessionId() {
        return this.sessionId;
    }

    public int getStepIndex() {
        return this.stepIndex;
    }

    /**
     * Odd indices count as responses: steps 1 and 3 return true, and steps 2 and 4 return false.
     */
    public boolean isResponse() {
        return (this.stepIndex % 2) != 0;
    }
}
