/*
 * Helpers for image files: createImageFile reserves a uniquely named .jpg in the public Pictures
 * directory, decodeImageFromBase64 turns Base64 text into a Bitmap, and encodeImageToBase64 loads
 * a file, shrinks it through getResizedBitmap so its longer side is 350 pixels, compresses it and
 * Base64-encodes the bytes.
 */
package net.cyritro.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.logs.AppLog;

/**
 * Image manager
 */
public class ImageUtils {

    public static final String TAG = "ImageUtils";

    public static final String CONTENT_TYPE_JPEG = "image/jpeg";

    private ImageUtils() {
        throw new IllegalStateException("Utility class");
    }

    @Nullable
    public static File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        // The timestamp has second resolution, so two calls within one second share this prefix;
        // createTempFile adds random digits before the suffix to keep the names unique.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File externalStorage =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File image = null;

        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    externalStorage /* directory */
            );
        } catch (IOException e) {
            AppLog.e(TAG, "createImageFile: " + e.getMessage());
            // Callers must handle null when the file cannot be created.
            return null;
        }

        return image;
    }

    @SuppressWarnings("unused")
    public static Bitmap decodeImageFromBase64(@NonNull String b64String) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not an image.
        byte[] decodedString = Base64.decode(b64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    @NonNull
    public static String encodeImageToBase64(@NonNull Bitmap.CompressFormat type,
                                             @NonNull String filePath) {
        String stringBase64 = "";

        if (!StringUtils.isEmptyOrNull(filePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            // A file that cannot be read or decoded gives the same empty result as an empty path,
            // never null.
            if (bitmap == null) {
                return stringBase64;
            }
            bitmap = getResizedBitmap(bitmap,350);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(type, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // DEFAULT wraps the output with line breaks, and quality 100 is ignored by lossless
            // formats such as PNG.
            stringBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }
        return stringBase64;
    }

    @NonNull
    public static Bitmap getResizedBitmap(@NonNull Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;

        // Landscape images get width maxSize, while square and portrait ones get height maxSize;
        // with maxSize 350, 1000x500 (ratio 2.0) becomes 350x175 and 600x800 (ratio 0.75) becomes
        // 262x350, the cast truncating 262.5, and images smaller than maxSize are enlarged.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
