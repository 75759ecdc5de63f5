/*
 * Builds a session data channel over a unicast connection, either without a crypto session or with
 * a given one. Both overloads may throw CslCryptoSessionInvalidException as well as
 * IllegalArgumentException.
 */
package com.valmerel.io.csl.client.channel.session;

import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSession;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInvalidException;

/**
 * Creates the channels that carry the CSL session handshake.
 */
public interface ICslClientSessionDataChannelFactory {

    ICslUnicastClientSessionDataChannel createChannel(ICslUnicastClientConnection connection) throws IllegalArgumentException, CslCryptoSessionInvalidException;

    ICslUnicastClientSessionDataChannel createChannel( ICslCryptoSession cryptoSession, ICslUnicastClientConnection connection ) throws IllegalArgumentException, CslCryptoSessionInvalidException;

}
