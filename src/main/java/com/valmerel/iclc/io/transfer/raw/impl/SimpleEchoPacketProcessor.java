/*
 * Answers each received raw packet with a new packet built by the injected factory. The sender and
 * receiver are swapped and the payload is the same.
 */
package com.valmerel.iclc.io.transfer.raw.impl;

import com.valmerel.iclc.io.transfer.ISimplePacketProcessor;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.iclc.io.transfer.raw.IRawPacketFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SimpleEchoPacketProcessor implements ISimplePacketProcessor<IRawPacket>
{
    
    private final IRawPacketFactory packetFactory;

    public SimpleEchoPacketProcessor(IRawPacketFactory packetFactory) throws IllegalArgumentException
    {
        super();
        
        ArgUtils.assertNotNull(packetFactory);
        
        this.packetFactory = packetFactory;
    }

    @Override
    public IRawPacket process(IRawPacket receive)
    {
        // A null input yields a null reply, not an exception.
        if (receive == null) return null;
        
        // The three-argument createPacket lets the factory stamp the reply. With RawPacketFactory,
        // that is the time of processing, not the received packet's timestamp. The payload object
        // is passed on, not copied here.
        return packetFactory.createPacket(
                receive.getReceiverAddress(), 
                receive.getSenderAddress(), 
                receive.getPayload()
                );
    }

}
