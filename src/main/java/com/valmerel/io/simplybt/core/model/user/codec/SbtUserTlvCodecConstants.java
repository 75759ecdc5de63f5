package com.valmerel.io.simplybt.core.model.user.codec;

/**
 * {@link SbtUser} TLV based encoding constants.
 */
public final class SbtUserTlvCodecConstants {

    /**
     * Constants-only holder; the private constructor prevents instantiation. Every value is part
     * of the wire format, so changing one breaks compatibility with the other side.
     */
    private SbtUserTlvCodecConstants() {
    }


    /**
     * User ID TLV tag for BT users.
     */
    public static final int TAG_ID_BT_USER_ID = 0x01;

    /**
     * User data TLV tag for BT users.
     */
    public static final int TAG_ID_BT_USER_DATA = 0x11;

    /**
     * Extended user data TLV tag for BT users.
     */
    public static final int TAG_ID_BT_USER_DATA_EXT = 0x1B;


    /**
     * User ID TLV tag for RFID users.
     */
    public static final int TAG_ID_RFID_USER_ID = 0x00;

    /**
     * User data TLV tag for RFID users.
     */
    public static final int TAG_ID_RFID_USER_DATA = 0x10;


    /**
     * User ID TLV tag for PIN users.
     */
    public static final int TAG_ID_PIN_USER_ID = 0x02;

    /**
     * User data TLV tag for PIN users.
     */
    public static final int TAG_ID_PIN_USER_DATA = 0x12;


    /**
     * User ID TLV tag for invitation users.
     */
    public static final int TAG_ID_INV_USER_ID = 0x03;

    /**
     * User data TLV tag for invitation users.
     */
    public static final int TAG_ID_INV_USER_DATA = 0x13;


    /**
     * User ID TLV tag for fingerprint users.
     */
    public static final int TAG_ID_FP_USER_ID = 0x04;

    /**
     * User data TLV tag for fingerprint users.
     */
    public static final int TAG_ID_FP_USER_DATA = 0x14;

    /**
     * Extended user data TLV tag for fingerprint users.
     */
    public static final int TAG_ID_FP_USER_DATA_EXT = 0x1A;


    /**
     * User ID TLV tag for account users.
     */
    public static final int TAG_ID_ACCT_USER_ID = 0x05;

    /**
     * User data TLV tag for account users.
     */
    public static final int TAG_ID_ACCT_USER_DATA = 0x15;


    /**
     * User list count TLV tag for BT users.
     */
    public static final int TAG_ID_BT_USER_COUNT = 0x21;

    /**
     * User list count TLV tag for RFID users.
     */
    public static final int TAG_ID_RFID_USER_COUNT = 0x20;

    /**
     * User list count TLV tag for PIN users.
     */
    public static final int TAG_ID_PIN_USER_COUNT = 0x22;

    /**
     * User list count TLV tag for invitation users.
     */
    public static final int TAG_ID_INV_USER_COUNT = 0x23;

    /**
     * User list count TLV tag for fingerprint users.
     */
    public static final int TAG_ID_FP_USER_COUNT = 0x24;

    /**
     * User list count TLV tag for account users.
     */
    public static final int TAG_ID_ACCT_USER_COUNT = 0x25;


    /**
     * Signalling TLV tag.
     */
    public static final int TAG_ID_SIGNALLING = 0xF0;


    /**
     * Sub-type sub-TLV tag.
     */
    public static final int SUB_TAG_ID_SUB_TYPE = 0x00;

    /**
     * UUID sub-TLV tag.
     */
    public static final int SUB_TAG_ID_UUID = 0x01;

    /**
     * Description sub-TLV tag.
     */
    public static final int SUB_TAG_ID_DESCRIPTION = 0x02;

    /**
     * Options sub-TLV tag.
     */
    public static final int SUB_TAG_ID_OPTIONS = 0x03;

    /**
     * Extended options sub-TLV tag.
     */
    public static final int SUB_TAG_ID_OPTIONS_EXT = 0x14;

    /**
     * Creation timestamp sub-TLV tag.
     */
    public static final int SUB_TAG_ID_CREATION_TS = 0x04;


    /**
     * PIN (code) sub-TLV tag.
     */
    public static final int SUB_TAG_ID_PIN = 0x05;

    /**
     * Old PIN (code) sub-TLV tag.
     */
    public static final int SUB_TAG_ID_PIN_OLD = 0x06;

    /**
     * PIN (code) options sub-TLV tag.
     */
    public static final int SUB_TAG_ID_PIN_OPTIONS = 0x07;


    /**
     * VFU profile sub-TLV tag.
     */
    public static final int SUB_TAG_ID_VFU_PROFILE = 0x08;

    /**
     * FP template sub-TLV tag.
     */
    public static final int SUB_TAG_ID_FP_TEMPLATE = 0x09;

    /**
     * Secondary FP template sub-TLV tag.
     */
    public static final int SUB_TAG_ID_FP_TEMPLATE_EXT = 0x0A;

    /**
     * Log notification slot index sub-TLV tag.
     */
    public static final int SUB_TAG_ID_LNS_SLOT_IDX = 0x0B;


    /**
     * Remote control button sub-TLV tag.
     */
    public static final int SUB_TAG_ID_RC_BUTTON = 0x15;

    /**
     * Reader address sub-TLV tag.
     */
    public static final int SUB_TAG_ID_READER_ADDRESS = 0x16;


    /**
     * Time profile sub-TLV tag.
     */
    public static final int SUB_TAG_ID_TIME_PROFILE = 0x10;

    /**
     * RFID UID sub-TLV tag.
     */
    public static final int SUB_TAG_ID_RFID_UID = 0x11;


    /**
     * Password sub-TLV tag.
     */
    public static final int SUB_TAG_ID_PASSWORD = 0x12;

    /**
     * Password hash sub-TLV tag.
     */
    public static final int SUB_TAG_ID_PASSWORD_HASH = 0x13;


    /**
     * Public key sub-TLV tag.
     */
    public static final int SUB_TAG_ID_PUBLIC_KEY = 0x20;

}
