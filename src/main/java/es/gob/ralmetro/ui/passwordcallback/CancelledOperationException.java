package es.gob.ralmetro.ui.passwordcallback;

/** The user cancelled the operation in one of the card's dialogs. */
public class CancelledOperationException extends RuntimeException {

    public CancelledOperationException() {
        super("Operation cancelled by the user");
    }
}
