/*
 * Encodes a log read as the optional signature followed by a three-element array of log mode, a
 * fixed zero and the log sequence, then closes the packer and returns its bytes. Other request
 * types throw IllegalArgumentException.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.ReadLogsRequest;

import java.io.IOException;

public class ReadLogsRequestCodec extends HermesRequestCodec{

    @Override
    public byte[] encode(HermesRequest hermesRequest) throws LockCodecException {

        super.encode(hermesRequest);

        if (hermesRequest instanceof ReadLogsRequest) {

            ReadLogsRequest request = (ReadLogsRequest) hermesRequest;

            try {
                // write data
                messagePacker.packArrayHeader(3);
                messagePacker.packInt(request.getLogMode());
                // Always zero whatever the request holds; it keeps the log sequence in the third
                // of the three positions the header declares.
                messagePacker.packInt(0);
                messagePacker.packInt(request.getLogSequence());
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
