/*
 * Merges an updated key into this one in place, under a lock, in three passes. First it drops tags
 * the update lacks when they are legacy or flagged for removal. Then it replaces surviving tags
 * according to their flags. Last, it adds tags that only the update has.
 */
package com.oblevex.justinmobile.sdk.model

import com.oblevex.justinmobile.obscured.KeyTagRequest
import com.oblevex.justinmobile.obscured.KeyTagStore
import com.oblevex.justinmobile.obscured.TagRecord

open class DigitalKey(hexData: String) : KeyTagStore(hexData) {

    @Synchronized
    open fun merge(updatedDigitalKey: DigitalKey): DigitalKey {
        // Remove KeyTagRequests that are not returned in the update key tag
        this.tagSet.removeAll { hKeyTagRequest: KeyTagRequest ->
            val keyTag = this.getKeyTag(hKeyTagRequest)
            val keyTagUpdate = updatedDigitalKey.getKeyTag(hKeyTagRequest)
            // A tag is dropped only when the update lacks it; a tag with no flags also counts as
            // removable, because the elvis operator yields true.
            keyTagUpdate == null && (
                    keyTag?.isLegacyTag == true ||
                            keyTag?.flags?.contains(TagRecord.AccessFlag.REMOVE_IF_ABSENT) ?: true)
        }
        // The remaining tags are updated from the new key where allowed
        this.tagSet.forEach { hKeyTagRequest ->
            val keyTag = this.getKeyTag(hKeyTagRequest)
            val keyTagUpdate = updatedDigitalKey.getKeyTag(hKeyTagRequest)
            if (keyTagUpdate != null) {
                // Legacy tags take the update unconditionally; other tags only when the update's
                // flags include OVERWRITE_IF_PRESENT.
                if (keyTag!!.isLegacyTag) {
                    this.keyTags[keyTagUpdate.identifier] = keyTagUpdate
                } else {
                    // Update those that has overwrite flag
                    if (keyTagUpdate.flags!!.lastIndexOf(TagRecord.AccessFlag.OVERWRITE_IF_PRESENT) != -1) {
                        this.keyTags[keyTagUpdate.identifier] = keyTagUpdate
                    }
                }
            }
        }
        updatedDigitalKey.tagSet.forEach { hKeyTagRequest ->
            if (!this.containsKeyTag(hKeyTagRequest)) {
                val keyTag = updatedDigitalKey.getKeyTag(hKeyTagRequest)
                this.keyTags[keyTag!!.identifier] = keyTag
            }
        }
        // Returns the same instance, so the caller's key is the one mutated.
        return this
    }

}
