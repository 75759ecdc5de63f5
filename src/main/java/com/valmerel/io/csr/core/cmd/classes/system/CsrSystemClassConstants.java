/*
 * Holds the fixed identifiers of the system command class: class ID 0, the raw integer value of
 * each command, and a CsrCmdId wrapping each value. It also holds the allowed range of ping data
 * sizes. The int values exist so they can serve as switch case labels, while the CsrCmdId objects
 * are passed wherever a typed command ID is needed.
 */
package com.valmerel.io.csr.core.cmd.classes.system;

import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

public final class CsrSystemClassConstants {



	public static final int VALUE_CMD_ID_GET_SUPPORTED_CLASSES = 1;

	public static final int VALUE_CMD_ID_GET_FIRMWARE_IDS = 3;

	public static final int VALUE_CMD_ID_GET_FIRMWARE_INFO = 4;

	public static final int VALUE_CMD_ID_GET_SUPPORTED_MTU_SIZE = 32;

	public static final int VALUE_CMD_ID_GET_MAX_PAYLOAD_SIZE = 33;

	public static final int VALUE_CMD_ID_RESET = 96;

	public static final int VALUE_CMD_ID_PING = 128;


	public static final CsrClassId CLASS_ID = new CsrClassId(0);


	public static final CsrCmdId CMD_ID_GET_SUPPORTED_CLASSES = new CsrCmdId(VALUE_CMD_ID_GET_SUPPORTED_CLASSES);

	public static final CsrCmdId CMD_ID_GET_FIRMWARE_IDS = new CsrCmdId(VALUE_CMD_ID_GET_FIRMWARE_IDS);

	public static final CsrCmdId CMD_ID_GET_FIRMWARE_INFO = new CsrCmdId(VALUE_CMD_ID_GET_FIRMWARE_INFO);

	public static final CsrCmdId CMD_ID_GET_SUPPORTED_MTU_SIZE = new CsrCmdId(VALUE_CMD_ID_GET_SUPPORTED_MTU_SIZE);

	public static final CsrCmdId CMD_ID_GET_MAX_PAYLOAD_SIZE = new CsrCmdId(VALUE_CMD_ID_GET_MAX_PAYLOAD_SIZE);

	public static final CsrCmdId CMD_ID_RESET = new CsrCmdId(VALUE_CMD_ID_RESET);

	public static final CsrCmdId CMD_ID_PING = new CsrCmdId(VALUE_CMD_ID_PING);


	/**
	 * Inclusive bounds on the ping data size; a size of 0, meaning no data, is allowed.
	 */
	public static final int PING_DATA_SIZE_MIN = 0;

	public static final int PING_DATA_SIZE_MAX = 22;




	/**
	 * Private so that this holder of constants is never instantiated.
	 */
	private CsrSystemClassConstants() {

		super();
	}

}
