/*
 * Holds a mutable LogResult for one log entry. The codec sets it from LogResult.getResult applied
 * to the raw response code.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogResult;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.LogResult;

public class LockLogResult implements ILockLogResult {

    private LogResult result;

    /**
     * Leaves result null until setResult is called.
     */
    public LockLogResult() {
    }

    public LockLogResult(LogResult result) {
        this.result = result;
    }

    @Override
    public LogResult getResult() {
        return result;
    }

    public void setResult(LogResult result) {
        this.result = result;
    }

}
