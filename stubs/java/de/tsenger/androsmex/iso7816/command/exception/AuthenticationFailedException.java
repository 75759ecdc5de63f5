// Stand-in for de.tsenger.androsmex's exception (not served): a failed verification (63Cx) with x tries left.
package de.tsenger.androsmex.iso7816.command.exception;

public class AuthenticationFailedException extends RuntimeException {
    public AuthenticationFailedException(int remainingTries) {
        super("Authentication failed, " + remainingTries + " tries left");
    }
}
