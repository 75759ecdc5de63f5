/*
 * Collects the identifiers of the RF class 0x06: its error codes and its command IDs. Each error
 * code is built from the class ID and a 16-bit value whose high byte repeats the class number, so
 * 0x0603 is class 0x06 with low byte 0x03. Each command is kept both as a compile-time int
 * constant and as a CsrCmdId built from that int.
 */
package com.valmerel.io.csr.core.cmd.classes.rfrpt;

import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;
import com.valmerel.io.csr.core.model.protocol.CsrErrorCode;

public final class CsrRfRptClassConstants{

	private CsrRfRptClassConstants(){};

	public static final CsrClassId CLASS_ID = new CsrClassId(0x06);

	/**
	 * Codes 0x0601–0x0606 form the first group and the channel codes start at 0x0610, so
	 * 0x0607–0x060F are unused here. A new code needs a value not already taken in either group.
	 */
	public static final CsrErrorCode EC_RF_UNAVAIL = new CsrErrorCode(CLASS_ID, 0x0601);
	public static final CsrErrorCode EC_TOO_MANY_ACTIVE_CONNS = new CsrErrorCode(CLASS_ID, 0x0602);
	public static final CsrErrorCode EC_PEER_NOT_FOUND = new CsrErrorCode(CLASS_ID, 0x0603);
	public static final CsrErrorCode EC_CONNECT_IO_ERROR = new CsrErrorCode(CLASS_ID, 0x0604);
	public static final CsrErrorCode EC_CONNECTION_REFUSED = new CsrErrorCode(CLASS_ID, 0x0605);
	public static final CsrErrorCode EC_INCOMPATIBLE_DEVICE = new CsrErrorCode(CLASS_ID, 0x0606);

	/**
	 * The 0x061x range holds the errors whose names refer to a channel, kept separate from the
	 * 0x060x group above.
	 */
	public static final CsrErrorCode EC_CH_HANDLE_INVALID = new CsrErrorCode(CLASS_ID, 0x0610);
	public static final CsrErrorCode EC_CH_CLOSED = new CsrErrorCode(CLASS_ID, 0x0611);
	public static final CsrErrorCode EC_CH_BUFFER_FULL = new CsrErrorCode(CLASS_ID, 0x0612);
	public static final CsrErrorCode EC_CH_IO_ERROR = new CsrErrorCode(CLASS_ID, 0x0613);

	/**
	 * Command values are grouped by high nibble: 0x0x for the supported-networks query, 0x1x for
	 * the device's own BLE state and 0x2x for neighbor lookups.
	 */
	public static final int VALUE_CMD_ID_GET_SUPPORTED_NETWORKS = 0x01;
	public static final int VALUE_CMD_ID_GET_BLE_INFO = 0x10;
	public static final int VALUE_CMD_ID_GET_BLE_ADV = 0x11;
	public static final int VALUE_CMD_ID_GET_BLE_NEIGHBOR_ADDR_LIST = 0x20;
	public static final int VALUE_CMD_ID_GET_BLE_NEIGHBOR_INFO = 0x21;
	public static final int VALUE_CMD_ID_GET_BLE_NEIGHBOR_INFO_LIST = 0x22;

	/**
	 * 0x30 opens a channel, while 0x40–0x43 act on an existing channel and sit in a separate high
	 * nibble.
	 */
	public static final int VALUE_CMD_ID_CHANNEL_OPEN_RAW_BLE = 0x30;
	public static final int VALUE_CMD_ID_CHANNEL_GET_INFO = 0x40;
	public static final int VALUE_CMD_ID_CHANNEL_CLOSE = 0x41;
	public static final int VALUE_CMD_ID_CHANNEL_TRANSCEIVE = 0x42;
	public static final int VALUE_CMD_ID_CHANNEL_TRANSCEIVE_OOB = 0x43;

	/**
	 * Each CsrCmdId wraps the int constant of the same name, so the int and object forms share one
	 * source value.
	 */
	public static final CsrCmdId CMD_ID_GET_SUPPORTED_NETWORKS = new CsrCmdId(VALUE_CMD_ID_GET_SUPPORTED_NETWORKS);
	public static final CsrCmdId CMD_ID_GET_BLE_INFO = new CsrCmdId(VALUE_CMD_ID_GET_BLE_INFO);
	public static final CsrCmdId CMD_ID_GET_BLE_ADV = new CsrCmdId(VALUE_CMD_ID_GET_BLE_ADV);
	public static final CsrCmdId CMD_ID_GET_BLE_NEIGHBOR_ADDR_LIST = new CsrCmdId(VALUE_CMD_ID_GET_BLE_NEIGHBOR_ADDR_LIST);
	public static final CsrCmdId CMD_ID_GET_BLE_NEIGHBOR_INFO = new CsrCmdId(VALUE_CMD_ID_GET_BLE_NEIGHBOR_INFO);
	public static final CsrCmdId CMD_ID_GET_BLE_NEIGHBOR_INFO_LIST = new CsrCmdId(VALUE_CMD_ID_GET_BLE_NEIGHBOR_INFO_LIST);

	public static final CsrCmdId CMD_ID_CHANNEL_OPEN_RAW_BLE = new CsrCmdId(VALUE_CMD_ID_CHANNEL_OPEN_RAW_BLE);
	public static final CsrCmdId CMD_ID_CHANNEL_GET_INFO = new CsrCmdId(VALUE_CMD_ID_CHANNEL_GET_INFO);
	public static final CsrCmdId CMD_ID_CHANNEL_CLOSE = new CsrCmdId(VALUE_CMD_ID_CHANNEL_CLOSE);
	public static final CsrCmdId CMD_ID_CHANNEL_TRANSCEIVE = new CsrCmdId(VALUE_CMD_ID_CHANNEL_TRANSCEIVE);
	public static final CsrCmdId CMD_ID_CHANNEL_TRANSCEIVE_OOB = new CsrCmdId(VALUE_CMD_ID_CHANNEL_TRANSCEIVE_OOB);
}
