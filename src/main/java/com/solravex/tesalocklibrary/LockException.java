/*
 * A checked exception that carries a message only, with no cause.
 */
package com.solravex.tesalocklibrary;

class LockException extends Exception {
    public LockException(String message) {
        super(message);
    }
}
