package net.cyritro.libuniversiaconnect;

/**
 * The library was started without the configuration it needs.
 */
public class LoginInitException extends Exception {
    public LoginInitException(String message) {
        super(message);
    }
}
