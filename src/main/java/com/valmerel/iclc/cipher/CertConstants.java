/*
 * Name strings for X.509 certificate factories and for the PkiPath and PKCS7 certificate path
 * encodings.
 */
package com.valmerel.iclc.cipher;

public final class CertConstants {
    public static final String TYPE_X509 = "X.509";

    public static final String CERT_PATH_PKI_PATH = "PkiPath";
    public static final String CERT_PATH_PKCS7 = "PKCS7";

    private CertConstants() {}
}
