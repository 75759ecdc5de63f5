// Stand-in for the DNIe card core's crypto helper (package crypto, not served): parses the card's certificates and
// digests the data to sign (hash ids 1 none, 2 SHA-1, 3 SHA-256, 4 SHA-384, 5 SHA-512, as the signature SPIs pass them).
package crypto;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CertificateParser {

    public X509Certificate parseCertificate(byte[] encoded) throws CertificateException {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));
    }

    public byte[] digest(int hashId, byte[] data) throws IOException {
        final String algorithm;
        switch (hashId) {
            case 1: return data;
            case 2: algorithm = "SHA-1"; break;
            case 3: algorithm = "SHA-256"; break;
            case 4: algorithm = "SHA-384"; break;
            case 5: algorithm = "SHA-512"; break;
            default: throw new IOException("Unknown digest id " + hashId);
        }
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
