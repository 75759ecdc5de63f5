package com.valmerel.v364sdk.core.model.btproduct.lock.user.response;

import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log.LockLogRecord;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogRecord;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.ILockBatteryStatus;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.ILockErrorCode;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.ILockMainResult;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.ILockResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * User command response
 */
public class LockResponse implements ILockResponse{

    /**
     * Fields stay null until set, except logRecords. The no-argument constructor makes that list
     * empty, so getLogRecords and encode work on a response with no records.
     */
    private LockMainResult mainResult;
    private LockErrorCode errorCode;
    private LockBatteryStatus lockBatteryStatus;
    private List<LockLogRecord> logRecords;

    /**
     * Constructor
     */
    public LockResponse() {
        this.logRecords = new ArrayList<>();
    }

    /**
     * Constructor
     *
     * @param mainResult Main result
     * @param errorCode Error Code
     * @param lockBatteryStatus Battery Status
     * @param logRecords Log records
     */
    public LockResponse(LockMainResult mainResult, LockErrorCode errorCode, LockBatteryStatus lockBatteryStatus, List<LockLogRecord> logRecords) {
        this.mainResult = mainResult;
        this.errorCode = errorCode;
        // The caller's list is stored as is, so later changes to it show in this response.
        this.logRecords = logRecords;
        this.lockBatteryStatus = lockBatteryStatus;
    }

    /**
     * Battery status
     *
     * @return Battery status
     */
    @Override
    public ILockBatteryStatus getBatteryStatus() {
        return this.lockBatteryStatus;
    }

    /**
     * Error Code
     *
     * @return Error Code
     */
    @Override
    public ILockErrorCode getErrorCode() {
        return this.errorCode;
    }

    /**
     * Battery status
     *
     * @return Battery status
     */
    public LockBatteryStatus getLockBatteryStatus() {
        // Returns the same object as getBatteryStatus, typed as the concrete class.
        return this.lockBatteryStatus;
    }

    /**
     * Log records
     *
     * @return Log records
     */
    @Override
    public List<ILockLogRecord> getLogRecords() {
        // Builds a fresh list on every call, so adding to or removing from the result leaves this
        // response unchanged. Encode casts each element back to LockLogRecord.
        List<ILockLogRecord> iLockLogRecords = new ArrayList<>();
        for(LockLogRecord logRecord : this.logRecords)
            iLockLogRecords.add(logRecord);
        return iLockLogRecords;
    }

    /**
     * Main result
     *
     * @return Main result
     */
    @Override
    public ILockMainResult getMainResult() {
        return this.mainResult;
    }

    /**
     * Error code
     *
     * @param errorCode Error Code
     */
    public void setErrorCode(LockErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Battery Status
     *
     * @param lockBatteryStatus Battery Status
     */
    public void setLockBatteryStatus(LockBatteryStatus lockBatteryStatus) {
        this.lockBatteryStatus = lockBatteryStatus;
    }

    /**
     * Log records
     *
     * @param logRecords Log records
     */
    public void setLogRecords(List<LockLogRecord> logRecords) {
        // The list is stored as given, with no copy.
        this.logRecords = logRecords;
    }

    /**
     * Main result
     *
     * @param mainResult main result
     */
    public void setMainResult(LockMainResult mainResult) {
        this.mainResult = mainResult;
    }
}
