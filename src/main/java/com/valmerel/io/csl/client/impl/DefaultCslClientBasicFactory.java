/*
 * Holds one core factory and the frame codec factory made from it once at construction. Client
 * contexts are assembled in a fixed order: first a crypto context, either reused or newly created;
 * then an I/O context built on that crypto context; then a packet factory fed by the core
 * timestamp provider; finally the current configuration and settings. Session handlers and data
 * channel factories are new objects on every call, but all of them share the same channel support
 * factory.
 */
package com.valmerel.io.csl.client.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.ICslClientBasicFactory;
import com.valmerel.io.csl.client.channel.core.ICslClientChannelSupportFactory;
import com.valmerel.io.csl.client.channel.core.impl.DefaultCslClientChannelSupportFactory;
import com.valmerel.io.csl.client.channel.data.ICslClientDataChannelFactory;
import com.valmerel.io.csl.client.channel.data.impl.DefaultCslClientDataChannelFactory;
import com.valmerel.io.csl.client.channel.session.impl.DefaultCslClientSessionDataChannelFactory;
import com.valmerel.io.csl.client.context.CslClientIoConfig;
import com.valmerel.io.csl.client.context.CslClientIoSettings;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.session.ICslClientSessionHandler;
import com.valmerel.io.csl.client.session.impl.DefaultCslClientSessionHandler;
import com.valmerel.io.csl.core.ICslCoreFactory;
import com.valmerel.io.csl.core.context.ICslCoreIoContext;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContext;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.frame.ICslPacketFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;
import com.valmerel.io.csl.core.frame.impl.DefaultCslPacketFactory;

/**
 * Builds CSL client contexts, session handlers and data channel factories from a core factory.
 * Each context gets a fresh crypto context and a copy of the current I/O settings, so changing the
 * settings of one context leaves the others alone.
 */
public class DefaultCslClientBasicFactory implements ICslClientBasicFactory {

    private final ICslCoreFactory coreFactory;

    private final ICslFrameCodecFactory frameCodecFactory;

    /**
     * This one instance goes into every session handler and data channel factory this object
     * creates.
     */
    private final ICslClientChannelSupportFactory channelSupportFactory = new DefaultCslClientChannelSupportFactory();

    /**
     * Passed by reference into each context. Its shown form has only a final field and no setters,
     * so swapping it through setClientIoConfig affects only contexts created afterwards.
     */
    private CslClientIoConfig clientIoConfig = new CslClientIoConfig();

    /**
     * Template for new contexts. Each context gets a copy, so setter calls on this object after a
     * context exists do not reach that context.
     */
    private CslClientIoSettings clientIoSettings = new CslClientIoSettings();

    public DefaultCslClientBasicFactory(final ICslCoreFactory coreFactory) throws IllegalArgumentException {
        ArgUtils.assertNotNull(coreFactory);
        this.coreFactory = coreFactory;
        // Made once here and reused by every crypto and I/O context factory requested below, so
        // the core factory's codec factory method runs only at construction.
        this.frameCodecFactory = coreFactory.createFrameCodecFactory();
    }

    @Override
    public CslClientIoConfig getClientIoConfig() {
        // Returns the stored object itself, not a copy.
        return clientIoConfig;
    }

    @Override
    public void setClientIoConfig(final CslClientIoConfig ioCfg) throws IllegalArgumentException {
        ArgUtils.assertNotNull(ioCfg);
        this.clientIoConfig = ioCfg;
    }

    @Override
    public CslClientIoSettings getClientIoSettings() {
        // Returns the live template, so changes made through it apply to every context created
        // later.
        return clientIoSettings;
    }

    @Override
    public void setClientIoSettings(final CslClientIoSettings ioSettings) throws IllegalArgumentException {
        ArgUtils.assertNotNull(ioSettings);
        // Stored by reference, so the caller can still change this object before later contexts
        // copy it.
        this.clientIoSettings = ioSettings;
    }

    @Override
    public ICslClientContext createClientContext() throws CslCryptoInitException {
        // Null never matches ICslCoreCryptoContext, so this overload always creates a fresh crypto
        // context.
        return createClientContext(null);
    }

    /**
     * A persisted crypto context, when given, must be the ICslCoreCryptoContext of an earlier
     * context; otherwise a new one is created.
     */
    @Override
    public ICslClientContext createClientContext(final Object persistedCryptoContext) throws CslCryptoInitException {
        final ICslCoreCryptoContext cryptoContext;
        // instanceof is false for null and for any other type. Such an argument is ignored and a
        // fresh crypto context is created instead of raising an error.
        if (persistedCryptoContext instanceof ICslCoreCryptoContext) {
            cryptoContext = (ICslCoreCryptoContext) persistedCryptoContext;
        } else {
            try {
                // The crypto context factory is obtained anew on each call, always from the one
                // shared frame codec factory.
                cryptoContext = coreFactory.createCoreCryptoContextFactory(frameCodecFactory).createCoreCryptoContext();
            } catch (CslCryptoInitException e) {
                // Caught first, so an init failure passes through unchanged instead of being
                // wrapped by the next catch.
                throw e;
            } catch (CslCryptoException e) {
                // Any other crypto failure is converted, keeping the message and cause, so the
                // method declares only CslCryptoInitException.
                throw new CslCryptoInitException(e.getMessage(), e);
            }
        }
        // The I/O context is always built new, even when the crypto context was reused.
        final ICslCoreIoContext coreIoContext =
                coreFactory.createCoreIoContextFactory(frameCodecFactory).createCoreIoContext(cryptoContext);
        // The configuration is shared by reference while the settings are copied, and the packet
        // factory takes its clock from the core factory.
        return new Context(coreIoContext, new DefaultCslPacketFactory(coreFactory.getTimestampProvider()),
                clientIoConfig, new CslClientIoSettings(clientIoSettings));
    }

    @Override
    public ICslClientSessionHandler createSessionHandler() {
        // Each call gives a new handler with its own session data channel factory, both built on
        // the shared channel support factory.
        return new DefaultCslClientSessionHandler(new DefaultCslClientSessionDataChannelFactory(channelSupportFactory));
    }

    @Override
    public ICslClientDataChannelFactory createDataChannelFactory() {
        // Each call returns a new factory; only the channel support factory is shared between
        // them.
        return new DefaultCslClientDataChannelFactory(channelSupportFactory);
    }

    /**
     * Plain holder returned by createClientContext. It copies nothing itself, so any sharing
     * between contexts follows from what the outer factory passes in.
     */
    private static final class Context implements ICslClientContext {

        private final ICslCoreIoContext coreIoContext;

        private final ICslPacketFactory packetFactory;

        private final CslClientIoConfig ioConfig;

        private final CslClientIoSettings ioSettings;

        Context(ICslCoreIoContext coreIoContext, ICslPacketFactory packetFactory, CslClientIoConfig ioConfig,
                CslClientIoSettings ioSettings) {
            this.coreIoContext = coreIoContext;
            this.packetFactory = packetFactory;
            this.ioConfig = ioConfig;
            this.ioSettings = ioSettings;
        }

        @Override
        public ICslCoreIoContext getCoreIoContext() {
            return coreIoContext;
        }

        @Override
        public ICslPacketFactory getCslPacketFactory() {
            return packetFactory;
        }

        @Override
        public CslClientIoConfig getClientIoConfig() {
            return ioConfig;
        }

        @Override
        public CslClientIoSettings getClientIoSettings() {
            return ioSettings;
        }
    }
}
