// Stand-in for the DNIe card core's crypto helper (package crypto, not served): the certificate parser under the name
// the DNIe card uses.
package crypto;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class CertificateCryptoHelper extends CertificateParser {

    public X509Certificate generateCertificate(byte[] encoded) throws CertificateException {
        return parseCertificate(encoded);
    }
}
