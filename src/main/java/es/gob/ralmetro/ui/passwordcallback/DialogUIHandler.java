package es.gob.ralmetro.ui.passwordcallback;

/**
 * The dialogs the card asks its user through: the PIN (with the tries left, negative when
 * unknown) and the confirmation of a signature (0 accepts, 1 cancels).
 */
public interface DialogUIHandler {

    int showConfirmDialog(String message);

    char[] showPasswordDialog(int retries);
}
