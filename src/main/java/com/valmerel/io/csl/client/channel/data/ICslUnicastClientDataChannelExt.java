/*
 * Extends the unicast data channel by splitting an exchange into two calls: send returns a
 * CslTaNumber, and receive takes that number along with a retry count to fetch the reply.
 */
package com.valmerel.io.csl.client.channel.data;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.core.frame.CslTaNumber;

public interface ICslUnicastClientDataChannelExt extends ICslUnicastClientDataChannel {

	CslTaNumber send(UBytes request) throws IllegalArgumentException,
	InterruptedException,
	CslClientNotConnectedException,
	CslClientIoException;

	UBytes receive(int retryCount, CslTaNumber taNumber)
			throws IllegalArgumentException,
			InterruptedException,
			CslClientNotConnectedException,
			CslClientIoException;

}
