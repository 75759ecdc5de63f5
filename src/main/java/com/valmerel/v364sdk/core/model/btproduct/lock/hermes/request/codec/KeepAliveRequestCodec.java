/*
 * Encodes a keep-alive request as the optional signature followed by a one-element array holding
 * the timeout in seconds, closes the packer and returns its bytes; other request types throw
 * IllegalArgumentException.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.KeepAliveRequest;

import java.io.IOException;

public class KeepAliveRequestCodec extends HermesRequestCodec{

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        super.encode(hermesRequest);

        if (hermesRequest instanceof KeepAliveRequest) {

            KeepAliveRequest request = (KeepAliveRequest) hermesRequest;

            try {

                messagePacker.packArrayHeader(1);
                // packInt picks the shortest MessagePack integer form, so a timeout of 30 is
                // written as a single positive fixint byte.
                messagePacker.packInt(request.getTimeoutSec());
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
