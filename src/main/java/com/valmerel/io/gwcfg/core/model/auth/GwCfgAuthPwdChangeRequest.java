package com.valmerel.io.gwcfg.core.model.auth;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;

/**
 * Request to change the gateway's authentication password from the old one to the new one.
 */
public class GwCfgAuthPwdChangeRequest extends AbstractSimplePojo {

	private final String oldPassword;

	private final String newPassword;

	public GwCfgAuthPwdChangeRequest(final String oldPassword, final String newPassword) {
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	@Override
	public String toString() {
		// The passwords are not shown.
		return "GwCfgAuthPwdChangeRequest";
	}
}
