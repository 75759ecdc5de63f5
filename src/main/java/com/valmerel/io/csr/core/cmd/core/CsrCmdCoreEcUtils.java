/*
 * Sorts the error codes from CsrCoreClassConstants into categories, with one predicate per
 * category. Each predicate rejects a null code and then compares it with equals against its
 * members. No constant is tested by two predicates. EC_REQU_SIZE and EC_CMD_NOT_PENDING are tested
 * by none, so a caller that checks the categories in turn needs a fallback for them and for any
 * other code.
 */
package com.valmerel.io.csr.core.cmd.core;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.model.protocol.CsrErrorCode;

public final class CsrCmdCoreEcUtils {



	private CsrCmdCoreEcUtils() {

		super();
	}











	public static boolean isCmdNotPermitted(final CsrErrorCode ec) throws IllegalArgumentException {

		ArgUtils.assertNotNull(ec);

		return CsrCoreClassConstants.EC_NOT_PERMITTED.equals(ec);
	}











	public static boolean isCmdNotSupported(final CsrErrorCode ec) throws IllegalArgumentException {

		ArgUtils.assertNotNull(ec);

		// Counts as not supported both when the class is unknown and when the command within a
		// known class is unknown.
		return CsrCoreClassConstants.EC_UNSUP_CLASS.equals(ec) || CsrCoreClassConstants.EC_UNSUP_CMD.equals(ec);
	}











	public static boolean isCmdRejected(final CsrErrorCode ec) throws IllegalArgumentException {

		ArgUtils.assertNotNull(ec);

		return CsrCoreClassConstants.EC_INPUT_QUEUE_FULL.equals(ec);
	}











	public static boolean isIoBufferToSmall(final CsrErrorCode ec) throws IllegalArgumentException {

		ArgUtils.assertNotNull(ec);

		// Covers both directions: a request that is too large or a response that is too large.
		return CsrCoreClassConstants.EC_REQU_TOO_LARGE.equals(ec) || CsrCoreClassConstants.EC_RESP_TOO_LARGE.equals(ec);
	}











	public static boolean isIoError(final CsrErrorCode ec) throws IllegalArgumentException {

		ArgUtils.assertNotNull(ec);

		return CsrCoreClassConstants.EC_PL_CHK_ERR.equals(ec);
	}











	public static boolean isParameterError(final CsrErrorCode ec) throws IllegalArgumentException {

		ArgUtils.assertNotNull(ec);

		// True for any of five codes: invalid parameter, type, size, offset or handle.
		return CsrCoreClassConstants.EC_INVALID_PARAM.equals(ec) || CsrCoreClassConstants.EC_INVALID_TYPE.equals(ec)
				|| CsrCoreClassConstants.EC_INVALID_SIZE.equals(ec) || CsrCoreClassConstants.EC_INVALID_OFFSET.equals(ec)
				|| CsrCoreClassConstants.EC_INVALID_HANDLE.equals(ec);
	}











	public static boolean isRequestedValueNotAvailable(final CsrErrorCode ec) throws IllegalArgumentException {

		ArgUtils.assertNotNull(ec);

		return CsrCoreClassConstants.EC_REQ_DATA_NOT_AVAILABLE.equals(ec);
	}











	public static boolean isServerError(final CsrErrorCode ec) throws IllegalArgumentException {

		ArgUtils.assertNotNull(ec);

		// Both the subsystem error and the command error count as failures on the server side.
		return CsrCoreClassConstants.EC_SUBSYSTEM_ERROR.equals(ec) || CsrCoreClassConstants.EC_ERR_COMMAND.equals(ec);
	}
}
