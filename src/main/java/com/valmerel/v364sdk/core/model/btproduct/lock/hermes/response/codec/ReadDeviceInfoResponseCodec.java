/*
 * Decodes a device info reply in a fixed order: the result code, then an array of scalar values,
 * strings, an index map and two counted int arrays. If nothing follows the result, only the result
 * is set. Each count is bounds-checked before allocation. Unpacker IOExceptions, such as truncated
 * or mistyped data, become LockCodecException.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.ReadDeviceInfoResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ReadDeviceInfoResponseCodec extends HermesResponseCodec {
    @Override
    public ReadDeviceInfoResponse decode(byte[] data) throws LockCodecException {
        // Reads the result code and leaves messageUnpacker positioned at the payload.
        HermesResponse tmp = super.decode(data);
        ReadDeviceInfoResponse rdir = new ReadDeviceInfoResponse();
        rdir.setResult(tmp.getResult());
        try {
            // A reply with no payload is still valid and returns with only the result set.
            if (!messageUnpacker.hasNext()) {
                messageUnpacker.close();
                return rdir;
            }
            // The outer array's count is read but not compared with the number of fields unpacked
            // below.
            messageUnpacker.unpackArrayHeader();
            rdir.setLevel(messageUnpacker.unpackInt());
            rdir.setTimeSerial(messageUnpacker.unpackInt());
            // Rejecting an oversized count here avoids allocating a large map for a short message.
            int mapLen = checkedLength(messageUnpacker.unpackMapHeader(), data);
            Map<Integer, Integer> updateIdx = new HashMap<>(mapLen);
            for (int i = 0; i < mapLen; i++)
                updateIdx.put(messageUnpacker.unpackInt(), messageUnpacker.unpackInt());
            rdir.setUpdateIdx(updateIdx);
            rdir.setBatteryLevel(messageUnpacker.unpackInt());
            rdir.setMacAddress(messageUnpacker.unpackString());
            rdir.setFirmwarePrefix(messageUnpacker.unpackString());
            // verlen is reused for the gateInfo array count.
            int verlen = checkedLength(messageUnpacker.unpackArrayHeader(), data);
            int[] majorVersion = new int[verlen];
            for (int i = 0; i < verlen; i++)
                majorVersion[i] = messageUnpacker.unpackInt();
            rdir.setMajorVersion(majorVersion);
            rdir.setBoardName(messageUnpacker.unpackString());
            rdir.setLoaderName(messageUnpacker.unpackString());
            rdir.setLogRecords(messageUnpacker.unpackInt());
            verlen = checkedLength(messageUnpacker.unpackArrayHeader(), data);
            int[] gateInfo = new int[verlen];
            for (int i = 0; i < verlen; i++)
                gateInfo[i] = messageUnpacker.unpackInt();
            rdir.setGateInfo(gateInfo);
            rdir.setBatteryType(messageUnpacker.unpackInt());
            rdir.setMinorVersion(messageUnpacker.unpackInt());
            rdir.setDeviceType(messageUnpacker.unpackInt());
            rdir.setDeviceVersion(messageUnpacker.unpackInt());
            messageUnpacker.close();
        } catch (IOException ex) {
            throw new LockCodecException(ex.getMessage());
        }
        return rdir;
    }

    /**
     * Each MessagePack element takes at least one byte, so a count above the message length cannot
     * be satisfied; for example, a 10-byte reply claiming 50 entries is rejected here. Negative
     * counts are rejected as well.
     */
    private static int checkedLength(int length, byte[] data) throws LockCodecException {
        if (length < 0 || length > data.length)
            throw new LockCodecException("Invalid length: " + length);
        return length;
    }


}
