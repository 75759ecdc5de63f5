/*
 * Converts a lock's LogResponse into an ILockLogRecord that callers can read. encode reads each
 * field of the response and wraps it in its own log value type, then passes the six values to the
 * full LockLogRecord constructor. The codec holds no state, so one instance can be reused for
 * every response.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.codec.log;

import com.valmerel.v364sdk.core.model.btproduct.lock.log.response.LogResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.LockLogEventDate;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogCopyNumber;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogCredentialId;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogGateId;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogOperation;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogRecord;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogResult;
import com.valmerel.v364sdk.internal.utils.CoreCodec;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogRecord;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.LogOperation;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.LogResult;

public class LockLogRecordCodec implements CoreCodec<LogResponse, ILockLogRecord> {

    @Override
    public LogResponse decode(ILockLogRecord ilockLogRecord) {
        return null;
    }

    @Override
    public ILockLogRecord encode(LogResponse logResponse) {
        // The raw timestamp from the response becomes the record's event date.
        LockLogEventDate eventDate = new LockLogEventDate(logResponse.getTimestamp());
        LockLogGateId gateId = new LockLogGateId(logResponse.getGateId());
        // The raw operation value first becomes a new LogOperation, and that is then wrapped for
        // the record.
        LockLogOperation logOperation = new LockLogOperation(new LogOperation(logResponse.getOperation()));
        // The raw result value is mapped through the static LogResult.getResult lookup before it
        // is wrapped.
        LockLogResult result = new LockLogResult(LogResult.getResult(logResponse.getResult()));
        LockLogCredentialId lockLogCredentialId = new LockLogCredentialId(logResponse.getCredentialId());
        LockLogCopyNumber lockLogCopyNumber = new LockLogCopyNumber(logResponse.getCopy());

        // Arguments go in the constructor's order: date, gate, operation, result, credential,
        // copy. Each has a distinct type, so a swap fails to compile.
        LockLogRecord lockLogRecord = new LockLogRecord(eventDate, gateId, logOperation, result, lockLogCredentialId, lockLogCopyNumber);
        // Each call returns a new record, so no record is shared between calls.
        return lockLogRecord;
    }

}
