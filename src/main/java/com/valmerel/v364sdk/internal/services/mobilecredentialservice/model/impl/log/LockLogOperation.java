/*
 * Holds a mutable LogOperation for one log entry. The codec builds it from a LogOperation made
 * from the raw response value.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.log;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogOperation;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.LogOperation;

public class LockLogOperation implements ILockLogOperation {

    private LogOperation operation;

    /**
     * Leaves operation null, so getOperation returns null until setOperation is called.
     */
    public LockLogOperation() {
    }

    public LockLogOperation(LogOperation operation) {
        this.operation = operation;
    }
    @Override
    public LogOperation getOperation() {
        return operation;
    }

    public void setOperation(LogOperation operation) {
        this.operation = operation;
    }

}
