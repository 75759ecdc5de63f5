/*
 * Packs one log record as a six-element MessagePack array of integers and unpacks it back. The
 * order is event date seconds, gate id, operation, result, credential id and copy number, and
 * decode reads the fields in the same order encode writes them, so the two must change together.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.user.response.codec;

import com.valmerel.v364sdk.core.model.btproduct.CodecUtils;
import com.valmerel.v364sdk.core.model.btproduct.lock.ILockMsgPackCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.LockLogEventDate;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogCopyNumber;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogCredentialId;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogGateId;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogOperation;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogRecord;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogResult;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.LogOperation;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.LogResult;

import java.io.IOException;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessageUnpacker;

/**
 * Class that handles the packing and unpacking of a log record
 *
 */
public class LogUserMsgPackCodec implements ILockMsgPackCodec<LockLogRecord> {

    @Override
    public LockLogRecord decode(MessageUnpacker messageUnpacker) throws LockCodecException {
        LockLogRecord lockLogRecord = new LockLogRecord();

        try
        {
            int logRecNumFields = messageUnpacker.unpackArrayHeader();
            // With fewer than six elements none of the fields is read, and the record comes back
            // with no parts set.
            if (logRecNumFields >= 6)
            {
                // The first integer is a count of seconds; LockLogEventDate adds it to 2000-01-01
                // 00:00:00 UTC, so 86400 gives 2000-01-02 00:00:00 UTC.
                lockLogRecord.setEventDate(new LockLogEventDate((Integer) CodecUtils.unpackValue(messageUnpacker)));
                lockLogRecord.setGateId(new LockLogGateId((Integer) CodecUtils.unpackValue(messageUnpacker)));
                lockLogRecord.setOperation(new LockLogOperation( new LogOperation((Integer) CodecUtils.unpackValue(messageUnpacker))));
                // The result code goes through LogResult.getResult, whereas the operation code is
                // wrapped directly in a new LogOperation.
                lockLogRecord.setResult(new LockLogResult(LogResult.getResult((Integer)CodecUtils.unpackValue(messageUnpacker))));
                lockLogRecord.setCredentialId(new LockLogCredentialId((Integer) CodecUtils.unpackValue(messageUnpacker)));
                lockLogRecord.setCopyNumber( new LockLogCopyNumber((Integer) CodecUtils.unpackValue(messageUnpacker)));
            }
        }
        catch (IOException ex)
        {
            throw new LockCodecException(ex.getMessage());
        }


        return lockLogRecord;
    }

    @Override
    public void encode(MessageBufferPacker messageBufferPacker, LockLogRecord lockLogRecord) throws LockCodecException {
        try
        {
            // Every part of the record must be set, since each getter result below is dereferenced
            // without a null check; the fixed count of six matches the minimum decode accepts.
            messageBufferPacker.packArrayHeader(6);
            // getDateSeconds holds the seconds since 2000-01-01 UTC that LockLogEventDate stored
            // when its date or seconds were set, so a decoded record re-encodes to the same
            // integer.
            messageBufferPacker.packInt(lockLogRecord.getEventDate().getDateSeconds());
            messageBufferPacker.packInt(lockLogRecord.getGateId().getId());
            messageBufferPacker.packInt(lockLogRecord.getOperation().getOperation().getValue());
            messageBufferPacker.packInt(lockLogRecord.getResult().getResult().getValue());
            messageBufferPacker.packInt(lockLogRecord.getCredentialId().getId());
            messageBufferPacker.packInt(lockLogRecord.getCopyNumber().getNum());
        }
        catch (IOException ex)
        {
            throw new LockCodecException(ex.getMessage());
        }
    }
}
