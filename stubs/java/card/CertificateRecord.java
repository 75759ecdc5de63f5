// Stand-in for the DNIe card core's certificate record (package card, not served): a card certificate known from the
// certificate directory alone (serial, issuer, subject), before or instead of reading its file. Everything the directory
// does not hold (validity, key, signature, encoding) is unknown and reported as such.
package card;

import java.math.BigInteger;
import java.security.Principal;
import java.security.PublicKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateRecord extends X509Certificate {
    private static final long serialVersionUID = 1L;

    private final BigInteger serial;
    private final X500Principal issuer;
    private final X500Principal subject;
    private final boolean authentication;

    public CertificateRecord(BigInteger serial, String issuer, String subject, boolean authentication) {
        this.serial = serial;
        this.issuer = new X500Principal(issuer);
        this.subject = new X500Principal(subject);
        this.authentication = authentication;
    }

    /**
     * Both checkValidity overloads have empty bodies, so no date ever fails. X509Certificate's
     * contract has them throw CertificateExpiredException or CertificateNotYetValidException
     * outside the certificate's validity period.
     */
    @Override public void checkValidity() {
    }

    @Override public void checkValidity(Date date) {
    }

    @Override public int getVersion() {
        return 3;
    }

    @Override public BigInteger getSerialNumber() {
        return serial;
    }

    @Override public Principal getIssuerDN() {
        return issuer;
    }

    @Override public X500Principal getIssuerX500Principal() {
        return issuer;
    }

    @Override public Principal getSubjectDN() {
        return subject;
    }

    @Override public X500Principal getSubjectX500Principal() {
        return subject;
    }

    /**
     * This returns null, where X509Certificate callers expect the notBefore date. getNotAfter
     * below does the same.
     */
    @Override public Date getNotBefore() {
        return null;
    }

    @Override public Date getNotAfter() {
        return null;
    }

    @Override public byte[] getTBSCertificate() throws CertificateEncodingException {
        throw new CertificateEncodingException("Only the directory entry of this certificate is known");
    }

    @Override public byte[] getSignature() {
        return null;
    }

    @Override public String getSigAlgName() {
        return null;
    }

    @Override public String getSigAlgOID() {
        return null;
    }

    @Override public byte[] getSigAlgParams() {
        return null;
    }

    @Override public boolean[] getIssuerUniqueID() {
        return null;
    }

    @Override public boolean[] getSubjectUniqueID() {
        return null;
    }

    /** Authentication certificates sign (digitalSignature), the others give non-repudiation. */
    @Override public boolean[] getKeyUsage() {
        return new boolean[] {authentication, !authentication, false, false, false, false, false, false, false};
    }

    @Override public int getBasicConstraints() {
        return -1;
    }

    @Override public byte[] getEncoded() throws CertificateEncodingException {
        throw new CertificateEncodingException("Only the directory entry of this certificate is known");
    }

    @Override public void verify(PublicKey key) throws CertificateException {
        throw new CertificateException("Only the directory entry of this certificate is known");
    }

    @Override public void verify(PublicKey key, String sigProvider) throws CertificateException {
        throw new CertificateException("Only the directory entry of this certificate is known");
    }

    @Override public String toString() {
        return "CertificateRecord[" + subject.getName() + ", issuer " + issuer.getName() + ", serial " + serial + "]";
    }

    /**
     * This returns null, though X509Certificate's getPublicKey returns the certificate's key.
     */
    @Override public PublicKey getPublicKey() {
        return null;
    }

    @Override public boolean hasUnsupportedCriticalExtension() {
        return false;
    }

    @Override public Set<String> getCriticalExtensionOIDs() {
        return Collections.emptySet();
    }

    @Override public Set<String> getNonCriticalExtensionOIDs() {
        return Collections.emptySet();
    }

    @Override public byte[] getExtensionValue(String oid) {
        return null;
    }
}
