package com.valmerel.v364sdk.core.model.btproduct.lock.user.response;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.ILockErrorCode;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.ErrorCode;

/**
 * User command execution error
 *
 */
public class LockErrorCode implements ILockErrorCode {

    /**
     * This is null after the no-argument constructor until setCode is called.
     */
    private ErrorCode code;

    /**
     * contructor
     */
    public LockErrorCode() {

    }

    /**
     * constructor
     * @param code Error Code
     */
    public LockErrorCode(ErrorCode code)
    {
        // Encode reads getCode().getValue(), so a response that is going to be packed needs a code
        // set.
        this.code = code;
    }

    /**
     * Error Code
     *
     * @return Error Code
     */
    @Override
    public ErrorCode getCode() {
        return this.code;
    }

    /**
     * Set Error Code
     *
     * @param code Error Code
     */
    public void setCode(ErrorCode code) {
        this.code = code;
    }
}
