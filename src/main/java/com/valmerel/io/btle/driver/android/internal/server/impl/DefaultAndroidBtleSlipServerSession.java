/*
 * Runs one BLE SLIP server session. init() fetches the adapter's LE advertiser, has the factory
 * build a GATT I/O handler, starts advertising and waits up to STARTUP_TIMEOUT_MS for the result.
 * Only then does it mark the session active and dispatch a started event. Every failure path, and
 * close(), goes through internalClose(), which drops the handler, stops advertising, clears the
 * active flag and dispatches a stopped event. init() and close() are synchronized on the instance,
 * while isActive() reads the atomic flag without a lock.
 */
package com.valmerel.io.btle.driver.android.internal.server.impl;

import app.text.StringOps;

import android.bluetooth.le.BluetoothLeAdvertiser;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.core.BtleSlipServerSettings;
import com.valmerel.io.btle.api.exception.BtleAdapterNotPoweredException;
import com.valmerel.io.btle.api.exception.BtleSlipServerStartFailedException;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerContext;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerEvtDispatcher;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerGattIoHandler;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerGattIoHandlerFactory;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerSession;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAndroidBtleSlipServerSession
    implements
    IAndroidBtleSlipServerSession
{

    // ------------------------------------------------------------------------
    // PUBLIC
    // ------------------------------------------------------------------------

    public static final int STARTUP_TIMEOUT_MS = 5000;

    // ------------------------------------------------------------------------
    // PRIVATE
    // ------------------------------------------------------------------------

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultAndroidBtleSlipServerSession.class);

    private final BtleSlipServerSettings settings;

    private final IAndroidBtleSlipServerContext serverContext;

    private final IAndroidBtleSlipServerGattIoHandlerFactory gattIoHandlerFactory;

    private final AndroidBtleAdvHelper advHelper;

    private final IAndroidBtleSlipServerEvtDispatcher evtDispatcher;

    /**
     * Set to true only after advertising has confirmed success, and cleared again by
     * internalClose().
     */
    private final AtomicBoolean active = new AtomicBoolean(false);

    /**
     * Holds the GATT handler only while a session is up. Being atomic lets internalClose() take it
     * and null it in one step.
     */
    private final AtomicReference<IAndroidBtleSlipServerGattIoHandler> gattIoHandlerRef =
        new AtomicReference<IAndroidBtleSlipServerGattIoHandler>(null);

    // ------------------------------------------------------------------------
    // INTERFACE / IAndroidBtleSlipServerSession
    // ------------------------------------------------------------------------

    @Override
    public synchronized void init()
        throws BtleSlipServerStartFailedException
    {
        // A second init() on a running session returns quietly instead of building a second
        // handler or advertiser.
        if (active.get()) return;
        try {
            LOGGER.trace ("initializing..");
            // Android returns a null advertiser when Bluetooth is turned off, so null is reported
            // as an adapter-not-powered cause wrapped in status 2.
            BluetoothLeAdvertiser advertiser = this.evtDispatcher.getAdapter().getAndroidBtAdapter().getBluetoothLeAdvertiser();
            if (advertiser == null) {
                final BtleAdapterNotPoweredException eCause = new BtleAdapterNotPoweredException ("BT disabled (got null LeAdvertiser)");
                final BtleSlipServerStartFailedException e = new BtleSlipServerStartFailedException(2, eCause);
                throw e;
            }
            // The handler is created before advertising starts, so it exists by the time the
            // device becomes connectable.
            this.gattIoHandlerRef.set (this.gattIoHandlerFactory.createSlipServerGattIoHandler (
                this.serverContext,
                this.settings.getGattConfiguration(),
                this.settings.getConnectionSettings(),
                this.evtDispatcher
            ));
            this.internalStartAdv(advertiser);
            // The flag is set after internalStartAdv returns, so any advertising failure leaves
            // the session inactive.
            this.active.set(true);
            LOGGER.trace("up and running");
            evtDispatcher.dispatchServerStartedEvent();
        }
        catch (BtleSlipServerStartFailedException e) {
            // Undoes whatever part of startup already ran, including a handler created before
            // advertising failed. Because internalClose() always dispatches a stopped event, a
            // failed start still produces one.
            this.internalClose();
            throw e;
        }
        catch (RuntimeException e) {
            // Any unchecked exception during startup is wrapped as status 1, so callers only have
            // to handle BtleSlipServerStartFailedException.
            this.internalClose();
            throw new BtleSlipServerStartFailedException(
                1,
                "internal error while initializing server session",
                e
            );
        }
    }

    @Override
    public synchronized void close() {
        // Closing an inactive session does nothing, so a session whose init() failed, and which
        // was already cleaned up there, is not closed twice.
        if (!this.active.get()) return;
        LOGGER.trace ("closing..");
        this.internalClose();
        LOGGER.trace("closed..");
    }

    @Override
    public boolean isActive() {
        return this.active.get();
    }

    // ------------------------------------------------------------------------
    // IMPL
    // ------------------------------------------------------------------------

    public DefaultAndroidBtleSlipServerSession(
        final IAndroidBtleSlipServerContext serverContext,
        final BtleSlipServerSettings settings,
        final IAndroidBtleSlipServerGattIoHandlerFactory gattIoHandlerFactory,
        final AndroidBtleAdvHelper advHelper,
        final IAndroidBtleSlipServerEvtDispatcher evtDispatcher
    )
        throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(serverContext);
        ArgUtils.assertNotNull(settings);
        ArgUtils.assertNotNull(gattIoHandlerFactory);
        ArgUtils.assertNotNull(advHelper);
        ArgUtils.assertNotNull(evtDispatcher);
        this.serverContext = serverContext;
        this.settings = settings;
        this.gattIoHandlerFactory = gattIoHandlerFactory;
        this.advHelper  = advHelper;
        this.evtDispatcher = evtDispatcher;
    }

    /**
     * Blocks the caller until advertising reports a result. awaitStartResult yields null on
     * timeout, 0 on success, or the callback's error code. For example, a null after 5000 ms
     * becomes status 1, and a code of 5 is passed to doHandleStartAdvFailed.
     */
    private void internalStartAdv(final BluetoothLeAdvertiser advertiser)
        throws BtleSlipServerStartFailedException
    {
        ArgUtils.assertNotNull(advertiser);
        {
            LOGGER.trace("starting server advertising..");
            this.advHelper.startAdvertising(advertiser);
            final Integer res;
            try {
                res = this.advHelper.awaitStartResult(STARTUP_TIMEOUT_MS);
            }
            catch (InterruptedException e) {
                // An interrupt during the wait is reported as status 3, with the
                // InterruptedException kept as the cause.
                throw new BtleSlipServerStartFailedException(
                    3,
                    "interrupted while waiting for startAdvertising() result", e
                );
            }
            if (res == null) {
                throw new BtleSlipServerStartFailedException(1, "timeout while waiting for startAdvertising() result");
            }
            else
            if (res != 0) {
                throw this.doHandleStartAdvFailed(res);
            }
            else {
                LOGGER.trace ("server advertising started");
            }
        }
    }

    /**
     * Builds, rather than throws, the exception so the caller can throw it. Codes 1 and 5 get
     * their own status (10 and 11) and a note on the message. Every other code, for example 3,
     * falls through with status 1.
     */
    private BtleSlipServerStartFailedException doHandleStartAdvFailed (final int advCallbackRes) {
        String msg = StringOps.appendInt("startAdvertising() FAILED with: ", advCallbackRes);
        int status = 1;
        switch (advCallbackRes) {
            case 1 /* DATA_TOO_LARGE */:
                msg = StringOps.concatTwo(msg, " (adv data too large)");
                status = 10;
                break;
            case 5 /* FEATURE_UNSUPPORTED */:
                msg = StringOps.concatTwo(msg, " (unsupported feature)");
                status = 11;
                break;
        }
        return new BtleSlipServerStartFailedException(status, msg);
    }

    /**
     * Safe to call more than once. getAndSet(null) means the handler is closed at most once.
     * However, stopAdvertising and the stopped event run on every call.
     */
    private void internalClose() {
        final IAndroidBtleSlipServerGattIoHandler ioHandler = this.gattIoHandlerRef.getAndSet (null);
        if (ioHandler != null) {
            ioHandler.close();
        }
        this.advHelper.stopAdvertising();
        this.active.set(false);
        this.evtDispatcher.dispatchServerStoppedEvent();
    }

}
