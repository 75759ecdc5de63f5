package app.text;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.BERTags;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * The dynamic authentication data of a General Authenticate command and its response: the
 * template 7C holding context-specific data objects 80 to 86 (PACE's encrypted nonce, mapping
 * data, ephemeral keys and authentication tokens).
 */
public final class GeneralAuthenticateData extends ASN1Object {

    private final Map<Integer, byte[]> objects = new TreeMap<>();

    /** An empty template (7C 00). */
    public GeneralAuthenticateData() {
    }

    /** A template with one data object, tag 0x80 + number. */
    public GeneralAuthenticateData(final int number, final byte[] value) {
        objects.put(number, value);
    }

    /** Reads a 7C template as the card answers it. */
    public static GeneralAuthenticateData fromEncoded(final byte[] encoded) throws IOException {
        final GeneralAuthenticateData data = new GeneralAuthenticateData();
        if (encoded == null || encoded.length == 0) {
            throw new IOException("Empty General Authenticate response");
        }
        try (ASN1InputStream in = new ASN1InputStream(encoded)) {
            final ASN1TaggedObject template = ASN1TaggedObject.getInstance(in.readObject());
            if (template.getTagClass() != BERTags.APPLICATION || template.getTagNo() != 0x1C) {
                throw new IOException("Not a dynamic authentication data template");
            }
            final ASN1Sequence items = ASN1Sequence.getInstance(template.getBaseUniversal(false, BERTags.SEQUENCE));
            for (int i = 0; i < items.size(); i++) {
                final ASN1TaggedObject item = ASN1TaggedObject.getInstance(items.getObjectAt(i));
                data.objects.put(item.getTagNo(), ASN1OctetString.getInstance(item, false).getOctets());
            }
        } catch (final IllegalArgumentException | IllegalStateException | ClassCastException e) {
            throw new IOException("Malformed dynamic authentication data", e);
        }
        return data;
    }

    /** The value of data object 0x80 + number, or null when the template lacks it. */
    public byte[] get(final int number) {
        return objects.get(number);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        final ASN1EncodableVector items = new ASN1EncodableVector();
        for (final Map.Entry<Integer, byte[]> e : objects.entrySet()) {
            items.add(new DERTaggedObject(false, e.getKey(), new DEROctetString(e.getValue())));
        }
        return new DERTaggedObject(false, BERTags.APPLICATION, 0x1C, new DERSequence(items));
    }
}
