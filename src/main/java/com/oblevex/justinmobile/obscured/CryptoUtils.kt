package com.oblevex.justinmobile.obscured

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES with the key's 16-byte keys, as the key exchange and the SSP layer use it. */
object CryptoUtils {
    enum class Mode { CBC, ECB }

    enum class Padding { NoPadding, PKCS5Padding }

    /** The initial vector of a new exchange: 16 zero bytes. */
    fun iv(): ByteArray = ByteArray(16)

    fun encrypt(data: ByteArray, key: ByteArray?, iv: ByteArray, mode: Mode, padding: Padding = Padding.NoPadding): ByteArray =
        cipher(Cipher.ENCRYPT_MODE, key, iv, mode, padding).doFinal(data)

    fun decrypt(data: ByteArray, key: ByteArray?, iv: ByteArray, mode: Mode, padding: Padding = Padding.NoPadding): ByteArray =
        cipher(Cipher.DECRYPT_MODE, key, iv, mode, padding).doFinal(data)

    private fun cipher(opMode: Int, key: ByteArray?, iv: ByteArray, mode: Mode, padding: Padding): Cipher {
        val cipher = Cipher.getInstance("AES/${mode.name}/${padding.name}")
        val keySpec = SecretKeySpec(requireNotNull(key) { "No key" }, "AES")
        if (mode == Mode.CBC) cipher.init(opMode, keySpec, IvParameterSpec(iv)) else cipher.init(opMode, keySpec)
        return cipher
    }
}
