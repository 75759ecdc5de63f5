/*
 * Identifies a lock by id, serial number, MAC address and vendor for opening.
 */
package es.seldatro.android.iseolock.domain.model

import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor

class LockIseo(
    val name: String,
    val id: Long,
    val serialNumber: String,
    val macAddress: String,
    val deviceVendor: IseoDeviceVendor,
)
