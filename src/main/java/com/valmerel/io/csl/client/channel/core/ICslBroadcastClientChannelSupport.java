/*
 * Pairs the frame dispatcher and frame receiver of one broadcast client channel.
 */
package com.valmerel.io.csl.client.channel.core;

public interface ICslBroadcastClientChannelSupport
{
    public
    ICslBroadcastClientFrameDispatcher getFrameDispatcher();

    public
    ICslBroadcastClientFrameReceiver getFrameReceiver();
}
