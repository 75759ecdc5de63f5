package com.valmerel.io.csl.core.crypto.keystore;

/**
 * Roles of the keys a CSL crypto system holds: the symmetric payload and signature keys, and the
 * private and public keys of the asymmetric session handshake.
 */
public enum ECslCryptoKeyType {
    SYMMETRIC_PAYLOAD,
    SYMMETRIC_SIGNATURE,
    ASYMMETRIC_SHS_PRIVATE,
    ASYMMETRIC_SHS_PUBLIC
}
