// Stand-in for the DNIe card core's certificate directory (package cardfiles, not served): the PKCS#15 certificate
// directory file (CDF) of the card, one X.509 certificate object after another: label, path, subject, issuer, serial.
package cardfiles;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.util.encoders.Hex;

public final class CertificateInfoList {
    private final List<String> aliases = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final List<String> subjects = new ArrayList<>();
    private final List<String> issuers = new ArrayList<>();
    private final List<BigInteger> serials = new ArrayList<>();

    public CertificateInfoList(byte[] cdf) throws IOException {
        try {
            for (ASN1Primitive object : PrivateKeyInfoList.objects(cdf)) {
                ASN1Sequence certificate = ASN1Sequence.getInstance(object);
                aliases.add(((ASN1String) ASN1Sequence.getInstance(certificate.getObjectAt(0)).getObjectAt(0)).getString());
                ASN1Sequence attributes = ASN1Sequence.getInstance(
                        ASN1TaggedObject.getInstance(certificate.getObjectAt(certificate.size() - 1)).getExplicitBaseObject());
                paths.add(Hex.toHexString(ASN1OctetString.getInstance(
                        ASN1Sequence.getInstance(attributes.getObjectAt(0)).getObjectAt(0)).getOctets()).toUpperCase());
                String subject = null;
                String issuer = null;
                BigInteger serial = null;
                for (int i = 1; i < attributes.size(); i++) {
                    ASN1Encodable item = attributes.getObjectAt(i);
                    if (item instanceof ASN1TaggedObject) {
                        issuer = X500Name.getInstance(((ASN1TaggedObject) item).getExplicitBaseObject()).toString();
                    } else if (item instanceof ASN1Integer) {
                        serial = ((ASN1Integer) item).getValue();
                    } else {
                        subject = X500Name.getInstance(item).toString();
                    }
                }
                subjects.add(subject);
                issuers.add(issuer);
                serials.add(serial);
            }
        } catch (IllegalArgumentException | IllegalStateException | ClassCastException e) {
            throw new IOException("Malformed certificate directory", e);
        }
    }

    public int size() {
        return aliases.size();
    }

    public String getAlias(int i) {
        return aliases.get(i);
    }

    /** The certificate file's path from the master file, in hexadecimal. */
    public String getPath(int i) {
        return paths.get(i);
    }

    public String getSubject(int i) {
        return subjects.get(i);
    }

    public String getIssuer(int i) {
        return issuers.get(i);
    }

    public BigInteger getSerial(int i) {
        return serials.get(i);
    }
}
