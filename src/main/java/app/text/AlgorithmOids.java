package app.text;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * The object identifiers MSE:Set AT pairs with the card's signature algorithm references
 * (0002FFFFFF, 23, 02). The first commit names them but gives no value, and none is invented
 * here: they stay null, and AlgorithmInfo then sends the reference alone.
 */
public final class AlgorithmOids {

    public static final ASN1ObjectIdentifier OID_0002FFFFFF = null;
    public static final ASN1ObjectIdentifier OID_23 = null;
    public static final ASN1ObjectIdentifier OID_02 = null;

    private AlgorithmOids() {
    }
}
