package com.valmerel.io.csr.core.cmd.classes.rtc;

import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;
import com.valmerel.io.csr.core.model.protocol.CsrErrorCode;

/**
 * Class containing constants related to the CSR RTC class.
 *
 */
public final class CsrRtcClassConstants
{

    /*
     * Integer value representation of {@code CMD_ID_GET_TIME}.
     */
    public static final int VALUE_CMD_ID_GET_TIME = 0x0001;

    /*
     * Integer value representation of {@code CMD_ID_SET_TIME}.
     */
    public static final int VALUE_CMD_ID_SET_TIME = 0x0002;

    /**
     * Identifier of the CSR RTC (Real-Time Clock) class (0x01).
     */
    public static final CsrClassId CLASS_ID = new CsrClassId(0x01);

    /**
     * Get time command identifier (0x0001).
     */
    public static final CsrCmdId CMD_ID_GET_TIME = new CsrCmdId(VALUE_CMD_ID_GET_TIME);

    /**
     * Set time command identifier (0x0002).
     */
    public static final CsrCmdId CMD_ID_SET_TIME = new CsrCmdId(VALUE_CMD_ID_SET_TIME);

    /**
     * Invalid timestamp error code (01:0101).
     */
    public static final CsrErrorCode EC_INVALID_TIMESTAMP = new CsrErrorCode(CLASS_ID, 0x0101);

    /*
     * Private class constructor.
     * <p>
     * This private constructor prevents instantiation of this class. All references to this class shall be done
     * statically.
     * </p>
     */
    private CsrRtcClassConstants()
    {
        // nothing to do.
    }
}
