/*
 * Presents itself as a java.util.Queue of raw packets so that device notification packets can be
 * pushed into it, but it stores nothing. Each offered packet is handed to the device I/O executor,
 * decoded into a notification id, mapped by the device model adapter to a notification type, and
 * delivered to the current listener on the Android main thread. The listener is read from a shared
 * AtomicReference when each packet is processed, so changing it elsewhere affects packets not yet
 * handled. Reads always see an empty queue.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import android.os.Handler;
import android.os.Looper;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceNotificationListener;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceNotificationType;
import com.valmerel.droid.argo.sdk.internal.model.device.IArgoSbtDeviceModelAdapter;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationId;
import com.valmerel.io.simplybt.core.model.notification.codec.SbtNotificationIdCodec;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SbtArgoDeviceNotifQueueAdapter extends AbstractQueue<IRawPacket> {
    private static final Logger LOGGER = LoggerFactory.getLogger(SbtArgoDeviceNotifQueueAdapter.class);
    private final IArgoSbtDeviceModelAdapter argoDeviceModelAdapter;
    private final AtomicReference<ArgoDeviceNotificationListener> listenerRef;
    private final Handler uiHandler;
    private final ExecutorService deviceIoService;

    private final SbtNotificationIdCodec notifIdDecoder = new SbtNotificationIdCodec();

    @Override
    public IRawPacket poll() {
        // Always empty, because offered packets are never stored.
        return null;
    }

    @Override
    public IRawPacket peek() {
        return null;
    }

    @Override
    public boolean offer(IRawPacket e) {
        // Decoding and mapping run on the I/O executor rather than the caller's thread. Returning
        // true means the packet was accepted, even though processing may still fail later, and
        // such failures are only logged.
        deviceIoService.submit(() -> processDeviceNotification(e));
        return true;
    }

    public SbtArgoDeviceNotifQueueAdapter(IArgoSbtDeviceModelAdapter argoDeviceModelAdapter, ExecutorService deviceIoService, AtomicReference listenerRef) {
        ArgUtils.assertNotNull(deviceIoService);
        ArgUtils.assertNotNull(listenerRef);
        ArgUtils.assertNotNull(argoDeviceModelAdapter);

        this.deviceIoService = deviceIoService;
        this.listenerRef = listenerRef;
        this.argoDeviceModelAdapter = argoDeviceModelAdapter;
        // Bound to the main looper so that listener callbacks run on the UI thread, whichever
        // thread processed the packet.
        uiHandler = new Handler(Looper.getMainLooper());
    }

    void processDeviceNotification(final IRawPacket rawNotificationPacket) {
        if (rawNotificationPacket == null) {
            return;
        }

        // Read once per packet. With no listener set, the packet is dropped before any decoding,
        // and this same instance is the one called back later.
        final ArgoDeviceNotificationListener listener = listenerRef.get();
        if (listener == null) {
            return;
        }

        final ArgoDeviceNotificationType deviceNotification;
        try {
            final SbtNotificationId sbtNotificationId = notifIdDecoder.decode(rawNotificationPacket.getPayload());
            deviceNotification = argoDeviceModelAdapter.wrapNotification(sbtNotificationId);
            // A null from the adapter means the id has no mapped notification type. It is logged
            // and dropped rather than treated as an error.
            if (deviceNotification == null) {
                LOGGER.info("ignoring unsupported notification: {}", sbtNotificationId);
                return;
            }
        } catch (final CodecException | RuntimeException e) {
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("FAILED to wrap sbt data - raw: " + rawNotificationPacket.getPayload(), e);
            }
            return;
        }

        // Only the callback moves to the main thread; decoding has already finished on the
        // executor.
        uiHandler.post(() -> listener.onNotification(deviceNotification));
    }

    @Override
    public Iterator<IRawPacket> iterator() {
        // Consistent with poll, peek and size: the queue never reports any element.
        return new Iterator<IRawPacket>() {
            @Override
            public boolean hasNext() {
                return false;
            }

            @Override
            public IRawPacket next() {
                throw new NoSuchElementException();
            }
        };
    }

    @Override
    public int size() {
        return 0;
    }
}
