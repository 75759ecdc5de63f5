/*
 * Builds plain frames for each protocol exchange: session request, handshake, data, error and
 * session fin, as requests or responses. Every builder makes a CslFrameHeader and hands it with
 * the body to createFrame. createFrame runs the body through the payload init strategy and wraps
 * the result in a CslFrame. Response builders first check that the request header is a request of
 * the right kind, then take its session ID and transaction number. Error frames carry an error
 * code, encoded by the error-code codec, as their body.
 */
package com.valmerel.io.csl.core.frame.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.frame.CslErrorCode;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.CslFrameHeader;
import com.valmerel.io.csl.core.frame.CslFramePayload;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.CslTaNumber;
import com.valmerel.io.csl.core.frame.ECslFrameType;
import com.valmerel.io.csl.core.frame.ICslFrameFactory;
import com.valmerel.io.csl.core.frame.codec.ICslErrorCodeCodec;
import com.valmerel.io.csl.core.frame.codec.support.ICslFramePayloadInitStrategy;
import com.valmerel.io.csl.core.frame.exception.CslFrameCreationException;

@SuppressWarnings("incomplete-switch")
public class DefaultCslFrameFactory implements ICslFrameFactory {


  /**
   * Turns caller data into a payload, and every frame passes through it, including those with an
   * empty body.
   */
  private final ICslFramePayloadInitStrategy payloadInitStrategy;

  /**
   * Encodes error codes into the body of error frames.
   */
  private final ICslErrorCodeCodec ecCodec;


  public DefaultCslFrameFactory(
      ICslFramePayloadInitStrategy payloadInitStrategy,
      ICslErrorCodeCodec ecCodec) throws IllegalArgumentException {

    ArgUtils.assertNotNull(payloadInitStrategy);
    ArgUtils.assertNotNull(ecCodec);

    this.payloadInitStrategy = payloadInitStrategy;
    this.ecCodec = ecCodec;
  }


  public final CslFrame createFrame(final CslFrameHeader h, final UBytes data)
      throws IllegalArgumentException, CslFrameCreationException {

    ArgUtils.assertNotNull(h);
    ArgUtils.assertNotNull(data);

    // Any runtime exception from the strategy or the CslFrame constructor becomes a
    // CslFrameCreationException with the cause kept. This includes the IllegalArgumentException
    // that process declares.
    try {
      final CslFramePayload pl = payloadInitStrategy.process(data);

      return new CslFrame(h, pl);
    }
    catch (RuntimeException e) {
      throw new CslFrameCreationException("failed to create frame", e);
    }
  }


  @Override
  public CslFrame createRequestDataFrame(final CslSessionID sessionID,
      final CslTaNumber taNumber, final UBytes data)
      throws IllegalArgumentException, CslFrameCreationException {

    ArgUtils.assertNotNull(sessionID);
    ArgUtils.assertNotNull(taNumber);

    // The data argument is null-checked inside createFrame.
    return createFrame(new CslFrameHeader(false, ECslFrameType.DATA, sessionID,
        taNumber), data);
  }


  @Override
  public CslFrame createResponseDataFrame(final CslFrameHeader requestHeader,
      final UBytes data) throws IllegalArgumentException,
      CslFrameCreationException {

    ArgUtils.assertNotNull(requestHeader);

    final CslSessionID sessionID = requestHeader.getSessionId();
    final CslTaNumber taNumber = requestHeader.getTaNumber();

    // Only a DATA request with both a session ID and a transaction number qualifies, and the
    // response reuses both unchanged.
    if (requestHeader.isResponse()
        || !ECslFrameType.DATA.equals(requestHeader.getType())
        || sessionID == null
        || taNumber == null) {
      throw new IllegalArgumentException(
          "invalid header arg: " + requestHeader);
    }

    return createFrame(new CslFrameHeader(true, ECslFrameType.DATA, sessionID,
        taNumber), data);
  }


