/*
 * Declares the source of SimplyBT device I/O handlers. createDeviceIoHandler takes a device
 * address, connection settings and an ExecutorService, and declares ArgoDeviceConnectException and
 * IllegalArgumentException. The same factory exposes the firmware file provider and the time zone
 * data provider.
 */
package com.valmerel.droid.argo.sdk.internal.device;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileProvider;
import com.valmerel.droid.argo.sdk.internal.tzdata.IArgoTzDataProvider;
import java.util.concurrent.ExecutorService;

/**
 * Creates the SimplyBT I/O handlers of Argo devices.
 */
public interface IArgoSbtDeviceIoHandlerFactory {

    IArgoSbtDeviceIoHandler createDeviceIoHandler( ArgoDeviceAddress address, ArgoDeviceConnectionSettings con_settings, ExecutorService executor_exec_svc ) throws IllegalArgumentException, ArgoDeviceConnectException;

    IArgoFwFileProvider getFwFileProvider();

    IArgoTzDataProvider getTzDataProvider();

}
