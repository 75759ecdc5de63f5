/*
 * Encodes a sleep request as nothing but the optional signature written by the base encoder, then
 * closes the packer and returns its bytes; any other request type is rejected with
 * IllegalArgumentException.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.CTSleepRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;

import java.io.IOException;

public class CtSleepRequestCodec extends HermesRequestCodec{

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        // Must run first because it creates the packer closed below; the signature is written even
        // when the type check then fails.
        super.encode(hermesRequest);

        if (hermesRequest instanceof  CTSleepRequest) {

            try {
                messagePacker.close();
            } catch (IOException e) {
                throw new LockCodecException(e.getMessage());
            }

        }
        else {
            throw new IllegalArgumentException("Hermes request type not correct");
        }

        return messagePacker.toByteArray();
    }
}