  @Override
  public CslFrame createResponseErrorFrame(final CslFrameHeader requestHeader,
      final CslErrorCode errorCode)
      throws IllegalArgumentException, CslFrameCreationException {

    ArgUtils.assertNotNull(requestHeader);
    ArgUtils.assertNotNull(errorCode);

    final UBytes ecBlock;

    // Encoding happens before the header check, so a codec failure is reported even when the
    // header is also invalid.
    try {
      ecBlock = UBytes.createUnsafe(ecCodec.encode(errorCode));
    }
    catch (CodecException e) {
      throw new CslFrameCreationException("failed to encode EC", e);
    }

    final CslSessionID sessionID = requestHeader.getSessionId();
    CslTaNumber ta = requestHeader.getTaNumber();

    // Unlike data responses, the request's frame type is not restricted here.
    if (requestHeader.isResponse()
        || sessionID == null
        || ta == null) {
      throw new IllegalArgumentException("invalid header arg: " + requestHeader);
    }

    // increment the response TAN in some cases
    try {
      // Only a handshake request moves the transaction number on to its successor, and every other
      // type answers with the request's number. If getSuccessor throws IllegalStateException, the
      // header is reported as an invalid argument.
      switch (requestHeader.getType()) {
        case SESSION_HANDSHAKE:
          ta = ta.getSuccessor();
          break;
      }
    }
    catch (IllegalStateException e) {
      throw new IllegalArgumentException("invalid header arg: " + requestHeader,
          e);
    }

    return createFrame(new CslFrameHeader(true, ECslFrameType.ERROR, sessionID,
        ta), ecBlock);
  }


  @Override
  public CslFrame createSessionFinRequestFrame(final CslSessionID sessionID,
      final CslTaNumber taNumber) throws IllegalArgumentException,
      CslFrameCreationException {

    ArgUtils.assertNotNull(sessionID);
    ArgUtils.assertNotNull(taNumber);

    // The empty body still goes through the payload strategy, so the frame still gets whatever
    // salt and padding the strategy adds.
    return createFrame(new CslFrameHeader(false, ECslFrameType.SESSION_FIN,
        sessionID, taNumber), UBytes.EMPTY);
  }


  @Override
  public CslFrame createSessionFinResponseFrame(
      final CslFrameHeader requestHeader) throws IllegalArgumentException,
      CslFrameCreationException {

    ArgUtils.assertNotNull(requestHeader);

    // Only the type and the response flag are checked, and the session ID and transaction number
    // are copied as they are.
    if (!ECslFrameType.SESSION_FIN.equals(requestHeader.getType())
        || requestHeader.isResponse()) {
      throw new IllegalArgumentException(
          "invalid session fin request frame header: " + requestHeader);
    }

    return createFrame(new CslFrameHeader(true, ECslFrameType.SESSION_FIN,
        requestHeader.getSessionId(), requestHeader.getTaNumber()), UBytes.EMPTY);
  }


  @Override
  public CslFrame createSessionHandshakeRequestFrame(
      final CslSessionID sessionID, final int requestTan, final UBytes data)
      throws IllegalArgumentException, CslFrameCreationException {

    ArgUtils.assertNotNull(sessionID);
    ArgUtils.assertNotNull(data);

    // The raw int is wrapped as given, and nothing in this method checks its range.
    final CslTaNumber taNumber = new CslTaNumber(requestTan);

    return createFrame(
        new CslFrameHeader(false, ECslFrameType.SESSION_HANDSHAKE, sessionID,
            taNumber),
        data);
  }


  @Override
  public CslFrame createSessionHandshakeResponseFrame(
      final CslSessionID sessionID,
      final int requestTan,
      final UBytes data) throws IllegalArgumentException,
      CslFrameCreationException {

    ArgUtils.assertNotNull(sessionID);
    ArgUtils.assertNotNull(data);

    // The caller supplies the number to answer with, and no successor is taken here, unlike
    // handshake error responses.
    final CslTaNumber taNumber = new CslTaNumber(requestTan);

    return createFrame(
        new CslFrameHeader(true, ECslFrameType.SESSION_HANDSHAKE, sessionID,
            taNumber),
        data);
  }


  @Override
  public CslFrame createSessionRequestFrame(final UBytes data)
      throws IllegalArgumentException, CslFrameCreationException {

    ArgUtils.assertNotNull(data);

    // A session request has no session yet, so the fixed SESSION_REQUEST constants fill the
    // session ID and the transaction number.
    return createFrame(new CslFrameHeader(false, ECslFrameType.SESSION_REQUEST,
        CslSessionID.SESSION_REQUEST, CslTaNumber.SESSION_REQUEST), data);
  }


  public ICslErrorCodeCodec getEcCodec() {
    return ecCodec;
  }


  public ICslFramePayloadInitStrategy getPayloadInitStrategy() {
    return payloadInitStrategy;
  }


}
