package es.seldatro.android.tui.store.helpers;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.common.hash.HashCode;

import es.seldatro.android.tui.store.model.CardRender;

import java.io.File;
import java.io.IOException;

/**
 * Métodos de ayuda para facilitar la lectura/escritura de los artes de las tarjetas. Esto lo que hace es guardar en
 * disco el arte de las tarjetas con nombres particulares y será más rápido acceder a dichas rutas de los ficheros
 * que serializando/deserializando todo el objeto {@link CardRender}.
 */
public class CardRenderHelper extends BitmapHelper {

    /** Nombre del arte por defecto. */
    private static final String BACK_ART_NAME = "back_art_1";

    /** Extensión por defecto del fichero del arte de la tarjeta. */
    private static final String CARD_EXT = ".jpg";

    /** Nombre del arte por defecto. */
    private static final String FRONT_ART_NAME = "front_art_1";

    /** Prefijo general del nombre del fichero. */
    private static final String FRONT_NAME = "front_";

    /** Prefijo general del nombre del fichero. */
    private static final String BACK_NAME = "back_";

    /** Etiqueta de traza LOG. */
    private static final String TAG = "CardRenderHelper";

    /** Prefijo general del nombre del fichero. */
    private static final String PHOTO_NAME = "photo_";

    /** Extensión por defecto del fichero de foto de usuario. */
    private static final String PHOTO_EXT = ".jpg";

    /**
     * Comprueba si el nombre del fichero corresponde a alguno de los blobs de las tarjetas.
     *
     * @param dir el directorio contenedor.
     * @param name el nombre del fichero implicado.
     *
     * @return {@code true} si le aplica alguno de los nombres.
     */
    public static boolean acceptBlobFile(File dir, String name) {
        // The directory argument is accepted to fit the FilenameFilter shape used by getBlobFiles,
        // but only the name decides the match.
        return isBlobName(dir, name);
    }

    /**
     * Limpia todos los ficheros de tipo imagen de las tarjetas.
     *
     * @param context el contexto para acceder al sistema de ficheros.
     */
    public static void cleanAllBlobs(Context context) {

        // limpiamos todos los ficheros de imagen del directorio de ficheros
        for (File blob : getBlobFiles(context)) {

            // getBlobFiles returns null when the directory cannot be listed; the for-each then
            // throws NullPointerException, which cleanAditionalFiles wraps in
            // CardStoreHelperException. A file that fails to delete stays on disk and the loop
            // moves on to the rest.
            if (!blob.delete()) {
                // el fallo en el borrado no se informa
                blob.getAbsolutePath();
            }
        }
    }

    /**
     * Convierte los campos del objeto en diferentes ficheros.
     *
     * @param context el contexto para generar los artes.
     * @param render el objeto con los datos codificados en base64.
     *
     * @return el objeto modificado.
     *
     * @throws IOException si se produce algún problema al acceder a los ficheros.
     */
    public static CardRender computeBlobs(Context context, CardRender render) throws IOException {

        // Each non-null field is written to its own file and then replaced in place by the hash
        // string that saveBase64ToFile returns. Null fields write no file and stay null. The
        // render passed in is the one that is changed and returned.
        HashCode code = writeFrontBase64(context, render);

        // The steps run front, back, photo. If a later write throws IOException, the earlier
        // fields already hold hashes and their files are already on disk.
        if (code != null) {

            // From here on the field holds the hash, not the base64 image. readFrontBitmap later
            // passes this value to loadVerifiedBitmap as the expected value for the file.
            render.setFront(code.toString());
        }

        code = writeBackBase64(context, render);

        if (code != null) {

            render.setBack(code.toString());
        }

        code = writePhotoBase64(context, render);

        if (code != null) {

            render.setPhoto(code.toString());
        }

        return render;
    }

    /**
     * Devuelve todos los ficheros que reunan el requisito de ser un blob.
     *
     * @param context el contexto para acceder al listado de los ficheros.
     *
     * @return un array con todos los ficheros que cumplen el requisito o {@code null} si no se puede listar el
     *         directorio.
     */
    public static File[] getBlobFiles(Context context) {

        // Every path in this class adds the file name straight onto getFilesDirPath with no
        // separator, so that value must end with one.
        final File collection = new File(getFilesDirPath(context));

        // File.listFiles returns null if the path is not a directory or an I/O error occurs, so
        // callers must handle null as well as an empty array.
        return collection.listFiles((dir, name) -> acceptBlobFile(dir, name));
    }

