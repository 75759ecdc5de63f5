/*
 * Builds CSR client objects that talk over BLE through one adapter. The constructor wires a single
 * core factory into the model codec factory and the basic client factory, obtains the command
 * handler provider factory from the basic one, and gets a connection factory from a BLE connector
 * bound to the adapter. The public methods then create connections, command handler providers and
 * firmware decoders from these shared factories, so every connection from one instance goes
 * through the same adapter.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.internal.device.IArgoCsrIoFactory;
import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.ifb.IfbRawFile;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.core.BtDeviceAddress;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.BtleSlipClientConnectionSettings;
import com.valmerel.io.btle.api.core.EBtDeviceAddressType;
import com.valmerel.io.csr.client.ICsrClientBasicFactory;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerProvider;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerProviderFactory;
import com.valmerel.io.csr.client.conn.ICsrClientConnection;
import com.valmerel.io.csr.client.conn.ICsrClientConnectionFactory;
import com.valmerel.io.csr.client.connector.btle.IBtleCsrClientConnector;
import com.valmerel.io.csr.client.connector.btle.impl.DefaultBtleCsrClientConnector;
import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.client.exception.CsrClientCreationException;
import com.valmerel.io.csr.client.impl.DefaultCsrClientBasicFactory;
import com.valmerel.io.csr.core.ICsrCoreFactory;
import com.valmerel.io.csr.core.impl.DefaultCsrCoreFactory;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuIfbRawFirmware;

/**
 * The created objects are stateless with respect to this factory; each create call returns a new
 * object.
 */
public
class DefaultArgoCsrIoFactory implements IArgoCsrIoFactory
{
    /* __________________________________________________________________ config */

    private static final int MIN_CONNECT_TIMEOUT_MS = 5000;

    /* ______________________________________________________________________ api */

    /*                                            user-facing methods - CTORs */

    public
    DefaultArgoCsrIoFactory(
            IBtleAdapter btleAdapter)
                throws IllegalArgumentException
    {
        // The adapter is required; every connection this factory creates uses it.
        ArgUtils.assertNotNull(btleAdapter);

        // This one core factory instance feeds both the codec factory and the basic client factory
        // below.
        ICsrCoreFactory coreFactory
            = new DefaultCsrCoreFactory();

        this.csrModelCodecFactory
            = coreFactory.createModelCodecFactory();

        IBtleCsrClientConnector csrConnector
            = new DefaultBtleCsrClientConnector();

        // The connection factory is bound to the given adapter here, once.
        this.csrClientConnectionFactory = csrConnector
            .createClientConnectionFactory(btleAdapter);

        this.csrClientBasicFactory
            = DefaultCsrClientBasicFactory.create(coreFactory);

        this.csrCmdHandlerProviderFactory =
            this.csrClientBasicFactory
                .createCmdHandlerProviderFactory();
    }

    @Override
    public
    ICsrClientCmdHandlerProvider createCsrClientCmdHandlerProvider(
        ICsrClientConnection connection)
            throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(connection);
        return csrCmdHandlerProviderFactory
            .createCmdHandlerProvider(connection);
    }

    @Override
    public
    ICsrClientConnection createCsrClientConnection(
        ArgoDeviceAddress deviceAddress,
        ArgoDeviceConnectionSettings connectionSettings)
            throws IllegalArgumentException, CsrClientCreationException
    {
        ArgUtils.assertNotNull(deviceAddress);
        ArgUtils.assertNotNull(connectionSettings);

        // The address is always typed PUBLIC, built from the raw bytes of the Argo address.
        BtTypedDeviceAddress typedDeviceAddress
            = new BtTypedDeviceAddress(EBtDeviceAddressType.PUBLIC,
                new BtDeviceAddress(deviceAddress.getAsByteArr()));

        // Applies a floor on the connect timeout: a requested 2000 ms becomes 5000 ms, while a
        // requested 8000 ms stays 8000 ms.
        int connectTimeoutMs = Math.max(MIN_CONNECT_TIMEOUT_MS,
            connectionSettings.getConnectTimeoutMs());

        // Retry on connection failure is always enabled here, and the preferred ATT MTU is taken
        // unchanged from the caller's settings.
        BtleSlipClientConnectionSettings csrConnSettings
            = new BtleSlipClientConnectionSettings.Builder()
              .setConnectTimeoutMs(connectTimeoutMs)
              .setDeviceAddress(typedDeviceAddress)
              .setRetryOnConnectionFailure(true)
              .setPreferredAttMtu(connectionSettings.getPreferredAttMtu())
              .build();

        // A new client context is created for every connection rather than shared between them.
        ICsrClientContext csrContext =
            this.csrClientBasicFactory.createContext(null);

        // A unicast connection targets the single typed address set above.
        return csrClientConnectionFactory
            .createUnicastClientConnection(csrContext, csrConnSettings);
    }

    @Override
    public
    ISimpleDecoder<CsrFuIfbRawFirmware, IfbRawFile>
        createFuIfbRawFirmwareDecoder()
    {
        // Delegates to the codec factory on each call.
        return csrModelCodecFactory.createFuIfbRawFirmwareDecoder();
    }

    /* ____________________________________________________________________ state */

    private final ICsrClientCmdHandlerProviderFactory
        csrCmdHandlerProviderFactory;
    /**
     * Also supplies a new context for each connection.
     */
    private final ICsrClientBasicFactory
        csrClientBasicFactory;
    /**
     * Bound to the BLE adapter given to the constructor.
     */
    private final ICsrClientConnectionFactory<BtleSlipClientConnectionSettings>
        csrClientConnectionFactory;
    private final ICsrModelCodecFactory csrModelCodecFactory;
}
