/*
 * Server-side raw data transfer in UBytes units. receive declares InterruptedException, so it can
 * block waiting for data. Both methods declare separate exceptions for the not-connected case and
 * for I/O errors.
 */
package com.valmerel.io.btle.api;

import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.exception.BtleSlipIoException;
import com.valmerel.io.btle.api.exception.BtleSlipServerNotConnectedException;

public interface IBtleSlipServerDataTransferHandler extends IRawDataTransferHandler {

    UBytes receive() throws InterruptedException, BtleSlipServerNotConnectedException, BtleSlipIoException;

    void send(UBytes data) throws IllegalArgumentException, BtleSlipServerNotConnectedException, BtleSlipIoException;

}
