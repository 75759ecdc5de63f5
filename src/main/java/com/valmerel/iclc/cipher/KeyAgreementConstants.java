/*
 * JCA name of the ECDH key agreement that KeyAgreementUtils uses.
 */
package com.valmerel.iclc.cipher;

public final class KeyAgreementConstants {
    public static final String ALGORITHM_NAME_ECDH = "ECDH";

    private KeyAgreementConstants() {}
}
