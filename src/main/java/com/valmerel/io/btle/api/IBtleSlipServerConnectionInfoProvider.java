/*
 * Restates the info getters so that each one throws the server-specific not-connected exception.
 * Unlike the client variant, it extends IBtleSlipConnection, so it also carries that interface's
 * connection methods.
 */
package com.valmerel.io.btle.api;

import com.valmerel.io.btle.api.core.BtleGattEpAddress;
import com.valmerel.io.btle.api.core.EBtPhy;
import com.valmerel.io.btle.api.exception.BtleSlipServerNotConnectedException;

public interface IBtleSlipServerConnectionInfoProvider extends IBtleSlipConnection {

    @Override
    int getAttMtu() throws BtleSlipServerNotConnectedException;

    @Override
    BtleGattEpAddress getLocalAddress() throws BtleSlipServerNotConnectedException;

    @Override
    BtleGattEpAddress getRemoteAddress() throws BtleSlipServerNotConnectedException;

    @Override
    EBtPhy getRxPhy() throws BtleSlipServerNotConnectedException;

    @Override
    EBtPhy getTxPhy() throws BtleSlipServerNotConnectedException;

}
