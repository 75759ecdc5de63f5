package com.valmerel.iclc.io.udp.transfer;

import com.valmerel.iclc.io.transfer.raw.IRawPacketTransferHandler;

/**
 * UDP packet handler with a bounded receive buffer. The implementing handlers' shorter
 * constructors use DEFAULT_MAX_RECEIVE_SIZE, which is 8192 bytes.
 */
public interface IUdpPacketTransferHandler extends IRawPacketTransferHandler {
    
    /** 8 kiB */
    static final int DEFAULT_MAX_RECEIVE_SIZE = 8 * 1024;
    
    
    /**
     * Returns the maximum size of received packets.
     * <p>
     * Any data received that exceeds this size will be silently discarded.
     * 
     * @return the maximum size
     */
    int getMaxReceiveSize();
    
    /**
     * Sets the maximum size of received packets.
     * <p>
     * Any datagram received that exceeds this size will be silently discarded.
     * 
     * @param size the max size of received {@code byte}s
     * @throws IllegalArgumentException if {@code size} is less than zero
     */
    void setMaxReceiveSize(int size) throws IllegalArgumentException;
    
}
