/*
 * Protocol constants of the firmware update class: its class ID, the raw and wrapped IDs of its
 * seven commands, and its class-specific error codes. The command IDs rise from the three queries
 * (0x01 to 0x03) through mode entry (0x10) to init upload, upload block and apply (0x20, 0x30,
 * 0x40).
 */
package com.valmerel.io.csr.core.cmd.classes.fwupdate;

import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;
import com.valmerel.io.csr.core.model.protocol.CsrErrorCode;

/**
 * Class Id: 0x04
 */
public final class CsrFwUpdateClassConstants
{
	/**
	 * Overhead of fields other than the block field within the upload block command payload
	 */
	public static final int PAYLOAD_OVERHEAD_UPLOAD_BLOCK_CMD = 8;

	public static final CsrClassId CLASS_ID = new CsrClassId(0x04);

	/**
	 * The raw int values can serve as switch case labels; the CsrCmdId constants below wrap the
	 * same numbers.
	 */
	public static final int VALUE_CMD_ID_GET_SUPPORTED_MODES = 0x01;
	public static final int VALUE_CMD_ID_GET_SUPPORTED_FILE_TYPES = 0x02;
	public static final int VALUE_CMD_ID_GET_SUPPORTED_FIRMWARE_IDS = 0x03;
	public static final int VALUE_CMD_ID_ENTER_MODE = 0x10;
	public static final int VALUE_CMD_ID_INIT_UPLOAD = 0x20;
	public static final int VALUE_CMD_ID_UPLOAD_BLOCK = 0x30;
	public static final int VALUE_CMD_ID_APPLY = 0x40;

	public static final CsrCmdId CMD_ID_GET_SUPPORTED_MODES = new CsrCmdId(VALUE_CMD_ID_GET_SUPPORTED_MODES);

	public static final CsrCmdId CMD_ID_GET_SUPPORTED_FILE_TYPES = new CsrCmdId(VALUE_CMD_ID_GET_SUPPORTED_FILE_TYPES);

	public static final CsrCmdId CMD_ID_GET_SUPPORTED_FIRMWARE_IDS = new CsrCmdId( //
			VALUE_CMD_ID_GET_SUPPORTED_FIRMWARE_IDS);

	public static final CsrCmdId CMD_ID_ENTER_MODE = new CsrCmdId(VALUE_CMD_ID_ENTER_MODE);
	public static final CsrCmdId CMD_ID_INIT_UPLOAD = new CsrCmdId(VALUE_CMD_ID_INIT_UPLOAD);
	public static final CsrCmdId CMD_ID_UPLOAD_BLOCK = new CsrCmdId(VALUE_CMD_ID_UPLOAD_BLOCK);
	public static final CsrCmdId CMD_ID_APPLY = new CsrCmdId(VALUE_CMD_ID_APPLY);

	/**
	 * Each code pairs the class ID with a 16-bit value whose high byte, 0x04, matches that class
	 * ID. For example, 0x0406 is high byte 0x04 and low byte 0x06.
	 */
	public static final CsrErrorCode EC_ERR_FLASH = new CsrErrorCode(CLASS_ID, 0x0401);
	public static final CsrErrorCode EC_ERR_DECODE = new CsrErrorCode(CLASS_ID, 0x0403);
	public static final CsrErrorCode EC_ERR_DECRYPT = new CsrErrorCode(CLASS_ID, 0x0406);
	public static final CsrErrorCode EC_UPDATE_PENDING = new CsrErrorCode(CLASS_ID, 0x0410);
	public static final CsrErrorCode EC_UPDATE_INACTIVE = new CsrErrorCode(CLASS_ID, 0x0411);
	public static final CsrErrorCode EC_ERR_KEY = new CsrErrorCode(CLASS_ID, 0x0420);
	public static final CsrErrorCode EC_ERR_SVD = new CsrErrorCode(CLASS_ID, 0x0421);

	/**
	 * Private constructor, since the class only holds constants.
	 */
	private CsrFwUpdateClassConstants()
	{
	}
}
