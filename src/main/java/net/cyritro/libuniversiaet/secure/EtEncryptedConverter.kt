package net.cyritro.libuniversiaet.secure

import androidx.room.TypeConverter

/**
 * Null stays null both ways; only non-null strings go through EtCryptoManager.
 */
class EtEncryptedConverter {
    @TypeConverter
    fun toEncryptedString(value: String?): EtEncryptedStringWrapper? {
        return value?.let { EtEncryptedStringWrapper(EtCryptoManager.encrypt(it)) }
    }

    @TypeConverter
    fun fromEncryptedString(encrypted: EtEncryptedStringWrapper?): String? {
        return encrypted?.let { EtCryptoManager.decrypt(it.value) }
    }
}
