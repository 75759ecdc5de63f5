package net.cyritro.libuniversiaet.secure

/**
 * Holds the Base64 text from EtCryptoManager.encrypt, not plain text.
 */
data class EtEncryptedStringWrapper(
    val value: String
)
