/*
 * Immutable command spec that stores an opcode, a timeout level and two optional codecs, where a
 * null codec means that side carries no payload. The has-payload methods report whether a codec is
 * set, and the codec getters throw IllegalStateException when it is not, so callers should check
 * first.
 */
package com.valmerel.io.simplybt.core.cmd.impl;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.cmd.ESbtCmdTimeoutLevel;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.frame.SbtOpcode;

public class DefaultSbtCmdSpec<I, O> extends AbstractSimplePojo
    implements ISbtCmdSpec<I, O> {

  private final SbtOpcode opcode;
  private final ESbtCmdTimeoutLevel timeoutLevel;
  private final ISimpleDataCodec<I> requestPayloadCodec;
  private final ISimpleDataCodec<O> responsePayloadCodec;

  public DefaultSbtCmdSpec(final SbtOpcode opcode,
      final ESbtCmdTimeoutLevel timeoutLevel,
      final ISimpleDataCodec<I> requestPayloadCodec,
      final ISimpleDataCodec<O> responsePayloadCodec)
      throws IllegalArgumentException {

    // Only the opcode and timeout level are checked for null; the codecs are left unchecked
    // because null is the no-payload marker.
    ArgUtils.assertNotNull(opcode);
    ArgUtils.assertNotNull(timeoutLevel);

    this.opcode = opcode;
    this.timeoutLevel = timeoutLevel;

    this.requestPayloadCodec = requestPayloadCodec;
    this.responsePayloadCodec = responsePayloadCodec;
  }

  @Override
  public SbtOpcode getOpcode() {
    return this.opcode;
  }

  @Override
  public ISimpleDataCodec<I> getRequestPayloadCodec() {
    // For example, the get-firmware-version spec is built with a null request codec, so calling
    // this getter on that spec throws.
    if (this.requestPayloadCodec == null) {
      throw new IllegalStateException("not available");
    }
    return this.requestPayloadCodec;
  }

  @Override
  public ISimpleDataCodec<O> getResponsePayloadCodec() {
    if (this.responsePayloadCodec == null) {
      throw new IllegalStateException("not available");
    }
    return this.responsePayloadCodec;
  }

  @Override
  public ESbtCmdTimeoutLevel getTimeoutLevel() {
    return this.timeoutLevel;
  }

  @Override
  public boolean hasRequestPayload() {
    return (this.requestPayloadCodec != null);
  }

  @Override
  public boolean hasResponsePayload() {
    return (this.responsePayloadCodec != null);
  }

  @Override
  public String toShortString() {
    // Leaves out the codecs and gives a compact one-line label of class, opcode and timeout level.
    return "[" +
        "class=" + this.getClass().getSimpleName()
        + ", opcode=" + this.opcode
        + ", timeoutLevel=" + this.timeoutLevel
        + "]";
  }

}
