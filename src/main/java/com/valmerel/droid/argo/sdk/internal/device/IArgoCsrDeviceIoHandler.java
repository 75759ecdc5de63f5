/*
 * Contract for a device session over the CSR client stack: connect, disconnect, a connected check,
 * access to the command handler provider, and conversion of an IArgoFwFile into a CSR firmware
 * image that fails with IllegalArgumentException or CodecException.
 */
package com.valmerel.droid.argo.sdk.internal.device;

import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFile;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerProvider;
import com.valmerel.io.csr.client.exception.CsrClientConnectFailedException;
import com.valmerel.io.csr.client.exception.CsrClientCreationException;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuIfbRawFirmware;

public interface IArgoCsrDeviceIoHandler {

	boolean isConnected();

	CsrFuIfbRawFirmware prepareFirmware(IArgoFwFile _fwFile)
			throws IllegalArgumentException, CodecException;

	void connect()
			throws CsrClientCreationException, CsrClientConnectFailedException;
	void disconnect();

	ICsrClientCmdHandlerProvider getCmdHandlerProvider() throws CsrClientCreationException;
}
