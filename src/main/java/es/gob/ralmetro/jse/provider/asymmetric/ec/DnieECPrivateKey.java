/*
 * Holds the public parts of a DNIe EC key: the curve parameters from the matching public key and
 * the session's signature notification. Building one sets the session's operation header and
 * replaces any header set before. DnieECDSASignatureSpi reads both fields while signing.
 */
package es.gob.ralmetro.jse.provider.asymmetric.ec;

import keys.SmartCardPrivateKey;

import es.gob.torlelor.dniedroid.gui.SignatureNotification;

import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;

import card.CardSession;

/** Clave privada EC del DNIe. */
@SuppressWarnings("unused")
public class DnieECPrivateKey extends SmartCardPrivateKey implements ECPrivateKey {

	/**
	 * Package-visible so the ECDSA SPI can send its progress events; it may be null, and the SPI
	 * checks that on every use.
	 */
	protected SignatureNotification notification;

	private final ECParameterSpec params;

	public DnieECPrivateKey(final CardSession cardSession, final ECPublicKey publicKey) {
		super(cardSession);

		// Cabecera para firma ECDSA
		final byte[] ECDSAKeyHeader = {
			(byte) 0xFF,
			(byte) 0x14,
			(byte) 0x08,
			(byte) 0x00,
		};
		cardSession.setOperationHeader(ECDSAKeyHeader);

		// Kept for truncateToOrder, which needs the curve order and the field size.
		this.params = publicKey.getParams();

		this.notification = cardSession.getSignatureNotification();
	}

	@Override
	public String getAlgorithm() {
		return "EC"; //$NON-NLS-1$
	}

	@Override
	public byte[] getEncoded() {
		// The object holds no key material, so it returns an empty encoding.
		return new byte[0];
	}

	@Override
	public String getFormat(){
		// No tenemos la clave completa para decidir un formato
		return null;
	}

	@Override
	public ECParameterSpec getParams() {
		return this.params;
	}

	@Override
	public BigInteger getS() {
		throw new UnsupportedOperationException();
	}

}
