/*
 * Encodes a LockResponse as a four-element MessagePack array (main result, error code, a nested
 * array of log records, battery status) and decodes the same layout back. Decode also accepts
 * three elements, in which case the battery status defaults to BATTERY_OK. Log records go through
 * LogListUserMsgPackCodec, which reads its own header on decode but relies on this class to write
 * it on encode.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.user.response.codec;

import com.valmerel.v364sdk.core.model.btproduct.CodecUtils;
import com.valmerel.v364sdk.core.model.btproduct.lock.ILockMsgPackCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.LockBatteryStatus;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.LockErrorCode;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.LockMainResult;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.LockResponse;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogRecord;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogRecord;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.BatteryStatus;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.ErrorCode;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.MessageResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessageUnpacker;

/**
 * Class that handles the packing and unpacking of the user command response
 *
 */
public class ResponseUserMsgPackCodec implements ILockMsgPackCodec<LockResponse> {
    @Override
    public LockResponse decode(MessageUnpacker messageUnpacker) throws LockCodecException {
        LockResponse lockResponse = new LockResponse();
        try {
            int numFields = messageUnpacker.unpackArrayHeader();
            // With fewer than three elements nothing is read, leaving an empty log list and null
            // main result and error code. The main result is an index into MessageResult.values(),
            // so a value outside that range throws ArrayIndexOutOfBoundsException, which is not
            // caught here.
            if(numFields >= 3) {
                //Main result
                lockResponse.setMainResult(new LockMainResult(MessageResult.values()[(Integer) CodecUtils.unpackValue(messageUnpacker)]));
                //Error Code
                lockResponse.setErrorCode(new LockErrorCode(ErrorCode.getErrorCode((Integer) CodecUtils.unpackValue(messageUnpacker))));
                //Log records
                lockResponse.setLogRecords(new LogListUserMsgPackCodec().decode(messageUnpacker));
            }
            // A fourth element is read as the battery status; shorter responses get BATTERY_OK, so
            // the battery status is set after any decode that does not throw.
            if(numFields >= 4) {
                //Battery Status
                lockResponse.setLockBatteryStatus(new LockBatteryStatus(BatteryStatus.getBatteryStatus((Integer) CodecUtils.unpackValue(messageUnpacker))));
            }
            else
                lockResponse.setLockBatteryStatus(new LockBatteryStatus(BatteryStatus.BATTERY_OK));
        }
        catch (IOException ex)
        {
            throw  new LockCodecException(ex.getMessage());
        }
        return lockResponse;
    }

    @Override
    public void encode(MessageBufferPacker messageBufferPacker, LockResponse lockResponse) throws LockCodecException {
        try {
            //Add the number of fields of LockResponse
            messageBufferPacker.packArrayHeader(4);
            //Add the main result
            messageBufferPacker.packInt(lockResponse.getMainResult().getResult().ordinal());
            //Add error code
            messageBufferPacker.packInt(lockResponse.getErrorCode().getCode().getValue());

            // The nested header is written here because LogListUserMsgPackCodec.encode writes only
            // the elements; its size matches the records passed below, since getLogRecords builds
            // a fresh list from the same stored records.
            messageBufferPacker.packArrayHeader(lockResponse.getLogRecords().size());

            //Loop and add log records
            List<LockLogRecord> logRecords = new ArrayList<>();
            // getLogRecords returns interface types, so each one is cast back to LockLogRecord for
            // the list codec.
            for (ILockLogRecord logRecord : lockResponse.getLogRecords())
                logRecords.add((LockLogRecord)logRecord);

            new LogListUserMsgPackCodec().encode(messageBufferPacker, logRecords);

            //Battery status follows the log records, in the order decode reads it
            messageBufferPacker.packInt(lockResponse.getBatteryStatus().getBatteryStatus().getValue());
        }
        catch (IOException ex)
        {
            throw  new LockCodecException(ex.getMessage());
        }
    }
}
