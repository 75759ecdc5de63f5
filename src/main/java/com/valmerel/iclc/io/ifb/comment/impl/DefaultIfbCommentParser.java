/*
 * Reads metadata out of IFB comment lines. On first use, parseKvMap fills kvMap from [key:value]
 * pairs, and the frame count, memory map and type code getters then read from that cache. The
 * firmware string comes from a separate scan of the lines on each call. All the memory map getters
 * re-split the hex list stored under key M through parseMemMapValues. Each getter returns null
 * instead of throwing when its entry is missing or malformed.
 */
package com.valmerel.iclc.io.ifb.comment.impl;

import com.valmerel.iclc.io.ifb.IfbContentTypeCode;
import com.valmerel.iclc.io.ifb.comment.IIfbCommentParser;
import com.valmerel.iclc.io.ifb.comment.IfbCommentConstants;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * DefaultIfbCommentParser class.
 */
public class DefaultIfbCommentParser implements IIfbCommentParser {

    ///////////////////////////////////////////////////////////////////////////
    // Variables
    ///////////////////////////////////////////////////////////////////////////

    private final String[] comments;

    /**
     * If several comments use the same key, a later one overwrites the earlier one, so the last
     * occurrence wins.
     */
    private final Map<String, String> kvMap = new HashMap<>();

    /**
     * Makes parseKvMap scan the comments only once per instance. The comments are a private copy,
     * so the cached map cannot go stale.
     */
    private boolean kvParsed = false;

