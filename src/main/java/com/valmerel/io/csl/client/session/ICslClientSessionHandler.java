/*
 * Declares how client sessions are opened on broadcast and unicast connections and closed on
 * unicast ones. Only the unicast operations declare InterruptedException, so only they may block
 * while talking to the remote side; the broadcast starts declare none. Each start has overloads
 * that leave out the preferred crypto system ID, the lower-layer session object, or both.
 */
package com.valmerel.io.csl.client.session;

import com.valmerel.io.csl.client.conn.ICslBroadcastClientConnection;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.session.exception.CslClientSessionInitException;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;

public interface ICslClientSessionHandler {

	/**
	 * Closing goes only through a unicast connection; in the default implementation false means
	 * the session was already invalid and nothing was sent.
	 */
	boolean invalidateSession(ICslUnicastClientConnection conn, ICslClientSession session) throws
			IllegalArgumentException, InterruptedException, CslClientNotConnectedException, CslClientIoException;

	ICslClientSession startSession(ICslBroadcastClientConnection conn) throws IllegalArgumentException,
			CslClientNotConnectedException, CslClientSessionInitException;

	ICslClientSession startSession(ICslBroadcastClientConnection conn, Object lowerLayerSession) throws IllegalArgumentException,
			CslClientNotConnectedException, CslClientSessionInitException;

	ICslClientSession startSession(ICslUnicastClientConnection conn) throws IllegalArgumentException,
			InterruptedException, CslClientNotConnectedException, CslClientSessionInitException;

	ICslClientSession startSession(ICslUnicastClientConnection conn, CslCryptoSystemID preferredCSID) throws
			IllegalArgumentException, InterruptedException, CslClientNotConnectedException, CslClientSessionInitException;

	/**
	 * The most general unicast form; the default implementation forwards every shorter unicast
	 * overload here with null for the omitted arguments.
	 */
	ICslClientSession startSession(ICslUnicastClientConnection conn, CslCryptoSystemID preferredCSID,
								   Object lowerLayerSession) throws IllegalArgumentException, InterruptedException,
			CslClientNotConnectedException, CslClientSessionInitException;

	ICslClientSession startSession(ICslUnicastClientConnection conn, Object lowerLayerSession) throws IllegalArgumentException,
			InterruptedException, CslClientNotConnectedException, CslClientSessionInitException;

}
