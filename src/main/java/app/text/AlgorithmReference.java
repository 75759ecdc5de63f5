package app.text;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;

/** The card's reference of an algorithm (the bytes MSE:Set names it by), as an octet string. */
public final class AlgorithmReference extends ASN1Object {

    private final byte[] reference;

    public AlgorithmReference(final byte[] reference) {
        this.reference = reference;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new DEROctetString(reference == null ? new byte[0] : reference);
    }
}
