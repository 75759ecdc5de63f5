/*
 * Restates the connection info getters so that each one throws the client-specific not-connected
 * exception. Java requires that exception to be compatible with the parent's declared
 * BtleSlipNotConnectedException, so callers can catch either one.
 */
package com.valmerel.io.btle.api;

import com.valmerel.io.btle.api.core.BtleGattEpAddress;
import com.valmerel.io.btle.api.core.EBtPhy;
import com.valmerel.io.btle.api.exception.BtleSlipClientNotConnectedException;

public interface IBtleSlipClientConnectionInfoProvider extends IBtleSlipConnectionInfoProvider {

    @Override
    int getAttMtu() throws BtleSlipClientNotConnectedException;

    @Override
    BtleGattEpAddress getLocalAddress() throws BtleSlipClientNotConnectedException;

    @Override
    BtleGattEpAddress getRemoteAddress() throws BtleSlipClientNotConnectedException;

    @Override
    EBtPhy getRxPhy() throws BtleSlipClientNotConnectedException;

    @Override
    EBtPhy getTxPhy() throws BtleSlipClientNotConnectedException;

}
