package es.seldatro.android.tui.hce;

/**
 * Error al guardar o leer el fichero cifrado de tarjetas.
 */
public class ArchivoCifradoException extends Exception {

    public ArchivoCifradoException(String message) {
        super(message);
    }
}
