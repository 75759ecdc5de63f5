/*
 * Encodes a device-info read as the optional signature followed by a one-element array carrying
 * the requested level, closing the packer before returning its bytes. A request of any other type
 * throws IllegalArgumentException after the signature has already gone into a packer that is then
 * dropped.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.ReadDeviceInfoRequest;

import java.io.IOException;

public class ReadDeviceInfoRequestCodec extends HermesRequestCodec {

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        // Must come first because it creates the packer written to below.
        super.encode(hermesRequest);


        if (hermesRequest instanceof ReadDeviceInfoRequest) {

            ReadDeviceInfoRequest request = (ReadDeviceInfoRequest) hermesRequest;

            try {

                // write data
                messagePacker.packArrayHeader(1);
                messagePacker.packInt(request.getLevel());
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
