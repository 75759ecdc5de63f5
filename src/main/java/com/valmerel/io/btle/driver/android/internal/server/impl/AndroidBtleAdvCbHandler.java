/*
 * Bridges the advertiser's asynchronous start callback to a blocking caller. onStartSuccess or
 * onStartFailure stores a result in one shared reference through AsyncInterchangeUtils, and
 * awaitStartResult waits on that same reference with the caller's timeout and abort monitor. reset
 * empties the reference so a later start cannot see an earlier outcome.
 */
package com.valmerel.io.btle.driver.android.internal.server.impl;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.btle.driver.core.utils.AsyncInterchangeUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

class AndroidBtleAdvCbHandler extends AdvertiseCallback {
  /**
   * Holds the start outcome: null while none has arrived, 0 for success, or the platform error
   * code for failure; both the callbacks and the waiter use this one reference.
   */
  private final AtomicReference<Integer> onStartResultRef = new AtomicReference<>(null);
  private final ITimestampProvider tsProvider;

  public AndroidBtleAdvCbHandler(final ITimestampProvider inTsProvider) throws
   IllegalArgumentException {
    super();
    ArgUtils.assertNotNull(inTsProvider);
    this.tsProvider = inTsProvider;
  }

  /**
   * @return a non-negative value in case of failure, zero if success, null if timeout
   * @throws IllegalArgumentException
   * 	 invalid args
   * @throws InterruptedException
   * 	 interrupted
   */
  public Integer awaitStartResult(
   final int inTimeoutMillis, final AtomicBoolean inAbortMonitor)
   throws IllegalArgumentException, InterruptedException {
    ArgUtils.assertNotNull(inAbortMonitor);
    // The result is whatever a callback stored, so 0 means onStartSuccess ran and any other number
    // is the code passed to onStartFailure.
    return AsyncInterchangeUtils.awaitAndClearInfo(
     this.onStartResultRef, inTimeoutMillis, this.tsProvider, inAbortMonitor);
  }

  @Override
  public void onStartFailure(final int inErrorCode) {
    AsyncInterchangeUtils.setAndNotifyInfo(this.onStartResultRef, inErrorCode);
  }

  @Override
  public void onStartSuccess(final AdvertiseSettings inSettingsInEffect) {
    // Success is encoded as 0, so callers can tell it from a failure only by that value.
    AsyncInterchangeUtils.setAndNotifyInfo(this.onStartResultRef, 0);
  }

  /**
   * Clears a result left by an earlier start, so the next await does not return it at once.
   */
  public void reset() {
    this.onStartResultRef.set(null);
  }
  
}
