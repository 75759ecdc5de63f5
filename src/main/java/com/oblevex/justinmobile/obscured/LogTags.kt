package com.oblevex.justinmobile.obscured

import kotlin.jvm.JvmStatic

/**
 * Helper class to get (possibly truncated) log tags based on input class.
 * Tags longer than 23 characters are cut to 22 characters.
 */
internal object LogTags {
    private val prefix = ""
    private const val maxLength = 23
    private const val offset = 0

    @JvmStatic
    fun truncateTag(tag: String): String {
        return if (tag.length > (maxLength - offset)) {
            // A tag longer than 23 characters keeps only its first 22. A 30-character name becomes
            // 22 characters, while a 23-character name stays whole.
            prefix + tag.substring(0, maxLength - offset - 1)
        } else prefix + tag
    }

    @JvmStatic
    fun tagFor(cls: Class<*>): String {
        return truncateTag(cls.simpleName)
    }
}
