package com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state;

/**
 * The Enum ErrorCode.
 */
public enum ErrorCode {
    
    /** The success. */
    SUCCESS(0x00),
    /** The wrongcustomerid. */
    WRONGCUSTOMERID(0x01),
    /** The wrongsitecode. */
    WRONGSITECODE(0x02),
    /** The gateinvalid. */
    GATEINVALID(0x03),
    /** The outofdatevalidity. */
    OUTOFDATEVALIDITY(0x05),
    /** The notvalidated. */
    NOTVALIDATED(0x06),
    /** The suspended. */
    SUSPENDED(0x07),
    /** The unknownvalidation. */
    UNKNOWNVALIDATION(0x08),
    /** The outoftimerange. */
    OUTOFTIMERANGE(0x09),
    /** The privacyon. */
    PRIVACYON(0x0A),
    /** The profileoutofdatevalidity. */
    PROFILEOUTOFDATEVALIDITY(0x0B),
    /** The invalidfunction. */
    INVALIDFUNCTION(0x0D),
    /** The inhibitedfunction. */
    INHIBITEDFUNCTION(0x0E),
    /** The uselessfunction. */
    USELESSFUNCTION(0x0F),
    /** The blacklisted. */
    BLACKLISTED(0x10),
    /** The blacklistfull. */
    BLACKLISTFULL(0x11),
    /** The wrongownership. */
    WRONGOWNERSHIP(0x12),
    /** The invalidatedcard. */
    INVALIDATEDCARD(0x14),
    /** The required_4_eyes. */
    REQUIRED_4_EYES(0x15),
    /** The logerror. */
    LOGERROR(0x64),
    /** The logfull. */
    LOGFULL(0x65),
    /** The invalidcredential. */
    INVALIDCREDENTIAL(0x81),
    /** The unknowncredential. */
    UNKNOWNCREDENTIAL(0x82),
    /** The system_is_blocked. */
    SYSTEM_IS_BLOCKED(0XFD),
    /** The genericerror. */
    GENERICERROR(0XFF);

    /** The value. */
    private int value;

    /**
     * Instantiates a new error code.
     *
     * @param value the value
     */
    private ErrorCode(int value) {
        this.value = value;
    }

    /**
     * Gets the value.
     *
     * @return the value
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Gets the error code.
     *
     * @param value the value
     * @return the error code
     */
    public static ErrorCode getErrorCode(int value) {
        // Codes are not contiguous (0x04, 0x0C, 0x13 and others have no constant), so lookup must
        // go by value and never by ordinal() or array index.
        for (ErrorCode status : ErrorCode.values()) {
            if (status.getValue() == value) {
                // Each constant's value is distinct, so the first match is the only match.
                return status;
            }
        }
        // Any code not listed, including future ones, yields null; callers switching on the result
        // must handle null first. Adding a code means adding a constant with its exact value.
        return null;
    }
}
