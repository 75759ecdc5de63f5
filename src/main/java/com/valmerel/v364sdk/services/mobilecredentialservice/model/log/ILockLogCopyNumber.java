package com.valmerel.v364sdk.services.mobilecredentialservice.model.log;

/**
 * Wraps the copy number field of a lock log record.
 */
public interface ILockLogCopyNumber {

    /**
     * Gets the copy number
     * @return
     */
    int getNum();
}
