package es.gob.ralmetro.apdu.connection.pace;

import app.text.GeneralAuthenticateData;

import card.CardNotAvailableException;

import es.gob.ralmetro.apdu.connection.ApduConnection;
import es.gob.ralmetro.jse.provider.exception.IOCardException;
import es.gob.ralmetro.jse.provider.exception.InvalidCanException;

import iso7816.command.GeneralAuthenticateCommand;
import iso7816.command.MseSetATCommand;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.BERTags;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.math.ec.ECPoint;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * PACE (ICAO 9303-11, BSI TR-03110) with the card's CAN, as the DNIe runs it: ECDH with the
 * generic mapping on brainpoolP256r1 and AES-128 session keys
 * (id-PACE-ECDH-GM-AES-CBC-CMAC-128). It speaks through the ISO 7816 commands MSE:Set AT and
 * General Authenticate, and opens the secure-messaging channel with the keys it agrees.
 */
public final class PaceChannel {

    /** id-PACE-ECDH-GM-AES-CBC-CMAC-128. */
    public static final ASN1ObjectIdentifier PACE_ECDH_GM_AES_128 = new ASN1ObjectIdentifier("0.4.0.127.0.7.2.2.4.2.2");

    /** MSE:Set AT's mode for PACE (the ordinal 0 of its modes, kept as ordinal + 1). */
    private static final int MODE_PACE = 1;

    /** Key derivation counters (ICAO 9303-11, 9.7.1). */
    static final int KDF_ENC = 1, KDF_MAC = 2, KDF_PI = 3;

    private static final SecureRandom RANDOM = new SecureRandom();

    private PaceChannel() {
    }

    /** The curve of standard domain parameter 13. */
    public static X9ECParameters curve() {
        return TeleTrusTNamedCurves.getByName("brainpoolP256r1");
    }

    /**
     * Runs PACE with the CAN over the plain connection.
     * @return the secure-messaging connection under the agreed keys.
     * @throws InvalidCanException when the card rejects the CAN.
     */
    public static SecureMessagingConnection open(final ApduConnection plain, final String can) throws IOException {
        try {
            final MseSetATCommand mse = new MseSetATCommand(MODE_PACE);
            mse.setOid(PACE_ECDH_GM_AES_128);
            mse.setKeyReference(MseSetATCommand.PasswordType.CAN);
            mse.setStandardDomainParameter();
            mse.transmit(plain);

            final X9ECParameters params = curve();
            final BigInteger order = params.getN();

            // 1. The nonce the card encrypted under the CAN's key.
            final byte[] encryptedNonce = generalAuthenticate(plain, true, new GeneralAuthenticateData(), 0);
            final byte[] kPi = kdf(can.getBytes(StandardCharsets.ISO_8859_1), KDF_PI);
            final BigInteger nonce = new BigInteger(1, aesCbc(Cipher.DECRYPT_MODE, kPi, new byte[16], encryptedNonce));

            // 2. Generic mapping: G' = s.G + H, H the ECDH secret of the mapping keys.
            final BigInteger mapKey = randomScalar(order);
            final byte[] cardMapKey = generalAuthenticate(plain, true,
                    new GeneralAuthenticateData(1, params.getG().multiply(mapKey).getEncoded(false)), 2);
            final ECPoint h = params.getCurve().decodePoint(cardMapKey).multiply(mapKey).normalize();
            final ECPoint mappedG = params.getG().multiply(nonce).add(h).normalize();

            // 3. Key agreement on the mapped generator.
            final BigInteger ephemeralKey = randomScalar(order);
            final byte[] ownPublic = mappedG.multiply(ephemeralKey).getEncoded(false);
            final byte[] cardPublic = generalAuthenticate(plain, true, new GeneralAuthenticateData(3, ownPublic), 4);
            if (Arrays.equals(cardPublic, ownPublic)) {
                throw new IOException("PACE: the card returned the terminal's own key");
            }
            final ECPoint shared = params.getCurve().decodePoint(cardPublic).multiply(ephemeralKey).normalize();
            final byte[] secret = shared.getAffineXCoord().getEncoded();
            final byte[] kEnc = kdf(secret, KDF_ENC);
            final byte[] kMac = kdf(secret, KDF_MAC);

            // 4. Mutual authentication: each side MACs the other's ephemeral key.
            final byte[] cardToken;
            try {
                cardToken = generalAuthenticate(plain, false, new GeneralAuthenticateData(5, token(kMac, cardPublic)), 6);
            } catch (final WrongPasswordException e) {
                throw new InvalidCanException();
            }
            if (!MessageDigest.isEqual(cardToken, token(kMac, ownPublic))) {
                throw new InvalidCanException();
            }
            return new SecureMessagingConnection(plain, kEnc, kMac);
        } catch (final CardNotAvailableException e) {
            throw new IOCardException("Card not available");
        }
    }

    /** Sends one General Authenticate step and returns the data object the card answers with. */
    private static byte[] generalAuthenticate(final ApduConnection plain, final boolean chained,
            final GeneralAuthenticateData data, final int answerNumber) throws IOException, CardNotAvailableException {
        final GeneralAuthenticateCommand command = new GeneralAuthenticateCommand(chained, data);
        try {
            command.transmit(plain);
        } catch (final IOException e) {
            // 63xx: the card could not verify the terminal's token, so the password differs.
            if ((command.statusWord & 0xFF00) == 0x6300) {
                throw new WrongPasswordException();
            }
            throw e;
        }
        final byte[] value = GeneralAuthenticateData.fromEncoded(command.getResponseData()).get(answerNumber);
        if (value == null) {
            throw new IOException("PACE: data object 0x8" + answerNumber + " missing from the card's answer");
        }
        return value;
    }

    private static final class WrongPasswordException extends IOException {
    }

    private static BigInteger randomScalar(final BigInteger order) {
        BigInteger k;
        do {
            k = new BigInteger(order.bitLength(), RANDOM);
        } while (k.signum() == 0 || k.compareTo(order) >= 0);
        return k;
    }

    /** KDF(K, c) for AES-128: the first 16 bytes of SHA-1(K || c). */
    public static byte[] kdf(final byte[] secret, final int counter) {
        try {
            final MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(secret);
            sha1.update(new byte[] {0, 0, 0, (byte) counter});
            return Arrays.copyOf(sha1.digest(), 16);
        } catch (final NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The authentication token: CMAC over the public key data object of the other side's key. */
    public static byte[] token(final byte[] kMac, final byte[] publicKey) throws IOException {
        final ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(PACE_ECDH_GM_AES_128);
        v.add(new DERTaggedObject(false, 0x06, new DEROctetString(publicKey)));
        final byte[] keyObject = new DERTaggedObject(false, BERTags.APPLICATION, 0x49, new DERSequence(v)).getEncoded(ASN1Encoding.DER);
        return cmac(kMac, keyObject);
    }

    /** AES-CMAC truncated to 8 bytes. */
    public static byte[] cmac(final byte[] key, final byte[] data) {
        final CMac mac = new CMac(AESEngine.newInstance(), 64);
        mac.init(new KeyParameter(key));
        mac.update(data, 0, data.length);
        final byte[] out = new byte[8];
        mac.doFinal(out, 0);
        return out;
    }

    public static byte[] aesCbc(final int mode, final byte[] key, final byte[] iv, final byte[] data) throws IOException {
        try {
            final Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (final java.security.GeneralSecurityException e) {
            throw new IOException("AES: " + e.getMessage(), e);
        }
    }
}
