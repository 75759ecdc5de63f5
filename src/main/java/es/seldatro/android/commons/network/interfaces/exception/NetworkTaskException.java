package es.seldatro.android.commons.network.interfaces.exception;

/**
 * Fallo al lanzar o ejecutar una tarea de red.
 */
public class NetworkTaskException extends Exception {

    public NetworkTaskException(String message) {
        super(message);
    }

    public NetworkTaskException(Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
    }
}
