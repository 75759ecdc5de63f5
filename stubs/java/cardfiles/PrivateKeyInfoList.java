// Stand-in for the DNIe card core's key directory (package cardfiles, not served): the PKCS#15 private key directory
// file (PrKDF) of the card, one key object after another: label, identifier, path.
package cardfiles;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.util.encoders.Hex;

public final class PrivateKeyInfoList {
    private final List<String> labels = new ArrayList<>();
    private final List<byte[]> keyIds = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();

    public PrivateKeyInfoList(byte[] prkdf) throws IOException {
        try {
            for (ASN1Primitive object : objects(prkdf)) {
                // An RSA key is a plain sequence, an EC key the same sequence under [0].
                ASN1Sequence key = object instanceof ASN1TaggedObject
                        ? ASN1Sequence.getInstance((ASN1TaggedObject) object, false) : ASN1Sequence.getInstance(object);
                labels.add(((ASN1String) ASN1Sequence.getInstance(key.getObjectAt(0)).getObjectAt(0)).getString());
                keyIds.add(ASN1OctetString.getInstance(ASN1Sequence.getInstance(key.getObjectAt(1)).getObjectAt(0)).getOctets());
                ASN1Sequence attributes = ASN1Sequence.getInstance(
                        ASN1TaggedObject.getInstance(key.getObjectAt(key.size() - 1)).getExplicitBaseObject());
                paths.add(Hex.toHexString(ASN1OctetString.getInstance(
                        ASN1Sequence.getInstance(attributes.getObjectAt(0)).getObjectAt(0)).getOctets()).toUpperCase());
            }
        } catch (IllegalArgumentException | IllegalStateException | ClassCastException e) {
            throw new IOException("Malformed private key directory", e);
        }
    }

    /** A directory file's objects, up to the padding (00 or FF) after the last one. */
    static List<ASN1Primitive> objects(byte[] file) throws IOException {
        List<ASN1Primitive> objects = new ArrayList<>();
        int at = 0;
        while (at < file.length && file[at] != 0 && file[at] != (byte) 0xFF) {
            int length = file[at + 1] & 0xFF;
            int header = 2;
            if (length > 0x80) {
                int n = length & 0x7F;
                length = 0;
                for (int i = 0; i < n; i++) {
                    length = (length << 8) | (file[at + 2 + i] & 0xFF);
                }
                header += n;
            }
            try (ASN1InputStream in = new ASN1InputStream(Arrays.copyOfRange(file, at, at + header + length))) {
                objects.add(in.readObject());
            }
            at += header + length;
        }
        return objects;
    }

    public int size() {
        return labels.size();
    }

    public String getLabel(int i) {
        return labels.get(i);
    }

    /** The key's PKCS#15 identifier, by which the card selects it for a signature. */
    public byte[] getKeyId(int i) {
        return keyIds.get(i);
    }

    public String getPath(int i) {
        return paths.get(i);
    }
}
