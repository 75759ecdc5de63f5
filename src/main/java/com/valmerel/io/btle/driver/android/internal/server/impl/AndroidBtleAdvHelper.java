/*
 * Keeps one fixed advertising configuration and one callback handler so the server can start and
 * stop LE advertising repeatedly. startAdvertising first stops any previously remembered
 * advertiser, raises the advertising flag, hands the configuration and handler to the platform,
 * and remembers the advertiser; stopAdvertising lowers the flag and stops the remembered
 * advertiser with the same handler. The advertising flag is also the abort monitor given to
 * awaitStartResult, so a wait shares that state with the start and stop calls. Start and stop are
 * synchronized against each other.
 */
package com.valmerel.io.btle.driver.android.internal.server.impl;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

class AndroidBtleAdvHelper {
  private final AndroidBtleAdvCbHandler cbHandler;
  private final AdvertiseSettings androidAdvSettings;
  private final AdvertiseData androidAdvData;
  private final AdvertiseData androidScnRspData;
  /**
   * Starts as true before any advertiser is set; it is also handed to the callback handler as its
   * abort monitor.
   */
  private final AtomicBoolean advertising
   = new AtomicBoolean(true);
  private final AtomicReference<BluetoothLeAdvertiser> androidLeAdvertiserRef
   = new AtomicReference<BluetoothLeAdvertiser>();

  public AndroidBtleAdvHelper(final ITimestampProvider inTsProvider,
   final AdvertiseSettings inAndroidAdvSettings,
   final AdvertiseData inAndroidAdvData,
   final AdvertiseData inAndroidScnRspData) throws IllegalArgumentException {
    super();

    ArgUtils.assertNotNull(inTsProvider);
    ArgUtils.assertNotNull(inAndroidAdvSettings);
    ArgUtils.assertNotNull(inAndroidAdvData);

    this.cbHandler = new AndroidBtleAdvCbHandler(inTsProvider);
    this.androidAdvSettings = inAndroidAdvSettings;
    this.androidAdvData = inAndroidAdvData;
    // Unlike the other arguments, the scan-response data is not null-checked and is passed to the
    // advertiser as given.
    this.androidScnRspData = inAndroidScnRspData;
  }

  /**
   * @return 
   * 	 non-negative if error, zero if success, null if timeout
   */
  public Integer awaitStartResult(
   final int inTimeoutMillis)
   throws IllegalArgumentException, InterruptedException {
    // The advertising flag is the abort monitor here, so a stopAdvertising call during the wait
    // changes the state the wait watches.
    return this.cbHandler.awaitStartResult(inTimeoutMillis,
     this.advertising);
  }

  /**
   * @return
   * 	the androidAdvData
   */
  public AdvertiseData getAndroidAdvData() {
    return androidAdvData;
  }

  /**
   * @return
   * 	the androidAdvSettings
   */
  public AdvertiseSettings getAndroidAdvSettings() {
    return androidAdvSettings;
  }

  /**
   * @return
   * 	the androidScnRspData
   */
  public AdvertiseData getAndroidScnRspData() {
    return androidScnRspData;
  }

  /**
   * @return
   * 	the advertising
   */
  public boolean isAdvertising() {
    return this.advertising.get();
  }

  public synchronized void startAdvertising(
   final BluetoothLeAdvertiser inAndroidLeAdvertiser) throws IllegalArgumentException {
    ArgUtils.assertNotNull(inAndroidLeAdvertiser);

    // Stops any advertiser from a previous start first, so only one advertiser is tracked at a
    // time.
    this.stopAdvertising();

    // Must come after the stop call, because stopAdvertising sets the flag to false.
    this.advertising.set(true);
    inAndroidLeAdvertiser.startAdvertising(
     this.androidAdvSettings, this.androidAdvData, this.androidScnRspData, this.cbHandler);
    // The advertiser is recorded only after startAdvertising returns; if that call throws, nothing
    // is remembered and a later stop finds nothing to stop.
    this.androidLeAdvertiserRef.set(inAndroidLeAdvertiser);
  }

  public synchronized void stopAdvertising() {
    this.advertising.set(false);

    // stop even if stuff lingers behind (just logic paranoia)
    final BluetoothLeAdvertiser prevLeAdvertiser
     = this.androidLeAdvertiserRef.getAndSet(null);
    // getAndSet(null) makes a second stop, or a stop before any start, return here without
    // touching the platform.
    if (prevLeAdvertiser == null) {
      return;
    }

    // The same handler instance given to startAdvertising is passed here, which is why one handler
    // is kept for the helper's whole lifetime.
    prevLeAdvertiser.stopAdvertising(this.cbHandler);
  }
}
