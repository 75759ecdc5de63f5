package com.valmerel.io.csr.core.cmd.core;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * Spec of one CSR command: class and command ids, payload codecs and timeout level.
 */
public interface ICsrCmdSpec<I, O> {

    CsrClassId getClassId();

    CsrClassSpec getClassSpec();

    CsrCmdId getCmdId();

    ECsrCmdTimeoutLevel getCmdTimeoutLevel();

    ISimpleDataCodec<I> getRequestPayloadCodec();

    ISimpleDataCodec<O> getResponsePayloadCodec();

    boolean hasRequestPayload();

    boolean hasResponsePayload();

}
