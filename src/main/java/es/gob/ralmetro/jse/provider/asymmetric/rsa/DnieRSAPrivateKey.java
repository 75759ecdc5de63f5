/*
 * Holds the public parts of a DNIe RSA key: the modulus, the session's signature notification and
 * a choice between two operation headers on the card session. The constructor selects the mode-two
 * header. setPaddingMode switches between the two, and DnieRSAPSSSignatureSpi calls it with 2 on
 * every engineInitSign. Because the header lives on the shared session, the last selection wins
 * for every later operation on it.
 */
package es.gob.ralmetro.jse.provider.asymmetric.rsa;

import keys.SmartCardPrivateKey;

import es.gob.torlelor.dniedroid.gui.SignatureNotification;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import card.CardSession;

/** Clave de firma del DNIe. */
public final class DnieRSAPrivateKey extends SmartCardPrivateKey implements RSAPrivateKey {

	protected SignatureNotification notification = null;

	private final BigInteger modulus;

	/**
	 * The two headers differ only in their third byte.
	 */
	private static final byte[] modeOneHeader = {
		(byte) 0xFF,
		(byte) 0x14,
		(byte) 0x01,
		(byte) 0x00,
	};

	private static final byte[] modeTwoHeader = {
		(byte) 0xFF,
		(byte) 0x14,
		(byte) 0x02,
		(byte) 0x00,
	};

	public DnieRSAPrivateKey(final CardSession cardSession, final RSAPublicKey publicKey) {
		super(cardSession);
		cardSession.setOperationHeader(modeTwoHeader);
		// The modulus is taken from the public key, since both halves of an RSA key pair share it.
		this.modulus = publicKey.getModulus();

		// Package-visible so the RSA SPI can send progress events; it may be null.
		this.notification = cardSession.getSignatureNotification();
	}

	/** Selecciona la cabecera de la operacion de firma (modos 1 y 2). */
	public final void setPaddingMode(final int paddingMode) {
		// Any value other than 1 or 2 leaves the current header as it is.
		if (paddingMode == 1) {
			cardSession.setOperationHeader(modeOneHeader);
		}
		else if (paddingMode == 2) {
			cardSession.setOperationHeader(modeTwoHeader);
		}
	}

	@Override
	public String getAlgorithm() {
		return "RSA"; //$NON-NLS-1$
	}

	@Override
	public byte[] getEncoded() {
		// The object holds no key material, so there is no encoding to return.
		return null;
	}

	@Override
	public String getFormat(){
		// No tenemos la clave completa para decidir un formato
		return null;
	}

	@Override
	public BigInteger getModulus() {
		return this.modulus;
	}

	@Override
	public BigInteger getPrivateExponent() {
		// The private exponent is not held by this object.
		throw new UnsupportedOperationException();
	}

}
