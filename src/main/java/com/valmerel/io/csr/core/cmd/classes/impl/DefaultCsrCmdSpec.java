package com.valmerel.io.csr.core.cmd.classes.impl;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.cmd.core.CsrClassSpec;
import com.valmerel.io.csr.core.cmd.core.ECsrCmdTimeoutLevel;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * Default implementation of an {@link ICsrCmdSpec}.
 *
 * @param <I> the request payload type
 * @param <O> the response payload type
 */
public class DefaultCsrCmdSpec<I, O> extends AbstractSimplePojo implements ICsrCmdSpec<I, O> {

  /** the associated class spec */
  public final CsrClassSpec classSpec;
  /** the command ID */
  public final CsrCmdId cmdId;
  /** the timeout level for the command execution */
  public final ECsrCmdTimeoutLevel timeoutLevel;
  /** the optional(!) request payload codec */
  public final ISimpleDataCodec<I> requestPayloadCodec;
  /** the optional(!) response payload codec */
  public final ISimpleDataCodec<O> responsePayloadCodec;

  /**
   * Constructor.
   *
   * @param theClassSpec the class spec
   * @param theCmdId the command ID
   * @param theTimeoutLevel the timeout level
   * @param theRequestPayloadCodec the optional(!) request payload codec
   * @param theResponsePayloadCodec the optional(!) response payload codec
   */
  public DefaultCsrCmdSpec(CsrClassSpec theClassSpec, CsrCmdId theCmdId,
      ECsrCmdTimeoutLevel theTimeoutLevel, ISimpleDataCodec<I> theRequestPayloadCodec,
      ISimpleDataCodec<O> theResponsePayloadCodec) throws IllegalArgumentException {
    super();

    // Only these three are required. Either codec may be null, meaning that direction carries no
    // payload.
    ArgUtils.assertNotNull(theClassSpec);
    ArgUtils.assertNotNull(theCmdId);
    ArgUtils.assertNotNull(theTimeoutLevel);
    ArgUtils.assertNotNull(theClassSpec);
    ArgUtils.assertNotNull(theCmdId);

    this.classSpec = theClassSpec;
    this.cmdId = theCmdId;
    this.timeoutLevel = theTimeoutLevel;
    this.requestPayloadCodec = theRequestPayloadCodec;
    this.responsePayloadCodec = theResponsePayloadCodec;
  }

  @Override
  public CsrClassId getClassId() {
    // Delegating to the class spec keeps the class ID consistent with it; no separate copy is
    // kept.
    return this.classSpec.getClassId();
  }

  @Override
  public CsrClassSpec getClassSpec() {
    return this.classSpec;
  }

  @Override
  public CsrCmdId getCmdId() {
    return this.cmdId;
  }

  @Override
  public ECsrCmdTimeoutLevel getCmdTimeoutLevel() {
    return this.timeoutLevel;
  }

  @Override
  public ISimpleDataCodec<I> getRequestPayloadCodec() {
    // Throws rather than returning null. Callers should check hasRequestPayload() first.
    if (null == this.requestPayloadCodec) {
      throw new IllegalStateException("not available");
    }
    return this.requestPayloadCodec;
  }

  @Override
  public ISimpleDataCodec<O> getResponsePayloadCodec() {
    // Same rule as the request side: check hasResponsePayload() before calling.
    if (null == this.responsePayloadCodec) {
      throw new IllegalStateException("not available");
    }
    return this.responsePayloadCodec;
  }

  @Override
  public boolean hasRequestPayload() {
    // Payload presence follows only from whether the codec is non-null. There is no separate flag
    // to keep in sync.
    return null != this.requestPayloadCodec;
  }

  @Override
  public boolean hasResponsePayload() {
    return null != this.responsePayloadCodec;
  }
}
