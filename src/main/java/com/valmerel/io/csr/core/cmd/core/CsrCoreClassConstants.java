/*
 * Defines the core error codes, each built with null as the first constructor argument and a
 * numeric value. The values run from 1 through 12 for protocol and processing failures and from 32
 * through 36 for kinds of invalid argument, leaving 13 to 31 unused here. CsrCmdCoreEcUtils sorts
 * these constants into categories by equality, so a new code needs a matching update there to fall
 * into any category.
 */
package com.valmerel.io.csr.core.cmd.core;

import com.valmerel.io.csr.core.model.protocol.CsrErrorCode;

public final class CsrCoreClassConstants {

	public static final CsrErrorCode EC_UNSUP_CLASS = new CsrErrorCode(null, 1);

	public static final CsrErrorCode EC_UNSUP_CMD = new CsrErrorCode(null, 2);

	public static final CsrErrorCode EC_PL_CHK_ERR = new CsrErrorCode(null, 3);

	public static final CsrErrorCode EC_NOT_PERMITTED = new CsrErrorCode(null, 4);

	public static final CsrErrorCode EC_REQU_TOO_LARGE = new CsrErrorCode(null, 5);

	public static final CsrErrorCode EC_REQU_SIZE = new CsrErrorCode(null, 6);

	public static final CsrErrorCode EC_RESP_TOO_LARGE = new CsrErrorCode(null, 7);

	public static final CsrErrorCode EC_INPUT_QUEUE_FULL = new CsrErrorCode(null, 8);

	public static final CsrErrorCode EC_CMD_NOT_PENDING = new CsrErrorCode(null, 9);

	public static final CsrErrorCode EC_ERR_COMMAND = new CsrErrorCode(null, 10);

	public static final CsrErrorCode EC_SUBSYSTEM_ERROR = new CsrErrorCode(null, 11);

	public static final CsrErrorCode EC_REQ_DATA_NOT_AVAILABLE = new CsrErrorCode(null, 12);

	public static final CsrErrorCode EC_INVALID_PARAM = new CsrErrorCode(null, 32);

	public static final CsrErrorCode EC_INVALID_SIZE = new CsrErrorCode(null, 33);

	public static final CsrErrorCode EC_INVALID_TYPE = new CsrErrorCode(null, 34);

	public static final CsrErrorCode EC_INVALID_HANDLE = new CsrErrorCode(null, 35);

	public static final CsrErrorCode EC_INVALID_OFFSET = new CsrErrorCode(null, 36);


	/**
	 * Private so that this holder of constants is never instantiated.
	 */
	private CsrCoreClassConstants() {

		super();
	}
}
