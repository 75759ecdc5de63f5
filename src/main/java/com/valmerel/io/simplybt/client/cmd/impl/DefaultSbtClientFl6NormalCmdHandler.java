/*
 * Opens a lock by proxy for a Bluetooth proxy user. Every proxyOpen overload builds an SbtUser for
 * the proxied user and hands it to the SbtUser-based proxyOpen. That method encodes the proxied
 * user into one TLV, choosing the fields by the user's numeric type and subtype. It then sends the
 * TLV by one of two routes, picked by the proxy user's subtype: the inherited openWithProxyTlv, or
 * an advanced open that it assembles itself. openAdvWithWhitelistCred follows the same pattern,
 * packing an id and remote-control buttons into an SbtUser for the inherited overload.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl6NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidRequestException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.cmd.ISbtFl6CmdSpecFactory;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.open.SbtOpenValidationMode;
import com.valmerel.io.simplybt.core.model.rfid.SbtRfidUid;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserCredentials;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserPassword;
import com.valmerel.io.simplybt.core.model.user.SbtUserRcButtons;
import com.valmerel.io.simplybt.core.model.user.SbtUserSubType;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;

public class DefaultSbtClientFl6NormalCmdHandler extends DefaultSbtClientFl5NormalCmdHandler implements
		ISbtClientFl6NormalCmdHandler {

	/**
	 * Pairs the proxied id with its RFID UID, so the main method's type-0 branch can encode both.
	 */
	@Override
	public SbtUser proxyOpen(SbtOpenType type, SbtUserId proxyUserId, SbtUserId proxiedUserId, SbtRfidUid proxiedUserRfidUid)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		return proxyOpen(type, proxyUserId, new SbtUser.Builder().setId(proxiedUserId).setRfidUid(proxiedUserRfidUid).build());
	}

	/**
	 * The id is asserted non-null here, while the buttons are not; a missing buttons value is only
	 * rejected later, for the subtype-18 case.
	 */
	@Override
	public SbtUser proxyOpen(SbtOpenType type, SbtUserId proxyUserId, SbtUserId proxiedUserId, SbtUserRcButtons proxiedUserRcButtons)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		ArgUtils.assertNotNull(proxiedUserId);
		return proxyOpen(type, proxyUserId, new SbtUser.Builder().setId(proxiedUserId).setRcButtons(proxiedUserRcButtons).build());
	}

	/**
	 * Splits the credentials into id and password and reuses the password overload.
	 */
	@Override
	public SbtUser proxyOpen(SbtOpenType type, SbtUserId proxyUserId, SbtUserCredentials proxiedUser) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		ArgUtils.assertNotNull(proxiedUser);
		return proxyOpen(type, proxyUserId, proxiedUser.getUserId(), proxiedUser.getUserPassword());
	}

	@Override
	public SbtUser proxyOpen(SbtOpenType type, SbtUserId proxyUserId, SbtUserId proxiedUserId, SbtUserPassword proxiedUserPassword)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		return proxyOpen(type, proxyUserId, new SbtUser.Builder().setId(proxiedUserId).setPassword(proxiedUserPassword).build());
	}

	/**
	 * Rejects a null type or proxied user first, so no encoding starts for an incomplete request.
	 */
	@Override
	public SbtUser proxyOpen(SbtOpenType type, SbtUserId proxyUserId, SbtUser proxiedUser) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		ArgUtils.assertNotNull(type);

		final SbtUserType userType = SbtUserType.BLUETOOTH;
		// The proxy user must be of the Bluetooth type; the inherited checkUserType performs this
		// check before any subtype is read.
		checkUserType(userType, proxyUserId);
		ArgUtils.assertNotNull(proxiedUser);

		final SbtUserId proxiedUserId = proxiedUser.getId();
		final SbtUserType proxiedUserType = proxiedUserId.getType();

		final int proxiedUserTypeVal = proxiedUserType.getValue();
		// With no subtype the value is -1, which matches no subtype test below. For example, a
		// type-1 id without a subtype gets -1 and is encoded by id only.
		final int proxiedUserSubTypeVal = proxiedUserId.hasSubType() ? proxiedUserId
				.getSubType().getValue() : -1;

		SbtTlv proxiedUserTlv;
		// Each case builds a fresh SbtUser holding only the id and the one field that case
		// encodes, so other fields set on proxiedUser are left out of the TLV.
		switch (proxiedUserTypeVal) {
		case 0:
			final SbtRfidUid proxiedUserRfidUid = proxiedUser.getRfidUid();
			ArgUtils.assertNotNull(proxiedUserId);
			proxiedUserTlv = encodeUserTlv(
					new SbtUser.Builder().setId(proxiedUserId).setRfidUid(proxiedUserRfidUid).build());
			break;
		case 5:
			final SbtUserPassword proxiedUserPswd = proxiedUser.getPassword();
			ArgUtils.assertNotNull(proxiedUserId);
			if (null == proxiedUserPswd) {
				// The opcode of the advanced open spec is reported even when the request later
				// goes through openWithProxyTlv.
				throw new SbtClientCmdInvalidRequestException(openAdvCmdSpec.getOpcode(),
						new IncompleteInputException("password not set for proxied user: "
								+ proxiedUserId));
			}
			proxiedUserTlv = encodeUserTlv(
					new SbtUser.Builder().setId(proxiedUserId).setPassword(proxiedUserPswd).build());
			break;
		case 1:
			// Bluetooth remote control users carry their buttons
			if (18 == proxiedUserSubTypeVal) {
				final SbtUserRcButtons proxiedUserRcBtns = proxiedUser.getRcButtons();
				ArgUtils.assertNotNull(proxiedUserId);
				if (null == proxiedUserRcBtns) {
					throw new SbtClientCmdInvalidRequestException(openAdvCmdSpec.getOpcode(),
							new IncompleteInputException("rcButtons not set for proxied user: "
									+ proxiedUserId));
				}
				proxiedUserTlv = encodeUserTlv(new SbtUser.Builder().setId(proxiedUserId)
						.setRcButtons(proxiedUserRcBtns).build());
				break;
			}
			// fall-through
		default:
			proxiedUserTlv = encodeUserIdTlv(proxiedUserId);
			break;
		}

		SbtUser result;
		// The proxied TLV is already built at this point, so an unsupported proxy subtype fails
		// only after encoding has run.
		switch (proxyUserId.getSubType().getValue()) {
		case 17:
			result = openWithProxyTlv(type, proxyUserId, proxiedUserTlv);
			break;
		case 19:
			ArgUtils.assertNotNull(type);
			// Narrows the check done above from the Bluetooth type to the BT_READER subtype.
			checkUserAndSubType(userType, SbtUserSubType.BT_READER, proxyUserId);
			final SbtOpenValidationMode validationMode = SbtOpenValidationMode.WHITELIST_CARRIED_CREDENTIAL_BT_READER;
			SbtTlv[] tlvs;
			try {
				// The four TLVs go to openAdvRaw in this order: open type, the validation mode
				// fixed to the whitelist carried-credential reader mode, the proxy id, and the
				// proxied user.
				tlvs = new SbtTlv[] { codecProvider.getOpenTypeTlvEncoder().encode(type),
						codecProvider.getOpenValidationModeTlvEncoder().encode(validationMode),
						codecProvider.getUserIdTlvCodec().encode(proxyUserId), proxiedUserTlv };
			} catch (CodecException e) {
				// Encoding failures count as an invalid request, not as a transport error.
				throw new SbtClientCmdInvalidRequestException(openAdvCmdSpec.getOpcode(), e);
			}
			// The raw response of the advanced open is decoded into the SbtUser that is returned.
			result = decodeUser(openAdvRaw(tlvs));
			break;
		default:
			throw new IllegalArgumentException("unsupoprted BT user subtype: "
					+ proxyUserId.getSubType());
		}

		return result;
	}

	/**
	 * Takes an Fl6 command-spec factory and passes all three collaborators to the Fl5 constructor
	 * unchanged.
	 */
	public DefaultSbtClientFl6NormalCmdHandler(
			ISbtClientCmdExecutionStrategy cmdExecutionStrategy, ISbtFl6CmdSpecFactory cmdSpecFactory,
			ISbtClientModelCodecProvider codecProvider) throws IllegalArgumentException {
		super(cmdExecutionStrategy, cmdSpecFactory, codecProvider);
	}

	/**
	 * hasSubType is tested before getSubType, so an id without a subtype returns false without its
	 * subtype being read.
	 */
	private boolean isBtRcUserId(SbtUserId userId) {
		return 1 == userId.getType().getValue()
				&& userId.hasSubType() && 18 == userId.getSubType().getValue();
	}

	@Override
	public SbtUser openAdvWithWhitelistCred(SbtOpenType openType, SbtUserId whitelistUserId,
			SbtUserRcButtons userRcButtons) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
		ArgUtils.assertNotNull(whitelistUserId);
		// Buttons are required only for type-1 subtype-18 ids; for any other id a null
		// userRcButtons is passed on as is.
		if (isBtRcUserId(whitelistUserId)) {
			ArgUtils.assertNotNull(userRcButtons);
		}

		return openAdvWithWhitelistCred(openType, new SbtUser.Builder().setId(whitelistUserId)
				.setRcButtons(userRcButtons).build());
	}

}
