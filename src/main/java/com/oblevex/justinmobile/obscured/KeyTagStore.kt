package com.oblevex.justinmobile.obscured

import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import com.oblevex.justinmobile.sdk.common.OpenForTesting
import com.oblevex.justinmobile.sdk.exceptions.JustinException

/**
 * Stores the digital key information. The hex data representation is stored in an internal map for
 * making tasks like data formatting and digital key validation easier.
 */
@OpenForTesting
abstract class KeyTagStore(hexData: String) {
    /**
     * Key data by tag id.
     */
    internal val keyTags: MutableMap<KeyTagRequest, TagRecord>

    /**
     * Expected length of the authentication data hex string.
     */
    private val authenticationLength = 32.toByte()

    /**
     * A malformed hex string surfaces as JustinException(402); exceptions thrown by TagCodec.parse
     * propagate unchanged.
     */
    init {
        val bytes = try {
            hexData.hexToBytes()
        } catch (e: IllegalArgumentException) {
            // Invalid characters or length
            throw JustinException(402)
        }
        // The parsed map is copied into a mutable one so updateKeyTag can add or replace entries
        // after construction.
        keyTags = TagCodec.parse(bytes).toMutableMap()
    }

    /**
     * Returns a Hex-encoded String representation of the contained digital keys.
     *
     * @return The Hex-encoded String containing any digital keys.
     */
    fun buildHexData(): String? = TagCodec.serialize(keyTags)

    /**
     * Determines if the given tag id is available in the stored key tags.
     */
    internal fun containsKeyTag(tagId: KeyTagRequest): Boolean {
        return keyTags.containsKey(tagId)
    }

    /**
     * Checks whether this key structure contains the same key types as another digital key.
     */
    override fun equals(other: Any?): Boolean =
        when {
            // Only tag ids are compared, never record data, which matches hashCode also using just
            // the keys.
            this === other -> true
            // Different subclasses never compare equal, even with identical tag sets.
            other == null || javaClass != other.javaClass -> false
            else -> keyTags.keys == (other as KeyTagStore).keyTags.keys
        }

    /**
     * Returns the key data defined for the provided key type.
     *
     * @param tagId The key type to look for.
     *
     * @return The information for the provided key [tagId], or `null` if it can't be found.
     */
    internal fun getKeyTag(tagId: KeyTagRequest): TagRecord? {
        return keyTags[tagId]
    }

    /**
     * Returns the set of defined tags.
     */
    internal val tagSet: MutableSet<KeyTagRequest>
        // This is a live view of the map's keys, so later updateKeyTag calls show up in it.
        get() = keyTags.keys

    /**
     * Returns the map of defined tags. Mainly for testing purposes.
     */
    @VisibleForTesting
    internal val tags: Map<KeyTagRequest, TagRecord>?
        get() = keyTags

    /**
     * Calculates the hashcode of this key by combining the hashcodes of all the keys it contains.
     */
    override fun hashCode() = keyTags.keys.map { it.hashCode() }.fold(0) { acc, h -> 17 * acc + h }

    /**
     * Checks valid values in digital key data.
     *
     * @return `true` if the key structure verifies requirements, `false` otherwise.
     */
    fun isValid(): Boolean {
        // The primary record must hold exactly 32 hex characters (16 bytes); the secondary record
        // only needs non-empty hex of any length.
        val standardDataType = KeyTagType.STANDARD
        val primaryKeyTagId = KeyTagRequest(standardDataType.primaryId())
        val secondaryKeyTagId = KeyTagRequest(standardDataType.secondaryId())

        // Both items must be present and hold hex data; the primary one must also have the expected length
        if (keyTags.containsKey(primaryKeyTagId) &&
            (!TextUtils.isEmpty(keyTags[primaryKeyTagId]!!.rawDataHex) &&
                    keyTags[primaryKeyTagId]!!.rawDataHex.isHex() &&
                    keyTags[primaryKeyTagId]!!.rawDataHex.length == authenticationLength.toInt()) &&
            keyTags.containsKey(secondaryKeyTagId) &&
            (!TextUtils.isEmpty(keyTags[secondaryKeyTagId]!!.rawDataHex) &&
                    keyTags[secondaryKeyTagId]!!.rawDataHex.isHex())
        ) {
            return true
        }
        return false
    }

    /**
     * Updates a supported [keyTag] entry.
     *
     * @param keyTag The [TagRecord] to store.
     */
    internal fun updateKeyTag(keyTag: TagRecord) {
        // The entry is keyed by the record's own identifier, replacing any existing record for
        // that tag.
        keyTags[keyTag.identifier] = keyTag
    }
}
