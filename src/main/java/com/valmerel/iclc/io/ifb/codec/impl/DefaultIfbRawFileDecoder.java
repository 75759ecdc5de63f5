/*
 * Decodes IFB file bytes into an IfbRawFile. Both decode overloads split the input into text lines
 * with a US-ASCII line codec and hand them to decodeLines. decodeLines sorts the lines into '#'
 * comment lines and data lines, and passes all data lines to decodeBase64Lines, which produces the
 * firmware bytes. Runtime failures anywhere on this path reach the caller as CodecException, and
 * base64 failures are rethrown as InvalidInputException.
 */
package com.valmerel.iclc.io.ifb.codec.impl;

import com.valmerel.iclc.io.codec.base64.impl.DefaultBase64Decoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.string.StringLinesCodec;
import com.valmerel.iclc.io.ifb.IfbRawFile;
import com.valmerel.iclc.io.ifb.codec.IIfbRawFileDecoder;
import com.valmerel.iclc.io.ifb.codec.IfbFileCodecConstants;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class DefaultIfbRawFileDecoder implements IIfbRawFileDecoder {

    /**
     * decodeLines strips exactly one character after a match, so this prefix must stay one
     * character long.
     */
    public static final String COMMENT_PREFIX = "#";

    /**
     * Resolved once from the shared codec constant and used to turn input bytes into text lines.
     */
    private static final Charset CHARSET = Charset.forName(IfbFileCodecConstants.CHARSET_NAME);

    /**
     * Each decoder instance owns its own line codec and base64 decoder; neither is shared through
     * static state.
     */
    public final StringLinesCodec linesCodec;

    public final DefaultBase64Decoder base64Decoder;

    public DefaultIfbRawFileDecoder() {

        this.linesCodec = new StringLinesCodec(CHARSET);

        this.base64Decoder = new DefaultBase64Decoder();
    }

    /**
     * The line splitting, decodeLines and IfbRawFile construction all run inside the try, so any
     * RuntimeException on that path is wrapped in a CodecException with the original as cause.
     */
    @Override
    public IfbRawFile decode(final IBytes data)
            throws IllegalArgumentException, CodecException {

        // Runs before the try, so a null argument is not wrapped as a codec error.
        ArgUtils.assertNotNull(data);

        try {
            return this.decodeLines(this.linesCodec.decode(data));

        } catch (RuntimeException ex) {
            throw new CodecException("internal error", ex);
        }
    }

    /**
     * Same path as the IBytes overload, for a plain byte array.
     */
    @Override
    public IfbRawFile decode(final byte[] data)
            throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(data);

        try {
            return this.decodeLines(this.linesCodec.decode(data));

        } catch (RuntimeException ex) {
            throw new CodecException("internal error", ex);
        }
    }

    /**
     * A null or empty list yields UBytes.EMPTY, so a file made only of comments still decodes.
     * Otherwise every data line goes to the base64 decoder in one call.
     */
    private UBytes decodeBase64Lines(final List<String> base64Lines)
            throws CodecException {

        if ((null == base64Lines) || base64Lines.isEmpty()) {
            return UBytes.EMPTY;
        }

        try {
            final String[] lineArray = base64Lines.toArray(new String[base64Lines.size()]);

            final byte[] decoded = this.base64Decoder.decode(lineArray);

            return UBytes.createUnsafe(decoded);

        } catch (CodecException | RuntimeException ex) {
            // Both checked codec failures and runtime failures leave as InvalidInputException,
            // with the cause kept.
            throw new InvalidInputException("invalid base64 data", ex);
        }
    }

    /**
     * Splits the lines into comment lines (prefixed with '#') and base64 data lines;
     * empty lines are skipped.
     */
    public final IfbRawFile decodeLines(final List<String> codecLines)
            throws CodecException {

        ArgUtils.assertNotNull(codecLines);

        final ArrayList<String> commentLines = new ArrayList<>();
        final ArrayList<String> base64Lines = new ArrayList<>();

        // A null element would throw here; through decode that surfaces as a CodecException.
        for (String line : codecLines) {
            // Only zero-length lines are skipped; a whitespace-only line is not empty and is kept
            // as a data line.
            if (line.length() == 0) {
                continue;
            }
            if (line.startsWith(COMMENT_PREFIX)) {
                // The marker is dropped and the rest trimmed, so "#  [T:03] " is stored as
                // "[T:03]".
                commentLines.add(line.substring(1).trim());
            } else {
                // Data lines are kept untrimmed, in file order.
                base64Lines.add(line);
            }
        }

        final UBytes fwData = this.decodeBase64Lines(base64Lines);

        final String[] comments = commentLines.toArray(new String[commentLines.size()]);

        // IfbRawFile clones the comments array, so later changes to this local array cannot reach
        // it.
        return new IfbRawFile(fwData, comments);
    }
}
