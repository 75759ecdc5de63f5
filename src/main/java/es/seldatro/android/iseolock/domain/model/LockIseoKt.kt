/*
 * Maps a domain LockIseo to a LockIseoUI, copying every field and starting in LockState.NONE.
 */
@file:JvmName("LockIseoKt")

package es.seldatro.android.iseolock.domain.model

import es.seldatro.android.iseolock.ui.objects.LockIseoUI
import es.seldatro.android.iseolock.ui.objects.LockState

fun LockIseo.toLockIseoUI(): LockIseoUI =
    LockIseoUI(
        name,
        id,
        serialNumber,
        macAddress,
        deviceVendor,
        LockState.NONE,
    )
