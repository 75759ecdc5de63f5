package com.valmerel.iclc.cipher;

/**
 * The type Signature constants.
 */
public final class SignatureConstants {

    /**
     * The constant ALGORITHM_NAME_DSA.
     */
    public static final String ALGORITHM_NAME_DSA = "DSA";

    /**
     * The constant ALGORITHM_NAME_SHA224_WITH_DSA.
     */
    public static final String ALGORITHM_NAME_SHA224_WITH_DSA =
            "SHA224withDSA";

    /**
     * The constant ALGORITHM_NAME_SHA256_WITH_DSA.
     */
    public static final String ALGORITHM_NAME_SHA256_WITH_DSA =
            "SHA256withDSA";

    /**
     * The constant ALGORITHM_NAME_SHA1_WITH_DSA.
     */
    public static final String ALGORITHM_NAME_SHA1_WITH_DSA = "SHA1withDSA";

    /**
     * The constant ALGORITHM_NAME_SHA224_WITH_ECDSA.
     */
    public static final String ALGORITHM_NAME_SHA224_WITH_ECDSA =
            "SHA224withECDSA";

    /**
     * The constant ALGORITHM_NAME_SHA256_WITH_ECDSA.
     */
    public static final String ALGORITHM_NAME_SHA256_WITH_ECDSA =
            "SHA256withECDSA";

    /**
     * The constant ALGORITHM_NAME_SHA512_WITH_ECDSA.
     */
    public static final String ALGORITHM_NAME_SHA512_WITH_ECDSA =
            "SHA512withECDSA";

    /**
     * The constant ALGORITHM_NAME_SHA1_WITH_ECDSA.
     */
    public static final String ALGORITHM_NAME_SHA1_WITH_ECDSA = "SHA1withECDSA";

    /**
     * The constant ALGORITHM_NAME_SHA224_WITH_RSA.
     */
    public static final String ALGORITHM_NAME_SHA224_WITH_RSA = "SHA224withRSA";

    /**
     * The constant ALGORITHM_NAME_SHA256_WITH_RSA.
     */
    public static final String ALGORITHM_NAME_SHA256_WITH_RSA = "SHA256withRSA";

    /**
     * The constant ALGORITHM_NAME_SHA512_WITH_RSA.
     */
    public static final String ALGORITHM_NAME_SHA512_WITH_RSA = "SHA512withRSA";

    /**
     * The constant ALGORITHM_NAME_SHA1_WITH_RSA.
     */
    public static final String ALGORITHM_NAME_SHA1_WITH_RSA = "SHA1withRSA";

    /**
     * Holds constants only; the private constructor blocks instantiation. The values follow the
     * digest-with-algorithm naming that java.security.Signature.getInstance takes, for example
     * SHA256withECDSA for ECDSA over a SHA-256 digest. A name the installed providers lack fails
     * with NoSuchAlgorithmException at lookup, not here.
     */
    private SignatureConstants() {
    }
}
