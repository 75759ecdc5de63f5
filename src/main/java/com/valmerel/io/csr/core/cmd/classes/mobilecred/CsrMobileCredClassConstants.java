/*
 * Holds the protocol identifiers for the mobile-credential command class: the class ID 0xF0 and,
 * for each of its eight commands, a raw int value plus a CsrCmdId built from that value. The int
 * values are compile-time constants, so the factory can use them as case labels in a switch. The
 * CsrCmdId objects are what the spec builders receive.
 */
package com.valmerel.io.csr.core.cmd.classes.mobilecred;

import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

public final class CsrMobileCredClassConstants{

	/**
	 * Private constructor with no body, so the class serves only as a holder of static constants
	 * and cannot be instantiated.
	 */
	private CsrMobileCredClassConstants(){};

	public static final CsrClassId CLASS_ID = new CsrClassId(0xF0);

	public static final int VALUE_CMD_ID_ACK = 0x00;
	public static final int VALUE_CMD_ID_OPEN = 0x01;
	public static final int VALUE_CMD_ID_SET_ALWAYS_OPEN_ON = 0x02;
	public static final int VALUE_CMD_ID_SET_ALWAYS_OPEN_OFF = 0x03;
	public static final int VALUE_CMD_ID_SET_EMERGENCY_ON = 0x04;
	public static final int VALUE_CMD_ID_SET_EMERGENCY_OFF = 0x05;
	public static final int VALUE_CMD_ID_RESET_OWNERSHIP = 0x06;
	/**
	 * 0x80 sits apart from the contiguous 0x00–0x06 range. Adding a command needs an int here, a
	 * CsrCmdId below and a case in the factory's switch.
	 */
	public static final int VALUE_CMD_ID_ENTER_MAINTENANCE_MODE = 0x80;

	public static final CsrCmdId CMD_ID_ACK = new CsrCmdId(VALUE_CMD_ID_ACK);
	public static final CsrCmdId CMD_ID_OPEN = new CsrCmdId(VALUE_CMD_ID_OPEN);
	public static final CsrCmdId CMD_ID_SET_ALWAYS_OPEN_ON = new CsrCmdId(VALUE_CMD_ID_SET_ALWAYS_OPEN_ON);
	public static final CsrCmdId CMD_ID_SET_ALWAYS_OPEN_OFF = new CsrCmdId(VALUE_CMD_ID_SET_ALWAYS_OPEN_OFF);
	public static final CsrCmdId CMD_ID_SET_EMERGENCY_ON = new CsrCmdId(VALUE_CMD_ID_SET_EMERGENCY_ON);
	public static final CsrCmdId CMD_ID_SET_EMERGENCY_OFF = new CsrCmdId(VALUE_CMD_ID_SET_EMERGENCY_OFF);
	public static final CsrCmdId CMD_ID_RESET_OWNERSHIP = new CsrCmdId(VALUE_CMD_ID_RESET_OWNERSHIP);
	public static final CsrCmdId CMD_ID_ENTER_MAINTENANCE_MODE = new CsrCmdId(VALUE_CMD_ID_ENTER_MAINTENANCE_MODE);
}
