package es.gob.ralmetro.jse.provider.exception;

import java.io.IOException;

/** The communication with the card broke off (most often, the card left the field). */
public class IOCardException extends IOException {

    public IOCardException(final String message) {
        super(message);
    }
}
