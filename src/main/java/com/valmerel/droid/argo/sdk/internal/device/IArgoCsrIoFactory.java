/*
 * Factory contract for the CSR I/O pieces: a connection built from a device address and connection
 * settings, a command handler provider bound to one such connection, and a decoder from IfbRawFile
 * to CsrFuIfbRawFirmware. Creating a connection can fail with CsrClientCreationException, and both
 * creators declare IllegalArgumentException for bad arguments.
 */
package com.valmerel.droid.argo.sdk.internal.device;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.ifb.IfbRawFile;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerProvider;
import com.valmerel.io.csr.client.conn.ICsrClientConnection;
import com.valmerel.io.csr.client.exception.CsrClientCreationException;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuIfbRawFirmware;

public interface IArgoCsrIoFactory {

	ICsrClientConnection createCsrClientConnection(ArgoDeviceAddress _deviceAddress, ArgoDeviceConnectionSettings _connectionSettings)
			throws IllegalArgumentException, CsrClientCreationException;

	ICsrClientCmdHandlerProvider createCsrClientCmdHandlerProvider(ICsrClientConnection _conn)
			throws IllegalArgumentException;

	ISimpleDecoder<CsrFuIfbRawFirmware, IfbRawFile> createFuIfbRawFirmwareDecoder();

}
