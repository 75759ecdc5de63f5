/*
 * Encodes a WriteTimeProfileRequest into MessagePack bytes once the inherited encode step has run
 * on the same request. The message is a two-element array: the request's hex data decoded and
 * written as raw bytes, then a one-entry map from key 2 to the request's time profile index. A
 * request of any other type throws IllegalArgumentException, and packer IOExceptions become
 * LockCodecException carrying only the message text.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.WriteTimeProfileRequest;

import java.io.IOException;

import org.bouncycastle.util.encoders.Hex;

public class WriteTimeProfileRequestCodec extends HermesRequestCodec {


    /**
     * Map key for the index entry, so the map is always {2: index}.
     */
    private static final int TIME_PROFILE_ID = 2;

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {
        super.encode(hermesRequest);

        if(!(hermesRequest instanceof WriteTimeProfileRequest)){
            throw new IllegalArgumentException("Hermes request type not correct");
        }
        WriteTimeProfileRequest request = (WriteTimeProfileRequest) hermesRequest;
        try {
            messagePacker.packArrayHeader(2);
            // addPayload writes the bytes as they are, with no MessagePack header, so the hex
            // string must already hold one complete MessagePack value to count as the first array
            // element.
            messagePacker.addPayload(Hex.decode(request.getMaintTimeProfilesRawData()));
            messagePacker.packMapHeader(1);
            messagePacker.packInt(TIME_PROFILE_ID);
            messagePacker.packInt(request.getMaintTimeProfilesIdx());
            messagePacker.close();
        } catch (IOException e) {
            throw new LockCodecException(e.getMessage());
        }
        return messagePacker.toByteArray();
    }
}
