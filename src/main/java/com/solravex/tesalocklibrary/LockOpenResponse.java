/*
 * Holds the result of one lock-open attempt. It has the raw payload bytes, a
 * LockProtocol.LockOpenStatus, a LockMessage describing the lock's answer, and optional extra
 * bytes. All values except extra are fixed at construction. extra stays null until setExtra is
 * called.
 */
package com.solravex.tesalocklibrary;

public class LockOpenResponse {

    /**
     * Builds a new response with the same payload, status and message plus the given extra. The
     * passed response is left unchanged. The byte arrays are shared by reference, not copied.
     */
    public static LockOpenResponse withExtra(LockOpenResponse response, byte[] extra) {
        LockOpenResponse res = new LockOpenResponse(response.getPayload(), response.getStatus(), response.getMessage());
        res.setExtra(extra);
        return res;
    }

    /**
     * The lock answers a response can carry. They cover successful opens, mode and privacy events,
     * user changes, rejection reasons and error states.
     */
    public enum LockMessage {
        AUTHORIZED_DOUBLE_USER,
        NEW_SPECIAL_CARD,
        AUTHORIZED_NEW_CARD,
        AUTHORIZED_KEY_PAD,
        AUTHORIZED_CARD_KEYPAD,
        AUTHORIZED,
        DOUBLE_USER_FIRST_AUTHORIZED_USER,
        AUTHORIZED_KEYPAD_CARD,
        OPENED_WITH_PUSH_BUTTON,
        OPEN_MODE,
        OPEN_END,
        LOCK_MODE,
        LOCK_END,
        SCAPE_END_RETURN,
        SCAPE_START_RETURN,
        CLIENT_MODE_ABORTED,
        PRIVACY_ON,
        PRIVACY_OFF,
        RF_MODULE_LINKED,
        LOW_BATTERY,
        USER_ADD,
        MODIFY_USER,
        DELETE_USER,
        ALERT_ACCESS_DURING_DURESS,
        REJECTED_CARD_OPENNINGS_OVERFLOW,
        REJECTED_CARD_OUT_OF_USE_REGISTER_ERROR,
        REJECTED_DAMAGED_KEY,
        REJECTED_COULD_NOT_ADD_USER,
        REJECTED_CARD_OUT_OF_USE_CLOSE_PLAN_ERROR,
        REJECTED_FORMAT_ERROR,
        REJECTED_UNINITIALIZED_KEY,
        REJECTED_EXPIRED_KEY,
        REJECTED_INVALID_PIN,
        REJECTED_DIFFERENT_USER_REQUIRED,
        REJECTED_NOT_ENABLED,
        REJECTED_PERMISSION_LACK,
        REJECTED_OLD_KEY,
        REJECTED_INVALID_EMERGENCY_CARD,
        REJECTED_OUT_OF_SCHEDULE,
        REJECTED_RETURN_OR_SCAPE_INACTIVE,
        REJECTED_VERY_LOW_BATTERY,
        REJECTED_OUT_OF_TIME_SCHEDULE,
        REJECTED_CANT_OPEN_LOCKED_DOORS,
        REJECTED_PRIVACY_DOES_NOT_EXPIRE,
        ERROR_COULD_NOT_COMMUNICATE_WITH_SECURE_AREA,
        ERROR_NOB_ON_WRONG_POSITION,
        ERROR_MEMORY_UPDATE_IS_INCOMPLETE,
        ERROR_CLOCK_UNSETTED,
        UNKNOWN_RESPONSE,
        REJECTED_CLOCK_STOPPED,
        OPENED,
        ERROR_BUSY;
    }

    private byte[] extra;
    private byte[] payload;
    private LockMessage message;
    private LockProtocol.LockOpenStatus status;

    /**
     * The payload array is stored as passed, so changes made to it afterwards show through
     * getPayload.
     */
    public LockOpenResponse(byte[] payload, LockProtocol.LockOpenStatus status, LockMessage message) {
        this.payload = payload;
        this.status = status;
        this.message = message;
    }

    public byte[] getPayload() {
        return payload;
    }

    public byte[] getExtra() {
        return extra;
    }

    public LockMessage getMessage() {
        return this.message;
    }

    public LockProtocol.LockOpenStatus getStatus() {
        return this.status;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

}
