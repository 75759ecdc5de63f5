/*
 * Provides ECDSA signing with a DnieECPrivateKey and verification through another installed
 * provider. Bytes from either update method collect in dataBuffer. engineSign hashes them with
 * CertificateParser using the subclass's hash id, fits the hash to the curve order with
 * truncateToOrder, has the key sign it and turns the raw result into a DER sequence. Verification
 * hands the same buffer to the Signature that engineInitVerify creates. engineInitSign must run
 * before engineSign, which uses the key it stores. When the key has a notification, it is told of
 * init, of every update, and of the start and the end of signing.
 */
package es.gob.ralmetro.jse.provider.asymmetric.ec;

import crypto.CertificateParser;

import app.debug.log.DebugLogger;

import es.gob.torlelor.dniedroid.gui.SignatureNotification;
import es.gob.ralmetro.jse.provider.DnieProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.ECParameterSpec;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;

/** SPI DNIe para firma ECDSA.
 * <p>La firma se devuelve codificada en DER como una secuencia de los enteros R y S.</p>
 **/
@SuppressWarnings("unused")
public abstract class DnieECDSASignatureSpi extends SignatureSpi {

	private static final DebugLogger logger = new DebugLogger(DnieECDSASignatureSpi.class.getSimpleName());

	/**
	 * JCA algorithm name, used only to look up the verifier in engineInitVerify.
	 */
	private final String algorithm;
    /**
     * Passed unchanged to CertificateParser.digest to choose the hash; each nested subclass fixes
     * its own value.
     */
    private final int hashId;
    /**
     * Holds every byte given to engineUpdate since the last init. It is cleared on each init,
     * after the hash is taken in engineSign and after the bytes are handed over in engineVerify,
     * so data does not carry over between operations.
     */
    private final ByteArrayOutputStream dataBuffer = new ByteArrayOutputStream();
    /**
     * Stays null until engineInitVerify, and engineVerify reports null as a SignatureException.
     */
    private Signature verifier = null;
    /**
     * Set by engineInitSign; engineSign reads its curve parameters, and update and sign read its
     * notification.
     */
    private DnieECPrivateKey key = null;

	/**
	 * Each nested subclass only fixes the algorithm name and hash id; the constructor ignores the
	 * third argument.
	 */
	public static final class Sha1 extends DnieECDSASignatureSpi {
		public Sha1() {
			super("SHA1withECDSA", 2, 0); //$NON-NLS-1$
		}
	}

	public static final class Sha256 extends DnieECDSASignatureSpi {
		public Sha256() {
			super("SHA256withECDSA", 3, 0); //$NON-NLS-1$
		}
	}

	public static final class Sha384 extends DnieECDSASignatureSpi {
		public Sha384() {
			super("SHA384withECDSA", 4, 0); //$NON-NLS-1$
		}
	}

	public static final class Sha512 extends DnieECDSASignatureSpi {
		public Sha512() {
			super("SHA512withECDSA", 5, 0); //$NON-NLS-1$
		}
	}

	public static final class None extends DnieECDSASignatureSpi {
		public None() { super("NONEwithECDSA", 1, 0); } //$NON-NLS-1$
	}

	/** Crea un SPI de firma ECDSA.
	 * @param alg Algoritmo de firma ECDSA que se usara
	 * @param hashId Algoritmo de huella digital a usar para la operacion de firma
	 * @param reserved No se usa
	 */
    public DnieECDSASignatureSpi(final String alg, final int hashId, final int reserved) {
        this(alg, hashId);
    }

	/** Crea un SPI de firma ECDSA.
	 * @param alg Algoritmo de firma ECDSA que se usara
	 * @param hashId Algoritmo de huella digital a usar para la operacion de firma
	 */
    private DnieECDSASignatureSpi(final String alg, final int hashId) {
        super();
        this.algorithm = alg;
        this.hashId = hashId;
    }

