/*
 * Adds a firmware-download-info query on top of the fl-3 normal handler. The constructor builds
 * the command spec once from the fl-4 factory. getFwDownloadInfoTlvRaw runs that spec with an
 * empty payload through the execution strategy and returns the TLV array it yields.
 * getFwDownloadInfoTlv calls the raw method and decodes each TLV with the codec provider's
 * firmware-download-info decoder. A decode failure on any element fails the whole call with an
 * invalid-response exception tagged with the command's opcode.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidResponseException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.cmd.ISbtFl4CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.SbtEmpty;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldInfo;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

/**
 * DEFAULT {@link ISbtClientFl4NormalCmdHandler CLIENT fl-4 NORMAL CMD
 * EXECUTION} implementation.
 */
public class DefaultSbtClientFl4NormalCmdHandler
		extends DefaultSbtClientFl3NormalCmdHandler
		implements ISbtClientFl4NormalCmdHandler
{
	/**
	 * Built once in the constructor and shared by both methods; its opcode also labels decode
	 * failures in the typed method.
	 */
	public final ISbtCmdSpec fwDownloadInfoCmdSpec;

	/**
	 * @param aExecutionStrategy
	 * @param aFl4CmdSpecFactory
	 * @param aCodecProvider
	 * @throws IllegalArgumentException on invalid input
	 */
	public DefaultSbtClientFl4NormalCmdHandler(
			final ISbtClientCmdExecutionStrategy aExecutionStrategy,
			final ISbtFl4CmdSpecFactory aFl4CmdSpecFactory,
			final ISbtClientModelCodecProvider aCodecProvider
			) throws IllegalArgumentException
	{
		super(aExecutionStrategy, aFl4CmdSpecFactory, aCodecProvider);

		// The factory is used again after the super call to build this level's own spec, so it
		// must also satisfy the base handler's constructor.
		fwDownloadInfoCmdSpec = aFl4CmdSpecFactory.createTlvFwDownloadInfoCmdSpec();
	}

	@Override
	public SbtDeviceFwDwnldInfo[] getFwDownloadInfoTlv() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCmdException
	{
		// The result array matches the raw array's length, so an empty response gives an empty
		// result and the decoder is never invoked.
		final SbtTlv[] lSource = getFwDownloadInfoTlvRaw();
		final SbtDeviceFwDwnldInfo[] lResult = new SbtDeviceFwDwnldInfo[lSource.length];

		final ISimpleDecoder lCodec = codecProvider.getDeviceFwDwnldInfoTlvDecoder();

		for (int i=0; i < lSource.length; i++)
		{
			try
			{
				lResult[i] = (SbtDeviceFwDwnldInfo) lCodec.decode(lSource[i]);
			}
			catch (CodecException e)
			{
				// The first element that fails to decode aborts the loop, and elements already
				// decoded are discarded; the codec exception is kept as the cause.
				throw new SbtClientCmdInvalidResponseException(fwDownloadInfoCmdSpec.getOpcode(), e);
			}
		}

		return lResult;
	}

	@Override
	public SbtTlv[] getFwDownloadInfoTlvRaw() throws InterruptedException,
			SbtClientNotConnectedException, SbtClientCmdException
	{
		// This command carries no request data, hence the shared empty payload; the cast relies on
		// the strategy returning a TLV array for this spec.
		return (SbtTlv[]) executionStrategy.execAndProcessCmd(fwDownloadInfoCmdSpec, SbtEmpty.INSTANCE);
	}
	
}
