/*
 * Holds the protocol identifiers for the Hermes command class: its class ID and each command ID,
 * given both as CsrCmdId objects and as plain int values. The int copies are compile-time
 * constants, so they can serve as switch case labels, which the object constants cannot. Each
 * pair, such as CMD_ID_GET_LOGS and VALUE_CMD_ID_GET_LOGS (both 0x03), must be changed together,
 * because nothing in the code ties one to the other.
 */
package com.valmerel.io.csr.core.cmd.classes.hermes;

import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * The class is final and has a private constructor, so it cannot be subclassed or instantiated
 * from outside and serves only as a holder for static fields.
 */
public final class CsrHermesClassConstants {

    /* -------------------- Class ID -------------------- */

    public static final CsrClassId CLASS_ID = new CsrClassId(0xF1);

    /* -------------------- Command IDs -------------------- */

    public static final CsrCmdId CMD_ID_WRITE_CLOCK = new CsrCmdId(0x00);
    public static final CsrCmdId CMD_ID_GET_DEVICE_INFO = new CsrCmdId(0x01);
    public static final CsrCmdId CMD_ID_INIT = new CsrCmdId(0x02);
    public static final CsrCmdId CMD_ID_GET_LOGS = new CsrCmdId(0x03);
    public static final CsrCmdId CMD_ID_COMMIT_LOGS = new CsrCmdId(0x04);
    public static final CsrCmdId CMD_ID_WRITE_SETTINGS = new CsrCmdId(0x05);
    public static final CsrCmdId CMD_ID_WRITE_TIME_PROFILE = new CsrCmdId(0x06);
    public static final CsrCmdId CMD_ID_WRITE_CARD_CONFIG = new CsrCmdId(0x07);
    public static final CsrCmdId CMD_ID_UPDATE_BLACKLIST = new CsrCmdId(0x08);
    /**
     * The value 0x09 is not assigned in this list, so holidays take 0x0A (10) and DST takes 0x0B
     * (11).
     */
    public static final CsrCmdId CMD_ID_WRITE_HOLIDAYS = new CsrCmdId(0x0A);
    public static final CsrCmdId CMD_ID_WRITE_DST = new CsrCmdId(0x0B);
    public static final CsrCmdId CMD_ID_RESET_TO_FACTORY = new CsrCmdId(0x1E);
    /**
     * Firmware upload init, block and apply take the consecutive IDs 0x1F, 0x20 and 0x21, which
     * are 31, 32 and 33.
     */
    public static final CsrCmdId CMD_ID_FW_UPLOAD_INIT = new CsrCmdId(0x1F);
    public static final CsrCmdId CMD_ID_FW_UPLOAD_BLOCK = new CsrCmdId(0x20);
    public static final CsrCmdId CMD_ID_FW_UPLOAD_APPLY = new CsrCmdId(0x21);
    /**
     * Keep-alive and CT sleep sit at the top of the one-byte range, at 0xFD (253) and 0xFF (255),
     * and 0xFE is left unassigned.
     */
    public static final CsrCmdId CMD_ID_KEEP_ALIVE = new CsrCmdId(0xFD);
    public static final CsrCmdId CMD_ID_CT_SLEEP = new CsrCmdId(0xFF);

    /* -------------------- Constructors -------------------- */

    private CsrHermesClassConstants() {
    }

    /* -------------------- Command ID values -------------------- */

    public static final int VALUE_CMD_ID_WRITE_CLOCK = 0x00;
    public static final int VALUE_CMD_ID_GET_DEVICE_INFO = 0x01;
    public static final int VALUE_CMD_ID_INIT = 0x02;
    public static final int VALUE_CMD_ID_GET_LOGS = 0x03;
    public static final int VALUE_CMD_ID_COMMIT_LOGS = 0x04;
    public static final int VALUE_CMD_ID_WRITE_SETTINGS = 0x05;
    public static final int VALUE_CMD_ID_WRITE_TIME_PROFILE = 0x06;
    public static final int VALUE_CMD_ID_WRITE_CARD_CONFIG = 0x07;
    public static final int VALUE_CMD_ID_UPDATE_BLACKLIST = 0x08;
    public static final int VALUE_CMD_ID_WRITE_HOLIDAYS = 0x0A;
    public static final int VALUE_CMD_ID_WRITE_DST = 0x0B;
    public static final int VALUE_CMD_ID_RESET_TO_FACTORY = 0x1E;
    /**
     * Each int value here must equal its CsrCmdId counterpart above; for example, 0x1F matches
     * CMD_ID_FW_UPLOAD_INIT.
     */
    public static final int VALUE_CMD_ID_FW_UPLOAD_INIT = 0x1F;
    public static final int VALUE_CMD_ID_FW_UPLOAD_BLOCK = 0x20;
    public static final int VALUE_CMD_ID_FW_UPLOAD_APPLY = 0x21;
    public static final int VALUE_CMD_ID_KEEP_ALIVE = 0xFD;
    public static final int VALUE_CMD_ID_CT_SLEEP = 0xFF;

}
