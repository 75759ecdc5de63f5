/*
 * Maps a LockIseoUI back to the domain LockIseo, dropping lockState.
 */
package es.seldatro.android.iseolock.ui.objects

import es.seldatro.android.iseolock.domain.model.LockIseo

fun LockIseoUI.toLockIseo(): LockIseo {
    return LockIseo(name,id,serialNumber,macAddress,deviceVendor)

}
