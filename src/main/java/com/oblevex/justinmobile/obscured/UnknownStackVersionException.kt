package com.oblevex.justinmobile.obscured

/** The lock announced a protocol stack version the SDK does not know. */
class UnknownStackVersionException(message: String) : RuntimeException(message)
