package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogCopyNumber;

/**
 * Copy number of the credential a lock log record refers to.
 */
public class LockLogCopyNumber implements ILockLogCopyNumber {

    private final int num;

    public LockLogCopyNumber(int num) {
        this.num = num;
    }

    @Override
    public int getNum() {
        return num;
    }
}
