package com.valmerel.v364sdk.services.mobilecredentialservice.model.log;

/**
 * One lock log entry: the credential, the gate, the event date, the operation, its outcome and the
 * copy number.
 */
public interface ILockLogRecord {

    /**
     * Gets the CopyNumber of the record
     * @return
     */
    ILockLogCopyNumber getCopyNumber();

    /**
     * Gets the CredentialId of the record
     * @return
     */
    ILockLogCredentialId getCredentialId();

    /**
     * Gets the EventDate of the record
     * @return
     */
    ILockLogEventDate getEventDate();

    /**
     * Gets the GateId of the record
     * @return
     */
    ILockLogGateId getGateId();

    /**
     * Gets the operation done
     * @return
     */
    ILockLogOperation getOperation();

    /**
     * Gets the result of the record
     * @return
     */
    ILockLogResult getResult();
}
