package com.valmerel.droid.argo.sdk.internal.prefs.impl;

import android.util.Base64;

import com.valmerel.iclc.cipher.CipherUtils;
import com.valmerel.iclc.cipher.KeyUtils;
import com.valmerel.iclc.cipher.codec.ICipherCodec;
import com.valmerel.iclc.cipher.codec.impl.SimpleSymmetricCipherCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.nio.charset.Charset;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class AesDataCrypto {

    private static final String ALG_NAME_SHA1 = "SHA-1";

    private static final String CIPHER_ALG_NAME = "AES/CBC/PKCS7Padding";

    public static final int KEY_DATA_SIZE = 16;

    private static final Charset TEXT_CHARSET_SHA1 = Charset.forName("iso-8859-1");

    /**
     * Creates Key data for the key from the given sharedSecret text data using SHA1 data and some mixing ;-)
     * 
     * @param sharedSecret
     *            a user provided string used as secret
     * @throws IllegalArgumentException
     *             if sharedSecret is null or empty
     * @throws GeneralSecurityException
     *             if SHA1 algorithm is not available on the platform
     */
    public static byte[] createDerivedKey(String sharedSecret) throws IllegalArgumentException, GeneralSecurityException {

        ArgUtils.assertStringNotEmpty(sharedSecret);

        try {

            final byte[] sha1Data = createSha1(sharedSecret);

            final byte[] keyData = new byte[KEY_DATA_SIZE];
            final int mixer = sha1Data.length;

            for (int i = 0; i < KEY_DATA_SIZE; i++) {

                int maskIdx = (i % 2 == 0) ? i : mixer - i;

                keyData[i] = sha1Data[maskIdx];
            }

            return keyData;
        }
        catch (RuntimeException e) {

            throw new GeneralSecurityException("internal error - " + e.getMessage(), e);
        }
    }

    /**
     * SHA 1 of text encoded as ISO-8859-1
     * 
     * @throws GeneralSecurityException
     *             if ALG_NAME_SHA1 algorithm is not available on this platform
     */
    private static byte[] createSha1(String text) throws IllegalArgumentException, GeneralSecurityException {

        ArgUtils.assertNotNull(text);

        MessageDigest sha1MsgDigester = MessageDigest.getInstance(ALG_NAME_SHA1);

        final byte[] textData = text.getBytes(TEXT_CHARSET_SHA1);

        sha1MsgDigester.update(textData, 0, textData.length);

        return sha1MsgDigester.digest();
    }

    private final Charset charset = Charset.forName("UTF-8");

    private final ICipherCodec cipherCodec;

    /**
     * Creates EMPTY IV vectors
     * 
     * @throws IllegalArgumentException
     *             if key data is null or invalid size
     * @throws GeneralSecurityException
     *             if the cipher, key or IV cannot be created on this platform
     */
    public AesDataCrypto(byte[] keyData) throws IllegalArgumentException, GeneralSecurityException {

        ArgUtils.assertArraySize(keyData, KEY_DATA_SIZE);

        final Cipher cipher = Cipher.getInstance(CIPHER_ALG_NAME);
        final SecretKey key = KeyUtils.createAes128Key(keyData);
        final AlgorithmParameters iv = CipherUtils.createZeroedAesIv();

        cipherCodec = new SimpleSymmetricCipherCodec(cipher, key, iv);
    }

    /**
     * 
     * @param encryptedText
     *            BASE64 encoded data
     * @return decoded secret
     * 
     * @throws IllegalArgumentException
     *             if text (to be decrypted data) is null
     * @throws InvalidInputException
     *             if wrong base64 encoding, input data corrupt or wrong secret key
     */
    public String decryptString(String encryptedText) throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(encryptedText);

        final byte[] inputData;

        try {

            inputData = Base64.decode(encryptedText, Base64.DEFAULT);
        }
        catch (RuntimeException e) {

            throw new InvalidInputException("BASE64 decoding failed", e);
        }

        if (inputData == null) {

            throw new InvalidInputException("BASE64 decoding failed");
        }

        final byte[] decryptedString = cipherCodec.decode(inputData);

        final String safelConfigJsonString = new String(decryptedString, charset);

        return safelConfigJsonString;
    }

    /**
     * 
     * @param plainText
     *            data to encrypt
     * @return BASE64 encoded encrypted data
     * 
     * @throws IllegalArgumentException
     *             if plain text is null
     * @throws CodecException
     *             on any failure of underlying cipher or Base64 encoding
     */
    public String encryptString(String plainText) throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(plainText);

        final byte[] decodedString = plainText.getBytes(charset);

        final byte[] encryptedData = cipherCodec.encode(decodedString);

        try {

            final String base64String = Base64.encodeToString(encryptedData, Base64.DEFAULT);

            return base64String;
        }
        catch (RuntimeException e) {

            throw new CodecException("BASE64 encoding failed", e);
        }
    }

}
