package es.seldatro.android.commons.core.interfaces;

/**
 * Error al aplicar una tipografía (vista inexistente o nula).
 */
public class TypeFaceProviderException extends Exception {

    public TypeFaceProviderException(String message) {
        super(message);
    }
}
