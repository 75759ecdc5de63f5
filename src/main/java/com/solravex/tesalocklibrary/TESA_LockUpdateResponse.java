/*
 * Carries the result of a firmware update together with the lock's name, version and hardware id
 * as read. Of these fields, only the update code has a getter.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;

/**
 * Outcome of a lock firmware update, with what was read from the lock.
 */
public final class TESA_LockUpdateResponse {
    public enum UpdateResp {
        SUCCESS,
        FAILED,
        AUTHENTICATION_FAILED,
        INVALID_VERSION_FILE,
        INVALID_UPDATE_FORMAT,
        COULD_NOT_COMPLETE_FILE_TRANSFER_PLEASE_TRY_AGAIN
    }

    private final BluetoothTask.BluetoothTaskResponse taskResponse;
    private final UpdateResp updateResp;
    private final String lockName;
    private final String lockVersion;
    private final String hardwareId;

    public TESA_LockUpdateResponse(BluetoothTask.BluetoothTaskResponse taskResponse, String lockName, String lockVersion, String hardwareId) {
        // The short constructor maps only a COMPLETED task response to SUCCESS and every other one
        // to FAILED, so the more specific codes need the full constructor.
        this(taskResponse, taskResponse == BluetoothTask.BluetoothTaskResponse.COMPLETED ? UpdateResp.SUCCESS : UpdateResp.FAILED, lockName, lockVersion, hardwareId);
    }

    public TESA_LockUpdateResponse(BluetoothTask.BluetoothTaskResponse taskResponse, UpdateResp updateResp, String lockName, String lockVersion, String hardwareId) {
        this.taskResponse = taskResponse;
        this.updateResp = updateResp;
        this.lockName = lockName;
        this.lockVersion = lockVersion;
        this.hardwareId = hardwareId;
    }

    public UpdateResp getUpdateResp() {
        return updateResp;
    }
}
