/*
 * Reads and sets the device clock through a shared execution strategy, using a get spec and a set
 * spec that the constructor obtains once from the factory. getTime sends the CsrEmpty placeholder
 * and casts the result to CsrTimestamp; setTime sends the caller's timestamp and ignores the
 * result.
 */
package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategy;
import com.valmerel.io.csr.client.cmd.ICsrClientRtcCmdHandler;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.core.cmd.classes.rtc.ICsrRtcClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.common.CsrTimestamp;

public class DefaultCsrClientRtcCmdHandler implements ICsrClientRtcCmdHandler
{
	public final ICsrClientCmdExecutionStrategy executionStrategy;
	
	public final ICsrCmdSpec getTimeSpec;
	public final ICsrCmdSpec setTimeSpec;
	
	public DefaultCsrClientRtcCmdHandler(ICsrClientCmdExecutionStrategy executionStrategy, ICsrRtcClassCmdSpecFactory cmdSpecFac) throws IllegalArgumentException
	{
		// Null checks come before the factory calls, so a null argument fails before any spec is
		// built.
		ArgUtils.assertNotNull(executionStrategy);
		ArgUtils.assertNotNull(cmdSpecFac);
		
		this.executionStrategy = executionStrategy;
		
		this.getTimeSpec = cmdSpecFac.createGetTimeCmdSpec();
		this.setTimeSpec = cmdSpecFac.createSetTimeCmdSpec();
	}
	
	@Override
	public ICsrClientCmdExecutionStrategy getCmdExecutionStrategy()
	{
		return this.executionStrategy;
	}

	@Override
	public CsrTimestamp getTime() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		return (CsrTimestamp)this.executionStrategy.execAndProcessCmd(this.getTimeSpec, CsrEmpty.INSTANCE);
	}

	@Override
	public void setTime(CsrTimestamp timestamp) throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		// A null timestamp is rejected before execution. IllegalArgumentException is unchecked, so
		// this works even though the method does not declare it, and callers are not forced to
		// handle it.
		ArgUtils.assertNotNull(timestamp);
		
		this.executionStrategy.execAndProcessCmd(this.setTimeSpec, timestamp);
	}
}
