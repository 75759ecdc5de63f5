/*
 * Holds a lock's identifying data for the UI, with a lockState that can be changed in place.
 */
package es.seldatro.android.iseolock.ui.objects

import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor

class LockIseoUI(
    val name: String,
    val id: Long,
    val serialNumber: String,
    val macAddress: String,
    val deviceVendor: IseoDeviceVendor,
    var lockState: LockState
)
