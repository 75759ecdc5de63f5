/*
 * Base for client frame receivers that holds the receive settings and checks and decrypts ciphered
 * response frames. decodeResponseFrame runs its checks in a fixed order: the context's frame
 * validator, the expected session ID, the expected TA number, an ERROR type test, the expected
 * frame type, and last decryption with frameCodec. An ERROR frame is decoded by the base crypto
 * session's codec instead, and its error code is thrown as CslClientRemoteErrorException. The
 * settings are plain public fields read at each call, with no locking.
 */
package com.valmerel.io.csl.client.channel.core.impl;

import com.valmerel.iclc.io.codec.ISimpleDataDecoder;
import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.channel.core.ICslClientFrameReceiverSettings;
import com.valmerel.io.csl.client.exception.CslClientInvalidResponseException;
import com.valmerel.io.csl.client.exception.CslClientPipeException;
import com.valmerel.io.csl.client.exception.CslClientRemoteErrorException;
import com.valmerel.io.csl.client.exception.CslClientResponseFrameCodecException;
import com.valmerel.io.csl.core.context.ICslCoreIoContext;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSession;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInvalidException;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslCipheredFrameHeader;
import com.valmerel.io.csl.core.frame.CslErrorCode;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.CslTaNumber;
import com.valmerel.io.csl.core.frame.ECslFrameType;
import com.valmerel.io.csl.core.frame.ICslFrameValidator;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;
import com.valmerel.io.csl.core.frame.exception.CslResponseFrameInvalidException;

