/*
 * Declares a broadcast client data channel that exposes its raw packet factory and sends one
 * payload while gathering several responses.
 */
package com.valmerel.io.csl.client.channel.data;

import com.valmerel.iclc.io.transfer.IPacket;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.iclc.io.transfer.raw.IRawPacketFactory;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;

import java.util.List;

public interface ICslBroadcastClientDataChannel extends ICslClientDataChannel {

	IRawPacketFactory getPacketFactory();

	/**
	 * Returns nothing; responses and per-packet errors come back only through the two lists the
	 * caller supplies.
	 */
	void sendReceive(UBytes data, int retryCount, List<IRawPacket> responses, List<IPacket<Exception>> errors)
			throws IllegalArgumentException,
			InterruptedException,
			CslClientNotConnectedException,
			CslClientIoException;

}
