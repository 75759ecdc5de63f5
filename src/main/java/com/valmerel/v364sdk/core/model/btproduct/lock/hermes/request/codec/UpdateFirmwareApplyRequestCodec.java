/*
 * Encodes the firmware-apply step as the optional signature followed by a two-element array of the
 * firmware prefix as a MessagePack string and the CRC as an integer, then closes the packer and
 * returns its bytes. Requests of other types throw IllegalArgumentException.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.UpdateFirmwareApplyRequest;

import java.io.IOException;

public class UpdateFirmwareApplyRequestCodec extends HermesRequestCodec{

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        super.encode(hermesRequest);

        if (hermesRequest instanceof UpdateFirmwareApplyRequest) {

            UpdateFirmwareApplyRequest request = (UpdateFirmwareApplyRequest) hermesRequest;

            try {
                messagePacker.packArrayHeader(2);
                // packString writes the text as UTF-8 under a str header, so the prefix goes out
                // as text rather than as raw bytes.
                messagePacker.packString(request.getFirmwarePrefix());
                messagePacker.packInt(request.getCrc());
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
