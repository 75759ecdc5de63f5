/*
 * Starts and stops a SLIP server session on top of an Android Bluetooth adapter. start checks that
 * the adapter is on, supports multiple advertisement and, where the context requires it, has the
 * advertise permission, then has the session factory create a session, initialises it and stores
 * it; stop takes the stored session out and closes it. isRunning is derived from the stored
 * session's active state. A receiver registered at construction watches adapter state and stops
 * the server when the adapter turns off. start and stop are synchronized, while isRunning reads
 * the reference without locking.
 */
package com.valmerel.io.btle.driver.android.internal.server.impl;

import android.bluetooth.BluetoothAdapter;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleSlipServerListener;
import com.valmerel.io.btle.api.core.BtleSlipServerSettings;
import com.valmerel.io.btle.api.exception.BtleAdapterNotPoweredException;
import com.valmerel.io.btle.api.exception.BtleAdapterOpNotPermittedException;
import com.valmerel.io.btle.api.exception.BtleAdapterOpNotSupportedException;
import com.valmerel.io.btle.api.exception.BtleSlipServerStartFailedException;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServer;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerContext;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerSession;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServerSessionFactory;
import com.valmerel.io.btle.driver.android.utils.AbstractBtleAndroidAdapterStateChangedReceiver;
import com.valmerel.io.btle.driver.android.utils.BtleAndroidPermissionUtils;

import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAndroidBtleSlipServer
	implements IAndroidBtleSlipServer {
  public static final int MIN_SDK_VERSION = 21;
  private static final Logger LOGGER
   = LoggerFactory.getLogger(DefaultAndroidBtleSlipServer.class);

  public final IAndroidBtleSlipServerContext slipServerContext;
  public final IAndroidBtleSlipServerSessionFactory sessionFactory;
  /**
   * Null before the first start and after stop; a stored session that reports inactive also counts
   * as not running.
   */
  public final AtomicReference<IAndroidBtleSlipServerSession> sessionRef
   = new AtomicReference<IAndroidBtleSlipServerSession>();

  public DefaultAndroidBtleSlipServer(
   final IAndroidBtleSlipServerContext inSlipServerContext,
   final IAndroidBtleSlipServerSessionFactory inSessionFactory) throws IllegalArgumentException {
    super();

    // The watcher is an inner-class instance, so it holds this server and can call isRunning and
    // stop on it.
    final AbstractBtleAndroidAdapterStateChangedReceiver adapterStateWatcherRcvr
     = new AndroidBtleServerAdapterStateWatcher();

    ArgUtils.assertNotNull(inSlipServerContext);
    ArgUtils.assertNotNull(inSessionFactory);

    this.slipServerContext = inSlipServerContext;
    // Registered in the constructor, so the watcher is live from creation, before any start.
    adapterStateWatcherRcvr.register(this.slipServerContext.getAndroidAppContext());

    this.sessionFactory = inSessionFactory;
  }


  @Override
  public boolean isRunning() {

    final IAndroidBtleSlipServerSession cachedSession = this.sessionRef.get();
    if (cachedSession == null) {
      return false;
    }

    // A session that went inactive on its own stays in sessionRef, so isRunning turns false and
    // start may proceed without stop having been called.
    return cachedSession.isActive();
  }

  @Override
  public boolean isSupported() {
    return true;
  }

  @Override
  public synchronized void start(final IAndroidBtleAdapter inAdapter,
   final BtleSlipServerSettings inSrvSettings, final IBtleSlipServerListener inSrvListener)
   throws IllegalArgumentException, IllegalStateException, BtleSlipServerStartFailedException {
    ArgUtils.assertNotNull(inAdapter);
    ArgUtils.assertNotNull(inSrvListener);
    ArgUtils.assertNotNull(inSrvSettings);

    // Only an active session blocks start; an inactive stored one is simply replaced when the new
    // session is stored.
    if (this.isRunning()) {
      throw new IllegalStateException("already running");
    }

    LOGGER.trace("starting..");

    final BluetoothAdapter androidAdapter = inAdapter.getAndroidBtAdapter();

    // Each precondition failure is wrapped in BtleSlipServerStartFailedException with the same
    // first argument and a cause naming the reason; the checks run powered, then advertising
    // support, then permission, so the first failing one is reported.
    if (!androidAdapter.isEnabled()) {
      throw new BtleSlipServerStartFailedException(
       2,
        new BtleAdapterNotPoweredException("BT disabled"));
    }

    if (!androidAdapter.isMultipleAdvertisementSupported()) {
      throw new BtleSlipServerStartFailedException(
       2,
        new BtleAdapterOpNotSupportedException(
         "LeAdvertiser not supported by device"));
    }


    // The permission check runs only when the context says it is required; otherwise it is skipped
    // entirely.
    if (this.slipServerContext.isBtAdvertisePermissionRequired()) {
      if (!BtleAndroidPermissionUtils.isBtAdvertisePermissionGranted(
       this.slipServerContext.getAndroidAppContext())) {
        throw new BtleSlipServerStartFailedException(
         2,
         new BtleAdapterOpNotPermittedException(
          "BLUETOOTH_ADVERTISE permission needed"));
      }
    }

    final IAndroidBtleSlipServerSession newSession
     = this.sessionFactory.createSlipServerSession(
     inAdapter, this.slipServerContext, inSrvSettings, inSrvListener);

    // init runs before the session is stored; if it throws, sessionRef keeps its previous value
    // and isRunning is unaffected.
    newSession.init();

    this.sessionRef.set(newSession);

    LOGGER.trace("started");
  }

  @Override
  public synchronized void stop() {
    // getAndSet(null) clears the reference before closing, so a concurrent isRunning already
    // reports false and a repeated stop returns at once.
    final IAndroidBtleSlipServerSession cachedSession = this.sessionRef.getAndSet(null);
    if (cachedSession == null) {
      return;
    }

    LOGGER.trace("stopping..");

    cachedSession.close();
    LOGGER.trace("stopped");
  }

  public static Logger getLogger() {
    return LOGGER;
  }

  public class AndroidBtleServerAdapterStateWatcher
   extends AbstractBtleAndroidAdapterStateChangedReceiver {
    @Override
    public final void onAdapterStateChanged(final int inNewStateAndroid) {
      // Only STATE_OFF is handled; every other state falls through and does nothing.
      switch (inNewStateAndroid) {
        case BluetoothAdapter.STATE_OFF: {
          // we can only shutdown
          if (!isRunning()) {
            return;
          }

          LOGGER.debug("detected BT adapter state change, stopping server");

          // Calls the enclosing server's synchronized stop, so it waits for any start in progress
          // to finish first.
          stop();
        } break;

        // we do not need to actively listen for the state "on", if the caller wants to restart
        // the slip server when the adapter gets available he simply will do so
      }
    }
  }

}
