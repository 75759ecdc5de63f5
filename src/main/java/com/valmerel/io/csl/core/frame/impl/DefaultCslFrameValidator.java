/*
 * Checks ciphered frame headers, and whole ciphered frames, against the request or response rules.
 * A request must not carry the response flag or be an ERROR frame. A response must carry the flag
 * and must not be a SESSION_REQUEST. The frame overloads run the matching header check first, then
 * require the header's payload size to equal the frame's payload data size.
 */
package com.valmerel.io.csl.core.frame.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslCipheredFrameHeader;
import com.valmerel.io.csl.core.frame.ECslFrameType;
import com.valmerel.io.csl.core.frame.ICslFrameValidator;
import com.valmerel.io.csl.core.frame.exception.CslRequestFrameInvalidException;
import com.valmerel.io.csl.core.frame.exception.CslResponseFrameInvalidException;

public class DefaultCslFrameValidator implements ICslFrameValidator {

  @Override
  public void checkRequest(final CslCipheredFrameHeader h)
      throws IllegalArgumentException, CslRequestFrameInvalidException {

    ArgUtils.assertNotNull(h);

    if (h.isResponse()) {
      throw new CslRequestFrameInvalidException("header response flag set");
    }

    // ERROR is the only type refused for requests, and every other type passes.
    if (ECslFrameType.ERROR.equals(h.getType())) {
      throw new CslRequestFrameInvalidException(
          "invalid frame type: " + h.getType());
    }
  }

  @Override
  public void checkResponse(final CslCipheredFrameHeader h)
      throws IllegalArgumentException, CslResponseFrameInvalidException {

    ArgUtils.assertNotNull(h);

    if (!h.isResponse()) {
      throw new CslResponseFrameInvalidException(
          "header response flag NOT set");
    }

    // SESSION_REQUEST is the only type refused for responses.
    if (ECslFrameType.SESSION_REQUEST.equals(h.getType())) {
      throw new CslResponseFrameInvalidException(
          "invalid frame type: " + h.getType());
    }
  }

  @Override
  public void checkRequest(final CslCipheredFrame frame)
      throws IllegalArgumentException, CslRequestFrameInvalidException {

    ArgUtils.assertNotNull(frame);

    final CslCipheredFrameHeader h = frame.getHeader();

    // Header problems are reported before any size mismatch.
    checkRequest(frame.getHeader());

    // For example, a header declaring 32 with 28 bytes present fails with the text exp: 32; got:
    // 28.
    if (h.getPayloadSize() != frame.getPayloadDataSize()) {
      throw new CslRequestFrameInvalidException(
          "PL data size mismatch - exp: " + h.getPayloadSize() + "; got: "
              + frame.getPayloadDataSize());
    }
  }

  @Override
  public void checkResponse(final CslCipheredFrame frame)
      throws IllegalArgumentException, CslResponseFrameInvalidException {

    ArgUtils.assertNotNull(frame);

    final CslCipheredFrameHeader h = frame.getHeader();

    // The same order as for requests applies: the flag and type are checked first, then the size.
    checkResponse(h);

    if (h.getPayloadSize() != frame.getPayloadDataSize()) {
      throw new CslResponseFrameInvalidException(
          "PL data size mismatch - exp: " + h.getPayloadSize() + "; got: "
              + frame.getPayloadDataSize());
    }
  }

}
