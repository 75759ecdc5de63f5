package app.text;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * An algorithm identifier as MSE:Set AT sends it: context tag 0x80 holding SEQUENCE {oid,
 * reference}. An unknown algorithm (null oid) leaves the oid out.
 */
public final class AlgorithmInfo extends ASN1Object {

    private final ASN1ObjectIdentifier oid;
    private final AlgorithmReference reference;

    public AlgorithmInfo(final ASN1ObjectIdentifier oid, final AlgorithmReference reference) {
        this.oid = oid;
        this.reference = reference;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector v = new ASN1EncodableVector();
        if (oid != null) {
            v.add(oid);
        }
        v.add(reference);
        return new DERTaggedObject(false, 0x00, new DERSequence(v));
    }
}
