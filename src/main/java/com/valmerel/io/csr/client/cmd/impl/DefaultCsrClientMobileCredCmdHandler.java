/*
 * Sends mobile-credential commands through one shared execution strategy. The constructor asks the
 * factory once for one command spec per operation and keeps each in a final field. Each public
 * method pairs its spec with a payload and hands both to execAndProcessCmd. Seven of the
 * operations take a UBytes digest, reject null before anything runs, and return the strategy's
 * result cast to UBytes. ack sends the CsrEmpty placeholder and drops the result. The handler
 * keeps no other state and sets no call order; connection problems come from the strategy as
 * CsrClientNotConnectedException.
 */
package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategy;
import com.valmerel.io.csr.client.cmd.ICsrClientMobileCredCmdHandler;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.core.cmd.classes.mobilecred.ICsrMobileCredClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;

public class DefaultCsrClientMobileCredCmdHandler implements ICsrClientMobileCredCmdHandler
{
	/**
	 * Every command in this handler runs through this one strategy, and getCmdExecutionStrategy
	 * returns this same instance to callers.
	 */
	public final ICsrClientCmdExecutionStrategy executionStrategy;
	
	/**
	 * Each spec is built once in the constructor and reused on every call; because the fields are
	 * final, no spec is ever replaced.
	 */
	public final ICsrCmdSpec ackSpec;
	public final ICsrCmdSpec enterMaintenanceModeSpec;
	public final ICsrCmdSpec openSpec;
	public final ICsrCmdSpec resetOwnershipSpec;
	public final ICsrCmdSpec setAlwaysOpenOffSpec;
	public final ICsrCmdSpec setAlwaysOpenOnSpec;
	public final ICsrCmdSpec setEmergencyOffSpec;
	public final ICsrCmdSpec setEmergencyOnSpec;
	
	public DefaultCsrClientMobileCredCmdHandler(
		ICsrClientCmdExecutionStrategy executionStrategy,
		ICsrMobileCredClassCmdSpecFactory cmdSpecFac) throws IllegalArgumentException
	{
		// Both arguments are checked before the factory is called, so a null fails before any spec
		// is created.
		ArgUtils.assertNotNull(executionStrategy);
		ArgUtils.assertNotNull(cmdSpecFac);
		
		this.executionStrategy = executionStrategy;
		
		this.ackSpec = cmdSpecFac.createAckCmdSpec();
		this.openSpec = cmdSpecFac.createOpenCmdSpec();
		this.setAlwaysOpenOnSpec = cmdSpecFac.createSetAlwaysOpenOnCmdSpec();
		this.setAlwaysOpenOffSpec = cmdSpecFac.createSetAlwaysOpenOffCmdSpec();
		this.setEmergencyOnSpec = cmdSpecFac.createSetEmergencyOnCmdSpec();
		this.setEmergencyOffSpec = cmdSpecFac.createSetEmergencyOffCmdSpec();
		this.resetOwnershipSpec = cmdSpecFac.createResetOwnershipCmdSpec();
		this.enterMaintenanceModeSpec = cmdSpecFac.createEnterMaintenanceModeCmdSpec();
	}
	
	@Override
	public void ack() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		// ack has no payload, so the CsrEmpty singleton goes in its place rather than null, and
		// whatever the strategy returns is dropped.
		this.executionStrategy.execAndProcessCmd(this.ackSpec, CsrEmpty.INSTANCE);
	}

	@Override
	public UBytes enterMaintenanceMode(UBytes digest) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(digest);
		
		// The cast holds only if processing under this spec yields UBytes; any other result type
		// throws ClassCastException here, after the command has already run.
		final UBytes verifyDigest = (UBytes)this.executionStrategy.execAndProcessCmd(this.enterMaintenanceModeSpec, digest);
		return verifyDigest;
	}

	@Override
	public ICsrClientCmdExecutionStrategy getCmdExecutionStrategy()
	{
		return this.executionStrategy;
	}

	@Override
	public UBytes open(UBytes digest) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(digest);
		
		// Every digest method follows this same pattern and differs only in its spec, so a change
		// to digest handling must be made in all seven.
		final UBytes verifyDigest = (UBytes)this.executionStrategy.execAndProcessCmd(this.openSpec, digest);
		return verifyDigest;
	}

	@Override
	public UBytes resetOwnership(UBytes digest) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(digest);
		
		final UBytes verifyDigest = (UBytes)this.executionStrategy.execAndProcessCmd(this.resetOwnershipSpec, digest);
		return verifyDigest;
	}

	@Override
	public UBytes setAlwaysOpenOff(UBytes digest) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(digest);
		
		final UBytes verifyDigest = (UBytes)this.executionStrategy.execAndProcessCmd(this.setAlwaysOpenOffSpec, digest);
		return verifyDigest;
	}

	@Override
	public UBytes setAlwaysOpenOn(UBytes digest) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(digest);
		
		final UBytes verifyDigest = (UBytes)this.executionStrategy.execAndProcessCmd(this.setAlwaysOpenOnSpec, digest);
		return verifyDigest;
	}

	@Override
	public UBytes setEmergencyOff(UBytes digest) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(digest);
		
		final UBytes verifyDigest = (UBytes)this.executionStrategy.execAndProcessCmd(this.setEmergencyOffSpec, digest);
		return verifyDigest;
	}

	@Override
	public UBytes setEmergencyOn(UBytes digest) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(digest);
		
		final UBytes verifyDigest = (UBytes)this.executionStrategy.execAndProcessCmd(this.setEmergencyOnSpec, digest);
		return verifyDigest;
	}
}
