/*
 * Sends system-level commands, such as ping, reset and capability queries, through a shared
 * execution strategy. The constructor gets seven specs from the factory once and keeps them in
 * final fields. Each method pairs one spec with a payload, runs execAndProcessCmd and casts the
 * result. Queries without input send CsrEmpty.INSTANCE. getFirmwareInfo sends a CsrFirmwareId,
 * such as one from the array that getFirmwareIds returns. ping sends the caller's bytes after a
 * length check.
 */
package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategy;
import com.valmerel.io.csr.client.cmd.ICsrClientSystemCmdHandler;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.core.cmd.classes.system.ICsrSystemClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;

public class DefaultCsrClientSystemCmdHandler implements ICsrClientSystemCmdHandler
{
	/**
	 * Every command runs through this instance, which getCmdExecutionStrategy returns unchanged.
	 */
	public final ICsrClientCmdExecutionStrategy executionStrategy;
	
	public final ICsrCmdSpec pingSpec;
	public final ICsrCmdSpec resetSpec;
	
	/**
	 * The matching getters cast these query specs' results to Integer, CsrClassId[],
	 * CsrFirmwareId[] or String.
	 */
	public final ICsrCmdSpec maxPayloadSizeSpec;
	public final ICsrCmdSpec supportedMtuSizeSpec;
	public final ICsrCmdSpec supportedClassesSpec;
	public final ICsrCmdSpec firmwareIdsSpec;
	public final ICsrCmdSpec firmwareInfoSpec;
	
	public DefaultCsrClientSystemCmdHandler(ICsrClientCmdExecutionStrategy executionStrategy, ICsrSystemClassCmdSpecFactory cmdSpecFac) throws IllegalArgumentException
	{
		// Both arguments are checked before the factory is used, so a null argument leaves no spec
		// created.
		ArgUtils.assertNotNull(executionStrategy);
		ArgUtils.assertNotNull(cmdSpecFac);
		
		this.executionStrategy = executionStrategy;
		
		this.pingSpec = cmdSpecFac.createPingCmdSpec();
		this.resetSpec = cmdSpecFac.createResetCmdSpec();
		
		this.firmwareIdsSpec = cmdSpecFac.createGetFirmwareIdsCmdSpec();
		this.firmwareInfoSpec = cmdSpecFac.createGetFirmwareInfoCmdSpec();
		this.maxPayloadSizeSpec = cmdSpecFac.createGetMaxPayloadSizeCmdSpec();
		this.supportedClassesSpec = cmdSpecFac.createGetSupportedClassesCmdSpec();
		this.supportedMtuSizeSpec = cmdSpecFac.createGetSupportedMtuSizeCmdSpec();
	}

	@Override
	public ICsrClientCmdExecutionStrategy getCmdExecutionStrategy()
	{
		return this.executionStrategy;
	}
	
	@Override
	public CsrFirmwareId[] getFirmwareIds() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		final CsrFirmwareId[] firmwareIds = (CsrFirmwareId[])this.executionStrategy.execAndProcessCmd(this.firmwareIdsSpec, CsrEmpty.INSTANCE);
		return firmwareIds;
	}

	@Override
	public String getFirmwareInfo(CsrFirmwareId firmwareId) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(firmwareId);
		
		// The firmware id is sent as the payload and the result is cast to String; a non-String
		// result throws ClassCastException.
		final String firmwareInfo = (String)this.executionStrategy.execAndProcessCmd(this.firmwareInfoSpec, firmwareId);
		return firmwareInfo;
	}

	@Override
	public int getMaxPayloadSize() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		// The result is unboxed, so a null from the strategy would throw NullPointerException at
		// intValue rather than return 0.
		final Integer maxSize = (Integer)this.executionStrategy.execAndProcessCmd(this.maxPayloadSizeSpec, CsrEmpty.INSTANCE);
		return maxSize.intValue();
	}

	@Override
	public CsrClassId[] getSupportedClasses() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		final CsrClassId[] supportedClasses = (CsrClassId[])this.executionStrategy.execAndProcessCmd(this.supportedClassesSpec, CsrEmpty.INSTANCE);
		return supportedClasses;
	}

	@Override
	public int getSupportedMtuSize() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		// Unboxed the same way as in getMaxPayloadSize, so a null result fails in the same way.
		final Integer mtuSize = (Integer)this.executionStrategy.execAndProcessCmd(this.supportedMtuSizeSpec, CsrEmpty.INSTANCE);
		return mtuSize.intValue();
	}

	@Override
	public UBytes ping(UBytes data) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(data);
		// Bounds the payload length between 0 and 22, with the limits as ArgUtils.assertInRange
		// defines them; an empty payload meets the lower bound, and the check runs before anything
		// is sent.
		ArgUtils.assertInRange(data.length(), 0, 22);
		
		// The bytes the strategy returns go back to the caller as they are; this method does not
		// compare them with the data sent.
		final UBytes verifyData = (UBytes)this.executionStrategy.execAndProcessCmd(this.pingSpec, data);
		return verifyData;
	}

	@Override
	public void reset() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		// reset has no payload and returns nothing, so only an exception from the strategy reports
		// a failure.
		this.executionStrategy.execAndProcessCmd(this.resetSpec, CsrEmpty.INSTANCE);
	}
}
