/*
 * Server side of a SLIP connection. It narrows connect failures to the server exception type and
 * provides a server transfer handler once connected.
 */
package com.valmerel.io.btle.api;

import com.valmerel.io.btle.api.exception.BtleSlipServerConnectFailedException;
import com.valmerel.io.btle.api.exception.BtleSlipServerNotConnectedException;

public interface IBtleSlipServerConnection extends IBtleSlipConnection, IBtleSlipServerConnectionInfoProvider {

    @Override
    void connect() throws IllegalStateException, BtleSlipServerConnectFailedException;


    IBtleSlipServerDataTransferHandler getTransferHandler() throws BtleSlipServerNotConnectedException;

}
