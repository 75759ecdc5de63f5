/*
 * Models a card holding an authentication key and certificate, a signing key and certificate, and
 * one intermediate certificate. loadCertificates and loadPrivateKeys fill these public fields from
 * the card's file lists, and getPrivateKey reads them back, so the fields stay null until those
 * loads run. sign picks the authentication mode from the connection and then delegates to
 * signData.
 */
package app.dnie.smartcard;

import auth.CardAuthOptions;

import card.BaseSmartCard;
import card.CardConstants;
import card.CardSession;
import card.CertificateRecord;

import cardfiles.CertificateInfoList;
import cardfiles.PrivateKeyInfoList;

import crypto.CertificateCryptoHelper;

import es.gob.torlelor.dniedroid.gui.SignatureNotification;
import es.gob.ralmetro.apdu.connection.ApduConnection;
import es.gob.ralmetro.card.CryptoCardException;
import es.gob.ralmetro.card.Location;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.logging.Logger;

import card.CardCapabilityProbe;

public abstract class AbstractDnieCard extends BaseSmartCard {
	
	public CardSession authKey;
	public CardSession signKey;
	
	public X509Certificate authCert = null;
	public X509Certificate signCert = null;
	/**
	 * Receives every certificate whose alias is neither "CertAutenticacion" nor
	 * "CertFirmaDigital", so with several such entries only the last one loaded remains.
	 */
	public X509Certificate intermediateCert = null;

	@Override
	public X509Certificate[] getCertificates() {
		return new X509Certificate[] {
			getCertificate("CertCAIntermediaDGP")
		};
	}

	@Override
	public byte[] sign(final byte[] data, final CardSession cr) throws CryptoCardException {
		// Uses EAC_ST when the connection reports EAC support and PIN otherwise; the connection
		// must implement CardCapabilityProbe, or the cast throws ClassCastException.
		setAuthModeForCardSession(((CardCapabilityProbe) this.connection).supportsEac() ? CardAuthOptions.AuthMode.EAC_ST : CardAuthOptions.AuthMode.PIN, false);
		return signData(data, cr, false);
	}

	public AbstractDnieCard(final ApduConnection conn,
			final es.gob.ralmetro.PasswordCallback pc,
			final SignatureNotification signatureNotification) {
		super(conn, pc, signatureNotification);

		try {
			// An IllegalStateException from preloading is only logged, so construction still
			// completes, possibly with keys and certificates unset.
			preloadCardData();
		}
		catch (final IllegalStateException e) {
			Logger.getLogger("es.gob.ralmetro").warning(e.getMessage());
		}
	}

	@Override
	public abstract X509Certificate getCertificate(final String alias);

	@SuppressWarnings("resource")
	@Override
	public void loadCertificates(CertificateInfoList cil, final boolean rw) {
		for(int i=0;i<cil.size();i++) {
			final Location certFile = new Location(cil.getPath(i));
			final String certAlias = cil.getAlias(i);
			final X509Certificate cert;
			// With rw set, the certificate is parsed from the file read off the card; otherwise a
			// CertificateRecord is built from the list's serial, issuer and subject, flagged true
			// only for "CertAutenticacion".
			if(rw) {
				try {
					cert = ((CertificateCryptoHelper) cryptoHelper).generateCertificate(BaseSmartCard.decodeFileContent(readFile(certFile)));
				} catch (IOException | CertificateException e) {
					// A read or parse failure for the authentication or signing certificate aborts
					// the whole load; for any other alias it is logged and that entry is skipped.
					if(certAlias.equalsIgnoreCase("CertAutenticacion") || certAlias.equalsIgnoreCase("CertFirmaDigital")) {
						throw new RuntimeException(e);
					}
					Logger.getLogger("es.gob.ralmetro").warning(
							"No se ha podido cargar el certificado de la autoridad intermedia de la DGP: " + e.toString()
							);
					continue;
				}
			}
			else {
				cert = new CertificateRecord(cil.getSerial(i),cil.getIssuer(i), cil.getSubject(i), "CertAutenticacion".equals(certAlias));
			}

			switch(certAlias) {
			case "CertAutenticacion":
				this.authCert = cert;
				break;
			case "CertFirmaDigital":
				this.signCert = cert;
				break;
			default:
				this.intermediateCert = cert;
			}
		}
	}

	@Override
	public void loadPrivateKeys(PrivateKeyInfoList pkil) {
		for(int i = 0; i < pkil.size(); i++) {
			// Labels are matched by prefix, and a later matching entry replaces an earlier one;
			// labels matching neither prefix are ignored.
			if(pkil.getLabel(i).startsWith("KprivAutenticacion")) {
				authKey = new CardSession(this, pkil.getKeyId(i), new Location(pkil.getPath(i)), "KprivAutenticacion", keyReference);
			} 
			else if(pkil.getLabel(i).startsWith("KprivFirmaDigital")) {
				signKey = new CardSession(this, pkil.getKeyId(i), new Location(pkil.getPath(i)), "KprivFirmaDigital", keyReference);
			}
		}
	}

	@Override
	public String[] getAliases() {
		return new String[] {
			"CertAutenticacion",
			"CertFirmaDigital",
		};
	}

	@Override
	public final byte[] getAtr() {
		return CardConstants.ATR;
	}

	@Override
	public CardSession getPrivateKey(String alias) throws CryptoCardException {
		if("CertAutenticacion".equals(alias)) {
			return authKey;
		}
		else if("CertFirmaDigital".equals(alias)) {
			return signKey;
		}

		// Any other alias, including null, yields null rather than an exception.
		return null;
	}

}
