package com.valmerel.iclc.io.ifb.codec;

/**
 * IfbFileCodecConstants class.
 */
public final class IfbFileCodecConstants {

    /**
     * Default constructor.
     */
    private IfbFileCodecConstants() {

    }

    /**
     * IFB file content character set name.
     */
    public static final String CHARSET_NAME = "US-ASCII";

    /**
     * IFB file comment line prefix.
     */
    public static final String COMMENT_LINE_PREFIX = "#";
}
