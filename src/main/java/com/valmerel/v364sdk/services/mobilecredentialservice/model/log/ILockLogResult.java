package com.valmerel.v364sdk.services.mobilecredentialservice.model.log;

/**
 * Result of a log record, already mapped to a LogResult constant.
 */
public interface ILockLogResult {

    /**
     * Gets the result of the log record
     * @return
     */
    LogResult getResult();
}
