package com.oblevex.justinmobile.obscured

/**
 * contentType is the byte held by each case: 0 for primitive, 1 for constructed.
 */
enum class TagEncoding(val contentType: Byte) {
    /**
     * Primitive type, simple bytes.
     */
    Primitive(0),

    /**
     * Content defined by other tags.
     */
    Constructed(1)
}
