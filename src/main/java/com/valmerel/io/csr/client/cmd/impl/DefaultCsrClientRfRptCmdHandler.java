/*
 * Issues RF repeater commands through one execution strategy, using command specs that the
 * constructor fetches once from the factory and keeps in final fields. Each public method picks
 * its spec, passes a payload to execAndProcessCmd and casts the result to the type the caller
 * expects. Overloads that take loose arguments (address and BLE config, handle and data, index and
 * count) wrap them in a request object and call the overload that takes that request, so checking
 * and execution happen in one place. channelOpenRawBle returns a CsrRfRcHandle, which
 * channelGetInfo, channelTransceive, channelTransceiveOob and channelClose take back.
 */
package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategy;
import com.valmerel.io.csr.client.cmd.ICsrClientRfRptCmdHandler;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfBleNbrAddrLbResponse;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfBleNbrInfoLbResponse;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfListBlockRequest;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRcOpenRawBleRequest;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRcTransceiveRequest;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRcTransceiveResponse;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRptBleInfoResponse;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.common.CsrMacAddress;
import com.valmerel.io.csr.core.model.rf.CsrRfBleAdv;
import com.valmerel.io.csr.core.model.rf.CsrRfBleNbrInfo;
import com.valmerel.io.csr.core.model.rf.CsrRfNetType;
import com.valmerel.io.csr.core.model.rf.CsrRfRcBleCfg;
import com.valmerel.io.csr.core.model.rf.CsrRfRcHandle;
import com.valmerel.io.csr.core.model.rf.CsrRfRcInfo;

public class DefaultCsrClientRfRptCmdHandler implements ICsrClientRfRptCmdHandler
{
	/**
	 * Every command here runs through this strategy, and getCmdExecutionStrategy returns this same
	 * instance.
	 */
	public final ICsrClientCmdExecutionStrategy executionStrategy;
	
	/**
	 * There is one spec per operation, all built in the constructor; no method creates or swaps a
	 * spec later.
	 */
	public final ICsrCmdSpec bleAdvSpec;
	public final ICsrCmdSpec bleInfoSpec;
	public final ICsrCmdSpec bleNeighborAddrListSpec;
	public final ICsrCmdSpec bleNeighborInfoListSpec;
	public final ICsrCmdSpec bleNeighborInfoSpec;
	public final ICsrCmdSpec channelCloseSpec;
	public final ICsrCmdSpec channelGetInfoSpec;
	public final ICsrCmdSpec channelOpenRawBleSpec;
	public final ICsrCmdSpec channelTransceiveOobSpec;
	public final ICsrCmdSpec channelTransceiveSpec;
	public final ICsrCmdSpec supportedNetworksSpec;
	
	public DefaultCsrClientRfRptCmdHandler(
		ICsrClientCmdExecutionStrategy executionStrategy, 
		ICsrRfRptClassCmdSpecFactory cmdSpecFac) throws IllegalArgumentException
	{
		// Null arguments are rejected before the factory is asked for any spec.
		ArgUtils.assertNotNull(executionStrategy);
		ArgUtils.assertNotNull(cmdSpecFac);
		
		this.executionStrategy = executionStrategy;
		
		this.supportedNetworksSpec = cmdSpecFac.createGetSupportedNetworksCmdSpec();
		this.bleInfoSpec = cmdSpecFac.createGetBleInfoCmdSpec();
		this.bleAdvSpec = cmdSpecFac.createGetBleAdvCmdSpec();
		this.bleNeighborAddrListSpec = cmdSpecFac.createGetBleNeighborAddrListCmdSpec();
		this.bleNeighborInfoSpec = cmdSpecFac.createGetBleNeighborInfoCmdSpec();
		this.bleNeighborInfoListSpec = cmdSpecFac.createGetBleNeighborInfoListCmdSpec();
		this.channelOpenRawBleSpec = cmdSpecFac.createChannelOpenRawBleCmdSpec();
		this.channelGetInfoSpec = cmdSpecFac.createChannelGetInfoCmdSpec();
		this.channelCloseSpec = cmdSpecFac.createChannelCloseCmdSpec();
		this.channelTransceiveSpec = cmdSpecFac.createChannelTransceiveCmdSpec();
		this.channelTransceiveOobSpec = cmdSpecFac.createChannelTransceiveOobCmdSpec();
	}
	
	@Override
	public void channelClose(CsrRfRcHandle rcHandle) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(rcHandle);
		
