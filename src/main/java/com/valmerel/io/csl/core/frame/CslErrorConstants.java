/*
 * Holds the numeric error codes of the protocol and one shared CslErrorCode instance for each, so
 * callers can pass and compare these codes without building new objects.
 */
package com.valmerel.io.csl.core.frame;

public final class CslErrorConstants {
    /**
     * Raw values run from 0x0001 to 0x000a, with no constant here using 0x0005; all lie inside
     * CslErrorCode's allowed range, so the static instances below are built without throwing.
     */
    public static final int VALUE_EC_AUTH_ERROR = 0x0008;
    public static final int VALUE_EC_BAD_CRYPTO_ERROR = 0x0003;
    public static final int VALUE_EC_DECODE_ERROR = 0x0006;
    public static final int VALUE_EC_INVALID_HDR_ERROR = 0x000a;
    public static final int VALUE_EC_NO_DATA_ERROR = 0x0009;
    public static final int VALUE_EC_PROTOCOL_ERROR = 0x0007;
    public static final int VALUE_EC_SESSION_CREATE_ERROR = 0x0002;
    public static final int VALUE_EC_SESSION_ERROR = 0x0001;
    public static final int VALUE_EC_VERSION_ERROR = 0x0004;

    /**
     * Created once when the class loads; a value outside CslErrorCode's range here would make
     * class initialisation fail.
     */
    public static final CslErrorCode EC_SESSION_ERROR = new CslErrorCode(VALUE_EC_SESSION_ERROR);
    public static final CslErrorCode EC_SESSION_CREATE_ERROR = new CslErrorCode(VALUE_EC_SESSION_CREATE_ERROR);
    public static final CslErrorCode EC_BAD_CRYPTO_ERROR = new CslErrorCode(VALUE_EC_BAD_CRYPTO_ERROR);
    public static final CslErrorCode EC_VERSION_ERROR = new CslErrorCode(VALUE_EC_VERSION_ERROR);
    public static final CslErrorCode EC_DECODE_ERROR = new CslErrorCode(VALUE_EC_DECODE_ERROR);
    public static final CslErrorCode EC_PROTOCOL_ERROR = new CslErrorCode(VALUE_EC_PROTOCOL_ERROR);
    public static final CslErrorCode EC_AUTH_ERROR = new CslErrorCode(VALUE_EC_AUTH_ERROR);
    public static final CslErrorCode EC_NO_DATA_ERROR = new CslErrorCode(VALUE_EC_NO_DATA_ERROR);
    public static final CslErrorCode EC_INVALID_HDR_ERROR = new CslErrorCode(VALUE_EC_INVALID_HDR_ERROR);


    /**
     * Private so that no instance is created; the class only carries constants.
     */
    private CslErrorConstants() {
        super();
    }
}
