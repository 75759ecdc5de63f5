package net.cyritro.libuniversiaconnect;

/**
 * Shared holder the login calls create once before building their requests.
 */
final class LoginRequestFactory {
    static LoginRequestFactory instance;
}
