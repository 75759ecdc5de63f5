package es.seldatro.android.qractivation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.common.hash.HashCode;
import com.google.common.hash.Hashing;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapHelper {
    //Tag
    private static final String TAG = "BitmapHelper";

    /**
     * Convertir un String en Base64 a Bitmap
     *
     * @param theBase64String {@link String} encode en Base64
     * @return Bitmap {@link android.graphics.Bitmap}
     */
    public static Bitmap decodeBitmap(String theBase64String) {
        // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] decodeBase64 = Base64.decode(theBase64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodeBase64, 0, decodeBase64.length);
    }

    /**
     * Convertir de un bitmap a un string en Base64
     *
     * @param bmp {@link android.graphics.Bitmap}
     * @return Base64 {@link String}
     */
    public static String encondeBitmap(Bitmap bmp) {

        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Convierte un Base64 a file y lo guarda en la ruta
     *
     * @param filePath {@link String}
     * @param file     {@link String} contenido en Base64
     * @return hash SHA-512 del contenido, o null si está vacío
     */
    public static HashCode saveBase64ToFile(String filePath, String file) throws IOException {
        // Malformed Base64 throws IllegalArgumentException here, before any file is touched.
        byte[] fileByteArray = Base64.decode(file, Base64.DEFAULT);

        HashCode hasCode = null;

        // Empty decoded content writes no file and returns null.
        if ((fileByteArray != null) && (fileByteArray.length > 0)) {

            // The hash is taken before writing; if the write below fails the IOException is
            // rethrown to the caller.
            hasCode = Hashing.sha512().hashBytes(fileByteArray);

            // Any existing file at filePath is overwritten, and try-with-resources closes the
            // stream on every path.
            try (BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(filePath))) {
                outStream.write(fileByteArray);
                outStream.flush();
            } catch (IOException fnf) {
                fnf.printStackTrace();
                throw fnf;
            }
        }
        return hasCode;
    }
}
