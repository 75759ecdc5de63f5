/*
 * Builds one SBT device IO handler per device address. It resolves optional timezone data, then
 * creates a command handler factory, a notification queue adapter and an SBT client connection,
 * and adds CSR and NRF DFU handlers for the same address. It also looks for a BTLE SLIP info
 * provider among the connection's lower layers. The seven collaborators are checked non-null once
 * in the constructor, and every created handler shares them. IO and runtime failures during
 * assembly are rethrown as ArgoDeviceConnectException.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectFailureCode;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.internal.device.IArgoCsrDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.device.IArgoCsrIoFactory;
import com.valmerel.droid.argo.sdk.internal.device.IArgoNrfDfuDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.device.IArgoNrfDfuFactory;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandlerFactory;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtIoFactory;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileProvider;
import com.valmerel.droid.argo.sdk.internal.identity.IArgoIdentityUserInfo;
import com.valmerel.droid.argo.sdk.internal.model.IArgoSbtModelAdapterProvider;
import com.valmerel.droid.argo.sdk.internal.model.device.IArgoSbtDeviceModelAdapter;
import com.valmerel.droid.argo.sdk.internal.tzdata.ArgoTzDataUtils;
import com.valmerel.droid.argo.sdk.internal.tzdata.IArgoTzDataProvider;
import com.valmerel.iclc.io.conn.IConnectionInfoProvider;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleSlipClientConnectionInfoProvider;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdHandlerFactory;
import com.valmerel.io.simplybt.client.conn.ISbtClientConnection;
import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigRawData;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public class DefaultArgoSbtDeviceIoHandlerFactory implements IArgoSbtDeviceIoHandlerFactory {

  private final IArgoCsrIoFactory              csrIoFactory;
  private final IArgoNrfDfuFactory             nrfDfuFactory;
  private final IArgoSbtIoFactory              sbtIoFactory;
  private final IArgoSbtModelAdapterProvider   sbtModelAdapterProvider;
  private final IArgoIdentityUserInfo          selfUserInfo;
  private final IArgoTzDataProvider            tzDataProvider;
  private final IArgoFwFileProvider            fwFileProvider;

  /**
   * Every dependency is required, so a null argument fails here with IllegalArgumentException
   * rather than later inside a created handler.
   */
  public DefaultArgoSbtDeviceIoHandlerFactory(
    IArgoIdentityUserInfo selfUserInfo,
    IArgoCsrIoFactory csrIoFactory,
    IArgoNrfDfuFactory nrfDfuFactory,
    IArgoSbtIoFactory sbtIoFactory,
    IArgoSbtModelAdapterProvider sbtModelAdapterProvider,
    IArgoTzDataProvider tzDataProvider,
    IArgoFwFileProvider fwFileProvider
  )
    throws IllegalArgumentException
  {
    ArgUtils.assertNotNull(selfUserInfo        );
    ArgUtils.assertNotNull(csrIoFactory        );
    ArgUtils.assertNotNull(nrfDfuFactory       );
    ArgUtils.assertNotNull(sbtIoFactory        );
    ArgUtils.assertNotNull(sbtModelAdapterProvider );
    ArgUtils.assertNotNull(tzDataProvider      );
    ArgUtils.assertNotNull(fwFileProvider      );

    this.selfUserInfo              = selfUserInfo;
    this.csrIoFactory              = csrIoFactory;
    this.nrfDfuFactory             = nrfDfuFactory;
    this.sbtIoFactory              = sbtIoFactory;
    this.sbtModelAdapterProvider   = sbtModelAdapterProvider;
    this.tzDataProvider            = tzDataProvider;
    this.fwFileProvider            = fwFileProvider;
  }

  /**
   * Creates a new CSR handler per call, bound to the same address and settings as the SBT
   * connection and built from the shared CSR IO factory.
   */
  private IArgoCsrDeviceIoHandler doCreateCsrDeviceIoHandler(
    ArgoDeviceAddress          address,
    ArgoDeviceConnectionSettings connectionSettings
  )
  {
    return new DefaultArgoCsrDeviceIoHandler(
      csrIoFactory,
      address,
      connectionSettings
    );
  }

  /**
   * Walks down the layer chain, starting with the SBT connection itself, and returns the first
   * layer that is a BTLE SLIP info provider, or null when there is none. Example: if the
   * connection (index 0) wraps a layer (index 1) that wraps the BTLE SLIP layer, the walk returns
   * that layer at index 2.
   */
  private IBtleSlipClientConnectionInfoProvider findBtleSlipClientConnectionInfoProvider(
    ISbtClientConnection sbtClientConnection
  )
  {
    IBtleSlipClientConnectionInfoProvider res     = null;
    IConnectionInfoProvider               curProv = sbtClientConnection;

    for( int idx = 0; curProv != null; ++idx )
    {
      // Only indices 0 to 19 are checked, so a chain that loops back on itself ends with null
      // instead of spinning forever.
      if( idx >= 20 )
      {
        // safeguard
        break;
      }

      if( curProv instanceof IBtleSlipClientConnectionInfoProvider )
      {
        res = (IBtleSlipClientConnectionInfoProvider)curProv;
        break;
      }

      curProv = curProv.getLowerLayerConnectionInfo();
    }

    return res;
  }

  /**
   * Returns null when timezone sync is disabled. Otherwise it takes the custom zone name from the
   * settings if there is one, falls back to the device's own zone ID, and asks the timezone
   * provider for that zone's raw data. The do-while(false) lets the disabled case leave early
   * through break.
   */
  private SbtTzConfigRawData getTzConfigRawData(
    ArgoDeviceConnectionSettings con_settings
  )
    throws IllegalArgumentException
  {
    ArgUtils.assertNotNull(con_settings );

    SbtTzConfigRawData res = null;

    do
    {
      if( !con_settings.isSyncTzData() )
      {
        break;
      }

      String        tzId;

      if( con_settings.hasCustomTzName() )
      {
        tzId = con_settings.getCustomTzName();
      }
      else
      {
        tzId = ArgoTzDataUtils.getDeviceTimezoneID();
      }

      res = tzDataProvider.getTzConfigRawData( tzId );
    }
    while( false );

    return res;
  }

  /**
   * The argument checks sit outside the try, so a null argument surfaces as
   * IllegalArgumentException. An IllegalArgumentException thrown by a collaborator inside the try
   * is wrapped like any other RuntimeException.
   */
  @Override
  public IArgoSbtDeviceIoHandler createDeviceIoHandler(
    ArgoDeviceAddress          address,
    ArgoDeviceConnectionSettings con_settings,
    ExecutorService           executor_exec_svc
  )
    throws IllegalArgumentException, ArgoDeviceConnectException
  {
    ArgUtils.assertNotNull(address          );
    ArgUtils.assertNotNull(con_settings      );
    ArgUtils.assertNotNull(executor_exec_svc);

    try
    {
      // Timezone data is resolved first, so a provider failure aborts before any connection object
      // is created.
      final SbtTzConfigRawData tz_cfg_raw_data = getTzConfigRawData( con_settings );

      ISbtClientCmdHandlerFactory cmd_handler_factory = sbtIoFactory.createSbtClientCmdHandlerFactory();

      // The same holder, initially null, goes to both the notification adapter and the final
      // handler, so a value stored by one is seen by the other.
      AtomicReference stats_sink = new AtomicReference<>( null );


      final IArgoSbtDeviceModelAdapter sbt_model_adapter = sbtModelAdapterProvider.getDeviceModelAdapter();
      // The adapter is passed below as the connection's out-of-band notification queue, so it must
      // exist before the connection is created.
      final SbtArgoDeviceNotifQueueAdapter notif_queue_adapter = new SbtArgoDeviceNotifQueueAdapter(
        sbt_model_adapter,
        executor_exec_svc,
        stats_sink
      );

      final ISbtClientConnection sbt_client_conn = sbtIoFactory.createSbtClientConnection(
        address,
        con_settings,
        notif_queue_adapter
      );

      final IArgoCsrDeviceIoHandler     csr_dev_io_handler     = doCreateCsrDeviceIoHandler( address, con_settings );
      final IArgoNrfDfuDeviceIoHandler nrf_dfu_dev_io_handler = nrfDfuFactory.createDeviceIoHandler( address );

      // This may be null when no BTLE SLIP layer is found, and the handler receives the null as
      // is.
      final IBtleSlipClientConnectionInfoProvider btle_slip_cli_con_info_prov =
          findBtleSlipClientConnectionInfoProvider( sbt_client_conn );

      final DefaultArgoSbtDeviceIoHandler res = new DefaultArgoSbtDeviceIoHandler(
        selfUserInfo,
        fwFileProvider,
        sbtModelAdapterProvider,
        sbt_client_conn,
        btle_slip_cli_con_info_prov,
        cmd_handler_factory,
        executor_exec_svc,
        stats_sink,
        csr_dev_io_handler,
        nrf_dfu_dev_io_handler
      );

      // Timezone data is set after construction and is null when sync is disabled.
      res.setTzConfigRawData( tz_cfg_raw_data );

      return res;
    }
    catch( IOException |
           RuntimeException temp_ex )
    {
      // Example: an IOException with message "timeout" becomes INTERNAL_ERROR with message
      // "internal error - timeout"; a null message gives "internal error - null".
      throw new ArgoDeviceConnectException(
        ArgoDeviceConnectFailureCode.INTERNAL_ERROR,
        "internal error - " + temp_ex.getMessage(),
        temp_ex
      );
    }
  }

  /**
   * Returns the same provider instance that every created handler was given.
   */
  @Override
  public IArgoFwFileProvider getFwFileProvider() {
    return fwFileProvider;
  }

  @Override
  public IArgoTzDataProvider getTzDataProvider() {
    return tzDataProvider;
  }

}
