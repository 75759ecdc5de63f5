/*
 * Turns a MessagePack array of log records into a list of LockLogRecord objects and back, handing
 * each element to LogUserMsgPackCodec. Decode reads the array header itself, while encode writes
 * only the elements, so the caller must write the header first.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.user.response.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.ILockMsgPackCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessageUnpacker;

/**
 * Class that handles the packing and unpacking of list log records
 *
 */
public class LogListUserMsgPackCodec implements ILockMsgPackCodec<List<LockLogRecord>> {

    @Override
    public List<LockLogRecord> decode(MessageUnpacker packer) throws LockCodecException {
        List<LockLogRecord> logRecs = new ArrayList<>();
        try {
            // The header gives the element count, so a count of zero returns an empty list; any
            // IOException from the unpacker becomes a LockCodecException carrying its message.
            int numLogs = packer.unpackArrayHeader();
            for(int i=0; i< numLogs; i++)
            {
                LogUserMsgPackCodec logUserMsgPackCodec = new LogUserMsgPackCodec();
                LockLogRecord logRec = logUserMsgPackCodec.decode(packer);
                logRecs.add(logRec);
            }
        }
        catch (IOException ex){
            throw new LockCodecException(ex.getMessage());
        }

        return logRecs;
    }

    @Override
    public void encode(MessageBufferPacker packer, List<LockLogRecord> logRecords) throws LockCodecException {
        // No array header is written here; ResponseUserMsgPackCodec packs one sized to the list
        // before calling this, so decode on the other side sees a matching count.
        for(LockLogRecord logRec: logRecords)
        {
            LogUserMsgPackCodec logUserMsgPackCodec = new LogUserMsgPackCodec();
            logUserMsgPackCodec.encode(packer, logRec);
        }
    }
}
