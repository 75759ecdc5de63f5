/*
 * Packet contract for UBytes payloads that also reports how long the payload is.
 */
package com.valmerel.iclc.io.transfer.raw;

import com.valmerel.iclc.io.transfer.IPacket;
import com.valmerel.iclc.utils.lang.array.UBytes;

public interface IRawPacket extends IPacket<UBytes>
{
    int getPayloadSize();
}
