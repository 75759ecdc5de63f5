/*
 * APDU command handler: apduExchange sends command bytes and returns response bytes, apduStart
 * takes no input and returns nothing, and two F9k calls fetch response bytes by an int pguid, with
 * isF9kExtensionSupported as the query for that extension. isF9kExtensionSupported declares
 * neither InterruptedException nor CsrClientCmdException.
 */
package com.valmerel.io.csr.client.cmd;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;

public interface ICsrClientApduCmdHandler extends ICsrClientCmdHandler {

	public boolean isF9kExtensionSupported() throws CsrClientNotConnectedException;


	public void apduStart() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes apduExchange(
			UBytes command
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes apduExchangeF9kResponse(
			int pguid
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes apduExchangeF9kResponsePart(
			int pguid
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

}
