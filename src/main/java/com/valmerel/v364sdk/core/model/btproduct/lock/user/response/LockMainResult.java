package com.valmerel.v364sdk.core.model.btproduct.lock.user.response;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.ILockMainResult;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.MessageResult;

/**
 * User command main result
 *
 */
public class LockMainResult implements ILockMainResult {

    /**
     * This is null after the no-argument constructor. On the wire it travels as the enum ordinal,
     * so the order of the MessageResult constants is part of the format.
     */
    private MessageResult result;

    /**
     * constructor
     */
    public LockMainResult() {

    }

    /**
     * Constructor
     *
     * @param result Result of primary execution
     */
    public LockMainResult(MessageResult result)
    {
        this.result = result;
    }

    /**
     * User command main result
     *
     * @return User command main result
     */
    @Override
    public MessageResult getResult() {
        return this.result;
    }

    /**
     * Set main result
     *
     * @param result User command main result
     */
    public void setResult(MessageResult result) {
        this.result = result;
    }
}
