package com.valmerel.iclc.io.ifb.comment;

/**
 * Constants used by the IFB comment parsers.
 */
public final class IfbCommentConstants {

    /**
     * Private constructor.
     */
    private IfbCommentConstants() {
    }

    ///////////////////////////////////////////////////////////////////////////
    // IFB comment element constants
    ///////////////////////////////////////////////////////////////////////////

    /**
     * IFB file comment 'firmware' string prefix.
     */
    public static final String FWS_PREFIX = "firmware";

    /**
     * IFB file comment 'firmware' string enclosing character.
     */
    public static final int FWS_ENCLOSING_CHAR = 0x27;

    /**
     * IFB comment: 'frame count' value key.
     */
    public static final String KEY_FRAME_COUNT = "F";

    /**
     * IFB comment: 'memory mapping' value key.
     */
    public static final String KEY_MEM_MAP = "M";

    /**
     * IFB comment: 'content type code' value key.
     */
    public static final String KEY_TYPE_CODE = "T";

    /**
     * IFB file comment key-value pair prefix.
     */
    public static final int KV_PAIR_PREFIX = 0x5B; // '['

    /**
     * IFB file comment key-value pair separator.
     */
    public static final int KV_PAIR_SEPARATOR = 0x3A; // ':'

    /**
     * IFB file comment key-value pair suffix.
     */
    public static final int KV_PAIR_SUFFIX = 0x5D; // ']'

    /**
     * IFB file comment memory mapping value separator.
     */
    public static final String MEM_MAP_VALUE_SEPARATOR = ":";

    ///////////////////////////////////////////////////////////////////////////
    // IFB comment memory mapping value indices
    ///////////////////////////////////////////////////////////////////////////

    /**
     * IFB file comment memory mapping value index start address.
     */
    public static final int MEM_MAP_VALUE_INDEX_SEGMENT_START = 0;

    /**
     * IFB file comment memory mapping value index segment size.
     */
    public static final int MEM_MAP_VALUE_INDEX_SEGMENT_SIZE = 1;

    /**
     * IFB file comment memory mapping value index page size.
     */
    public static final int MEM_MAP_VALUE_INDEX_PAGE_SIZE = 2;

    /**
     * IFB file comment memory mapping value index swap enable flag.
     */
    public static final int MEM_MAP_VALUE_INDEX_SWAP_ENABLED_FLAG = 3;

}
