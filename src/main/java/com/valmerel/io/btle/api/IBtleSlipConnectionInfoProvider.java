/*
 * Link details of a SLIP connection: ATT MTU, local and remote GATT endpoint addresses, and the
 * receive and transmit PHYs. Each getter throws BtleSlipNotConnectedException when no link exists.
 */
package com.valmerel.io.btle.api;

import com.valmerel.iclc.io.conn.IConnectionInfoProvider;
import com.valmerel.io.btle.api.core.BtleGattEpAddress;
import com.valmerel.io.btle.api.core.EBtPhy;
import com.valmerel.io.btle.api.exception.BtleSlipNotConnectedException;

public interface IBtleSlipConnectionInfoProvider extends IConnectionInfoProvider {

    int getAttMtu() throws BtleSlipNotConnectedException;

    BtleGattEpAddress getLocalAddress() throws BtleSlipNotConnectedException;

    BtleGattEpAddress getRemoteAddress() throws BtleSlipNotConnectedException;

    EBtPhy getRxPhy() throws BtleSlipNotConnectedException;

    EBtPhy getTxPhy() throws BtleSlipNotConnectedException;

}
