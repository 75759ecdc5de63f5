/*
 * Reads a JSON document from the app's bundled assets or from its internal files directory and
 * maps it to a Java type with Jackson. Each reader loads the whole stream through Okio, decodes it
 * as UTF-8 and only then parses it. A new ObjectMapper is made on every call. A missing file and
 * malformed JSON both reach the caller as IOException, since Jackson's parse exceptions extend it.
 */
package es.seldatro.android.tui.utils;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;
import okio.Okio;

public class JsonFileHelper {
    private final Context context;

    public JsonFileHelper(Context context) {
        this.context = context;
    }

    private String readStringFromAssetFile(String name) throws IOException {
        // try-with-resources closes the Okio source, and with it the asset stream, even when
        // reading fails.
        try (BufferedSource source = Okio.buffer(Okio.source(this.context.getAssets().open(name)))) {
            return source.readByteString().string(Charset.forName("utf-8"));
        }
    }

    private static String readStringFromFile(Context context, String dir) throws IOException {
        // The name is taken relative to getFilesDir, so it may include subdirectories separated by
        // "/".
        try (BufferedSource source = Okio.buffer(Okio.source(new FileInputStream(context.getFilesDir().getAbsolutePath() + "/" + dir)))) {
            return source.readByteString().string(Charset.forName("utf-8"));
        }
    }

    public <T> T readValueFromAsset(String fileName, Class<T> cls) throws IOException {
        return new ObjectMapper().readValue(readStringFromAssetFile(fileName), cls);
    }

    public <T> T readValueFromFile(String fileName, Class<T> cls) throws IOException {
        return new ObjectMapper().readValue(readStringFromFile(this.context, fileName), cls);
    }

    /**
     * Use the TypeReference overloads for generic targets such as lists or maps, whose element
     * types a plain Class cannot carry.
     */
    public <T> T readValueFromAsset(String fileName, TypeReference<T> valueTypeRef) throws IOException {
        return new ObjectMapper().readValue(readStringFromAssetFile(fileName), valueTypeRef);
    }

    public <T> T readValueFromFile(String fileName, TypeReference<T> valueTypeRef) throws IOException {
        return new ObjectMapper().readValue(readStringFromFile(this.context, fileName), valueTypeRef);
    }
}
