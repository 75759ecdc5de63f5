/*
 * Holds a unicast frame dispatcher and frame receiver as one fixed pair, so callers get both
 * halves of a channel from a single object.
 */
package com.valmerel.io.csl.client.channel.core.impl;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientChannelSupport;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientFrameDispatcher;
import com.valmerel.io.csl.client.channel.core.ICslUnicastClientFrameReceiver;

public class DefaultCslUnicastClientChannelSupport
		extends AbstractSimplePojo implements ICslUnicastClientChannelSupport {

	private final ICslUnicastClientFrameDispatcher frameDispatcher;
	private final ICslUnicastClientFrameReceiver frameReceiver;

	/**
	 * Both arguments must be non-null; ArgUtils.assertNotNull rejects either before any field is
	 * set, and the fields are final, so the pair cannot change afterwards.
	 */
	public DefaultCslUnicastClientChannelSupport(ICslUnicastClientFrameDispatcher frameDispatcher,
			ICslUnicastClientFrameReceiver frameReceiver) throws IllegalArgumentException {
		ArgUtils.assertNotNull(frameDispatcher);
		ArgUtils.assertNotNull(frameReceiver);
		this.frameDispatcher = frameDispatcher;
		this.frameReceiver = frameReceiver;
	}

	@Override
	public ICslUnicastClientFrameDispatcher getFrameDispatcher() {
		return this.frameDispatcher;
	}

	@Override
	public ICslUnicastClientFrameReceiver getFrameReceiver() {
		return this.frameReceiver;
	}

}
