/*
 * Builds one chooser intent from the enabled photo sources and decodes the photo returned by
 * whichever source was used. The enabling flags and the university photo path are static, so every
 * caller in the process shares them, and they must be set before getPickImageIntent. The camera
 * and DNIe sources write to fixed file names in the cache directory, which getImageFromResult
 * reads back. Other results are recognised by the RESULT_ORIGIN extra, a content URI or a "data"
 * bitmap.
 */
package es.seldatro.android.enrolment.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Elige la foto del alta entre las fuentes habilitadas: galería, cámara, DNIe (lector NFC) y la foto
 * que ya tiene la universidad. Las fuentes se habilitan con los métodos estáticos antes de pedir el
 * intent; el resultado indica de qué fuente vino la foto.
 */
public final class ImagePicker {

    public static final String SOURCE_GALLERY = "SOURCE_GALLERY";
    public static final String SOURCE_CAMERA = "SOURCE_CAMERA";
    public static final String SOURCE_DNI = "SOURCE_DNI";
    public static final String SOURCE_UNIVERSITY = "SOURCE_UNIVERSITY";

    /** Extra con el que cada intent de fuente indica su origen en el resultado. */
    public static final String RESULT_ORIGIN = "RESULT_ORIGIN";
    private static final String RESULT_ORIGIN_DNI = "RESULT_ORIGIN_DNI";
    private static final String RESULT_ORIGIN_UNIVERSITY = "RESULT_ORIGIN_UNIVERSITY";
    private static final String TEMP_CAMERA = "enrolment_camera.jpg";
    private static final String TEMP_DNI = "enrolment_dni.png";
    private static final String FILE_PROVIDER = "net.example.campus.fileprovider";

    /**
     * Defaults: gallery and camera on, DNIe and university photo off.
     */
    private static boolean galleryEnabled = true;
    private static boolean cameraEnabled = true;
    private static boolean dniEnabled = false;
    private static boolean universityEnabled = false;
    /**
     * Used both to build the university intent and to read its result, so it must still be set
     * when the result arrives.
     */
    private static String externalPhotoPath = null;

    /**
     * Foto elegida y su origen (uno de los SOURCE_*).
     */
    public static class Result {
        private final Bitmap bitmap;
        private final String origen;

        public Result(Bitmap bitmap, String origen) {
            this.bitmap = bitmap;
            this.origen = origen;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getOrigen() {
            return origen;
        }
    }

    private ImagePicker() {
    }

    public static void setGalleryEnabled(boolean enabled) { galleryEnabled = enabled; }

    public static void setCameraEnabled(boolean enabled) { cameraEnabled = enabled; }

    public static void setDNIEnabled(boolean enabled) { dniEnabled = enabled; }

    public static void setUniversityEnabled(boolean enabled) { universityEnabled = enabled; }

    public static void setExternalPhotoPath(String path) { externalPhotoPath = path; }

    /**
     * @return un selector con las fuentes habilitadas, o null si no hay ninguna.
     */
    public static Intent getPickImageIntent(Context context) {
        List<Intent> intents = new ArrayList<>();
        if (galleryEnabled) {
            intents.add(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    .setType("image/*"));
        }
        if (cameraEnabled) {
            // The camera writes its full image to TEMP_CAMERA in the cache, exposed through
            // FileProvider; getUriForFile throws IllegalArgumentException if that path is not
            // configured for the provider.
            intents.add(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, FILE_PROVIDER, new File(context.getCacheDir(), TEMP_CAMERA))));
        }
        if (dniEnabled) {
            intents.add(new Intent(context.getPackageName() + ".IMAGE_DNIE")
                    .setClassName(context, "es.seldatro.android.enrolment.ui.EnrolmentDniActivity")
                    .putExtra("internal_file_name", new File(context.getCacheDir(), TEMP_DNI).getAbsolutePath()));
        }
        // Skipped when the source is enabled but no path has been set.
        if (universityEnabled && externalPhotoPath != null) {
            intents.add(new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(context, FILE_PROVIDER, new File(externalPhotoPath)))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .putExtra(RESULT_ORIGIN, RESULT_ORIGIN_UNIVERSITY));
        }
        if (intents.isEmpty()) {
            return null;
        }
        // The last collected intent becomes the chooser's main target and the rest are offered as
        // initial intents. With only gallery and camera enabled, the camera intent is the target
        // and the gallery appears as an extra option.
        Intent chooser = Intent.createChooser(intents.remove(intents.size() - 1), null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[0]));
        return chooser;
    }

    /**
     * Lee la foto devuelta por la fuente elegida.
     *
     * @throws IOException si no se puede leer la imagen.
     */
    public static Result getImageFromResult(Context context, int resultCode, Intent data) throws IOException {
        // A cancelled or failed result returns null rather than throwing.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        // Checks run from the most specific origin down: the DNIe file, the university path, a
        // content URI, a bitmap extra, and finally the camera file.
        String origin = data != null ? data.getStringExtra(RESULT_ORIGIN) : null;
        if (RESULT_ORIGIN_DNI.equals(origin)) {
            return new Result(decodeFile(new File(context.getCacheDir(), TEMP_DNI).getAbsolutePath()), SOURCE_DNI);
        }
        // With a null path this branch is skipped and the later checks apply.
        if (RESULT_ORIGIN_UNIVERSITY.equals(origin) && externalPhotoPath != null) {
            return new Result(decodeFile(externalPhotoPath), SOURCE_UNIVERSITY);
        }
        if (data != null && data.getData() != null) {
            // The stream is closed by try-with-resources; content that cannot be opened or decoded
            // ends in an IOException.
            try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) throw new IOException("Imagen no válida");
                return new Result(bitmap, SOURCE_GALLERY);
            }
        }
        // A bitmap found in the "data" extra is taken as the camera image.
        if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            return new Result((Bitmap) data.getExtras().get("data"), SOURCE_CAMERA);
        }
        // Also reached when data is null, so a successful result without data is read from the
        // camera file.
        return new Result(decodeFile(new File(context.getCacheDir(), TEMP_CAMERA).getAbsolutePath()), SOURCE_CAMERA);
    }

    /**
     * BitmapFactory.decodeFile returns null for a missing or unreadable file, and that null
     * becomes an IOException naming the path.
     */
    private static Bitmap decodeFile(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) throw new IOException("No se puede leer la imagen " + path);
        return bitmap;
    }
}
