package com.valmerel.io.csl.client.context;

import com.valmerel.io.csl.core.context.ICslCoreIoContext;
import com.valmerel.io.csl.core.frame.ICslPacketFactory;

/**
 * What a CSL client connection runs with: the core I/O context (codecs, crypto, clocks), the packet
 * factory, the fixed I/O configuration and the changeable I/O settings.
 */
public interface ICslClientContext {

    ICslCoreIoContext getCoreIoContext();

    ICslPacketFactory getCslPacketFactory();

    CslClientIoConfig getClientIoConfig();

    CslClientIoSettings getClientIoSettings();

}
