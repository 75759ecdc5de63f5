package com.valmerel.io.gwcfg.core.cmd;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;

/**
 * The error a gateway returns instead of a command result: a code (see GwCfgCmdConstants) and an
 * optional message.
 */
public class GwCfgCmdError extends AbstractSimplePojo {

	private final int errorCode;

	private final String errorMsg;

	public GwCfgCmdError(final int errorCode, final String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public boolean hasErrorMsg() {
		return errorMsg != null;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
