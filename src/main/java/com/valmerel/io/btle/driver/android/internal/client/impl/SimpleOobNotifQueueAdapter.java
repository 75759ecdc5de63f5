/*
 * Presents a queue of raw packets as a Queue of notification payloads, matching the Queue<UBytes>
 * type the GATT callback handler accepts for notification queues. offer wraps each payload in a
 * packet built with the addresses currently held by the shared references, while peek, poll,
 * iteration and size unwrap or pass through to the packet queue. Capacity and thread safety are
 * those of the wrapped queue.
 */
package com.valmerel.io.btle.driver.android.internal.client.impl;

import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.iclc.io.transfer.raw.impl.RawPacketFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.btle.api.core.BtleGattEpAddress;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public class SimpleOobNotifQueueAdapter
        extends AbstractQueue<UBytes> {

    /**
     * Raw type, so peek and poll cast elements to IRawPacket; the constructor only accepts a
     * Queue<IRawPacket>.
     */
    public final Queue packetQueue;

    /**
     * Held as references rather than values, so address changes made elsewhere after construction
     * apply to later offers.
     */
    public final AtomicReference<BtleGattEpAddress> remoteAddressRef;
    public final AtomicReference<BtleGattEpAddress> localAddressRef;
    public final RawPacketFactory packetFactory;

    public SimpleOobNotifQueueAdapter(Queue<IRawPacket> packetQueue,
                                      ITimestampProvider unixTsProvider,
                                      AtomicReference<BtleGattEpAddress> remoteAddressRef,
                                      AtomicReference<BtleGattEpAddress> localAddressRef)
            throws IllegalStateException {
        ArgUtils.assertNotNull(unixTsProvider);
        ArgUtils.assertNotNull(packetQueue);
        ArgUtils.assertNotNull(remoteAddressRef);
        ArgUtils.assertNotNull(localAddressRef);

        this.packetQueue = packetQueue;
        this.remoteAddressRef = remoteAddressRef;
        this.localAddressRef = localAddressRef;
        this.packetFactory = new RawPacketFactory(unixTsProvider);
    }

    @Override
    public boolean offer(UBytes notifPayload) {
        // A null payload throws instead of returning false.
        ArgUtils.assertNotNull(notifPayload);

        // Local address goes first and remote second in each packet.
        IRawPacket packet = this.packetFactory.createPacket(
                this.localAddressRef.get(), this.remoteAddressRef.get(), notifPayload);

        return this.packetQueue.offer(packet);
    }

    @Override
    public UBytes peek() {
        IRawPacket packet = (IRawPacket) this.packetQueue.peek();
        // Null both for an empty queue and for a null element.
        return (null == packet) ? null : packet.getPayload();
    }

    @Override
    public UBytes poll() {
        IRawPacket packet = (IRawPacket) this.packetQueue.poll();
        return (null == packet) ? null : packet.getPayload();
    }

    @Override
    public Iterator<UBytes> iterator() {
        return new Iterator<UBytes>() {

            private final Iterator<IRawPacket> srcIterator;

            {
                // Taken when the iterator is created, so it follows the wrapped queue's own
                // iteration rules.
                this.srcIterator = packetQueue.iterator();
            }

            @Override
            public UBytes next() {
                IRawPacket nextPacket = this.srcIterator.next();
                if (null == nextPacket) {
                    // A null packet in the wrapped queue yields a null payload rather than an
                    // exception.
                    return null;
                }
                return nextPacket.getPayload();
            }

            @Override
            public boolean hasNext() {
                return this.srcIterator.hasNext();
            }
        };
    }

    @Override
    public int size() {
        // Counts packets, which is one per payload offered through this adapter.
        return this.packetQueue.size();
    }
}
