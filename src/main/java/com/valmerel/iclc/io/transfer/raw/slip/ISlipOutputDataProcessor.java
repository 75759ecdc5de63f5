/*
 * Contract for turning one UBytes payload into the raw byte array to write, with a safe-mode
 * switch.
 */
package com.valmerel.iclc.io.transfer.raw.slip;

import com.valmerel.iclc.utils.lang.array.UBytes;

import java.io.IOException;

public interface ISlipOutputDataProcessor
{
    boolean isSafeMode();
    
    void setSafeMode(boolean safeMode);
    
    byte[] processPacket(UBytes data) throws IOException;
    
}
