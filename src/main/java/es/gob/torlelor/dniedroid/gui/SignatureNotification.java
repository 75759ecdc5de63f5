package es.gob.torlelor.dniedroid.gui;

/**
 * Receives the steps of a signature made with the card's keys.
 */
public interface SignatureNotification {

    /** The steps of a signature. */
    enum sign_callback_notify {
        SIGNATURE_INIT,
        SIGNATURE_UPDATE,
        SIGNATURE_START,
        SIGNATURE_DONE
    }

    void doNotify(sign_callback_notify notify);
}
