package es.gob.ralmetro.jse.provider.exception;

import java.io.IOException;

/** PACE failed with every CAN given: the card's CAN is another one. */
public class InvalidCanException extends IOException {

    public InvalidCanException() {
        super("CAN incorrecto");
    }
}