    /**
     * Comprueba si es el nombre de un blob.
     *
     * @param parentFile el directorio contenedor.
     * @param name el nombre del fichero a probar.
     *
     * @return {@code true} si es el nombre de un blob.
     */
    private static boolean isBlobName(File parentFile, String name) {

        // String.matches has to match the whole name, and the "." in ".jpg" is a regex wildcard.
        // For example, "front_42.jpg" matches, and so does "front_42xjpg". "front_art_1.jpg" and
        // "back_art_1.jpg" already match the front_ and back_ patterns.
        return name.matches(PHOTO_NAME + ".*" + PHOTO_EXT) || name.matches(FRONT_NAME + ".*" + CARD_EXT)
                || name.matches(BACK_NAME + ".*" + CARD_EXT) || name.matches(FRONT_ART_NAME + ".*" + CARD_EXT)
                || name.matches(BACK_ART_NAME + ".*" + CARD_EXT);
    }

    /**
     * Carga en memoria el arte de la parte trasera por defecto de la tarjeta. En caso de generarse un error durante la
     * lectura no se informa.
     *
     * @param context el contexto para acceder al fichero.
     * @param card la tarjeta a recuperar el arte asociado.
     *
     * @return el arte, {@code null} por defecto.
     */
    public static Bitmap readBackArtBitmap(Context context, CardRender card) {

        // The path does not depend on the card, so every card shares the single default back art
        // file.
        return loadBitmap(getFilesDirPath(context) + BACK_ART_NAME + CARD_EXT);
    }

    /**
     * Carga el fichero en base64.
     *
     * @param context el contexto para obtener la ruta al fichero y cargarlo.
     * @param card la tarjeta a recuperar el arte asociado.
     *
     * @throws IOException si se produce un problema con el fichero.
     */
    private static void readBackBase64(Context context, CardRender card) throws IOException {

        // This undoes computeBlobs. The hash in the field is replaced by the file content as
        // base64, and the file is found by card id, so the id must be the same one used when it
        // was written. A null field is left null.
        if (card.getBack() != null) {
            card.setBack(encodeFileToBase64(getFilesDirPath(context) + BACK_NAME + card.getId() + CARD_EXT));
        }
    }

    /**
     * Carga en memoria el arte de la parte trasera de la tarjeta.
     *
     * @param context el contexto para acceder al fichero.
     * @param card la tarjeta a recuperar el arte asociado.
     *
     * @return el arte, {@code null} por defecto.
     *
     * @throws CardStoreHelperException si el arte está corrupto.
     */
    public static Bitmap readBackBitmap(Context context, CardRender card) throws CardStoreHelperException {

        // The path is built from the card id. The expected value is whatever the back field holds,
        // which after writeCards is the hash from computeBlobs.
        return loadVerifiedBitmap(getFilesDirPath(context) + BACK_NAME + card.getId() + CARD_EXT, card.getBack());
    }

    /**
     * Carga los ficheros en base64.
     *
     * @param context el contexto para obtener la ruta al fichero y cargarlo.
     * @param card la tarjeta a recuperar el arte asociado.
     *
     * @throws IOException si se produce un problema con el fichero.
     */
    public static void readBlobs(Context context, CardRender card) throws IOException {

        // The order is photo, front, back. If a later read throws, the earlier fields have already
        // been turned back into base64 while the later ones still hold hashes.
        readPhotoBase64(context, card);
        readFrontBase64(context, card);
        readBackBase64(context, card);
    }

    /**
     * Carga en memoria el arte de fondo por defecto de la tarjeta. En caso de generarse un error durante la lectura no
     * se informa.
     *
     * @param context el contexto para acceder al fichero.
     * @param card la tarjeta a recuperar el arte asociado.
     *
     * @return el arte, {@code null} por defecto.
     */
    public static Bitmap readFrontArtBitmap(Context context, CardRender card) {

        // The path does not depend on the card, so every card shares the single default front art
        // file.
        return loadBitmap(getFilesDirPath(context) + FRONT_ART_NAME + CARD_EXT);
    }

    /**
     * Carga el fichero en base64.
     *
     * @param context el contexto para obtener la ruta al fichero y cargarlo.
     * @param card la tarjeta a recuperar el arte asociado.
     *
     * @throws IOException si se produce un problema con el fichero.
     */
    private static void readFrontBase64(Context context, CardRender card) throws IOException {

        if (card.getFront() != null) {
            card.setFront(encodeFileToBase64(getFilesDirPath(context) + FRONT_NAME + card.getId() + CARD_EXT));
        }
    }

