/*
 * Encodes a factory reset as the optional signature followed by a one-element array whose element
 * is the hex-decoded raw reset data, then closes the packer and returns its bytes; other request
 * types throw IllegalArgumentException.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.ResetToFactoryRequest;

import java.io.IOException;

import org.bouncycastle.util.encoders.Hex;

public class ResetToFactoryRequestCodec extends HermesRequestCodec{

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        super.encode(hermesRequest);

        if (hermesRequest instanceof ResetToFactoryRequest) {

            ResetToFactoryRequest request = (ResetToFactoryRequest) hermesRequest;

            // write data
            try {
                messagePacker.packArrayHeader(1);
                // addPayload adds the bytes with no MessagePack header, so the array of 1 is well
                // formed only if the decoded bytes are exactly one complete MessagePack value.
                messagePacker.addPayload(Hex.decode(request.getMaintResetToFactoryRawData()));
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
