package es.seldatro.android.tui.store.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.common.hash.HashCode;
import com.google.common.hash.Hashing;
import com.google.common.io.ByteSource;
import com.google.common.io.Files;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Clase de ayuda para el manejo de Bitmaps ubicados en memoria interna.
 */
public class BitmapHelper {

    @SuppressWarnings("unused")
    private static final String TAG = "BitmapHelper";

    /**
     * Path ends with "/" so callers can append a file name directly.
     */
    public static String getFilesDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    public static String encodeFileToBase64(String filename){

        String base64 = null;

        File file = new File(filename);

        byte[] bytes = new byte[(int) file.length()];


        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file))) {

            // read file content into bytes[]
            //noinspection ResultOfMethodCallIgnored
            bufferedInputStream.read(bytes,0, bytes.length);


        } catch (IOException e) {

            e.printStackTrace();
            return null;
        }

        // Base64.DEFAULT inserts line breaks into the output.
        base64 = Base64.encodeToString(bytes, Base64.DEFAULT);

        return base64;

    }


    /**
     * Load a bitmap from a file
     * @param fullPath path/photo.ext
     * @return bitmap, or null if it could not be decoded
     */
    public static Bitmap loadBitmap(String fullPath){


        Bitmap bitmap = null;


        // Decodes to ARGB_8888, 4 bytes per pixel. BitmapFactory returns null for data it cannot
        // decode.
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

        try{

            bitmap = BitmapFactory.decodeFile(fullPath,bmOptions);

        } catch (Exception e){
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Load a bitmap from a file after checking its SHA-512 hash against the expected one
     * @param fullPath path/photo.ext
     * @return bitmap
     */
    public static Bitmap loadVerifiedBitmap(String fullPath, String expectedSha512)
            throws CardStoreHelperException {
        Bitmap bitmap = null;
        try{
            File file = new File(fullPath);
            ByteSource byteSource = Files.asByteSource(file);
            HashCode hashValue = byteSource.hash(Hashing.sha512());
            // The bitmap is decoded only after the hash matches.
            if(!expectedSha512.contentEquals(hashValue.toString())){
                throw new CardStoreHelperException("El bitmap no ha superado la comprobación de integridad");
            }
            bitmap = loadBitmap(fullPath);
        } catch (FileNotFoundException fileNotFoundException){
            throw new CardStoreHelperException("El bitmap ha sido eliminado");
        } catch (IOException e) {
            e.printStackTrace();
            throw new CardStoreHelperException("No se ha podido leer el bitmap");
        }
        return bitmap;
    }

    /**
     * Returns null when the decoded bytes are not an image. Invalid Base64 makes Base64.decode
     * throw IllegalArgumentException.
     */
    public static Bitmap decodeBitmap(String encodedBmp) {
        byte[] decodedImage = Base64.decode(encodedBmp,Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length);
    }

    /**
     * PNG is lossless, so the quality argument 100 has no effect for this format.
     */
    public static String encondeBitmap(Bitmap bitmap){
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Save base64 data into a file and return its SHA-512 hash
     * @param filePath path to save the file
     * @param base64Data Data to be saved in the file
     * @return Sha512 hash, or null if there is no data
     */
    public static HashCode saveBase64ToFile(String filePath, String base64Data)
        throws IOException{
        // The hash is computed over the decoded bytes, so it matches what loadVerifiedBitmap
        // computes on the written file. Empty input gives null and writes nothing.
        HashCode hash = null;
        byte[] decodedImage = Base64.decode(base64Data,Base64.DEFAULT);
        if(decodedImage != null && decodedImage.length > 0){
            hash = Hashing.sha512().hashBytes(decodedImage);
            try (BufferedOutputStream bufferedinputStream =
                         new BufferedOutputStream(new FileOutputStream(filePath))) {
                bufferedinputStream.write(decodedImage);
                bufferedinputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
        return hash;
    }
}
