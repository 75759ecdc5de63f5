/*
 * Extends the fl-4 normal handler with commands that check, clear and read a Bluetooth user's log
 * notifications, plus proxied and described open requests. The constructor builds four specs from
 * the fl-5 factory. As in the other handlers, typed methods validate and encode their arguments,
 * while raw methods only null-check and run the spec through the execution strategy. proxyOpen
 * chooses a TLV form for the proxied user from its type value. openWithProxyTlv then wraps that
 * TLV with the open type, a fixed validation mode and the gateway ID, sends the four TLVs through
 * the inherited openAdvRaw and decodes the reply into a user. openAdvWithCustomDesc sends a
 * similar four-TLV request through the open2 command and returns nothing. The deprecated open
 * overloads only delegate to the parent.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidRequestException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl5CmdSpecFactory;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntriesReadResponse;
import com.valmerel.io.simplybt.core.model.log.SbtLogNotifSlotIdx;
import com.valmerel.io.simplybt.core.model.open.SbtOpenRequest;
import com.valmerel.io.simplybt.core.model.open.SbtOpenResponse;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.open.SbtOpenValidationMode;
import com.valmerel.io.simplybt.core.model.rfid.SbtRfidUid;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserDescription;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserSubType;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

/**
 * DEFAULT {@link ISbtClientFl5NormalCmdHandler CLIENT fl-5 NORMAL CMD
 * EXECUTION} implementation.
 */
