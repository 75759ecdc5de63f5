/*
 * Declares a unicast data channel whose sendReceive sends a payload and returns the reply bytes,
 * taking a retry count from the caller.
 */
package com.valmerel.io.csl.client.channel.data;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;

public interface ICslUnicastClientDataChannel extends ICslClientDataChannel {

	UBytes sendReceive(UBytes data, int retryCount) throws IllegalArgumentException,
			InterruptedException,
			CslClientNotConnectedException,
			CslClientIoException;

}
