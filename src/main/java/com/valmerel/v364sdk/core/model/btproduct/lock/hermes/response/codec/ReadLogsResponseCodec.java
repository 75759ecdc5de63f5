/*
 * Decodes a log read reply: the result code, then, only if it is 0, an array whose first element
 * is the report type and whose remaining elements are log entries. Each entry is decoded by a new
 * LogResponseCodec that reads from the shared unpacker, so entries are consumed strictly in
 * sequence.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.ReadLogsResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.log.response.LogResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.log.response.codec.LogResponseCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReadLogsResponseCodec extends HermesResponseCodec {

    @Override
    public ReadLogsResponse decode(byte[] data) throws LockCodecException {
        HermesResponse tmp = super.decode(data);
        ReadLogsResponse response = new ReadLogsResponse();
        response.setResult(tmp.getResult());

        // On a nonzero result, repType stays 0 and the list stays null, and the unpacker is left
        // unclosed.
        if(tmp.getResult() != 0)
            return response; //no more data to read

        try {
            int len = messageUnpacker.unpackArrayHeader();
            response.setRepType(messageUnpacker.unpackInt());
            // The array count includes repType, so it is reduced by one; a header of 4 gives
            // repType plus 3 entries. A header of 0 gives -1 and an empty list.
            len--;
            List<LogResponse> responseList = new ArrayList<>();
            for(int i = 0; i < len; i ++){
                // Each codec wraps the same unpacker, so its decode continues where the previous
                // entry ended.
                LogResponseCodec logResponseCodec = new LogResponseCodec(messageUnpacker);
                responseList.add(logResponseCodec.decode());
            }
            messageUnpacker.close();
            response.setLogResponseList(responseList);
        } catch (IOException e) {
            throw new LockCodecException(e.getMessage());
        }
        return response;

    }
}
