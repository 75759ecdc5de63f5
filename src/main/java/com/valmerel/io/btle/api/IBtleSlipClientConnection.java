/*
 * Client side of a SLIP connection over Bluetooth LE. It narrows connect failures to the client
 * exception type and gives out a transfer handler once connected.
 */
package com.valmerel.io.btle.api;

import com.valmerel.io.btle.api.exception.BtleSlipClientConnectFailedException;
import com.valmerel.io.btle.api.exception.BtleSlipClientNotConnectedException;

public interface IBtleSlipClientConnection extends IBtleSlipConnection, IBtleSlipClientConnectionInfoProvider {

    @Override
    void connect() throws IllegalStateException, BtleSlipClientConnectFailedException;


    /**
     * Throws BtleSlipClientNotConnectedException when there is no active connection.
     */
    IBtleSlipClientDataTransferHandler getTransferHandler() throws BtleSlipClientNotConnectedException;

}
