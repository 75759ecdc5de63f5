package com.oblevex.justinmobile.obscured

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Registers the flows' receivers for the BLE service's GATT broadcasts (sent inside the app). */
object BroadcastRegistrar {
    fun register(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter) {
        if (receiver != null) {
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }
}
