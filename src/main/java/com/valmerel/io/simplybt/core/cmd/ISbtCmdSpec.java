/*
 * Describes one command: its opcode, timeout level and optional request and response payload
 * codecs; check the has-payload methods before fetching a codec, since the getters may throw
 * IllegalStateException.
 */
package com.valmerel.io.simplybt.core.cmd;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.io.simplybt.core.frame.SbtOpcode;

public interface ISbtCmdSpec<I, O> {

  public SbtOpcode getOpcode();

  public boolean hasRequestPayload();

  public ISimpleDataCodec<I> getRequestPayloadCodec() throws IllegalStateException;

  public boolean hasResponsePayload();

  public ISimpleDataCodec<O> getResponsePayloadCodec() throws IllegalStateException;

  public ESbtCmdTimeoutLevel getTimeoutLevel();

  public String toShortString();

}
