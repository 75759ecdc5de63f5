/*
 * Encodes a card configuration write as the optional signature followed by a two-element array:
 * the hex-decoded raw configuration blob and a one-entry map from key 0 to the request's
 * configuration index. The blob is added with no MessagePack header, so it has to be one complete
 * MessagePack value for the array count of 2 to hold.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.WriteCardConfigRequest;

import java.io.IOException;

import org.bouncycastle.util.encoders.Hex;

public class WriteCardConfigRequestCodec extends HermesRequestCodec {

    /**
     * Map key for the index; the sibling encoders use 1, 3, 4, 5 and 6 in the same position.
     */
    private static final int MIFAREKEY_ID = 0;

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        super.encode(hermesRequest);


        if (hermesRequest instanceof WriteCardConfigRequest) {

            WriteCardConfigRequest request = (WriteCardConfigRequest) hermesRequest;

            try {

                // write data
                messagePacker.packArrayHeader(2);
                messagePacker.addPayload(Hex.decode(request.getMaintCardConfigRawData()));

                messagePacker.packMapHeader(1);

                messagePacker.packInt(MIFAREKEY_ID);
                messagePacker.packInt(request.getMaintCardConfigIdx());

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
