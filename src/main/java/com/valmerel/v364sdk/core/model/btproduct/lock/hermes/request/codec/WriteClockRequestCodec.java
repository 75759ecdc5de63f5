/*
 * Encodes a clock write as the optional signature followed by a two-element array: the hex-decoded
 * raw clock blob and the delta update in seconds as a long, then closes the packer and returns its
 * bytes. Other request types throw IllegalArgumentException.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.WriteClockRequest;

import java.io.IOException;

import org.bouncycastle.util.encoders.Hex;

public class WriteClockRequestCodec extends HermesRequestCodec{

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        super.encode(hermesRequest);

        if (hermesRequest instanceof WriteClockRequest) {

            WriteClockRequest request = (WriteClockRequest) hermesRequest;

            // write data
            try {
                messagePacker.packArrayHeader(2);
                // The blob goes in without a MessagePack header, so it must decode to exactly one
                // MessagePack value to fill the first slot.
                messagePacker.addPayload(Hex.decode(request.getMaintClockRawData()));
                messagePacker.packLong(request.getDeltaUpdateSec());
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
