package es.gob.ralmetro.card;

/** A cryptographic operation on the card failed. */
public class CryptoCardException extends Exception {

    public CryptoCardException(final String message) {
        super(message);
    }

    public CryptoCardException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
