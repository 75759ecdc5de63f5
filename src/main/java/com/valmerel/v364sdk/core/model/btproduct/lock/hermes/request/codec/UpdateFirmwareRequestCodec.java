/*
 * Encodes the start of a firmware update as the optional signature followed by an array of the
 * update type, plus the firmware data size when the request uses the application protocol, then
 * closes the packer and returns its bytes; other request types throw IllegalArgumentException.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.UpdateFirmwareRequest;

import java.io.IOException;

public class UpdateFirmwareRequestCodec extends HermesRequestCodec{

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        super.encode(hermesRequest);

        if (hermesRequest instanceof UpdateFirmwareRequest) {

            UpdateFirmwareRequest request = (UpdateFirmwareRequest) hermesRequest;

            try {
                // The header count and the optional size below are chosen by the same flag and
                // must stay in step: with the flag set the array is [type, size] of length 2,
                // otherwise [type] of length 1.
                if (request.isApplicationProtocol()) {
                    messagePacker.packArrayHeader(2);
                } else {
                    messagePacker.packArrayHeader(1);
                }
                messagePacker.packInt(request.getType());
                if (request.isApplicationProtocol()) {
                    messagePacker.packInt(request.getFwDataSize());
                }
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
