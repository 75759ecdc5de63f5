/*
 * Holds one lock log entry made of six parts: event date, gate id, operation, result, credential
 * id and copy number. Fields are typed as concrete classes, but the getters return the ILockLog
 * interfaces, so readers see only the interface view while the setters take concrete types. The
 * codec fills all six at once with the full constructor. The no-arg constructor plus setters lets
 * the parts be set one at a time, and any part not set stays null.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log;

import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.LockLogEventDate;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogCopyNumber;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogCredentialId;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogEventDate;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogGateId;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogOperation;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogRecord;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogResult;

public class LockLogRecord implements ILockLogRecord {

    /**
     * LockLogEventDate comes from the core response package, not from this log package like the
     * other parts.
     */
    private LockLogEventDate eventDate;

    private LockLogGateId gateId;

    private LockLogOperation operation;

    private LockLogResult result;

    private LockLogCredentialId credentialId;

    private LockLogCopyNumber copyNumber;

    /**
     * All six parts start null; use the setters or the full constructor instead.
     */
    public LockLogRecord() {
    }

    /**
     * The part objects are stored by reference without copies. Several parts have setters, so a
     * change made through a shared part also shows in this record.
     */
    public LockLogRecord(LockLogEventDate eventDate, LockLogGateId gateId, LockLogOperation operation,
            LockLogResult result, LockLogCredentialId credentialId, LockLogCopyNumber copyNumber) {
        this.eventDate = eventDate;
        this.gateId = gateId;
        this.operation = operation;
        this.result = result;
        this.credentialId = credentialId;
        this.copyNumber = copyNumber;
    }

    /**
     * Returns the stored object typed as its interface.
     */
    @Override
    public ILockLogCopyNumber getCopyNumber() {
        return copyNumber;
    }

    @Override
    public ILockLogCredentialId getCredentialId() {
        return credentialId;
    }

    @Override
    public ILockLogEventDate getEventDate() {
        return eventDate;
    }

    @Override
    public ILockLogGateId getGateId() {
        return gateId;
    }

    @Override
    public ILockLogOperation getOperation() {
        return operation;
    }

    @Override
    public ILockLogResult getResult() {
        return result;
    }

    /**
     * Takes the concrete type even though the getter returns the interface.
     */
    public void setCopyNumber(LockLogCopyNumber copyNumber) {
        this.copyNumber = copyNumber;
    }

    public void setCredentialId(LockLogCredentialId credentialId) {
        this.credentialId = credentialId;
    }

    public void setEventDate(LockLogEventDate eventDate) {
        this.eventDate = eventDate;
    }

    public void setGateId(LockLogGateId gateId) {
        this.gateId = gateId;
    }

    public void setOperation(LockLogOperation operation) {
        this.operation = operation;
    }

    public void setResult(LockLogResult result) {
        this.result = result;
    }

}
