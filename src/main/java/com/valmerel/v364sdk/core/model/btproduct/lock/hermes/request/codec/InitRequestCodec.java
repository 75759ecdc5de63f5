/*
 * Encodes an init request after the optional signature as a three-element array: two hex-decoded
 * raw blobs followed by a one-entry map from key 5 to the request's init index. The blobs are
 * inserted with addPayload, which writes no MessagePack header, so the array count holds only if
 * each decoded blob is itself one complete MessagePack value.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.InitRequest;

import java.io.IOException;

import org.bouncycastle.util.encoders.Hex;

public class InitRequestCodec extends HermesRequestCodec{

    private static final int INIT_ID = 5;

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        super.encode(hermesRequest);

        if (hermesRequest instanceof InitRequest) {

            InitRequest request = (InitRequest) hermesRequest;

            // write data
            try {
                // The count of 3 covers the two blobs plus the map; adding or removing an element
                // here needs this header changed to match.
                messagePacker.packArrayHeader(3);
                messagePacker.addPayload(Hex.decode(request.getMaintGateInitRawData()));
                messagePacker.addPayload(Hex.decode(request.getMaintGateInitBLEtRawData()));

                messagePacker.packMapHeader(1);
                messagePacker.packInt(INIT_ID);
                messagePacker.packInt(request.getMaintGateInitIdx());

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
