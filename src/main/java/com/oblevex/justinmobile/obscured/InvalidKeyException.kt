package com.oblevex.justinmobile.obscured

/** The digital key cannot serve the exchange (missing or malformed tags). */
class InvalidKeyException(message: String) : RuntimeException(message)
