package com.valmerel.io.btle.driver.android.internal.scanner;

import android.content.Context;

import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.btle.driver.core.adv.IBtleAdvDataFactory;

/**
 * Supplies a scanner with an advertisement data factory, the Android application Context and a
 * Unix timestamp provider.
 */
public interface IAndroidBtleScannerContext {

    IBtleAdvDataFactory getAdvDataFactory();

    Context getAndroidAppContext();

    ITimestampProvider getUnixTsProvider();
}