    ///////////////////////////////////////////////////////////////////////////
    // Initialization
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     * @param comments array of comment strings
     * @throws IllegalArgumentException if comment array is null
     */
    public DefaultIfbCommentParser(final String[] comments)
            throws IllegalArgumentException {

        ArgUtils.assertArrayNotNull(comments);

        // Copied so later changes to the caller's array do not affect parsing.
        this.comments = comments.clone();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private methods
    ///////////////////////////////////////////////////////////////////////////

    private Long doGetMemMapValue(final int memMapItemIndex) {

        // Rejects a negative index before it can be used on the array.
        ArgUtils.assertUInt(memMapItemIndex);

        final Long[] values = this.parseMemMapValues();

        // Returns null when M is missing, not hex, or too short. For example, "0:1000" gives two
        // values, so index 2 (page size) returns null.
        if ((null == values) || values.length < memMapItemIndex + 1) {
            return null;
        }

        return values[memMapItemIndex];
    }

    private void parseKvMap() {
        if (this.kvParsed) {
            return;
        }

        for (int i = 0, j = this.comments.length; i < j; i++) {
            final String entry = this.comments[i];

            try {
                // Only the first '[' and the first ']' of each comment are used, so "[F:12]
                // [T:03]" yields only F=12.
                int tmpIdx1 = entry.indexOf(IfbCommentConstants.KV_PAIR_PREFIX);
                if (tmpIdx1 < 0) {
                    continue;
                }

                final int tmpIdx2 = entry.indexOf(IfbCommentConstants.KV_PAIR_SUFFIX);
                if (tmpIdx2 < 0) {
                    continue;
                }

                // If ']' comes before '[', substring throws and the catch below skips the line.
                final String kvString = entry.substring(tmpIdx1 + 1, tmpIdx2);

                // The split is made at the first ':' only, so the value may hold more colons.
                // "[M:0:1000:100:1]" gives key "M" and value "0:1000:100:1".
                tmpIdx1 = kvString.indexOf(IfbCommentConstants.KV_PAIR_SEPARATOR);
                if (tmpIdx1 < 0) {
                    continue;
                }

                // Both sides are trimmed: "[ T : 0x03 ]" gives "T" and "0x03".
                final String k = kvString.substring(0, tmpIdx1).trim();
                final String v = kvString.substring(tmpIdx1 + 1, kvString.length()).trim();

                this.kvMap.put(k, v);

            } catch (RuntimeException ex) {
                // malformed entries are skipped
            }
        }

        // Set only after the full loop, so a skipped line does not leave the map half built.
        this.kvParsed = true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Inherited methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, String> getKeyValueMap() {
        this.parseKvMap();
        // Returns a copy, so callers cannot change the cached map.
        return new HashMap<>(this.kvMap);
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public String parseFirmwareString() {
        // The first comment that starts with the prefix and holds two enclosing characters wins;
        // the text between them is returned.
        for (int i = 0, j = this.comments.length; i < j; i++) {
            final String entry = this.comments[i];

            try {
                // The match is case-sensitive and must be at position 0.
                if (!entry.startsWith(IfbCommentConstants.FWS_PREFIX)) {
                    continue;
                }

                int idx = entry.indexOf(IfbCommentConstants.FWS_ENCLOSING_CHAR);
                if (idx < 0) {
                    continue;
                }

                final int idx2 = entry.indexOf(IfbCommentConstants.FWS_ENCLOSING_CHAR, idx + 1);
                if (idx2 < 0) {
                    continue;
                }

                // Two adjacent enclosing characters give an empty string, not null.
                return entry.substring(idx + 1, idx2);

            } catch (RuntimeException e) {
                // malformed entries are skipped
            }
        }

        // No matching comment yields null.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer parseFrameCount() {
        this.parseKvMap();

        final String s = this.kvMap.get(IfbCommentConstants.KEY_FRAME_COUNT);
        if (null == s) {
            return null;
        }

        try {
            // The value is read as decimal, so "0x10" gives null while "-1" gives -1.
            return Integer.parseInt(s);

        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long parseMemMapPageSize() {
        // Page size sits at index 2 of the M list.
        return this.doGetMemMapValue(IfbCommentConstants.MEM_MAP_VALUE_INDEX_PAGE_SIZE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long parseMemMapSegmentSize() {
        return this.doGetMemMapValue(IfbCommentConstants.MEM_MAP_VALUE_INDEX_SEGMENT_SIZE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long parseMemMapSegmentStart() {
        return this.doGetMemMapValue(IfbCommentConstants.MEM_MAP_VALUE_INDEX_SEGMENT_START);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean parseMemMapUseSwapFlag() {
        final Long value = this.doGetMemMapValue(IfbCommentConstants.MEM_MAP_VALUE_INDEX_SWAP_ENABLED_FLAG);

        if (null == value) {
            return null;
        }

        // Any nonzero value counts as enabled: "0:1000:100:2" gives true.
        return value.longValue() != 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long[] parseMemMapValues() {

        this.parseKvMap();

        final String v = this.kvMap.get(IfbCommentConstants.KEY_MEM_MAP);
        if (null == v) {
            return null;
        }

        try {
            // String.split drops trailing empty parts, but an empty middle part such as "0::100"
            // makes parseLong fail.
            final String[] parts = v.split(IfbCommentConstants.MEM_MAP_VALUE_SEPARATOR);
            final Long[] values = new Long[parts.length];

            for (int i = 0, j = parts.length; i < j; i++) {
                // Values are hex without a "0x" prefix: "1000" gives 4096, and "0x10" fails.
                values[i] = Long.parseLong(parts[i], 16);
            }

            return values;

        } catch (NumberFormatException ex) {
            // A single bad part discards the whole list.
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IfbContentTypeCode parseTypeCode() {
        this.parseKvMap();

        final String v = this.kvMap.get(IfbCommentConstants.KEY_TYPE_CODE);

        if (null == v) {
            return null;
        }

        try {
            // Every "0x" is removed before the hex parse, so "0x03" and "03" both give 3. "0X03"
            // fails and yields null.
            final int value = Integer.parseInt(v.replaceAll("0x", ""), 16);

            // The constructor rejects values outside 0..255. "1FF" gives 511, which is caught
            // below and returns null.
            return new IfbContentTypeCode(value);

        } catch (RuntimeException ex) {
            return null;
        }
    }
}
