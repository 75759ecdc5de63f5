/*
 * Converts between an encoded tag blob and a map of TagRecords keyed by KeyTagRequest, and edits a
 * DigitalKey's tag set. parse decodes a Type-Length-Value list with AuditSerializer, seeds
 * placeholder primary and secondary records, and keeps the three legacy type tags verbatim. It
 * also unwraps general-purpose tags, whose first byte holds access flags and whose rest holds one
 * nested TLV. It throws JustinException(402) on undecodable data or when a type tag is missing.
 * serialize reverses this: it re-wraps non-legacy records under the general-purpose tag with a
 * combined flag byte and returns hex.
 */
package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.obscured.TagRecord.AccessFlag
import com.oblevex.justinmobile.sdk.common.UnlockingMode
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.DigitalKey
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory
import java.util.concurrent.ConcurrentHashMap
import kotlin.experimental.and
import kotlin.experimental.or

object TagCodec {

    /**
     * Primary, secondary and unlocking-mode tags: parse skips them when reading, serialize drops
     * them when writing, and removeWellKnownTags strips them from a key.
     */
    private val wellKnownTags = listOf(
        KeyTagType.getSecondaryTag(),
        KeyTagType.getPrimaryTag(),
        KeyTagType.getUnlockingModeTag()
    )

