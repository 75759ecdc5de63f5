/*
 * Checked exception for card-store helper failures, built from a message, a cause, or both; it
 * adds no state of its own.
 */
package es.seldatro.android.qractivation.utils;

public class CardStoreHelperException extends Exception {

    private static final long serialVersionUID = -9018445835333434034L;

    public CardStoreHelperException(String message) {
        super(message);
    }

    public CardStoreHelperException(String message, Throwable cause) {
        super(message, cause);
    }

    public CardStoreHelperException(Throwable cause) {
        super(cause);
    }
}
