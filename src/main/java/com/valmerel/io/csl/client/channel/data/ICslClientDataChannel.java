/*
 * Base contract for data channels: each exposes the client session it uses.
 */
package com.valmerel.io.csl.client.channel.data;

import com.valmerel.io.csl.client.session.ICslClientSession;

public interface ICslClientDataChannel {

	ICslClientSession getClientSession();

}
