/*
 * Encodes a DST write as the optional signature followed by a two-element array of the hex-decoded
 * raw DST blob and a one-entry map from key 4 to the request's DST index, then closes the packer
 * and returns its bytes. Requests of other types throw IllegalArgumentException.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.WriteDstRequest;

import java.io.IOException;

import org.bouncycastle.util.encoders.Hex;

public class WriteDstRequestCodec extends HermesRequestCodec {

    private static final int DST_ID = 4;

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        super.encode(hermesRequest);


        if (hermesRequest instanceof WriteDstRequest) {

            WriteDstRequest request = (WriteDstRequest) hermesRequest;

            try {

                // write data
                messagePacker.packArrayHeader(2);
                // addPayload writes no header, so the blob must already be a single MessagePack
                // value; otherwise the array would not hold exactly the two values its header
                // declares.
                messagePacker.addPayload(Hex.decode(request.getMaintDSTRawData()));

                messagePacker.packMapHeader(1);

                messagePacker.packInt(DST_ID);
                messagePacker.packInt(request.getMaintDSTIdx());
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
