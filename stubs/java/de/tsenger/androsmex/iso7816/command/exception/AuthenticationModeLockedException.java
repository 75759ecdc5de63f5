// Stand-in for de.tsenger.androsmex's exception (not served): the card blocked the authentication method (6983, 63C0).
package de.tsenger.androsmex.iso7816.command.exception;

public class AuthenticationModeLockedException extends RuntimeException {
    public AuthenticationModeLockedException() {
        super("Authentication method blocked");
    }
}
