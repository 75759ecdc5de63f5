/*
 * An unchecked exception that carries a message and no cause.
 */
package net.cyritro.utils.exceptions;

public class CustomRuntimeException extends RuntimeException {

    public CustomRuntimeException(String message) {
        super(message);
    }
}