		// The return value of execAndProcessCmd is ignored, so only an exception it throws tells
		// the caller that the close failed.
		this.executionStrategy.execAndProcessCmd(this.channelCloseSpec, rcHandle);
	}

	@Override
	public CsrRfRcHandle channelOpenRawBle(CsrMacAddress address, CsrRfRcBleCfg bleCfg) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		// This form only packs address and bleCfg into one request. The null check in the delegate
		// covers only that request object, so how null fields are handled is left to the
		// CsrRfRcOpenRawBleRequest constructor.
		return channelOpenRawBle(new CsrRfRcOpenRawBleRequest(address, bleCfg));
	}

	@Override
	public CsrRfRcHandle channelOpenRawBle(CsrRfRcOpenRawBleRequest request) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(request);
		
		// The returned handle identifies the channel in the later info, transceive and close
		// calls; if the spec yields any other type, this cast throws ClassCastException.
		final CsrRfRcHandle rcHandle = (CsrRfRcHandle)this.executionStrategy.execAndProcessCmd(this.channelOpenRawBleSpec, request);
		return rcHandle;	
	}

	@Override
	public CsrRfRcInfo channelGetInfo(CsrRfRcHandle rcHandle) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(rcHandle);
		
		// The handle itself is the payload here and is not wrapped in a request.
		final CsrRfRcInfo rcInfo = (CsrRfRcInfo)this.executionStrategy.execAndProcessCmd(this.channelGetInfoSpec, rcHandle);
		return rcInfo;
	}
	
	@Override
	public CsrRfRcTransceiveResponse channelTransceive(CsrRfRcHandle rcHandle, UBytes data) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		// Wraps the arguments the same way channelOpenRawBle does: handle and data become one
		// CsrRfRcTransceiveRequest.
		return channelTransceive(new CsrRfRcTransceiveRequest(rcHandle, data));
	}

	@Override
	public CsrRfRcTransceiveResponse channelTransceive(CsrRfRcTransceiveRequest request) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(request);
		
		// Regular and out-of-band transceive use the same request and response types and differ
		// only in the spec handed to the strategy.
		final CsrRfRcTransceiveResponse response = (CsrRfRcTransceiveResponse)this.executionStrategy.execAndProcessCmd(this.channelTransceiveSpec, request);
		return response;
	}

	@Override
	public CsrRfRcTransceiveResponse channelTransceiveOob(CsrRfRcHandle rcHandle, UBytes data) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		return channelTransceiveOob(new CsrRfRcTransceiveRequest(rcHandle, data));
	}

	@Override
	public CsrRfRcTransceiveResponse channelTransceiveOob(CsrRfRcTransceiveRequest request) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(request);
		
		// Swapping channelTransceiveOobSpec with channelTransceiveSpec would still compile and
		// pass the casts, so the compiler will not catch a mix-up between the two specs.
		final CsrRfRcTransceiveResponse response = (CsrRfRcTransceiveResponse)this.executionStrategy.execAndProcessCmd(this.channelTransceiveOobSpec, request);
		return response;
	}

	@Override
	public CsrRfBleAdv getBleAdv() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		// No-argument queries pass CsrEmpty.INSTANCE as the payload rather than null.
		final CsrRfBleAdv bleAdv = (CsrRfBleAdv)this.executionStrategy.execAndProcessCmd(this.bleAdvSpec, CsrEmpty.INSTANCE);
		return bleAdv;	
	}

	@Override
	public CsrRfRptBleInfoResponse getBleInfo() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		final CsrRfRptBleInfoResponse bleInfo = (CsrRfRptBleInfoResponse)this.executionStrategy.execAndProcessCmd(this.bleInfoSpec, CsrEmpty.INSTANCE);
		return bleInfo;	
	}

	@Override
	public CsrRfBleNbrAddrLbResponse getBleNeighborAddrList(int index, int count) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		// For example, getBleNeighborAddrList(0, 10) sends a CsrRfListBlockRequest built from
		// index 0 and count 10; any range checks on these ints happen in that request's
		// constructor, not here.
		return getBleNeighborAddrList(new CsrRfListBlockRequest(index, count));
	}

	@Override
	public CsrRfBleNbrAddrLbResponse getBleNeighborAddrList(CsrRfListBlockRequest request) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(request);
		
		// The block response is returned exactly as the strategy produced it; this method sends
		// one request and does not fetch further blocks.
		final CsrRfBleNbrAddrLbResponse lbResponse = (CsrRfBleNbrAddrLbResponse)this.executionStrategy.execAndProcessCmd(this.bleNeighborAddrListSpec, request);
		return lbResponse;
	}

	@Override
	public CsrRfBleNbrInfo getBleNeighborInfo(CsrMacAddress nbrAddr) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(nbrAddr);
		
		// Looks up a single neighbor, with its MAC address as the whole payload.
		final CsrRfBleNbrInfo nbrInfo = (CsrRfBleNbrInfo)this.executionStrategy.execAndProcessCmd(this.bleNeighborInfoSpec, nbrAddr);
		return nbrInfo;
	}

	@Override
	public CsrRfBleNbrInfoLbResponse getBleNeighborInfoList(int index, int count) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		// Packs index and count the same way getBleNeighborAddrList does, but its spec's result is
		// cast to CsrRfBleNbrInfoLbResponse instead.
		return getBleNeighborInfoList(new CsrRfListBlockRequest(index, count));
	}

	@Override
	public CsrRfBleNbrInfoLbResponse getBleNeighborInfoList(CsrRfListBlockRequest request) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		ArgUtils.assertNotNull(request);
		
		final CsrRfBleNbrInfoLbResponse lbResponse = (CsrRfBleNbrInfoLbResponse)this.executionStrategy.execAndProcessCmd(this.bleNeighborInfoListSpec, request);
		return lbResponse;
	}

	@Override
	public ICsrClientCmdExecutionStrategy getCmdExecutionStrategy()
	{
		return this.executionStrategy;
	}

	@Override
	public CsrRfNetType[] getSupportedNetworks() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException
	{
		// The cast needs the result to be a real CsrRfNetType[]; an Object[] holding the same
		// elements would still throw ClassCastException.
		final CsrRfNetType[] nets = (CsrRfNetType[])this.executionStrategy.execAndProcessCmd(this.supportedNetworksSpec, CsrEmpty.INSTANCE);
		return nets;
	}
}
