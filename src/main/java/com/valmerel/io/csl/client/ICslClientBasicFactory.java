/*
 * Declares a factory that keeps the client IO config and settings and builds client-side objects
 * from them: a client context, a session handler and a data channel factory. Creating a context
 * may fail with a crypto init error.
 */
package com.valmerel.io.csl.client;

import com.valmerel.io.csl.client.channel.data.ICslClientDataChannelFactory;
import com.valmerel.io.csl.client.context.CslClientIoConfig;
import com.valmerel.io.csl.client.context.CslClientIoSettings;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.session.ICslClientSessionHandler;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;

public interface ICslClientBasicFactory
{
    /* === SETTINGS === */

    public
    CslClientIoConfig getClientIoConfig();

    public
    void setClientIoConfig
    (
        final CslClientIoConfig ioCfg
    )
    throws IllegalArgumentException;

    public
    CslClientIoSettings getClientIoSettings();

    public
    void setClientIoSettings
    (
        final CslClientIoSettings ioSettings
    )
    throws IllegalArgumentException;

    /* === FACTORY === */

    public
    ICslClientContext createClientContext()
    throws CslCryptoInitException;

    /**
     * Builds the context from a crypto context that was kept earlier; the Object type leaves its
     * accepted form to the implementation.
     */
    public
    ICslClientContext createClientContext
    (
        final Object persistedCryptoContext
    )
    throws CslCryptoInitException;

    public
    ICslClientSessionHandler createSessionHandler();

    public
    ICslClientDataChannelFactory createDataChannelFactory();
}
