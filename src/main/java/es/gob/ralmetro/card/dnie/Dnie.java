package es.gob.ralmetro.card.dnie;

import app.dnie.smartcard.AbstractDnieCard;

import es.gob.ralmetro.PasswordCallback;
import es.gob.ralmetro.apdu.connection.ApduConnection;
import es.gob.torlelor.dniedroid.gui.SignatureNotification;

import java.security.cert.X509Certificate;

/**
 * The DNIe's signature application over the PACE channel: its authentication and signing
 * certificates with their keys, and the intermediate certificate of the issuing authority.
 */
public final class Dnie extends AbstractDnieCard {

    /** The alias AbstractDnieCard gives the issuing authority's certificate. */
    private static final String INTERMEDIATE_ALIAS = "CertCAIntermediaDGP";

    public Dnie(final ApduConnection connection, final PasswordCallback passwordCallback, final SignatureNotification notification) {
        super(connection, passwordCallback, notification);
    }

    @Override
    public X509Certificate getCertificate(final String alias) {
        if ("CertAutenticacion".equals(alias)) {
            return authCert;
        }
        if ("CertFirmaDigital".equals(alias)) {
            return signCert;
        }
        return INTERMEDIATE_ALIAS.equals(alias) ? intermediateCert : null;
    }
}
