/*
 * Builds a GATT I/O handler by wrapping the GATT configuration in an
 * AndroidBtleSlipServerGattService and pairing it with the stored connection factory. The handler
 * is started before it is returned, so callers get either a running server or a start exception.
 */
package com.valmerel.io.btle.driver.android.internal.server.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.core.BtleSlipServerConnectionSettings;
import com.valmerel.io.btle.api.core.BtleSlipServerGattConfiguration;
import com.valmerel.io.btle.api.exception.BtleSlipServerStartFailedException;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerConnectionFactory;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerContext;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerEvtDispatcher;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerGattIoHandler;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerGattIoHandlerFactory;

public class DefaultAndroidBtleSlipServerGattIoHandlerFactory implements IAndroidBtleSlipServerGattIoHandlerFactory {

    /*
     * =============================================================================
     * CLASS FIELDS
     * =============================================================================
     */
    private final IAndroidBtleSlipServerConnectionFactory serverConnectionFactory;

    /*
     * =============================================================================
     * CONSTRUCTORS
     * =============================================================================
     */
    public DefaultAndroidBtleSlipServerGattIoHandlerFactory(
            final  IAndroidBtleSlipServerConnectionFactory connHandlerFactory)
        throws IllegalArgumentException
    {
        // Every handler this factory creates shares this connection factory.
        ArgUtils.assertNotNull(connHandlerFactory);
        this.serverConnectionFactory = connHandlerFactory;
    }


    /*
     * =============================================================================
     * INTERFACE METHODS
     * =============================================================================
     */
    @Override
    public IAndroidBtleSlipServerGattIoHandler createSlipServerGattIoHandler(
            final IAndroidBtleSlipServerContext serverContext,
            final BtleSlipServerGattConfiguration gattConfiguration,
            final BtleSlipServerConnectionSettings connSettings,
            final IAndroidBtleSlipServerEvtDispatcher connProgressTimeoutStrategy)
        throws IllegalArgumentException,
               BtleSlipServerStartFailedException
    {
        // connSettings is not checked here; the handler's constructor rejects a null value with
        // IllegalArgumentException.
        ArgUtils.assertNotNull(serverContext);
        ArgUtils.assertNotNull(gattConfiguration);
        ArgUtils.assertNotNull(connProgressTimeoutStrategy);
        // Each call builds its own service object, so handlers never share characteristics.
        final AndroidBtleSlipServerGattService gattService = new AndroidBtleSlipServerGattService(gattConfiguration);
        final DefaultAndroidBtleSlipServerGattIoHandler gattIoHandler = new DefaultAndroidBtleSlipServerGattIoHandler(
                serverContext,
                gattService,
                connSettings,
                this.serverConnectionFactory,
                connProgressTimeoutStrategy);
        // If starting fails the exception propagates and no handler is returned; startServer has
        // already closed any Android server it opened.
        gattIoHandler.startServer();
        return gattIoHandler;
    }

}// DefaultAndroidBtleSlipServerGattIoHandlerFactory
