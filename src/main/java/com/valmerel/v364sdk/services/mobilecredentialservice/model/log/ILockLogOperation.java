package com.valmerel.v364sdk.services.mobilecredentialservice.model.log;

/**
 * Wraps the raw operation code, which LogOperation.getLogOperationDescription() decodes.
 */
public interface ILockLogOperation {

    /**
     * Gets the operation done
     * @return
     */
    LogOperation getOperation();
}
