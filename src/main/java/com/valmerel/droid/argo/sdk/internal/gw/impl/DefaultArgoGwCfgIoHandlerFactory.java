/*
 * Builds the layered client stack used to reach a gateway over Bluetooth LE and hands out one IO
 * handler per gateway connection. The constructor wires the shared parts once: an ECDH/AES CSL
 * client factory keyed by the client key pair, a BLE CSL connection factory bound to the given
 * adapter, and a gateway-config connection factory that sits on top of both. Each
 * createGwCfgIoHandler call then builds a fresh CSL context with fixed 5 s timeouts and BLE SLIP
 * settings from the caller. It creates the connection and looks for the BLE SLIP info layer below
 * it, then wraps all of this in a DefaultArgoGwCfgIoHandler. IO and runtime failures during that
 * path surface as ArgoGatewayConnectException with INTERNAL_ERROR.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayConnectException;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayConnectFailureCode;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGwBtConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandlerFactory;
import com.valmerel.droid.argo.sdk.internal.model.gw.IArgoGwCfgModelAdapter;
import com.valmerel.iclc.io.conn.IConnectionInfoProvider;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.IBtleSlipClientConnectionInfoProvider;
import com.valmerel.io.btle.api.core.BtDeviceAddress;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.BtleSlipClientConnectionSettings;
import com.valmerel.io.btle.api.core.EBtDeviceAddressType;
import com.valmerel.io.csl.client.ICslClientBasicFactory;
import com.valmerel.io.csl.client.connector.btle.IBtleCslClientConnector;
import com.valmerel.io.csl.client.connector.btle.conn.IBtleCslClientConnectionFactory;
import com.valmerel.io.csl.client.connector.btle.impl.DefaultBtleCslClientConnector;
import com.valmerel.io.csl.client.context.CslClientIoSettings;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.impl.DefaultCslClientBasicFactory;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.keystore.CslCryptoKd56cSettings;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.impl.Csl2FactoryCryptoUtils;
import com.valmerel.io.csl.core.impl.DefaultCsl2EcdhAesCoreFactory;
import com.valmerel.io.gwcfg.client.IGwCfgClientBasicFactory;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandlerFactory;
import com.valmerel.io.gwcfg.client.conn.IGwCfgClientConnection;
import com.valmerel.io.gwcfg.client.conn.IGwCfgClientConnectionFactory;
import com.valmerel.io.gwcfg.client.connector.csl.impl.DefaultCslGwCfgClientConnector;
import com.valmerel.io.gwcfg.client.context.IGwCfgClientContext;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientCreationException;
import com.valmerel.io.gwcfg.client.impl.DefaultGwCfgClientBasicFactory;

import java.io.IOException;
import java.security.KeyPair;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class DefaultArgoGwCfgIoHandlerFactory
    implements IArgoGwCfgIoHandlerFactory {

    /**
     * Both timeouts are 5 * 1000 = 5000 ms and are written into every new CSL client context in
     * doCreateConnection.
     */
    private static final int         CSL_BASE_IO_TIMEOUT_MS    = 5 * 1000;
    private static final int         CSL_SESSION_IO_TIMEOUT_MS = 5 * 1000;

    /**
     * Built once in the constructor and shared by every connection this factory creates; each
     * connection gets its own client context from it.
     */
    private final ICslClientBasicFactory                                     cslClientBasicFactory;
    /**
     * Stacks the gateway-config protocol over CSL over BLE; it needs both the CSL basic factory
     * and the BLE CSL connection factory, so it can only be built after them.
     */
    private final IGwCfgClientConnectionFactory<BtleSlipClientConnectionSettings>
                                                                             btleCslGwCfgClientConnFactory;
    private final IGwCfgClientBasicFactory                                   gwCfgClientBasicFactory;
    private final IArgoGwCfgModelAdapter                                     gwCfgModelAdapter;

    /**
     * Fails with IllegalArgumentException on any null argument before building anything. A
     * CslCryptoException from deriving key providers out of the key pair propagates to the caller
     * unchanged.
     */
    public DefaultArgoGwCfgIoHandlerFactory(final IArgoGwCfgModelAdapter pGwCfgModelAdapter,
        final KeyPair pClientKeypair,
        final IBtleAdapter pBtleAdapter)
        throws IllegalArgumentException, CslCryptoException {

        ArgUtils.assertNotNull(pGwCfgModelAdapter);
        ArgUtils.assertNotNull(pClientKeypair);
        ArgUtils.assertNotNull(pBtleAdapter);

        IBtleCslClientConnector cslConnector =
            new DefaultBtleCslClientConnector();

        // The key pair becomes the per-crypto-system key providers the CSL core uses, together
        // with the default key-derivation settings built next.
        Map<CslCryptoSystemID, ICslCryptoKeyProvider> cryptoKeyProviderMap =
            Csl2FactoryCryptoUtils.createDefaultAesEcdhCryptoKeyProviderMap(pClientKeypair);
        CslCryptoKd56cSettings dkdKd56cSettings =
            Csl2FactoryCryptoUtils.createDefaultKd56cSettings();

        // create basic csl client factory
        {
            DefaultCsl2EcdhAesCoreFactory cslClientCoreFactory =
                new DefaultCsl2EcdhAesCoreFactory(cryptoKeyProviderMap, dkdKd56cSettings);

            this.cslClientBasicFactory =
                new DefaultCslClientBasicFactory(cslClientCoreFactory);
        }

        // Binds the BLE transport to the adapter passed in; every later connection uses this
        // adapter.
        IBtleCslClientConnectionFactory cslClientConnFactory =
            cslConnector.createClientConnectionFactory(pBtleAdapter);

        this.btleCslGwCfgClientConnFactory =
            new DefaultCslGwCfgClientConnector().createClientConnectionFactory(this.cslClientBasicFactory,
                                                                               cslClientConnFactory);
        this.gwCfgClientBasicFactory =
            new DefaultGwCfgClientBasicFactory();

        this.gwCfgModelAdapter =
            pGwCfgModelAdapter;
    }

    /**
     * Per call, creates a new CSL context and overrides its timeouts, maps the gateway address and
     * caller settings to BLE SLIP settings, and asks the stacked factory for a connection. It does
     * not connect; the returned connection is handed to the IO handler, which is connected later.
     */
    private IGwCfgClientConnection doCreateConnection(final ArgoGwBtAddress pGwBtAddress,
        final ArgoGwBtConnectionSettings pBtConnSettings)
        throws GwCfgClientCreationException, CslCryptoException {

        ICslClientContext cslClientContext =
            this.cslClientBasicFactory.createClientContext(null);

        CslClientIoSettings cslClientIoSettings =
            cslClientContext.getClientIoSettings();
        // Written into the context's IO settings before the context is wrapped by the
        // gateway-config context, so the connection created below is built with the 5000 ms
        // values.
        cslClientIoSettings.setSessionIoTimeout(CSL_SESSION_IO_TIMEOUT_MS);
        cslClientIoSettings.setBaseIoTimeout(CSL_BASE_IO_TIMEOUT_MS);

        // The address type is always PUBLIC; only the raw bytes come from the gateway address.
        BtTypedDeviceAddress btDevAddress =
            new BtTypedDeviceAddress(EBtDeviceAddressType.PUBLIC,
                new BtDeviceAddress(pGwBtAddress.getAsByteArr()));

        // Only connect timeout and preferred ATT MTU come from the caller; retry on connection
        // failure is always switched on.
        BtleSlipClientConnectionSettings btConnSettings =
            new BtleSlipClientConnectionSettings.Builder()
                .setDeviceAddress(btDevAddress)
                .setConnectTimeoutMs(pBtConnSettings.getConnectTimeoutMs())
                .setPreferredAttMtu(pBtConnSettings.getPreferredAttMtu())
                .setRetryOnConnectionFailure(true)
                .build();

        IGwCfgClientContext gwCfgClientContext =
            this.gwCfgClientBasicFactory.createContext(cslClientContext);

        return this.btleCslGwCfgClientConnFactory.createClientConnection(gwCfgClientContext, btConnSettings);
    }

    /**
     * Walks down the connection's layer chain through getLowerLayerConnectionInfo and returns the
     * first layer that is a BLE SLIP info provider. It examines at most 20 layers, the top
     * included. It returns null if the chain ends first or no match appears within those 20. For
     * example, if the match sits two layers below the top, iteration 0 checks the top, iteration 1
     * the next layer, and iteration 2 finds it.
     */
    private IBtleSlipClientConnectionInfoProvider findBtleSlipClientConnectionInfoProvider(final IGwCfgClientConnection pTopLayerConn) {

        boolean connFound = false;
        IConnectionInfoProvider pCurrentConnInfo = pTopLayerConn;

        for(int iIdx = 0; iIdx < 20 && !connFound && pCurrentConnInfo != null; ++iIdx) {
            if(pCurrentConnInfo instanceof IBtleSlipClientConnectionInfoProvider) {
                connFound = true;
            } else {
                pCurrentConnInfo = pCurrentConnInfo.getLowerLayerConnectionInfo();
            }
        }

        // Casting null is allowed, so a miss yields null rather than an exception.
        return (IBtleSlipClientConnectionInfoProvider)(connFound ? pCurrentConnInfo : null);
    }

    /**
     * Argument checks run outside the try, so their IllegalArgumentException reaches the caller as
     * is instead of being wrapped.
     */
    @Override
    public IArgoGwCfgIoHandler createGwCfgIoHandler(final ArgoGwBtAddress pGwBtAddress,
        final ArgoGwBtConnectionSettings pBtConnSettings,
        final ExecutorService pExecutorService)
        throws IllegalArgumentException, ArgoGatewayConnectException {

        ArgUtils.assertNotNull(pGwBtAddress);
        ArgUtils.assertNotNull(pBtConnSettings);
        ArgUtils.assertNotNull(pExecutorService);

        try {
            IGwCfgClientConnection gwCfgClientConn =
                doCreateConnection(pGwBtAddress, pBtConnSettings);

            // A new command handler factory per IO handler; the gateway-config basic factory
            // itself is shared.
            IGwCfgClientCmdHandlerFactory cmdHandlerFactory =
                this.gwCfgClientBasicFactory.createCmdHandlerFactory();

            // May be null if no BLE SLIP layer is found; the handler receives it as is.
            IBtleSlipClientConnectionInfoProvider btleSlipClientConnProvider =
                findBtleSlipClientConnectionInfoProvider(gwCfgClientConn);

            return
                new DefaultArgoGwCfgIoHandler(this.gwCfgModelAdapter, cmdHandlerFactory,
                    gwCfgClientConn, btleSlipClientConnProvider,
                    pExecutorService);

        } catch(IOException | RuntimeException eExc) {
            // Everything inside the try that fails with an IOException or RuntimeException becomes
            // INTERNAL_ERROR. The cause's message is appended to the text, and the cause is kept.
            throw
                new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.INTERNAL_ERROR,
                    "internal error - " + eExc.getMessage(),
                    eExc);

        }
    }

}
