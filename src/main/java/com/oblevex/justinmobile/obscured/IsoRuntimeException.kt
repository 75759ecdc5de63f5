package com.oblevex.justinmobile.obscured

/** A failure in the HCE/BLE protocol stack (ISO 7816, SSP or JustIN protocol layer). */
class IsoRuntimeException(message: String) : RuntimeException(message)