    @JvmStatic
    fun parse(data: ByteArray?): Map<KeyTagRequest, TagRecord> =
        ConcurrentHashMap<KeyTagRequest, TagRecord>().also { map ->
            // Init serializer
            val serializer = AuditSerializer()

            // Decode the Type-Length-Value object
            val decodedTlvs = try {
                // A null input fails the !! inside this try and is caught below, so null data also
                // ends as JustinException(402).
                serializer.decode(data!!)
            } catch (e: Exception) {
                throw JustinException(402)
            }

            // Essential tags must always be present
            map[KeyTagRequest(KeyTagType.getPrimaryTag())] =
                TagRecord(
                    KeyTagRequest(KeyTagType.getPrimaryTag()),
                    byteArrayOf(),
                    mutableListOf<AccessFlag>().apply {
                        // Each placeholder has an empty value and is not legacy; decoded primary
                        // and secondary TLVs are skipped as well-known, so data never replaces
                        // these entries.
                        add(AccessFlag.WRITABLE)
                        add(AccessFlag.WRITE_WITHOUT_SECURITY)
                    },
                    false
                )

            map[KeyTagRequest(KeyTagType.getSecondaryTag())] =
                TagRecord(
                    KeyTagRequest(KeyTagType.getSecondaryTag()),
                    byteArrayOf(),
                    mutableListOf<AccessFlag>().apply {
                        add(AccessFlag.WRITABLE)
                        add(AccessFlag.WRITE_WITHOUT_SECURITY)
                    },
                    false
                )

            // Iterate decoded Type-Length-Values
            for (tlv in decodedTlvs) {
                // A fresh flag list is made for each TLV; legacy tags keep it empty, while the
                // general-purpose branch fills it from the flag byte.
                val flags = mutableListOf<AccessFlag>()

                // Every tag constant below is compared against this reversed byte form of
                // tagNumber.
                val tagBytes = tlv.tagNumber.toBytes().reverse()

                // If the tag is well-known, ignore it
                if (isWellKnownTag(tagBytes)) {
                    continue
                }

                // Can also be identified as legacy tag, so check if its one of the known bytes
                else if (tagBytes.contentEquals(KeyTagType.getFirstTypeTag())) {
                    // The type tags are stored with their raw value unchanged and isLegacyTag
                    // true, which makes serialize write them back as-is; a later TLV with the same
                    // tag overwrites an earlier one.
                    map[KeyTagRequest(KeyTagType.getFirstTypeTag())] =
                        TagRecord(
                            KeyTagRequest(KeyTagType.getFirstTypeTag()),
                            tlv.value,
                            flags,
                            true
                        )
                } else if (tagBytes.contentEquals(KeyTagType.getSecondTypeTag())) {
                    map[KeyTagRequest(KeyTagType.getSecondTypeTag())] =
                        TagRecord(
                            KeyTagRequest(KeyTagType.getSecondTypeTag()),
                            tlv.value,
                            flags,
                            true
                        )
                } else if (tagBytes.contentEquals(KeyTagType.getThirdTypeTag())) {
                    map[KeyTagRequest(KeyTagType.getThirdTypeTag())] =
                        TagRecord(
                            KeyTagRequest(KeyTagType.getThirdTypeTag()),
                            tlv.value,
                            flags,
                            true
                        )
                } else if (tagBytes.contentEquals(KeyTagType.getGeneralPurposeTag())) {
                    try {
                        val rawData = tlv.value
                        // An empty value makes this index throw, and the catch below only logs it,
                        // so that tag is skipped.
                        val opt = rawData[0]

                        // Collect the access flags set in the first byte
                        if ((opt and AccessFlag.WRITE_WITHOUT_SECURITY.value) == AccessFlag.WRITE_WITHOUT_SECURITY.value) {
                            flags += AccessFlag.WRITE_WITHOUT_SECURITY
                        }
                        if ((opt and AccessFlag.READ_WITHOUT_SECURITY.value) == AccessFlag.READ_WITHOUT_SECURITY.value) {
                            flags += AccessFlag.READ_WITHOUT_SECURITY
                        }
                        if ((opt and AccessFlag.WRITABLE.value) == AccessFlag.WRITABLE.value) {
                            flags += AccessFlag.WRITABLE
                        }
                        if ((opt and AccessFlag.READABLE.value) == AccessFlag.READABLE.value) {
                            flags += AccessFlag.READABLE
                        }
                        if ((opt and AccessFlag.REMOVE_IF_ABSENT.value) == AccessFlag.REMOVE_IF_ABSENT.value) {
                            flags += AccessFlag.REMOVE_IF_ABSENT
                        }
                        if ((opt and AccessFlag.OVERWRITE_IF_PRESENT.value) == AccessFlag.OVERWRITE_IF_PRESENT.value) {
                            flags += AccessFlag.OVERWRITE_IF_PRESENT
                        }

                        // Decode the nested Type-Length-Values after the flag byte
                        val tlvs = try {
                            serializer.decode(rawData, offset = 1)
                        } catch (e: Exception) {
                            throw JustinException(402)
                        }

                        // A payload holding zero or several nested TLVs adds no record; only a
                        // single nested TLV is used.
                        if (tlvs.size == 1) {
                            // Only one tag is expected
                            val tlv = tlvs[0]
                            val tagRequest =
                                KeyTagRequest(tlv.tagNumber.toBytes().reverse())

                            // If the tag is well-known, ignore it
                            if (isWellKnownTag(tlv.tagNumber.toBytes().reverse())) {
                                // Do nothing
                            } else if (!map.keys.any { it == tagRequest }) {
                                // Check for duplicates
                                val tag = TagRecord(tagRequest, tlv.value, flags, false)
                                // A nested TLV carrying a legacy type number is not added, so type
                                // tags come only from top-level entries. The first general-purpose
                                // record for a tag wins, because later ones fail the duplicate
                                // check above.
                                if (!tag.identifier.bytes
                                        .contentEquals(KeyTagType.getFirstTypeTag()) &&
                                    !tag.identifier.bytes
                                        .contentEquals(KeyTagType.getSecondTypeTag()) &&
                                    !tag.identifier.bytes
                                        .contentEquals(KeyTagType.getThirdTypeTag())
                                ) {
                                    // Add to the returned map
                                    map[tagRequest] = tag
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Logging instead of rethrowing drops one malformed general-purpose tag
                        // while parsing goes on with the rest.
                        logger.error("Error adding general purpose tags", e)
                    }
                }
            }

            // Check if essential tags are present, if not, throw an error
            if (!map.containsKey(KeyTagRequest(KeyTagType.getFirstTypeTag())) ||
                !map.containsKey(KeyTagRequest(KeyTagType.getSecondTypeTag())) ||
                !map.containsKey(KeyTagRequest(KeyTagType.getThirdTypeTag()))
            ) {
                // Reached when any of the three type tags never appeared as a top-level TLV, even
                // though decoding succeeded.
                throw JustinException(402)
            }
        }

    @JvmStatic
    fun serialize(key: Map<KeyTagRequest, TagRecord>): String {
        // Serialize
        val serializer = AuditSerializer()

        // Sorting by KeyTagRequest's natural order makes the output order independent of the map's
        // iteration order.
        val sortedNameKeys = key.keys.sorted()

        // Well-known records, including the primary and secondary placeholders that parse inserts,
        // are filtered out before encoding.
        val tagsToEncode = sortedNameKeys
            .map { key[it] }
            .map { it!! }
            .filter { !isWellKnownTag(it.identifier.bytes) }
            .mapNotNull {
                // Legacy records round-trip unchanged; all others are wrapped so that parse can
                // unwrap them through its general-purpose branch.
                if (it.isLegacyTag) {
                    // Use raw data without any modification
                    Tlv(toLong(it.identifier.bytes), it.rawData)
                } else {
                    // Collect the flag values to combine into one flag byte
                    val arrayOfValue = it.flags!!.map { flag -> flag.value }

                    // The encoded tag before the flag byte is applied
                    var encoded4Bytes = serializer.encode(
                        arrayListOf(
                            Tlv(toLong(it.identifier.bytes),
                                it.rawData))
                    )

                    // OR-ing the flag values builds the single flag byte: values 0x01 and 0x04
                    // give 0x05, and an empty flag list gives 0.
                    var flagOpt: Byte = 0
                    arrayOfValue.forEach { v ->
                        flagOpt = flagOpt or v
                    }
                    // transform receives the flag byte and the encoded inner TLV; parse expects
                    // the result to start with the flag byte and to hold the nested TLV from
                    // offset 1.
                    encoded4Bytes = transform(flagOpt, encoded4Bytes)

                    // The wrapped payload goes under the general-purpose tag number, which is the
                    // branch parse uses to unwrap it.
                    Tlv(toLong(KeyTagType.getGeneralPurposeTag()), encoded4Bytes)
                }
            }

        // Encode
        val toEncode: List<Tlv> = tagsToEncode

        val toBeReturned = serializer.encode(toEncode)

        // The result is hex text, while parse takes a ByteArray, so a caller must convert it
        // before parsing it again.
        return toBeReturned.toHexString()
    }

    private fun isWellKnownTag(tag: ByteArray): Boolean {
        return wellKnownTags.any { it.contentEquals(tag) }
    }

    /**
     * Changes the key's tag set in place, removing every tag whose bytes match the primary,
     * secondary or unlocking-mode tag.
     */
    fun removeWellKnownTags(digitalKey: DigitalKey) {
        digitalKey.tagSet.removeAll {
            wellKnownTags.any { wellKnownTag -> wellKnownTag.contentEquals(it.bytes) }
        }
    }

    fun applyUnlockingMode(
        digitalKey: DigitalKey,
        unlockingMode: UnlockingMode
    ) {
        // Only OFFICE_MODE writes a tag; other modes leave the key unchanged, including any
        // unlocking-mode tag it already holds.
        when (unlockingMode) {
            UnlockingMode.OFFICE_MODE -> {
                // The value is the mode's single type byte, marked READABLE only and not legacy;
                // being well-known, it is never emitted by serialize.
                digitalKey.updateKeyTag(
                    TagRecord(
                        KeyTagRequest(KeyTagType.getUnlockingModeTag()),
                        byteArrayOf(unlockingMode.type),
                        mutableListOf<AccessFlag>().apply {
                            add(AccessFlag.READABLE)
                        },
                        false
                    )
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Although declared after the functions, it is initialised with the object, so it is ready
     * before parse can log.
     */
    private val logger = LoggerFactory.getLogger(this::class.java)
}