public abstract class AbstractCslClientFrameReceiver
    implements ICslClientFrameReceiverSettings
{
    /* === members === */

    public final ICslCoreIoContext context;

    /**
     * Decrypts regular responses; error frames are decoded by the codec of the base crypto session
     * instead.
     */
    public final ICslFrameCodec frameCodec;

    /* === settings === */

    public int recvTimeout;

    /**
     * Each expectation is checked only when it is not null; null, the initial value, skips that
     * check.
     */
    public CslSessionID expSessionId;

    public CslTaNumber expTaNumber;

    public ECslFrameType expFrameType;

    /* === * === */

    public AbstractCslClientFrameReceiver
    (
        final ICslFrameCodec frameCodec,
        final ICslCoreIoContext context
    )
    throws IllegalArgumentException
    {
        super();

        // Starts at 0 and stays there until setRecvTimeout is called; subclasses read the field
        // directly.
        this.recvTimeout = 0;

        this.expSessionId = null;
        this.expTaNumber = null;
        this.expFrameType = null;

        /* initialize context */
        ArgUtils.assertNotNull(context);
        // These checks run after the settings are set, so a null argument throws before either
        // final field is assigned.
        ArgUtils.assertNotNull(frameCodec);

        this.context = context;
        this.frameCodec = frameCodec;
    }

    /* === * === */

    private
    CslErrorCode processResponseErrorFrame
    (
        final CslCipheredFrame responseCipheredFrame
    )
    throws IllegalArgumentException, CslClientPipeException, CslClientResponseFrameCodecException
    {
        // Gets the error code of an ERROR response: it decodes the whole frame with the base
        // crypto session's frame codec, then decodes the payload's raw bytes with the context's
        // error-code codec.
        ArgUtils.assertNotNull(responseCipheredFrame);

        /* initialize */
        final ICslCoreIoContext context = this.context;

        final ICslCryptoSession cryptoSession = context.getCoreCryptoContext().getBaseCryptoSession();

        final ISimpleDataDecoder errorCodeDecoder = context.getErrorCodeCodec();

        /* retrieve frame codec */
        final ISimpleDecoder frameCodec;
        try
        {
            frameCodec = cryptoSession.getFrameCodec();
        }
        catch ( final CslCryptoSessionInvalidException ex )
        {
            // A crypto session that is no longer valid surfaces as a pipe error, not as a codec
            // error.
            throw new CslClientPipeException(ex);
        }

        /* decode error frame */
        final CslErrorCode remoteErrorCode;
        try
        {
            final CslFrame errorFrame = (CslFrame) frameCodec.decode(responseCipheredFrame);
            // Both results are cast; a decoder that returns another type throws
            // ClassCastException, which the catch below wraps like a codec failure.
            remoteErrorCode = (CslErrorCode) errorCodeDecoder.decode(errorFrame.getPayload().getRawData());
        }
        catch ( final RuntimeException | CodecException ex )
        {
            throw new CslClientResponseFrameCodecException("failed to decode error frame: " + responseCipheredFrame.getHeader(),
                ex);
        }

        return remoteErrorCode;
    }

    public final
    CslFrame decodeResponseFrame
    (
        final CslCipheredFrame cipheredResponseFrame,
        final ICslFrameValidator frameValidator
    )
    throws IllegalArgumentException, CslClientInvalidResponseException, CslClientPipeException,
        CslClientRemoteErrorException, CslClientResponseFrameCodecException
    {
        // Both arguments are checked before any work, so a null throws IllegalArgumentException
        // ahead of the validator.
        ArgUtils.assertNotNull(frameValidator);
        ArgUtils.assertNotNull(cipheredResponseFrame);

        /* validate ciphered response frame */
        try
        {
            // Runtime failures of the validator are also reported as an invalid response.
            frameValidator.checkResponse(cipheredResponseFrame);
        }
        catch ( final CslResponseFrameInvalidException | RuntimeException ex )
        {
            throw new CslClientInvalidResponseException("invalid response frame", ex);
        }

        /* validate session-ID, TA-No. and type, if requested */
        final CslCipheredFrameHeader cipheredResponseFrameHeader = cipheredResponseFrame.getHeader();

        // Example: with expSessionId set to A, a response carrying session B is rejected here,
        // before its type is looked at.
        if ( (this.expSessionId != null) && (!this.expSessionId.equals(cipheredResponseFrameHeader.getSessionId())) )
        {
            throw new CslClientInvalidResponseException("unexpected session ID: " + cipheredResponseFrameHeader);
        }

        if ( (this.expTaNumber != null) && (!this.expTaNumber.equals(cipheredResponseFrameHeader.getTaNumber())) )
        {
            throw new CslClientInvalidResponseException("unexpected TA number - exp: " + this.expTaNumber + "; got: " +
                cipheredResponseFrameHeader);
        }

        // This test comes after the session and TA checks, so an ERROR frame from another session
        // is reported as invalid. It comes before the type check, so a remote error is thrown even
        // when expFrameType names a different type.
        if ( ECslFrameType.ERROR.equals((cipheredResponseFrameHeader.getType())) )
        {
            final CslErrorCode remoteErrorCode = this.processResponseErrorFrame(cipheredResponseFrame);

            throw new CslClientRemoteErrorException(remoteErrorCode);
        }

        if ( (this.expFrameType != null) && (!this.expFrameType.equals(cipheredResponseFrameHeader.getType())) )
        {
            throw new CslClientInvalidResponseException("unexpected type: " + cipheredResponseFrameHeader);
        }

        /* decrypt frame payload */
        final CslFrame payloadFrame;
        try
        {
            // Only CodecException is wrapped here; runtime exceptions from the codec pass through
            // unchanged.
            payloadFrame = this.frameCodec.decode(cipheredResponseFrame);
        }
        catch ( final CodecException ex )
        {
            throw new CslClientResponseFrameCodecException("failed to decode: " + cipheredResponseFrameHeader, ex);
        }

        return payloadFrame;
    }

    /* === SETTINGS === */

    @Override
    public
    int getRecvTimeout()
    {
        return this.recvTimeout;
    }

    @Override
    public
    void setRecvTimeout
    (
        final int recvTimeout
    )
    throws IllegalArgumentException
    {
        // Only this setter validates its value; the expectation setters accept null, which turns
        // their check off.
        ArgUtils.assertUIntNotZero(recvTimeout);

        this.recvTimeout = recvTimeout;
    }

    @Override
    public
    CslSessionID getExpSessionId()
    {
        return this.expSessionId;
    }

    @Override
    public
    void setExpSessionId
    (
        final CslSessionID expSessionId
    )
    {
        this.expSessionId = expSessionId;
    }

    @Override
    public
    CslTaNumber getExpTaNumber()
    {
        return this.expTaNumber;
    }

    @Override
    public
    void setExpTaNumber
    (
        final CslTaNumber expTaNumber
    )
    {
        this.expTaNumber = expTaNumber;
    }

    @Override
    public
    ECslFrameType getExpFrameType()
    {
        return this.expFrameType;
    }

    @Override
    public
    void setExpFrameType
    (
        final ECslFrameType expFrameType
    )
    {
        this.expFrameType = expFrameType;
    }
}
