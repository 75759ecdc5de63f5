/*
 * Builds the client stack that runs SBT over CSL over BTLE. The constructor wires the layered
 * factories once and keeps them in final fields: a CSL client factory keyed by the local key pair,
 * a BTLE connection factory over the adapter, and an SBT connection factory that joins the two.
 * Each connection request gets a new CSL context wrapped in an SBT context, using a 5-second
 * session IO timeout, a public BTLE address and connection settings taken from the caller. The
 * connection is then created through the shared SBT connection factory. Advertising parsers and
 * command handler factories come from the same SBT basic factory.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtIoFactory;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.core.BtDeviceAddress;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.BtleSlipClientConnectionSettings;
import com.valmerel.io.btle.api.core.EBtDeviceAddressType;
import com.valmerel.io.csl.client.ICslClientBasicFactory;
import com.valmerel.io.csl.client.connector.btle.IBtleCslClientConnector;
import com.valmerel.io.csl.client.connector.btle.conn.IBtleCslClientConnectionFactory;
import com.valmerel.io.csl.client.connector.btle.impl.DefaultBtleCslClientConnector;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.impl.DefaultCslClientBasicFactory;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;
import com.valmerel.io.csl.core.crypto.keystore.CslCryptoKd56cSettings;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.impl.Csl2FactoryCryptoUtils;
import com.valmerel.io.csl.core.impl.DefaultCsl2EcdhAesCoreFactory;
import com.valmerel.io.simplybt.client.ISbtClientBasicFactory;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdHandlerFactory;
import com.valmerel.io.simplybt.client.cmd.impl.RetryingSbtClientCmdExecutionStrategyFactory;
import com.valmerel.io.simplybt.client.conn.ISbtClientConnection;
import com.valmerel.io.simplybt.client.conn.ISbtClientConnectionFactory;
import com.valmerel.io.simplybt.client.connector.csl.ICslSbtClientConnector;
import com.valmerel.io.simplybt.client.connector.csl.impl.DefaultCslSbtClientConnector;
import com.valmerel.io.simplybt.client.context.ISbtClientContext;
import com.valmerel.io.simplybt.client.exception.SbtClientCreationException;
import com.valmerel.io.simplybt.client.impl.DefaultSbtClientBasicFactory;
import com.valmerel.io.simplybt.core.adv.ISbtBtAdvertisingParser;

import java.security.KeyPair;
import java.util.Map;
import java.util.Queue;

public class DefaultArgoSbtIoFactory implements IArgoSbtIoFactory {

  /**
   * Session IO timeout in milliseconds, applied to every CSL client context this factory creates
   * (5000 ms = 5 s).
   */
  public static final int  CSL_SESSION_IO_TIMEOUT_MS = 5000;

  private final ICslClientBasicFactory                                    cslClientBasicFactory;
  private final ISbtClientBasicFactory                                    sbtClientBasicFactory;
  private final ISbtClientConnectionFactory<BtleSlipClientConnectionSettings> sbtClientConnectionFactory;

  /**
   * Both arguments are required. Crypto setup can fail here with CslCryptoException, so a factory
   * that finishes constructing already holds its CSL core factory.
   */
  public DefaultArgoSbtIoFactory(
    IBtleAdapter btle_adapter,
    KeyPair              self_key_pair
  )
    throws IllegalArgumentException, CslCryptoException
  {
    ArgUtils.assertNotNull(btle_adapter);
    ArgUtils.assertNotNull(self_key_pair);

    IBtleCslClientConnector btle_csl_client_connector      = new DefaultBtleCslClientConnector();
    ICslSbtClientConnector  csl_to_sbt_client_connector    = new DefaultCslSbtClientConnector();

    // Key providers built from the local key pair, together with the default key-derivation
    // settings, configure the single CSL core factory that every later CSL context is created
    // from.
    final Map< CslCryptoSystemID, ICslCryptoKeyProvider> self_csl_key_provider_map   = Csl2FactoryCryptoUtils.createDefaultAesEcdhCryptoKeyProviderMap       ( self_key_pair );
    final CslCryptoKd56cSettings                      kd56c_settings                = Csl2FactoryCryptoUtils.createDefaultKd56cSettings                    ( );

    final DefaultCsl2EcdhAesCoreFactory   csl2_core_factory             = new DefaultCsl2EcdhAesCoreFactory(
      self_csl_key_provider_map,
        kd56c_settings
    );

    cslClientBasicFactory = new DefaultCslClientBasicFactory(
        csl2_core_factory
    );

    final IBtleCslClientConnectionFactory btle_client_con_factory    = btle_csl_client_connector.createClientConnectionFactory( btle_adapter);

    sbtClientBasicFactory  = new DefaultSbtClientBasicFactory( );

    // Layers SBT over CSL over the BTLE connection factory, which is why both lower factories must
    // exist before this call.
    sbtClientConnectionFactory = csl_to_sbt_client_connector.createClientConnectionFactory(
      cslClientBasicFactory,
      btle_client_con_factory
    );
  }

  /**
   * Creates a new CSL context per call, passing null to the CSL factory, and sets its session IO
   * timeout before wrapping it in an SBT context. CSL init failures and runtime errors are
   * rethrown as SbtClientCreationException, the exception that connection creation declares.
   */
  private ISbtClientContext createSbtClientContext()
    throws SbtClientCreationException
  {
    ICslClientContext csl_client_context;

    try
    {
      csl_client_context = cslClientBasicFactory.createClientContext(
        null
      );

      csl_client_context.getClientIoSettings().setSessionIoTimeout(
        DefaultArgoSbtIoFactory.CSL_SESSION_IO_TIMEOUT_MS
      );
    }
    catch( CslCryptoInitException |
           RuntimeException temp_ex )
    {
      throw new SbtClientCreationException(
        "Failed to init CSL context",
        temp_ex
      );
    }

    return sbtClientBasicFactory.createContext( csl_client_context );
  }


  @Override
  public ISbtBtAdvertisingParser createBtAdvertisingParser() {
    // Delegates to the SBT basic factory, which depends on neither the key pair nor the adapter.
    return sbtClientBasicFactory.createBtAdvertisingParser();
  }

  /**
   * Each call creates a new retrying execution strategy factory, so each returned command handler
   * factory gets its own strategy factory instance.
   */
  @Override
  public ISbtClientCmdHandlerFactory createSbtClientCmdHandlerFactory() {
    RetryingSbtClientCmdExecutionStrategyFactory cmd_exec_strategy_factory = new RetryingSbtClientCmdExecutionStrategyFactory();

    return sbtClientBasicFactory.createCmdHandlerFactory( cmd_exec_strategy_factory );
  }

  /**
   * The address bytes are treated as a PUBLIC BTLE address. The MTU and connect timeout come from
   * the caller's settings, retry on connection failure is always on, and the given queue is set as
   * the out-of-band notification queue.
   */
  @Override
  public ISbtClientConnection createSbtClientConnection(
    ArgoDeviceAddress          address,
    ArgoDeviceConnectionSettings client_conn_settings,
    Queue< IRawPacket>            oob_notif_queue
  )
    throws IllegalArgumentException, SbtClientCreationException
  {
    ArgUtils.assertNotNull(address              );
    ArgUtils.assertNotNull(client_conn_settings );

    BtTypedDeviceAddress btle_typed_addr = new BtTypedDeviceAddress(
      EBtDeviceAddressType.PUBLIC,
      new BtDeviceAddress( address.getAsByteArr() )
    );

    // A context creation failure throws here, before any BTLE settings are built.
    final ISbtClientContext                     sbt_client_context    = createSbtClientContext();
    final BtleSlipClientConnectionSettings btle_conn_settings =
      new BtleSlipClientConnectionSettings.Builder()
        .setPreferredAttMtu(
          client_conn_settings.getPreferredAttMtu()
        )
        .setConnectTimeoutMs(
          client_conn_settings.getConnectTimeoutMs()
        )
        .setOobNotifQueue(
          oob_notif_queue
        )
        .setDeviceAddress(
          btle_typed_addr
        )
        .setRetryOnConnectionFailure( true )
        .build();

    final ISbtClientConnection sbt_client_connection = sbtClientConnectionFactory.createClientConnection(
      sbt_client_context,
      btle_conn_settings
    );

    return sbt_client_connection;
  }
}
