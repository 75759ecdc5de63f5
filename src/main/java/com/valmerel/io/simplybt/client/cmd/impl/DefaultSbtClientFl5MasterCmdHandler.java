/*
 * Adds four log-notification registration commands to the fl-4 master handler: register,
 * unregister, list and clear. The constructor builds all four specs from the fl-5 factory.
 * Register and unregister each have a typed form and a raw form. The typed form checks that the ID
 * is a Bluetooth user, encodes it to a TLV and passes it to the raw form, which only null-checks
 * it before running the command through the execution strategy. Reading the list goes through the
 * raw method, which turns one failure status into an empty array, and then decodes each TLV into a
 * registration record.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidResponseException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl5CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.SbtEmpty;
import com.valmerel.io.simplybt.core.model.log.SbtLogNotifSlotIdx;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserLogNotifRegistration;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;

/**
 * DEFAULT {@link ISbtClientFl5MasterCmdHandler CLIENT fl-5 MASTER CMD
 * EXECUTION} implementation.
 */
public class DefaultSbtClientFl5MasterCmdHandler
		extends DefaultSbtClientFl4MasterCmdHandler
		implements ISbtClientFl5MasterCmdHandler
{
	/**
	 * Each spec is fixed at construction and used for exactly one command; the list spec's opcode
	 * also labels decode failures when registrations are read.
	 */
	public final ISbtCmdSpec registerLogNotificationCmdSpec;
	public final ISbtCmdSpec unregisterLogNotificationCmdSpec;
	public final ISbtCmdSpec getRegisteredLogNotificationsCmdSpec;
	public final ISbtCmdSpec clearRegisteredLogNotificationsCmdSpec;

	/**
	 * @param aExecutionStrategy
	 * @param aFl5CmdSpecFactory
	 * @param aCodecProvider
	 * @throws IllegalArgumentException on invalid input
	 */
	public DefaultSbtClientFl5MasterCmdHandler(
			final ISbtClientCmdExecutionStrategy aExecutionStrategy,
			final ISbtFl5CmdSpecFactory aFl5CmdSpecFactory,
			final ISbtClientModelCodecProvider aCodecProvider
			) throws IllegalArgumentException
	{
		// The base constructor runs first with the same factory, which must therefore also work as
		// the fl-4 factory the parent expects.
		super(aExecutionStrategy, aFl5CmdSpecFactory, aCodecProvider);

		registerLogNotificationCmdSpec = aFl5CmdSpecFactory.createTlvLogNotificationRegisterCmdSpec();
		unregisterLogNotificationCmdSpec = aFl5CmdSpecFactory.createTlvLogNotificationUnregisterCmdSpec();
		getRegisteredLogNotificationsCmdSpec = aFl5CmdSpecFactory.createTlvLogNotificationGetRegisteredListCmdSpec();
		clearRegisteredLogNotificationsCmdSpec = aFl5CmdSpecFactory.createTlvLogNotificationClearRegisteredListCmdSpec();
	}

	@Override
	public void clearLogNotificationRegistrations() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCmdException
	{
		// No request data and no result: the return value is dropped, and failures reach the
		// caller as the declared exceptions.
		cmdExecutionStrategy.execAndProcessCmd(clearRegisteredLogNotificationsCmdSpec, SbtEmpty.INSTANCE);
	}

	@Override
	public SbtUserLogNotifRegistration[] readLogNotificationRegistrations() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCmdException
	{
		// Going through the raw method means a status-7 failure arrives here as an empty array and
		// yields an empty result instead of an exception.
		final SbtTlv[] lSource = readLogNotificationRegistrationsRaw();
		final SbtUserLogNotifRegistration[] lResult = new SbtUserLogNotifRegistration[lSource.length];

		final ISimpleDecoder lCodec = modelCodecProvider.getUserLogNotifRegistrationDecoder();

		for (int i = 0; i < lSource.length; i++)
		{
			try
			{
				lResult[i] = (SbtUserLogNotifRegistration) lCodec.decode(lSource[i]);
			}
			catch (CodecException e)
			{
				// One bad element fails the whole read with the list command's opcode; the partly
				// filled result is discarded.
				throw new SbtClientCmdInvalidResponseException(getRegisteredLogNotificationsCmdSpec.getOpcode(), e);
			}
		}

		return lResult;
	}

	@Override
	public SbtTlv[] readLogNotificationRegistrationsRaw() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCmdException 
	{
		try
		{
			// The cast relies on the strategy returning a TLV array for the list spec.
			return (SbtTlv[]) cmdExecutionStrategy.execAndProcessCmd(getRegisteredLogNotificationsCmdSpec, SbtEmpty.INSTANCE);
		}
		catch (SbtClientCmdFailureException e)
		{
			// status 7: no registrations, reported as an empty list
			if (e.getCmdStatus().getValue() == 7)
			{
				// A new zero-length array, so the typed reader's loop does not run.
				return new SbtTlv[0];
			}

			// Every other failure status is rethrown as is, including the original status.
			throw e;
		}
	}

	@Override
	public SbtLogNotifSlotIdx registerLogNotification(SbtUserId userId) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException
	{
		// The ID is checked against the Bluetooth user type before encoding, so an ID of the wrong
		// type is stopped before any command is sent.
		checkUserTypeMatches(SbtUserType.BLUETOOTH, userId);

		// The register opcode goes to the encoder along with the ID, and the raw method receives
		// the encoded TLV.
		return registerLogNotificationRaw(encodeUserIdTlv(userId, registerLogNotificationCmdSpec.getOpcode()));
	}

	@Override
	public SbtLogNotifSlotIdx registerLogNotificationRaw(SbtTlv userIdTlv) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException
	{
		// Raw form: accepts any pre-encoded TLV and checks only that it is not null, not its
		// contents.
		ArgUtils.assertNotNull(userIdTlv);

		// The reply is cast to a slot index, so the strategy must decode this spec's response to
		// that type.
		return (SbtLogNotifSlotIdx) cmdExecutionStrategy.execAndProcessCmd(registerLogNotificationCmdSpec, userIdTlv);
	}

	@Override
	public void unregisterLogNotification(SbtUserId userId) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException
	{
		// Unregister follows the same check-then-encode steps as register, with its own opcode.
		checkUserTypeMatches(SbtUserType.BLUETOOTH, userId);

		unregisterLogNotificationRaw(encodeUserIdTlv(userId, unregisterLogNotificationCmdSpec.getOpcode()));
	}

	@Override
	public void unregisterLogNotificationRaw(SbtTlv userIdTlv) throws IllegalArgumentException,
			InterruptedException, SbtClientNotConnectedException, SbtClientCmdException
	{
		ArgUtils.assertNotNull(userIdTlv);

		// No result: success is the only outcome, and failures propagate as the declared
		// exceptions.
		cmdExecutionStrategy.execAndProcessCmd(unregisterLogNotificationCmdSpec, userIdTlv);
	}

}
