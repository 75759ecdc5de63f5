package com.valmerel.iclc.io.ifb;

import com.valmerel.iclc.io.ifb.codec.IIfbRawFileDecoder;
import com.valmerel.iclc.io.ifb.codec.impl.DefaultIfbRawFileDecoder;
import com.valmerel.iclc.io.ifb.comment.IIfbCommentParser;
import com.valmerel.iclc.io.ifb.comment.impl.DefaultIfbCommentParser;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * IfbFileIoFactory singleton.
 */
public final class IfbFileIoFactory {

    /**
     * Singleton instance getter.
     * @return singleton instance of the class.
     */
    public static IfbFileIoFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static final IfbFileIoFactory INSTANCE = new IfbFileIoFactory();

    /**
     * Returns an IIfbCommentParser implementation instance.
     * @param file ifb file model object to be parsed
     * @return IIfbCommentParser instance
     * @throws IllegalArgumentException if IfbRawFile argument is null or invalid.
     */
    public IIfbCommentParser createIfbCommentParser(final IfbRawFile file)
            throws IllegalArgumentException {

        ArgUtils.assertNotNull(file);

        // The parser receives a copy of the comment lines, so parsing never alters the raw file.
        return new DefaultIfbCommentParser(file.getComments());
    }

    /**
     * Returns an IIfbRawFileDecoder implementation instance.
     * @return IIfbRawFileDecoder implementation instance.
     */
    public IIfbRawFileDecoder createIfbRawFileDecoder() {
        // Each call builds a fresh decoder with its own line and base64 codecs.
        return new DefaultIfbRawFileDecoder();
    }
}
