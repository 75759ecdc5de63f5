/*
 * Provides RSA signing with a DnieRSAPrivateKey and verification through another installed
 * provider. Updates collect in dataBuffer. engineSign hashes them with CertificateParser using the
 * subclass's hash id and returns the key's output unchanged. engineInitSign must run before
 * engineSign, because it stores the key and sets its padding mode to two. engineInitVerify creates
 * the verifier that engineVerify feeds with the buffer. When the key has a notification, it is
 * told of init, of every update, and of the start and the end of signing.
 */
package es.gob.ralmetro.jse.provider.asymmetric.rsa;

import app.debug.log.DebugLogger;

import es.gob.torlelor.dniedroid.gui.SignatureNotification;
import es.gob.ralmetro.jse.provider.DnieProvider;

import crypto.CertificateParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.SignatureSpi;

/** SPI DNIe para firma RSA. **/
abstract class DnieRSAPSSSignatureSpi extends SignatureSpi {

	private static final DebugLogger logger = new DebugLogger(DnieRSAPSSSignatureSpi.class.getSimpleName());

	private final String algorithm;
    private final int hashId;
    /**
     * Collects the bytes given since the last init; it is cleared on each init, after hashing and
     * after verification.
     */
    private final ByteArrayOutputStream dataBuffer = new ByteArrayOutputStream();
    private Signature verifier = null;
    private DnieRSAPrivateKey key = null;

	/**
	 * Each nested subclass only fixes the algorithm name and hash id; the third constructor
	 * argument is ignored.
	 */
	public static final class Sha256 extends DnieRSAPSSSignatureSpi {
		public Sha256() {
			super("SHA256withRSA", 3, 0); //$NON-NLS-1$
		}
	}

	public static final class None extends DnieRSAPSSSignatureSpi {
		public None() {
			super("NONEwithRSA", 1, 0); //$NON-NLS-1$
		}
	}

	/** Crea un SPI de firma RSA.
	 * @param alg Algoritmo de firma RSA que se usara
	 * @param hashId Algoritmo de huella digital a usar para la operacion de firma
	 * @param reserved No se usa
	 */
    public DnieRSAPSSSignatureSpi(final String alg, final int hashId, final int reserved) {
        this(alg, hashId);
    }

    private DnieRSAPSSSignatureSpi(final String alg, final int hashId) {
        super();
        this.algorithm = alg;
        this.hashId = hashId;
    }

    @Override
    public final void engineUpdate(final byte b) {

    	// Updates notify only after engineInitSign has stored a key, and they do so on every call.
    	if (this.key != null && this.key.notification != null) {
    		this.key.notification.doNotify(SignatureNotification.sign_callback_notify.SIGNATURE_UPDATE);
    	}

        this.dataBuffer.write(b);
    }

    @Override
    public final void engineUpdate(final byte[] b, final int off, final int len) {

    	if (this.key != null && this.key.notification != null) {
    		this.key.notification.doNotify(SignatureNotification.sign_callback_notify.SIGNATURE_UPDATE);
    	}

        this.dataBuffer.write(b, off, len);
    }

    /**
     * {@inheritDoc}
     *<B>En esta implementacion no se utilizan parametros</B>
     */
    @Override
    public final Object engineGetParameter(final String param) {
        // Any parameter lookup or change throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
     /** {@inheritDoc} */
    public final void engineInitSign(final PrivateKey privateKey) throws InvalidKeyException {

    	if (privateKey == null) {
    		throw new InvalidKeyException("La clave proporcionada es nula"); //$NON-NLS-1$
    	}

    	// Only this provider's RSA key is accepted. Setting mode two on each init puts the session
    	// back on the mode-two header even if mode one was chosen in between.
    	if (privateKey instanceof DnieRSAPrivateKey) {
    		this.key = (DnieRSAPrivateKey) privateKey;
    	}
    	else {
    		throw new InvalidKeyException(
				"La clave proporcionada no es instancia de " + privateKey.getClass().getName() //$NON-NLS-1$
			);
    	}

    	// Ponemos siempre el modo dos
		this.key.setPaddingMode(2);
    	// Drops bytes left from an earlier operation that was never finished.
    	this.dataBuffer.reset();

    	if (this.key.notification != null) {
    		this.key.notification.doNotify(SignatureNotification.sign_callback_notify.SIGNATURE_INIT);
        }
    }

	/** {@inheritDoc} */
    @Override
	public final void engineInitVerify(final PublicKey publicKey) throws InvalidKeyException {
    	this.dataBuffer.reset();
		try {
			// Uses the highest-priority provider for the algorithm, or BC if that provider is
			// DnieProvider. Missing algorithms and a missing BC both become IllegalStateException.
			this.verifier = Signature.getInstance(this.algorithm);
			try {
				if(this.verifier.getProvider() instanceof DnieProvider) {
					this.verifier = Signature.getInstance(this.algorithm, "BC"); //$NON-NLS-1$
				}
			}
			catch (final NoSuchProviderException e) {
				throw new IllegalStateException("No esta instalado el proveedor BC", e); //$NON-NLS-1$
			}
		}
		catch (final NoSuchAlgorithmException e1) {
			throw new IllegalStateException(
				"No existe un proveedor para validar firmas con el algoritmo " + this.algorithm, e1 //$NON-NLS-1$
			);
		}
		// A public key the verifier rejects surfaces here as InvalidKeyException.
		this.verifier.initVerify(publicKey);
	}

	/**
	 * {@inheritDoc}
	 *<B>En esta implementacion no se utilizan parametros</B>
	 */
    @Override
	public final void engineSetParameter(final String param, final Object value) {
		throw new UnsupportedOperationException();
	}

    @Override
    public final byte[] engineSign() throws SignatureException {

        if (this.key.notification != null) {
    		this.key.notification.doNotify(SignatureNotification.sign_callback_notify.SIGNATURE_START);
        }

        try {
			// Sacamos la huella digital
			final byte[] digest = new CertificateParser().digest(DnieRSAPSSSignatureSpi.this.hashId, this.dataBuffer.toByteArray());
			this.dataBuffer.reset();

			// Firmamos
			logger.logWarn("Signing process with: " + this.key.toString());
			// Unlike the ECDSA engine, this one does no truncation or re-encoding, so the key's
			// output is the signature.
			final byte[] signedBytes = this.key.sign(digest);

			// DONE is sent only on success; an IOException is wrapped in a SignatureException
			// instead.
			if (this.key.notification != null) {
	    		this.key.notification.doNotify(SignatureNotification.sign_callback_notify.SIGNATURE_DONE);
	        }

	        return signedBytes;
		} catch (final IOException e) {
			throw new SignatureException(e);
		}
    }

	/** {@inheritDoc}
	 *  <p>El objeto Signature debe estar inicializado.</p> */
    @Override
	public final boolean engineVerify(final byte[] sigBytes) throws SignatureException {
		// Verifying before engineInitVerify fails here.
		if (this.verifier == null) {
			throw new SignatureException("La verificacion no esta inicializada"); //$NON-NLS-1$
		}
		// The whole buffer goes to the verifier in one update. verify resets it, so it can be
		// reused with the same public key.
		this.verifier.update(this.dataBuffer.toByteArray());
		this.dataBuffer.reset();
		return this.verifier.verify(sigBytes);
	}
}
