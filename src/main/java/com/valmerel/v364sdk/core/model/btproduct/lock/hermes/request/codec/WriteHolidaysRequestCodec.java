/*
 * Encodes a holidays write as the optional signature followed by a two-element array: the
 * hex-decoded raw holidays blob and a one-entry map from key 3 to the holidays index. The packer
 * is closed before its bytes are returned, and other request types throw IllegalArgumentException.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.WriteHolidaysRequest;

import java.io.IOException;

import org.bouncycastle.util.encoders.Hex;

public class WriteHolidaysRequestCodec extends HermesRequestCodec {

    private static final int HOLIDAY_ID = 3;


    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        super.encode(hermesRequest);


        if (hermesRequest instanceof WriteHolidaysRequest) {

            WriteHolidaysRequest request = (WriteHolidaysRequest) hermesRequest;

            try {

                // write data
                messagePacker.packArrayHeader(2);
                // Added with no MessagePack header, so the decoded blob must be exactly one
                // complete value for the header count of 2 to match.
                messagePacker.addPayload(Hex.decode(request.getMaintHolidaysRawData()));

                messagePacker.packMapHeader(1);

                messagePacker.packInt(HOLIDAY_ID);
                messagePacker.packInt(request.getMaintHolidaysIdx());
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
