/*
 * Contract for transferring raw byte data as UBytes, with a settable upper limit on received data
 * size.
 */
package com.valmerel.iclc.io.transfer.raw;

import com.valmerel.iclc.io.transfer.IDataTransferHandler;
import com.valmerel.iclc.utils.lang.array.UBytes;

public interface IRawDataTransferHandler extends IDataTransferHandler<UBytes>
{
    int getMaxReceiveSize();
    
    void setMaxReceiveSize(int maxReceiveSize) throws IllegalArgumentException;
}
