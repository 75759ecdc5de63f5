/*
 * Adds a proxied account login to the fl-5 master handler, in which a Bluetooth gateway logs in on
 * behalf of an account user. The constructor builds the login spec from the fl-6 factory. The
 * typed method checks that the gateway is a Bluetooth ID with the BT_GATEWAY sub-type and that the
 * credentials carry an account-type ID. It then encodes the gateway ID, a user TLV holding only
 * that ID and the password, and an optional login-options TLV. The raw method sends the TLV array
 * through the execution strategy and returns nothing.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl6MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidRequestException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl6CmdSpecFactory;
import com.valmerel.io.simplybt.core.model.login.SbtLoginOptions;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserCredentials;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserSubType;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;

/**
 * DEFAULT {@link ISbtClientFl6MasterCmdHandler CLIENT fl-6 MASTER CMD
 * EXECUTION} implementation.
 */
public class DefaultSbtClientFl6MasterCmdHandler
		extends DefaultSbtClientFl5MasterCmdHandler
		implements ISbtClientFl6MasterCmdHandler
{
	/**
	 * Built once in the constructor; its opcode also labels encoding failures in the typed login.
	 */
	public final ISbtCmdSpec accountLoginCmdSpec;

	/**
	 * @param aExecutionStrategy
	 * @param aFl6CmdSpecFactory
	 * @param aCodecProvider
	 * @throws IllegalArgumentException on invalid input
	 */
	public DefaultSbtClientFl6MasterCmdHandler(
			final ISbtClientCmdExecutionStrategy aExecutionStrategy,
			final ISbtFl6CmdSpecFactory aFl6CmdSpecFactory,
			final ISbtClientModelCodecProvider aCodecProvider
			) throws IllegalArgumentException
	{
		// The base constructor runs first with the same factory, which must therefore also work as
		// the fl-5 factory the parent expects.
		super(aExecutionStrategy, aFl6CmdSpecFactory, aCodecProvider);

		accountLoginCmdSpec = aFl6CmdSpecFactory.createTlvAccountLoginCmdSpec();
	}

	@Override
	public void performProxyAcctUserLogin(
			SbtUserId bleGatewayId, SbtUserCredentials proxiedUserAcctCred
			) throws IllegalArgumentException, InterruptedException,
					SbtClientNotConnectedException, SbtClientCmdException
	{
		// Null options produce a two-TLV request with no options TLV.
		performProxyAcctUserLogin(bleGatewayId, proxiedUserAcctCred, null);
	}

	@Override
	public void performProxyAcctUserLogin(SbtUserId aBleGatewayId,
			SbtUserCredentials aProxiedUserAcctCred, SbtLoginOptions aLoginOptions
			) throws IllegalArgumentException, InterruptedException,
					SbtClientNotConnectedException, SbtClientCmdException
	{
		// generate TLVs, validate processed params
		ISbtClientModelCodecProvider lCodecProvider = this.modelCodecProvider;

		// The null check comes before the type check and getSubType() on the gateway ID.
		ArgUtils.assertNotNull(aBleGatewayId); // MANDATORY

		final SbtUserSubType lExpSubType = SbtUserSubType.BT_GATEWAY;

		checkUserTypeMatches(SbtUserType.BLUETOOTH, aBleGatewayId);

		// A gateway whose sub-type is absent or differs from BT_GATEWAY fails here with an
		// IllegalArgumentException, before anything is encoded.
		if (lExpSubType != null && !lExpSubType.equals(aBleGatewayId.getSubType()))
		{
			throw new IllegalArgumentException(
					"user sub-type mismatch - exp: " + lExpSubType + ", got: " + aBleGatewayId.getSubType());
		}

		// The credentials are null-checked before their user ID is read.
		ArgUtils.assertNotNull(aProxiedUserAcctCred);
		
		final SbtUserId lProxiedAcctId = aProxiedUserAcctCred.getUserId(); // MANDATORY
		// The proxied ID must be of the account type, so a gateway's own Bluetooth ID cannot be
		// passed as the proxied user.
		checkUserTypeMatches(SbtUserType.ACCOUNT, lProxiedAcctId);

		final SbtTlv[] lTlvs;

		try
		{
			SbtTlv lGatewayIdTlv = lCodecProvider.getUserIdTlvCodec().encode(aBleGatewayId);
			// The builder call is inside the try block, so errors it raises are wrapped like
			// encoding errors; the user TLV carries only the ID and the password.
			SbtTlv lProxiedUserTlv = lCodecProvider.getUserTlvCodec().encode
					(new SbtUser.Builder()
					.setId(lProxiedAcctId)
					.setPassword(aProxiedUserAcctCred.getUserPassword())
					.build()
					);
		
			// The gateway ID TLV always comes first and the user TLV second. For example, null
			// options give two TLVs and non-null options give three, with the options last.
			if (aLoginOptions == null)
			{
				lTlvs = new SbtTlv[] { lGatewayIdTlv, lProxiedUserTlv };
			}
			else
			{
				lTlvs = new SbtTlv[]
						{
						lGatewayIdTlv,
						lProxiedUserTlv,
						lCodecProvider.getLoginOptionsTlvEncoder().encode(aLoginOptions)
						};
			}
		}
		catch (RuntimeException | CodecException e)
		{
			// RuntimeExceptions are caught as well as CodecExceptions, so any unchecked error
			// while building or encoding also reaches the caller as an invalid request with the
			// login opcode.
			throw new SbtClientCmdInvalidRequestException(accountLoginCmdSpec.getOpcode(), e);
		}

		// The fully built array goes to the raw form, which runs the same command for pre-encoded
		// TLVs.
		performProxyAcctUserLoginRaw(lTlvs);
	}

	@Override
	public void performProxyAcctUserLoginRaw(SbtTlv[] aTlvs) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException
	{
		// Only the array itself is null-checked; its elements and their order are passed on as
		// given.
		ArgUtils.assertNotNull(aTlvs);

		// execute command, any response already processed by command strategy
		cmdExecutionStrategy.execAndProcessCmd(accountLoginCmdSpec, aTlvs);
	}
}
