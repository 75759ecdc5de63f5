/*
 * Manages one CSR client connection for a fixed device address and settings, plus one command
 * handler provider bound to it. Both are created lazily on first need and then reused.
 * Connection-related methods synchronize on the instance, so concurrent callers share a single
 * connection object. prepareFirmware needs no connection: it repackages the raw firmware file and
 * decodes it with the factory's decoder.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.internal.device.IArgoCsrDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.device.IArgoCsrIoFactory;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFile;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.ifb.IfbRawFile;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerProvider;
import com.valmerel.io.csr.client.conn.ICsrClientConnection;
import com.valmerel.io.csr.client.exception.CsrClientConnectFailedException;
import com.valmerel.io.csr.client.exception.CsrClientCreationException;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuIfbRawFirmware;

public
class DefaultArgoCsrDeviceIoHandler implements IArgoCsrDeviceIoHandler
{
    /* ______________________________________________________________________ api */

                                             /*                    user-facing */
    public
    DefaultArgoCsrDeviceIoHandler(
        IArgoCsrIoFactory csrIoFactory,
        ArgoDeviceAddress deviceAddress,
        ArgoDeviceConnectionSettings csrDeviceConnSettings)
    {
        // All three collaborators are required, because the connection is built from them on
        // demand.
        ArgUtils.assertNotNull(csrIoFactory);
        ArgUtils.assertNotNull(deviceAddress);
        ArgUtils.assertNotNull(csrDeviceConnSettings);
        this.ioFactory        = csrIoFactory;
        this.deviceAddress    = deviceAddress;
        this.deviceConnSettings = csrDeviceConnSettings;
    }

    @Override
    public synchronized
    void connect() throws CsrClientCreationException, CsrClientConnectFailedException
    {
        // Creates the connection on first use, then connects it; creation and connect failures
        // propagate to the caller.
        getConnection()
            .connect();
    }

    @Override
    public synchronized
    void disconnect() {
        // A disconnect before any connect does nothing. The connection object is kept, so a later
        // connect reuses it.
        if (connection == null)
            return;
        connection.disconnect();
    }

    @Override
    public synchronized
    ICsrClientCmdHandlerProvider getCmdHandlerProvider() throws CsrClientCreationException
    {
        // Built against the connection on first request, which also creates the connection if
        // needed; it does not require the connection to be open.
        if (cmdHandlerProvider == null) {
            cmdHandlerProvider = ioFactory
                .createCsrClientCmdHandlerProvider(getConnection());
        }
        return cmdHandlerProvider;
    }

    @Override
    public synchronized
    boolean isConnected() {
        // Reports false until a connection has been created, and otherwise asks the connection.
        return (connection != null) && connection.isConnected();
    }

    @Override
    public
    CsrFuIfbRawFirmware prepareFirmware(
        IArgoFwFile rawFirmwareFile)
            throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(rawFirmwareFile);

        // Not synchronized because it touches no mutable field. The file's data and comments are
        // wrapped into an IfbRawFile, and decode failures surface as CodecException.
        IfbRawFile unpackedFwFile =
            new IfbRawFile(
                rawFirmwareFile.getData(),
                rawFirmwareFile.getComments());

        return ioFactory
            .createFuIfbRawFirmwareDecoder()
                .decode(unpackedFwFile);
    }

    /* ____________________________________________________________________ state */

    private final ArgoDeviceAddress deviceAddress;

    private final ArgoDeviceConnectionSettings deviceConnSettings;

    private final IArgoCsrIoFactory ioFactory;

    /*                                                       lazily created */

    private ICsrClientConnection connection;

    /**
     * Created once and bound to the first connection; disconnect does not clear it.
     */
    private ICsrClientCmdHandlerProvider cmdHandlerProvider;

    /* _____________________________________________________________ inner-facing */

    private synchronized
    ICsrClientConnection getConnection() throws CsrClientCreationException
    {
        // Also called from connect and getCmdHandlerProvider while they hold the lock; Java
        // monitors are reentrant, so this nests.
        if (connection == null)
            connection = ioFactory
                .createCsrClientConnection(deviceAddress, deviceConnSettings);
        return connection;
    }
}
