package es.seldatro.android.tui.store.helpers;

/**
 * Error al leer o escribir el almacén de tarjetas.
 */
public class CardStoreHelperException extends Exception {

    public CardStoreHelperException(Throwable cause) {
        super(cause);
    }

    public CardStoreHelperException(String message) {
        super(message);
    }
}
