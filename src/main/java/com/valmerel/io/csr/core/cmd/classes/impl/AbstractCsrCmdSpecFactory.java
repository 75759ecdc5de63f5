package com.valmerel.io.csr.core.cmd.classes.impl;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.cmd.classes.ICsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrClassSpec;
import com.valmerel.io.csr.core.cmd.core.ECsrCmdTimeoutLevel;
import com.valmerel.io.csr.core.frame.codec.ICsrErrorCodeCodec;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * Abstract base implementation of a {@link ICsrCmdSpecFactory}.
 */
@SuppressWarnings("boxing")
public abstract class AbstractCsrCmdSpecFactory implements ICsrCmdSpecFactory {

  /**
   * The codec factory as passed to the constructor.
   */
  public final ICsrModelCodecFactory codecFactory;

  /**
   * Built once in the constructor. Every spec from buildCmdSpec refers to this same instance.
   */
  public final CsrClassSpec classSpec;

  /**
   * Constructor.
   *
   * @param theClassId the class ID to use
   * @param theCodecFactory factory for model codecs
   * @throws IllegalArgumentException either argument is null
   */
  public AbstractCsrCmdSpecFactory(CsrClassId theClassId, ICsrModelCodecFactory theCodecFactory)
      throws IllegalArgumentException {
    super();

    // Both arguments are checked first, so createErrorCodeCodec is never reached with a null.
    ArgUtils.assertNotNull(theClassId);
    ArgUtils.assertNotNull(theCodecFactory);

    this.codecFactory = theCodecFactory;

    // The error code codec is chosen per class ID, so error codes are decoded according to this
    // factory's class.
    final ICsrErrorCodeCodec codec = theCodecFactory.createErrorCodeCodec(theClassId);
    this.classSpec = new CsrClassSpec(theClassId, codec);
  }

  /**
   * Helper method for creating a command spec of this factory's class.
   *
   * @param theCmdId the command ID
   * @param theTimeoutlevel the timeout level for that command
   * @param theRequestPayloadCodec the request payload codec or <code>null</code> if no request
   *        payload is possible
   * @param theResponsePayloadCodec the response payload codec or <code>null</code> if no response
   *        payload is possible
   * @return the newly created command spec
   */
  public final <I, O> DefaultCsrCmdSpec<I, O> buildCmdSpec(
      CsrCmdId theCmdId, ECsrCmdTimeoutLevel theTimeoutlevel,
      ISimpleDataCodec<I> theRequestPayloadCodec, ISimpleDataCodec<O> theResponsePayloadCodec) {
    // Null codecs are passed through as they are; they mark a direction with no payload. The class
    // spec comes from getClassSpec(), so a subclass override changes the class spec that built
    // specs carry.
    return new DefaultCsrCmdSpec<I, O>(getClassSpec(), theCmdId, theTimeoutlevel,
        theRequestPayloadCodec, theResponsePayloadCodec);
  }

  @Override
  public CsrClassSpec getClassSpec() {
    return this.classSpec;
  }
}
