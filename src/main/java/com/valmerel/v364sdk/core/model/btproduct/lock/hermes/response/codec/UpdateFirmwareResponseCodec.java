/*
 * Decodes a firmware update reply: the result code, then, if more data follows, an array whose
 * first element is taken as pkMaxLen. Unlike the log reply, a nonzero result does not stop the
 * read.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.UpdateFirmwareResponse;

import java.io.IOException;

public class UpdateFirmwareResponseCodec extends HermesResponseCodec{

    @Override
    public UpdateFirmwareResponse decode(byte[] data) throws LockCodecException {
        HermesResponse tmp = super.decode(data);
        UpdateFirmwareResponse response = new UpdateFirmwareResponse();
        response.setResult(tmp.getResult());

        try {
            // The payload is read only when one is present; the array count is not checked.
            if (messageUnpacker.hasNext()) {
                messageUnpacker.unpackArrayHeader();
                // Only the first element is read; any further elements remain unread when the
                // unpacker is closed.
                response.setPkMaxLen(messageUnpacker.unpackInt());
            }
            // Runs whether or not a payload was present, so the unpacker is closed on both paths.
            messageUnpacker.close();
        } catch (IOException e) {
            throw new LockCodecException(e.getMessage());
        }
        return response;

    }
}
