/*
 * Encodes a log-read commit as only the optional signature produced by the base encoder, with no
 * body array; unlike the other encoders it returns the bytes without closing the packer. With no
 * signature the result is an empty byte array.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.ReadLogsCommitRequest;

public class ReadLogsCommitRequestCodec extends HermesRequestCodec{

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        super.encode(hermesRequest);

        if (hermesRequest instanceof ReadLogsCommitRequest) {

            return messagePacker.toByteArray();

        }
        else {
            throw new IllegalArgumentException("Hermes request type not correct");
        }
    }
}