    /**
     * Carga en memoria el arte de fondo de la tarjeta.
     *
     * @param context el contexto para acceder al fichero.
     * @param card la tarjeta a recuperar el arte asociado.
     *
     * @return el arte, {@code null} por defecto.
     *
     * @throws CardStoreHelperException si el arte está corrupto.
     */
    public static Bitmap readFrontBitmap(Context context, CardRender card) throws CardStoreHelperException {

        // The file name uses the same id and the same prefix that writeFrontBase64 used, so the
        // two must stay in step.
        return loadVerifiedBitmap(getFilesDirPath(context) + FRONT_NAME + card.getId() + CARD_EXT, card.getFront());
    }

    /**
     * Carga el fichero de la foto del usuario en base64.
     *
     * @param context el contexto para acceder al fichero.
     * @param card la tarjeta a recuperar la foto asociada.
     *
     * @throws IOException si se produce un problema con el fichero.
     */
    private static void readPhotoBase64(Context context, CardRender card) throws IOException {

        if (card.getPhoto() != null) {
            // The photo uses PHOTO_EXT and not CARD_EXT. It must match the extension used by
            // writePhotoBase64 and isBlobName.
            card.setPhoto(encodeFileToBase64(getFilesDirPath(context) + PHOTO_NAME + card.getId() + PHOTO_EXT));
        }
    }

    /**
     * Carga en memoria la foto del usuario de la tarjeta.
     *
     * @param context el contexto para acceder al fichero.
     * @param card la tarjeta a recuperar el arte asociado.
     *
     * @return la imagen de la foto del usuario, {@code null} por defecto.
     *
     * @throws CardStoreHelperException si el arte está corrupto.
     */
    public static Bitmap readPhotoBitmap(Context context, CardRender card) throws CardStoreHelperException {

        // The expected value is the photo field, which after computeBlobs holds the hash of the
        // written file.
        return loadVerifiedBitmap(getFilesDirPath(context) + PHOTO_NAME + card.getId() + PHOTO_EXT, card.getPhoto());
    }

    /**
     * Guarda la imagen codificada en base 64 con nombre BACK + ID + ".jpg" en el directorio de ficheros, sobreescribe
     * en caso de que ya exista.
     *
     * @param context el contexto que indica el directorio de ficheros.
     * @param card la tarjeta con el arte y el id.
     *
     * @return el iD calculado para el arte y null si no se ha realizado la operación.
     *
     * @throws IOException si se produce un problema con el fichero.
     */
    private static HashCode writeBackBase64(Context context, CardRender card) throws IOException {

        HashCode code = null;

        // A null back writes no file and returns null, and computeBlobs then leaves the field as
        // it is. An existing file with the same id is overwritten.
        if (card.getBack() != null) {
            code =
                    saveBase64ToFile(getFilesDirPath(context) + BACK_NAME + card.getId() + CARD_EXT,
                            card.getBack());
        }

        return code;
    }

    /**
     * Guarda la imagen codificada en base 64 con nombre FRONT + ID + ".jpg" en el directorio de ficheros, sobreescribe
     * en caso de que ya exista.
     *
     * @param context el contexto que indica el directorio de ficheros.
     * @param card la tarjeta con el arte y el id.
     *
     * @return el iD calculado para el arte y null si no se ha realizado la operación.
     *
     * @throws IOException si se produce un problema con el fichero.
     */
    private static HashCode writeFrontBase64(Context context, CardRender card) throws IOException {

        HashCode code = null;

        // A null front writes no file and returns null. The name is "front_" + id + ".jpg"; for
        // example, id 5 gives "front_5.jpg".
        if (card.getFront() != null) {
            code =
                    saveBase64ToFile(getFilesDirPath(context) + FRONT_NAME + card.getId() + CARD_EXT,
                            card.getFront());
        }

        return code;
    }

    /**
     * Guarda la imagen de la foto codificada en base 64 con nombre PHOTO + ID + ".jpg" en el directorio de ficheros,
     * sobreescribe en caso de que ya exista.
     *
     * @param context el contexto que indica el directorio de ficheros.
     * @param card la tarjeta con la foto y el id.
     *
     * @return el iD calculado para la foto y null si no se ha realizado la operación.
     *
     * @throws IOException si se produce un problema con el fichero.
     */
    private static HashCode writePhotoBase64(Context context, CardRender card) throws IOException {

        HashCode code = null;

        // A null photo writes no file and returns null. The name is "photo_" + id + ".jpg".
        if (card.getPhoto() != null) {
            code =
                    saveBase64ToFile(getFilesDirPath(context) + PHOTO_NAME + card.getId() + PHOTO_EXT,
                            card.getPhoto());
        }

        return code;
    }
}
