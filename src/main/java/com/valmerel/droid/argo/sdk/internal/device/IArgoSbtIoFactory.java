/*
 * Declares the SimplyBT building blocks for talking to Argo devices: an advertising parser, a
 * client command handler factory and client connections. createSbtClientConnection takes the
 * device address, the connection settings and a queue of raw packets meant for out-of-band
 * notifications. It declares SbtClientCreationException and IllegalArgumentException.
 */
package com.valmerel.droid.argo.sdk.internal.device;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdHandlerFactory;
import com.valmerel.io.simplybt.client.conn.ISbtClientConnection;
import com.valmerel.io.simplybt.client.exception.SbtClientCreationException;
import com.valmerel.io.simplybt.core.adv.ISbtBtAdvertisingParser;
import java.util.Queue;

/**
 * Creates the SimplyBT connections and contexts to Argo devices.
 */
public interface IArgoSbtIoFactory {

    ISbtBtAdvertisingParser createBtAdvertisingParser();

    ISbtClientCmdHandlerFactory createSbtClientCmdHandlerFactory();

    ISbtClientConnection createSbtClientConnection( ArgoDeviceAddress address, ArgoDeviceConnectionSettings client_conn_settings, Queue< IRawPacket> oob_notif_queue ) throws IllegalArgumentException, SbtClientCreationException;

}
