/*
 * Client-side raw data transfer in UBytes units. receive declares InterruptedException, so it can
 * block waiting for data. Both methods declare separate exceptions for the not-connected case and
 * for I/O errors.
 */
package com.valmerel.io.btle.api;

import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.exception.BtleSlipClientNotConnectedException;
import com.valmerel.io.btle.api.exception.BtleSlipIoException;

public interface IBtleSlipClientDataTransferHandler extends IRawDataTransferHandler {

    UBytes receive() throws InterruptedException, BtleSlipClientNotConnectedException, BtleSlipIoException;

    void send(UBytes data) throws IllegalArgumentException, BtleSlipClientNotConnectedException, BtleSlipIoException;

}
