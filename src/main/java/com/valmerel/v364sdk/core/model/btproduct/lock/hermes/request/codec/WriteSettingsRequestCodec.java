/*
 * Encodes a gate settings write as the optional signature followed by a two-element array: the
 * hex-decoded raw settings blob and a one-entry map from key 1 to the settings index. The packer
 * is closed before its bytes are returned, and other request types throw IllegalArgumentException.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.WriteSettingsRequest;

import java.io.IOException;

import org.bouncycastle.util.encoders.Hex;

public class WriteSettingsRequestCodec extends HermesRequestCodec {

    private static final int GATE_SETTINGS_ID = 1;

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        super.encode(hermesRequest);


        if (hermesRequest instanceof WriteSettingsRequest) {

            WriteSettingsRequest request = (WriteSettingsRequest) hermesRequest;

            try {

                // write data
                messagePacker.packArrayHeader(2);
                // The blob is written with no MessagePack header, so it must be a single complete
                // value; the map that follows is then the second of the two elements.
                messagePacker.addPayload(Hex.decode(request.getMaintGateSettingsRawData()));

                messagePacker.packMapHeader(1);

                messagePacker.packInt(GATE_SETTINGS_ID);
                messagePacker.packInt(request.getMaintGateSettingsIdx());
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
