/*
 * Lists lock log result codes, each bound to a fixed integer, with getResult turning a raw integer
 * back into its constant.
 */
package com.valmerel.v364sdk.services.mobilecredentialservice.model.log;

public enum LogResult {
    SUCCESS(0),
    WRONGCUSTOMERID(1),
    WRONGSITECODE(2),
    GATEINVALID(3),
    OUTOFDATEVALIDITY(5),
    NOTVALIDATED(6),
    SUSPENDED(7),
    UNKNOWNVALIDATION(8),
    OUTOFTIMERANGE(9),
    PRIVACYON(10),
    PROFILEOUTOFDATEVALIDITY(11),
    LOCKOUT(12),
    INVALIDFUNCTION(13),
    INHIBITEDFUNCTION(14),
    USELESSFUNCTION(15),
    BLACKLISTED(16),
    BLACKLISTFULL(17),
    WRONGOWNERSHIP(18),
    INVALIDATEDCARD(20),
    FOUR_EYES_REQUIRED(21),
    LOGERROR(100),
    LOGFULL(101),
    INVALIDCREDENTIAL(129),
    UNKNOWNCREDENTIAL(130),
    GENERICERROR(255),
    ;

    private int value;

    LogResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Scans values() in order and returns null, not a default, for codes absent from the list such
     * as 4, 19 or 256, so callers must check the result before use.
     */
    public static LogResult getResult(final int value) {
        for (LogResult result : LogResult.values()) {
            if (result.getValue() == value) {
                return result;
            }
        }
        return null;
    }
}
