package com.valmerel.io.csl.client.channel.core;

/**
 * Frame dispatcher and receiver of a unicast CSL channel.
 */
public interface ICslUnicastClientChannelSupport {

    ICslUnicastClientFrameDispatcher getFrameDispatcher();

    ICslUnicastClientFrameReceiver getFrameReceiver();

}