public class DefaultSbtClientFl5NormalCmdHandler
		extends DefaultSbtClientFl4NormalCmdHandler
		implements ISbtClientFl5NormalCmdHandler
{
	/**
	 * All four specs are fixed at construction; open2CmdSpec backs openAdvRaw2, while proxied
	 * opens go through the parent's openAdvCmdSpec.
	 */
	public final ISbtCmdSpec getUnreadLogNotificationCmdSpec;
	public final ISbtCmdSpec clearUnreadLogNotificationCmdSpec;
	public final ISbtCmdSpec logNotificationRegisterInfoCmdSpec;
	public final ISbtCmdSpec open2CmdSpec;

	/**
	 * @param aExecutionStrategy
	 * @param aFl5CmdSpecFactory
	 * @param aCodecProvider
	 * @throws IllegalArgumentException on invalid input
	 */
	public DefaultSbtClientFl5NormalCmdHandler(
			final ISbtClientCmdExecutionStrategy aExecutionStrategy,
			final ISbtFl5CmdSpecFactory aFl5CmdSpecFactory,
			final ISbtClientModelCodecProvider aCodecProvider
			) throws IllegalArgumentException
	{
		// The base constructor runs first with the same factory, which must therefore also work as
		// the fl-4 factory the parent expects.
		super(aExecutionStrategy, aFl5CmdSpecFactory, aCodecProvider);

		getUnreadLogNotificationCmdSpec = aFl5CmdSpecFactory.createTlvLogNotificationGetUnreadCmdSpec();
		clearUnreadLogNotificationCmdSpec = aFl5CmdSpecFactory.createTlvLogNotificationClearUnreadCmdSpec();
		logNotificationRegisterInfoCmdSpec = aFl5CmdSpecFactory.createTlvLogNotificationRegisterInfoCmdSpec();
		open2CmdSpec = aFl5CmdSpecFactory.createTlvOpen2CmdSpec();
	}

	@Override
	public SbtLogNotifSlotIdx checkLogNotificationRegistration(SbtUserId userId) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException
	{
		checkUserType(SbtUserType.BLUETOOTH, userId);

		// The ID is encoded with this command's opcode, and the raw form runs the command with the
		// result.
		return checkLogNotificationRegistrationRaw(encodeUserId(userId, logNotificationRegisterInfoCmdSpec.getOpcode()));
	}

	@Override
	public SbtLogNotifSlotIdx checkLogNotificationRegistrationRaw(SbtTlv userIdTlv) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException
	{
		ArgUtils.assertNotNull(userIdTlv);

		// The reply is cast to a slot index, so the strategy must decode this spec's response to
		// that type.
		return (SbtLogNotifSlotIdx) executionStrategy.execAndProcessCmd(logNotificationRegisterInfoCmdSpec, userIdTlv);
	}

	@Override
	public void clearLogNotification(SbtUserId userId) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException
	{
		checkUserType(SbtUserType.BLUETOOTH, userId);

		// Same check-then-encode steps as the check method, but with the clear-unread opcode; the
		// raw form returns nothing.
		clearLogNotificationRaw(encodeUserId(userId, clearUnreadLogNotificationCmdSpec.getOpcode()));
	}

	@Override
	public void clearLogNotificationRaw(SbtTlv userIdTlv) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException
	{
		ArgUtils.assertNotNull(userIdTlv);

		executionStrategy.execAndProcessCmd(clearUnreadLogNotificationCmdSpec, userIdTlv);
	}

	@Override
	public SbtUser proxyOpen(SbtOpenType openType, SbtUserId bleGatewayId, SbtUserId proxiedId)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException
	{
		// Delegates with no RFID UID; the UID is used only when the proxied ID's type value is 0.
		return proxyOpen(openType, bleGatewayId, proxiedId, null);
	}

	@Override
	public SbtUser proxyOpen(SbtOpenType openType, SbtUserId bleGatewayId, SbtUserId proxiedId, SbtRfidUid proxiedRfidUid)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException
	{
		// The null check has to come before getType(), which would otherwise fail with a
		// NullPointerException.
		ArgUtils.assertNotNull(proxiedId);

		// create required proxied user TLV - conform specification requirements
		final SbtTlv userTlv;

		// The type value selects the TLV form. For 0, a full user TLV is built from the ID and the
		// optional RFID UID. For 1 without a sub-type, 1 with sub-type value 16, 2 and 4, only the
		// ID is encoded. For 1 with any other sub-type, or any other type value such as 3, the
		// request is rejected before anything is sent.
		if (proxiedId.getType().getValue() == 0)
		{
			ArgUtils.assertNotNull(proxiedId);

			final SbtUser lProxiedUser = new SbtUser.Builder()
					.setId(proxiedId)
					.setRfidUid(proxiedRfidUid)
					.build();

			userTlv = encodeUserTlv(lProxiedUser);
		}
		else
		{
			ArgUtils.assertNotNull(proxiedId);

			final int lTypeValue = proxiedId.getType().getValue();

			if (lTypeValue == 1)
			{
				// An ID with no sub-type passes this check; only a sub-type that is present and
				// differs from 16 is rejected.
				if (proxiedId.hasSubType() && 16 != proxiedId.getSubType().getValue())
				{
					throw new SbtClientCmdInvalidRequestException(
							openAdvCmdSpec.getOpcode(),
							new InvalidInputException("unsupported proxied BT userID sub-type: + " + proxiedId.getSubType())
							);
				}

				userTlv = encodeUserIdTlv(proxiedId);
			}
			else if (lTypeValue == 2 || lTypeValue == 4)
			{
				userTlv = encodeUserIdTlv(proxiedId);
			}
			else
			{
				// Rejected as an invalid request rather than an IllegalArgumentException, with the
				// opcode of the open command that would have carried it.
				throw new SbtClientCmdInvalidRequestException(
						openAdvCmdSpec.getOpcode(),
						new InvalidInputException("unsupported (or incomplete) proxied user - " + proxiedId.getType())
						);
			}
		}

		// The gateway ID is validated only here, after the proxied TLV has already been encoded.
		return openWithProxyTlv(openType, bleGatewayId, userTlv);
	}

	@Override
	@Deprecated
	public SbtOpenResponse open(SbtOpenRequest openRequest)
			throws IllegalArgumentException, InterruptedException,
					SbtClientNotConnectedException, SbtClientCmdException
	{
		// The deprecated overloads add nothing but the annotation; each one behaves exactly like
		// the parent method.
		return super.open(openRequest);
	}

	@Override
	@Deprecated
	public SbtOpenResponse open(SbtUserUuid userId, SbtOpenType openType)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException,
					SbtClientCmdException
	{
		return super.open(userId, openType);
	}

	@Override
	@Deprecated
	public SbtOpenResponse open(SbtUserUuid userId, SbtOpenType openType, SbtUserExtraPin userExtraPin)
			throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException,
					SbtClientCmdException
	{
		return super.open(userId, openType, userExtraPin);
	}

	@Override
	public void openAdvWithCustomDesc(
			SbtOpenType openType,
			SbtUserId userId,
			SbtUserDescription userDescription
			) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException,
					SbtClientCmdException
	{
		// The codec provider is read once into a local and used for all four encodings.
		ISbtClientModelCodecProvider lCodecProvider = this.codecProvider;

		ArgUtils.assertNotNull(openType);
		// The ID must be a Bluetooth user with the BT_GATEWAY sub-type, and all three arguments
		// are checked before anything is encoded.
		checkUserAndSubType(SbtUserType.BLUETOOTH, SbtUserSubType.BT_GATEWAY, userId);
		ArgUtils.assertNotNull(userDescription);

		final SbtTlv[] lTlvs;

		try 
		{
			// The request always consists of the same four TLVs in the same order: open type, the
			// fixed CREDENTIAL_LESS validation mode, the user ID and the description.
			lTlvs = new SbtTlv[] {
					lCodecProvider.getOpenTypeTlvEncoder().encode(openType),
					lCodecProvider.getOpenValidationModeTlvEncoder().encode(SbtOpenValidationMode.CREDENTIAL_LESS),
					lCodecProvider.getUserIdTlvCodec().encode(userId),
					lCodecProvider.getOpenDescriptionTlvEncoder().encode(userDescription)
					};
		}
		catch (CodecException e)
		{
			// Encoding errors are reported with the open2 opcode, because that command would have
			// carried them.
			throw new SbtClientCmdInvalidRequestException(open2CmdSpec.getOpcode(), e);
		}

		// The open2 command returns no value; only success or an exception comes back.
		openAdvRaw2(lTlvs);
	}

	/**
	 * Checks the type first, then the sub-type with equals. A null expected sub-type skips the
	 * second check. A null actual sub-type against a non-null expected one fails, because
	 * equals(null) is false; for example, a gateway ID without a sub-type fails when BT_GATEWAY is
	 * expected.
	 */
	public final void checkUserAndSubType(
			final SbtUserType aUserType,
			final SbtUserSubType aUserSubType,
			final SbtUserId aUserId
			)
	{
		checkUserType(aUserType, aUserId);

		if (aUserSubType == null) { return; } // no need to check further

		// check if user subtype matching
		final SbtUserSubType lUserSubType = aUserId.getSubType();

		if (aUserSubType.equals(lUserSubType) == false)
		{
			throw new IllegalArgumentException(
					"user sub-type mismatch - exp: " + aUserSubType + ", got: " + lUserSubType);
		}
	}

	@Override
	public SbtLogEntriesReadResponse readLogNotification(SbtUserId userId) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException
	{
		checkUserType(SbtUserType.BLUETOOTH, userId);

		// Reads unread log notifications for a Bluetooth user; the raw form returns the strategy's
		// decoded response.
		return readLogNotificationRaw(encodeUserId(userId, getUnreadLogNotificationCmdSpec.getOpcode()));
	}

	@Override
	public SbtLogEntriesReadResponse readLogNotificationRaw(SbtTlv userIdTlv) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException
	{
		ArgUtils.assertNotNull(userIdTlv);

		// The cast relies on the strategy decoding this spec's reply into a log-entries read
		// response.
		return (SbtLogEntriesReadResponse) executionStrategy.execAndProcessCmd(getUnreadLogNotificationCmdSpec, userIdTlv);
	}

	/**
	 * Converts the codec's checked failure into an invalid-request exception labelled with the
	 * open-adv opcode, which is the form proxyOpen needs.
	 */
	public final SbtTlv encodeUserTlv(final SbtUser aUser) throws SbtClientCmdInvalidRequestException
	{
		try
		{
			return codecProvider.getUserTlvCodec().encode(aUser);
		}
		catch (CodecException e)
		{
			throw new SbtClientCmdInvalidRequestException(openAdvCmdSpec.getOpcode(), e);
		}
	}

	/**
	 * The same wrapping as encodeUserTlv, for an ID alone; the inherited two-argument encodeUserId
	 * is a different method.
	 */
	public final SbtTlv encodeUserIdTlv(final SbtUserId aUserId) throws SbtClientCmdInvalidRequestException
	{
		try
		{
			return codecProvider.getUserIdTlvCodec().encode(aUserId);
		}
		catch (CodecException e)
		{
			throw new SbtClientCmdInvalidRequestException(openAdvCmdSpec.getOpcode(), e);
		}
	}

	/**
	 * Public, so it accepts any pre-encoded proxied TLV. That TLV is not validated, only placed
	 * fourth in the request; the open type and the gateway are required.
	 */
	public final SbtUser openWithProxyTlv(
			final SbtOpenType aOpenType,
			final SbtUserId aBleGatewayId,
			final SbtTlv aProxiedUserTlv
			) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException,
					SbtClientCmdException
	{
		// generate TLVs, validate processed params
		ISbtClientModelCodecProvider lCodecProvider = this.codecProvider;

		ArgUtils.assertNotNull(aOpenType); // MANDATORY
		checkUserAndSubType(SbtUserType.BLUETOOTH, SbtUserSubType.BT_GATEWAY, aBleGatewayId); // MANDATORY

		// Proxied opens always use this validation mode, and the caller cannot choose another.
		final SbtOpenValidationMode lOpenValidationMode = SbtOpenValidationMode.WHITELIST_CARRIED_CREDENTIAL_BT_GW;
		final SbtTlv[] lTlvs;

		try 
		{
			// Only the first three TLVs are encoded here, so a CodecException can come only from
			// them; the proxied TLV is inserted as given.
			lTlvs = new SbtTlv[] {
					lCodecProvider.getOpenTypeTlvEncoder().encode(aOpenType),
					lCodecProvider.getOpenValidationModeTlvEncoder().encode(lOpenValidationMode),
					lCodecProvider.getUserIdTlvCodec().encode(aBleGatewayId),
					aProxiedUserTlv
					};
		}
		catch (CodecException e)
		{
			throw new SbtClientCmdInvalidRequestException(openAdvCmdSpec.getOpcode(), e);
		}

		// The inherited raw open sends the request, and the reply is decoded into the user that
		// was opened for.
		return decodeUser(openAdvRaw(lTlvs));
	}

	@Override
	public void openAdvRaw2(SbtTlv[] aTlvs) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException
	{
		// Only the array itself is checked; the TLVs are passed to the open2 command as given.
		ArgUtils.assertArrayNotNull(aTlvs);

		// execute command, any response already processed by command strategy
		executionStrategy.execAndProcessCmd(open2CmdSpec, aTlvs);
	}
}