    @Override
    public final void engineUpdate(final byte b) {

    	// Updates notify only once engineInitSign has stored a key, and they notify on every call
    	// rather than once per operation.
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

    /** {@inheritDoc} */
    @Override
    public final Object engineGetParameter(final String param) {
        throw new InvalidParameterException("Parametro no soportado"); //$NON-NLS-1$
    }

    @Override
    public final void engineInitSign(final PrivateKey privateKey) throws InvalidKeyException {

    	if (privateKey == null) {
    		throw new InvalidKeyException("La clave proporcionada es nula"); //$NON-NLS-1$
    	}

    	// Only this provider's EC key is accepted, because signing needs its sign method, its
    	// curve parameters and its notification.
    	if (privateKey instanceof DnieECPrivateKey) {
    		this.key = (DnieECPrivateKey) privateKey;
    	}
    	else {
    		throw new InvalidKeyException(
				"La clave proporcionada no es instancia de: " + privateKey.getClass().getName() //$NON-NLS-1$
			);
    	}

    	// Drops any bytes buffered by an earlier operation that was never finished.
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
			// Takes the highest-priority provider for the algorithm. If that is DnieProvider, a BC
			// instance is used instead, so verification runs in BC. Both lookup failures become
			// IllegalStateException rather than checked exceptions.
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
		// A public key the chosen verifier rejects surfaces here as InvalidKeyException.
		this.verifier.initVerify(publicKey);
	}

	/** {@inheritDoc} */
    @Override
	public final void engineSetParameter(final String param, final Object value) {
		throw new InvalidParameterException("Parametro no soportado"); //$NON-NLS-1$
	}

    @Override
    public final byte[] engineSign() throws SignatureException {
        if (this.key.notification != null) {
    		this.key.notification.doNotify(SignatureNotification.sign_callback_notify.SIGNATURE_START);
        }

        try {
			// Sacamos la huella digital
			final byte[] digest = new CertificateParser().digest(DnieECDSASignatureSpi.this.hashId, this.dataBuffer.toByteArray());
			this.dataBuffer.reset();

			// Firmamos
			logger.logWarn("Signing process with: " + this.key.toString());
			// Fits the hash to the curve order before the key signs it; a 64-byte SHA-512 hash on
			// a 256-bit order is cut to its leading 32 bytes.
			final byte[] trunDigest = truncateToOrder(this.key.getParams(), digest);
			final byte[] signedBytes = this.key.sign(trunDigest);

			// RAW a DER
    		final byte[] r = Arrays.copyOfRange(signedBytes, 0, signedBytes.length / 2);
    		final byte[] s = Arrays.copyOfRange(signedBytes, signedBytes.length / 2, signedBytes.length);

    		final ASN1EncodableVector vector = new ASN1EncodableVector();
		    // Signum 1 reads each half as unsigned, so a first byte of 0x80 or more does not make
		    // the value negative; the DER encoding adds a leading zero byte where needed.
		    vector.add(new ASN1Integer(new BigInteger(1, r)));
		    vector.add(new ASN1Integer(new BigInteger(1, s)));

			// A DER SEQUENCE of two INTEGERs is the standard ECDSA signature form that verifiers
			// such as BC accept.
			final byte[] signature = new DERSequence(vector).getEncoded();

			// DONE is sent only after encoding succeeds. An IOException skips it and is rethrown
			// wrapped in a SignatureException.
			if (this.key.notification != null) {
	    		this.key.notification.doNotify(SignatureNotification.sign_callback_notify.SIGNATURE_DONE);
	        }

	        return signature;
		}
		catch (final IOException e) {
			throw new SignatureException(e);
		}
    }

    /**
     * Ajusta la huella digital al tama&ntilde;o del orden de la curva.
     * @param params Parametros de la clave.
     * @param sign Huella digital.
     * @return Huella digital ajustada.
     */
    public static byte[] truncateToOrder(final ECParameterSpec params, final byte[] sign) {

        // Compares the hash length in bits with the bit length of the curve order.
        final BigInteger orderLength = params.getOrder();
        final int bitlength = orderLength.bitLength();
        final int signLength = sign.length * 8;
        final BigInteger bi = new BigInteger(1, sign);
        // The hash is longer than the order, so only its leftmost bitlength bits are kept, as
        // ECDSA requires; a 32-byte hash and a 160-bit order give a 96-bit right shift.
        if (bitlength < signLength) {
            final byte[] raw = bi.shiftRight(signLength - bitlength).toByteArray();
            // toByteArray may add a leading sign byte or drop leading zeros, so the value is
            // copied right-aligned into exactly (bitlength+7)/8 bytes. For 160 bits that is 20
            // bytes: an extra sign byte is dropped, and missing leading bytes stay zero.
            final int outLen = (bitlength + 7) / 8;
            final byte[] out = new byte[outLen];
            final int n = Math.min(raw.length, outLen);
            System.arraycopy(raw, raw.length - n, out, outLen - n, n);
            return out;
        }

        // The hash is shorter than the order, so it is left-padded with zeros to the field size in
        // whole bytes, which keeps its numeric value. A 521-bit field gives 521/8 = 65 bytes.
        if (bitlength > signLength) {
            final int fieldSize = params.getCurve().getField().getFieldSize() / 8;
            final byte[] toReturn = new byte[fieldSize];
            System.arraycopy(sign, 0, toReturn, fieldSize - sign.length, sign.length);
            return toReturn;
        }

        // With equal lengths, the same array is returned without a copy.
        return sign;
    }

	/** {@inheritDoc}
	 *  <p>El objeto Signature debe estar inicializado.</p> */
    @Override
	public final boolean engineVerify(final byte[] sigBytes) throws SignatureException {
		// Verifying without a prior engineInitVerify fails here.
		if (this.verifier == null) {
			throw new SignatureException("La verificacion no esta inicializada"); //$NON-NLS-1$
		}
		// All buffered bytes go to the verifier in one update. verify then resets the verifier to
		// its initialized state, so the same key can check further signatures.
		this.verifier.update(this.dataBuffer.toByteArray());
		this.dataBuffer.reset();
		return this.verifier.verify(sigBytes);
	}
}
