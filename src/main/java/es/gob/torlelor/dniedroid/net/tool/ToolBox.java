/*
 * Static helpers for the HTTP clients: argument null checks, draining a stream to bytes or text,
 * writing a form body and finding the charset in response headers. They keep no state, and the
 * private constructor keeps the class from being instantiated.
 */
package es.gob.torlelor.dniedroid.net.tool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stream, form and header helpers of the HTTP clients.
 */
public final class ToolBox {

    private ToolBox() {
    }

    /**
     * @throws IllegalArgumentException if any of the values is null
     */
    public static void notNull(final Object... values) {
        // Reports the index of the first null, e.g. notNull(a, null) fails with "Parameter 1 must
        // not be null".
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                throw new IllegalArgumentException("Parameter " + i + " must not be null");
            }
        }
    }

    /** Reads the stream to its end and closes it. */
    public static byte[] streamToByteArray(final InputStream in) throws IOException {
        // try-with-resources closes the stream even when a read fails; data is gathered 4096 bytes
        // at a time.
        try (InputStream input = in) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    public static String streamToString(final InputStream in, final Charset charset) throws IOException {
        // The whole stream is read before decoding; bytes invalid in the charset become
        // replacement characters.
        return new String(streamToByteArray(in), charset);
    }

    /** Writes the map as an application/x-www-form-urlencoded body. */
    public static void writePostDataToStream(final OutputStream out, final Map<String, String> data, final Charset charset) throws IOException {
        final StringBuilder body = new StringBuilder();
        // Pairs follow the map's iteration order, and a null value is sent empty, e.g. {a=1,
        // b=null} gives "a=1&b=".
        for (final Map.Entry<String, String> entry : data.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), charset.name())).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), charset.name()));
        }
        out.write(body.toString().getBytes(charset));
        // Flushed but not closed; the caller keeps the stream.
        out.flush();
    }

    /** The charset named by the Content-Type header, or null when it names none (or an unknown one). */
    public static Charset getEncondingFromHeaders(final Map<String, List<String>> headers) {
        for (final Map.Entry<String, List<String>> header : headers.entrySet()) {
            // Header names match regardless of case; the null key some clients use for the status
            // line is skipped.
            if (header.getKey() == null || !header.getKey().equalsIgnoreCase("Content-Type") || header.getValue() == null) {
                continue;
            }
            for (final String value : header.getValue()) {
                for (final String part : value.split(";")) {
                    final String param = part.trim();
                    // The first charset parameter decides: quotes are stripped, so charset="UTF-8"
                    // gives UTF-8, while an illegal or unsupported name returns null without
                    // searching further.
                    if (param.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                        try {
                            return Charset.forName(param.substring(8).replace("\"", "").trim());
                        } catch (IllegalArgumentException e) {
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }
}
