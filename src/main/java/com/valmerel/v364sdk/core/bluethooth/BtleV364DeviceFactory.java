/*
 * Builds device objects for a Bluetooth LE adapter and holds one process-wide instance that
 * initialize sets up. The constructor assembles a CSL stack once: crypto key providers feed a core
 * factory, which feeds a client basic factory. That factory yields one shared client context and,
 * with the adapter, a connection factory. createBtleV364Device hands these shared objects to every
 * secure device, while insecure devices get only the adapter. initialize must run before
 * getInstance, which otherwise returns null.
 */
package com.valmerel.v364sdk.core.bluethooth;

import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.csl.client.ICslClientBasicFactory;
import com.valmerel.io.csl.client.connector.btle.conn.IBtleCslClientConnectionFactory;
import com.valmerel.io.csl.client.connector.btle.impl.DefaultBtleCslClientConnector;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.impl.DefaultCslClientBasicFactory;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.impl.Csl2FactoryCryptoUtils;
import com.valmerel.io.csl.core.impl.DefaultCsl2EcdhAesCoreFactory;
import com.valmerel.v364sdk.core.bluethooth.impl.BtleCslV364Device;
import com.valmerel.v364sdk.core.bluethooth.impl.BtleV364Device;

import java.util.Map;

public class BtleV364DeviceFactory {

    /**
     * Stays null until initialize runs; each call to initialize replaces it with a newly built
     * factory.
     */
    private static BtleV364DeviceFactory INSTANCE;
    /**
     * Applied as the session IO timeout of the shared client context, so it holds for every secure
     * device this factory creates.
     */
    private static int CSL_HANDSHAKE_TIMEOUT = 5000;

    private IBtleAdapter btAdapter;
    private ICslClientBasicFactory cslClientBasicFactory;
    private ICslClientContext cslClientContext;
    private IBtleCslClientConnectionFactory btleCslClientConnectionFactory;

    public static BtleV364DeviceFactory getInstance() {
        return INSTANCE;
    }

    public static void initialize(IBtleAdapter adapter) throws BtleV364DeviceException {
        INSTANCE = new BtleV364DeviceFactory(adapter);
    }

    /**
     * Any CslCryptoException raised while building the key providers or the core factory is
     * rethrown as BtleV364DeviceException carrying only its message.
     */
    public BtleV364DeviceFactory(IBtleAdapter btAdapter) throws BtleV364DeviceException {
        try {
            this.btAdapter = btAdapter;
            Map<CslCryptoSystemID, ICslCryptoKeyProvider> cryptoKeyProviders = Csl2FactoryCryptoUtils.createDefaultAesEcdhCryptoKeyProviderMap();

            DefaultCsl2EcdhAesCoreFactory cslCore
                    = new DefaultCsl2EcdhAesCoreFactory(cryptoKeyProviders,
                    Csl2FactoryCryptoUtils.createDefaultKd56cSettings());

            cslClientBasicFactory = new DefaultCslClientBasicFactory(cslCore);
            cslClientContext = cslClientBasicFactory.createClientContext();

            cslClientContext.getClientIoSettings().setSessionIoTimeout(CSL_HANDSHAKE_TIMEOUT);

            btleCslClientConnectionFactory = new DefaultBtleCslClientConnector()
                    .createClientConnectionFactory(btAdapter);
        } catch (CslCryptoException e) {
            throw new BtleV364DeviceException(e.getMessage());
        }
    }

    /**
     * Secure devices all share this factory's client context, basic factory and connection factory
     * rather than getting their own; a null deviceType makes the switch throw
     * NullPointerException.
     */
    public IBtleV364Device createBtleV364Device(BtleV364DeviceType deviceType, String address) {
        IBtleV364Device device;
        switch (deviceType) {
            case SECURE:
                device = new BtleCslV364Device(
                        address,
                        btleCslClientConnectionFactory,
                        cslClientContext,
                        cslClientBasicFactory
                );
                break;

            case INSECURE:
                device = new BtleV364Device(address,btAdapter);
                break;
            default:
                device = null;
        }
        return device;
    }
}
