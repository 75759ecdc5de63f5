/*
 * Turns system Bluetooth adapter state broadcasts into calls to an abstract hook: a subclass
 * implements onAdapterStateChanged, calls register with a context, and then receives each new
 * state delivered under the adapter state-changed action.
 */
package com.valmerel.io.btle.driver.android.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.valmerel.iclc.utils.lang.ArgUtils;

public abstract class AbstractBtleAndroidAdapterStateChangedReceiver extends BroadcastReceiver {
    public static final String RECEIVER_ACTION = BluetoothAdapter.ACTION_STATE_CHANGED;

    public AbstractBtleAndroidAdapterStateChangedReceiver() {}

    /**
     * Receives the raw BluetoothAdapter state int taken from the broadcast extra.
     */
    public abstract void onAdapterStateChanged(int newState);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!RECEIVER_ACTION.equals(intent.getAction())) {
            return;
        }

        // Broadcasts without the state extra are dropped, so the hook never sees the ERROR default
        // passed to getIntExtra below.
        if (!intent.hasExtra(BluetoothAdapter.EXTRA_STATE)) {
            return;
        }

        final int newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        onAdapterStateChanged(newState);
    }

    public BroadcastReceiver register(Context context) throws IllegalArgumentException {
        ArgUtils.assertNotNull(context);

        IntentFilter intentFilter = new IntentFilter(RECEIVER_ACTION);
        context.registerReceiver(this, intentFilter);
        return this;
    }

}
