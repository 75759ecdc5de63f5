/*
 * Groups the four parts of a lock request: mobile UID, random value, credential id and pin.
 * RequestUserMsgPackCodec packs them as a four-item array in that order.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.user.request;

public class LockRequest {
    private LockMobileUID mobileUID;
    private LockRandomValue randomValue;
    private LockCredentialId credential;
    private LockPin pin;

    /**
     * Leaves all four parts null. The codec's encode reads every part, and of the four only the
     * pin may stay null there, since a missing pin is packed as an empty raw string.
     */
    public LockRequest(){

    }

    public LockRequest(LockMobileUID mobileUID, LockRandomValue randomValue, LockCredentialId credential, LockPin pin){
        this.mobileUID = mobileUID;
        this.randomValue = randomValue;
        this.credential = credential;
        this.pin = pin;
    }

    public LockCredentialId getCredential() {
        return credential;
    }

    public LockMobileUID getMobileUID() {
        return mobileUID;
    }

    public LockPin getPin() {
        return pin;
    }

    public LockRandomValue getRandomValue() {
        return randomValue;
    }

    public void setCredential(LockCredentialId credential) {
        this.credential = credential;
    }

    public void setMobileUID(LockMobileUID mobileUID) {
        this.mobileUID = mobileUID;
    }

    public void setPin(LockPin pin) {
        this.pin = pin;
    }

    public void setRandomValue(LockRandomValue randomValue) {
        this.randomValue = randomValue;
    }

}
