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
        try (ASN1InputStream in = new ASN1InputStream(content(prkdf))) {
            ASN1Primitive object;
            while ((object = in.readObject()) != null) {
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

    /** A directory file without the padding (00 or FF) after its last object. */
    static byte[] content(byte[] file) {
        int end = file.length;
        while (end > 0 && (file[end - 1] == 0 || file[end - 1] == (byte) 0xFF)) {
            end--;
        }
        return Arrays.copyOf(file, end);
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
