/*
 * Encodes one firmware data packet as the optional signature followed by a two-element array: the
 * packet id, then the packet bytes written as a MessagePack raw string. The packer is closed
 * before its bytes are returned, and other request types throw IllegalArgumentException.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.UpdateFirmwareDataRequest;

import java.io.IOException;

public class UpdateFirmwareDataRequestCodec extends HermesRequestCodec{


    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        super.encode(hermesRequest);

        if (hermesRequest instanceof UpdateFirmwareDataRequest) {

            UpdateFirmwareDataRequest request = (UpdateFirmwareDataRequest) hermesRequest;

            try {
                messagePacker.packArrayHeader(2);
                messagePacker.packInt(request.getPkId());
                // Header and payload are written separately, so both getPkData calls must return
                // the same array: for a 128-byte packet the header declares 128 and exactly those
                // 128 bytes follow.
                messagePacker.packRawStringHeader(request.getPkData().length);
                messagePacker.writePayload(request.getPkData());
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
