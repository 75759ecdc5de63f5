package com.valmerel.droid.argo.sdk.internal.device.impl;

import android.content.Context;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.internal.device.IArgoNrfDfuDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.device.IArgoNrfDfuFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.btle.api.IBtleAdapter;

/**
 * Default {@link IArgoNrfDfuFactory} implementation.
 */
public class DefaultArgoNrfDfuFactory implements IArgoNrfDfuFactory {
    //region private fields

    private final Context appContext;

    private final IBtleAdapter btleAdapter;

    private final ITimestampProvider tsProvider;
    //endregion

    //region constructor

    /**
     * Constructor.
     *
     * @param context app context.
     * @param btleAdapter BTLE device driver.
     * @param tsProvider timestamp provider.
     *
     * @throws IllegalArgumentException if any arg is invalid.
     */
    public DefaultArgoNrfDfuFactory(Context context, IBtleAdapter btleAdapter, ITimestampProvider tsProvider)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(context);
        ArgUtils.assertNotNull(btleAdapter);
        ArgUtils.assertNotNull(tsProvider);

        this.appContext = context;
        this.btleAdapter = btleAdapter;
        this.tsProvider = tsProvider;
    }
    //endregion

    //region methods

    private String doAssembleDfuDeviceName(ArgoDeviceAddress deviceAddress) throws IllegalArgumentException {
        // Also checked by the caller. This check keeps the helper safe when called on its own.
        ArgUtils.assertNotNull(deviceAddress);

        // The handler finds the device by exact string equality on this name. Any change to the
        // format must therefore match the name the device advertises.
        final byte[] devAddrBytes = deviceAddress.getAsByteArr();

        //DFU device name is the device address as hex string
        return HexStringUtils.ubyteArrToSimpleHexString(devAddrBytes);
    }

    //region interface {@link IArgoNrfDfuFactory}

    /** @inheritDoc */
    @Override
    public IArgoNrfDfuDeviceIoHandler createDeviceIoHandler(ArgoDeviceAddress deviceAddress)
            throws IllegalArgumentException {
        // A null address fails here before any handler is built.
        ArgUtils.assertNotNull(deviceAddress);

        final String nrfDfuDeviceName = this.doAssembleDfuDeviceName(deviceAddress);

        // Each call returns a new handler. Every handler shares the same adapter, context and
        // timestamp provider.
        return new DefaultArgoNrfDfuDeviceIoHandler(nrfDfuDeviceName, this.appContext, this.btleAdapter, this.tsProvider);
    }
    //endregion
    //endregion
}
