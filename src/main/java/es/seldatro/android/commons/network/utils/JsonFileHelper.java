/*
 * Reads a whole UTF-8 JSON text from the app's assets or from a file in the app's private files
 * directory. It then maps that text with a new Jackson ObjectMapper into a class, a generic
 * TypeReference or an ArrayList of a class. Every public reader goes through one of the two
 * private string loaders, so read failures and JSON parse errors both surface as IOException.
 */
package es.seldatro.android.commons.network.utils;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

/**
 * Helper para leer objetos serializados en Json desde assets o ficheros
 */
@SuppressWarnings("unused")
public class JsonFileHelper {
    private final Context context;

    public JsonFileHelper(Context context) {
        this.context = context;
    }

    public <T> T readValueFromAsset(String filename, Class<T> clase) throws IOException {
        return new ObjectMapper().readValue(
                readStringFromAssetFile(filename),
                clase
        );
    }

    public <T> T readValueFromFile(String filename, Class<T> clase) throws IOException {
        return new ObjectMapper().readValue(
                readStringFromFile(context, filename),
                clase
        );
    }

    public <T> T readValueFromAsset(String filename, TypeReference<T> clase) throws IOException {
        return new ObjectMapper().readValue(
                readStringFromAssetFile(filename),
                clase
        );
    }

    public <T> T readValueFromFile(String filename, TypeReference<T> clase) throws IOException {
        return new ObjectMapper().readValue(
                readStringFromFile(context, filename),
                clase
        );
    }

    private String readStringFromAssetFile(String filename) throws IOException {
        // try-with-resources closes the buffered source, and with it the asset stream, even when
        // the read fails.
        try (BufferedSource bs = Okio.buffer(Okio.source(context.getAssets().open(filename)))) {
            return bs.readByteString().string(StandardCharsets.UTF_8);
        }
    }

    private static String readStringFromFile(Context context, String filename) throws IOException {
        // Filenames are relative to getFilesDir, so "cfg/a.json" reads <filesDir>/cfg/a.json. A
        // missing file throws FileNotFoundException.
        String filePath = context.getFilesDir().getAbsolutePath() + "/";
        try (BufferedSource bs = Okio.buffer(Okio.source(new FileInputStream(filePath + filename)))) {
            return bs.readByteString().string(StandardCharsets.UTF_8);
        }
    }

    /**
     * A plain Class cannot carry the element type through erasure, so the collection type is built
     * at runtime and yields an ArrayList whose elements are clase instances.
     */
    public <T> List<T> readListFromAsset(String filename, Class<T> clase) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        TypeFactory tf = mapper.getTypeFactory();
        return mapper.readValue(
                readStringFromAssetFile(filename),
                tf.constructCollectionType(ArrayList.class, clase));
    }
}
