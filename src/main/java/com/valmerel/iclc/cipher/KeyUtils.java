package com.valmerel.iclc.cipher;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.ArrayUtils;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;
import org.bouncycastle.jce.spec.ECNamedCurveSpec;

/**
 * The type Key utils.
 */
public final class KeyUtils {

    /**
     * The constant FILL_BYTE.
     */
    public static final byte FILL_BYTE = (byte) 0xFF;

    /**
     * The constant FILL_CHAR.
     */
    public static final char FILL_CHAR = 0xFF;

    /**
     * Create 2 k 3 des key secret key.
     *
     * @param key the key
     * @return the secret key
     * @throws IllegalArgumentException the illegal argument exception
     */
    public static SecretKey create2K3DesKey(byte[] key)
            throws IllegalArgumentException {
        // key is the 16-byte K1|K2 pair. DESede takes 24 bytes, so K1 is repeated as K3. Example:
        // key bytes 0..15 become bytes 0..15 followed by bytes 0..7.
        ArgUtils.assertArraySize(key, 16);
        // k2 holds the first 8 bytes of key.
        byte[] k2 = Arrays.copyOf(key, key.length / 2);
        // With ArrayUtils.append joining its arguments in order, k3 is key followed by k2: 24
        // bytes in K1|K2|K1 order.
        byte[] k3 = ArrayUtils.append(key, k2);
        // k2 is no longer needed, so it is overwritten with FILL_BYTE to keep the key half from
        // lingering.
        Arrays.fill(k2, KeyUtils.FILL_BYTE);
        SecretKeySpec spec =  new SecretKeySpec(k3, 0, k3.length,
                "DESede");
        // SecretKeySpec keeps its own copy of the bytes, so wiping k3 leaves the returned key
        // intact.
        Arrays.fill(k3, KeyUtils.FILL_BYTE);
        return spec;
    }

    /**
     * Create 3 k 3 des key secret key.
     *
     * @param key the key
     * @return the secret key
     * @throws IllegalArgumentException the illegal argument exception
     */
    public static SecretKey create3K3DesKey(byte[] key)
            throws IllegalArgumentException {
        ArgUtils.assertArraySize(key, 24);
        // The 24 bytes are used as K1|K2|K3 with no expansion. Unlike create2K3DesKey, this method
        // does not wipe the caller's array.
        return new SecretKeySpec(key, 0, key.length,
                "DESede");
    }

    /**
     * Create aes 128 key secret key.
     *
     * @param key the key
     * @return the secret key
     * @throws IllegalArgumentException the illegal argument exception
     */
    public static SecretKey createAes128Key(byte[] key)
            throws IllegalArgumentException {
        ArgUtils.assertArraySize(key, 16);
        // The size check rejects any length other than 16 bytes (128 bits) before SecretKeySpec
        // sees it. The 192-bit and 256-bit variants take 24 and 32 bytes.
        return new SecretKeySpec(key, 0, key.length,
                "AES");
    }

    /**
     * Create aes 192 key secret key.
     *
     * @param key the key
     * @return the secret key
     * @throws IllegalArgumentException the illegal argument exception
     */
    public static SecretKey createAes192Key(byte[] key)
            throws IllegalArgumentException {
        ArgUtils.assertArraySize(key, 24);
        return new SecretKeySpec(key, 0, key.length,
                "AES");
    }

    /**
     * Create aes 256 key secret key.
     *
     * @param key the key
     * @return the secret key
     * @throws IllegalArgumentException the illegal argument exception
     */
    public static SecretKey createAes256Key(byte[] key)
            throws IllegalArgumentException {
        ArgUtils.assertArraySize(key, 32);
        return new SecretKeySpec(key, 0, key.length,
                "AES");
    }

    /**
     * Create des key secret key.
     *
     * @param key the key
     * @return the secret key
     * @throws IllegalArgumentException the illegal argument exception
     */
    public static SecretKey createDesKey(byte[] key)
            throws IllegalArgumentException {
        ArgUtils.assertArraySize(key, 8);
        // DES takes 8 bytes, parity bits included, and they are passed on as given.
        return new SecretKeySpec(key, 0, key.length,
                "DES");
    }

    /**
     * Create ec private key raw value data private key.
     *
     * @param curveName the curve name
     * @param key       the key
     * @return the private key
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    private static PrivateKey createEcPrivateKeyFromRawValueData(
            String curveName, byte[] key)
            throws IllegalArgumentException, GeneralSecurityException {
        // The curve parameters are resolved by name, and then the JDK "EC" KeyFactory builds the
        // key.
        ECParameterSpec params = createEcParamsWithCurveName(curveName);
        return createEcPrivateKeyFromRawValueData(createEcKeyFactory(),
                params, key);
    }

    /**
     * Create ec public key raw point data public key.
     *
     * @param curveName the curve name
     * @param key       the key
     * @return the public key
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    private static PublicKey createEcPublicKeyFromRawPointData(
            String curveName, byte[] key)
            throws IllegalArgumentException, GeneralSecurityException {
        ECParameterSpec params = createEcParamsWithCurveName(curveName);
        return createEcPublicKeyFromRawPointData(createEcKeyFactory(),
                params, key);
    }

    /**
     * Create ec key pair generator key pair generator.
     *
     * @param curveName the curve name
     * @return the key pair generator
     * @throws GeneralSecurityException the general security exception
     */
    private static KeyPairGenerator createEcKeyPairGenerator(String curveName)
            throws GeneralSecurityException {
        ECParameterSpec params = createEcParamsWithCurveName(curveName);
        KeyPairGenerator result = createEcKeyPairGenerator();
        // Each generator gets a fresh SecureRandom. The curve comes from params, so no bit size is
        // passed.
        result.initialize(params, new SecureRandom());
        return result;
    }

    /**
     * Invalidate.
     *
     * @param array the array
     */
    public static void invalidate(char[] array) {
        // Null and empty arrays are left untouched. Otherwise every element becomes FILL_CHAR.
        if (array != null && array.length != 0) {
            Arrays.fill(array, FILL_CHAR);
        }
    }

    /**
     * Invalidate.
     *
     * @param array the array
     */
    public static void invalidate(byte[] array) {
        // Null and empty arrays are left untouched. Otherwise every element becomes FILL_BYTE.
        if (array != null && array.length != 0) {
            Arrays.fill(array, FILL_BYTE);
        }
    }

    /**
     * Holds static helpers only; the private constructor blocks instantiation.
     */
    private KeyUtils() {}

    /**
     * Create ec key pair generator key pair generator.
     *
     * @return the key pair generator
     * @throws GeneralSecurityException the general security exception
     */
    private static KeyPairGenerator createEcKeyPairGenerator()
            throws GeneralSecurityException {
        return KeyPairGenerator.getInstance(
                "EC");
    }

    /**
     * Create ec private key raw value data private key.
     *
     * @param factory the factory
     * @param params  the params
     * @param key     the key
     * @return the private key
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    private static PrivateKey createEcPrivateKeyFromRawValueData(
            KeyFactory factory, ECParameterSpec params, byte[] key)
            throws IllegalArgumentException, GeneralSecurityException {
        ArgUtils.assertNotNull(factory);
        ArgUtils.assertNotNull(params);
        ArgUtils.assertArrayNotEmpty(key);
        // keyVal is one byte longer than key, and its first byte stays 0, so BigInteger reads the
        // big-endian bytes as unsigned. Example: {0x80, 0x01} becomes {0x00, 0x80, 0x01} = 32769.
        // Without the leading zero it would read as -32767.
        byte[] keyVal = new byte[key.length + 1];
        System.arraycopy(key, 0, keyVal, 1, key.length);
        BigInteger value = new BigInteger(keyVal);
        return factory.generatePrivate(new ECPrivateKeySpec(value, params));
    }

    /**
     * Create ec public key raw point data public key.
     *
     * @param factory the factory
     * @param params  the params
     * @param key     the key
     * @return the public key
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    private static PublicKey createEcPublicKeyFromRawPointData(
            KeyFactory factory, ECParameterSpec params, byte[] key)
            throws IllegalArgumentException, GeneralSecurityException {
        ArgUtils.assertNotNull(factory);
        ArgUtils.assertNotNull(params);
        ArgUtils.assertArrayNotEmpty(key);
        // key is X followed by Y, each taking half the length, so an odd length cannot be split.
        if ((key.length % 2) != 0) {
            throw new IllegalArgumentException("invalid array size");
        }
        // Each coordinate gets a leading 0 byte so it reads as unsigned, as in the private-key
        // path. For the 64 bytes of secp256r1, x comes from bytes 0..31 and y from bytes 32..63.
        byte[] xVal = new byte[key.length / 2 + 1];
        xVal[0] = 0;
        System.arraycopy(key, 0, xVal, 1, xVal.length - 1);
        byte[] yVal = new byte[key.length / 2 + 1];
        yVal[0] = 0;
        // xVal.length - 1 equals key.length / 2, which is where Y starts.
        System.arraycopy(key, xVal.length - 1, yVal, 1, yVal.length - 1);
        BigInteger x = new BigInteger(xVal);
        BigInteger y = new BigInteger(yVal);
        ECPoint point = new ECPoint(x, y);
        return factory.generatePublic(new ECPublicKeySpec(point, params));
    }

    /**
     * Create ec key factory key factory.
     *
     * @return the key factory
     * @throws GeneralSecurityException the general security exception
     */
    private static KeyFactory createEcKeyFactory() throws GeneralSecurityException {
        return KeyFactory.getInstance("EC");
    }

    /**
     * Create ec params with curve name ec parameter spec.
     *
     * @param curveName the curve name
     * @return the ec parameter spec
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    private static ECParameterSpec createEcParamsWithCurveName(String curveName)
            throws IllegalArgumentException, GeneralSecurityException {
        ArgUtils.assertStringNotEmpty(curveName);
        ECNamedCurveParameterSpec nameSpec = ECNamedCurveTable.getParameterSpec(
                curveName);
        // ECNamedCurveSpec turns Bouncy Castle's named-curve parameters into a
        // java.security.spec.ECParameterSpec, the type the JDK KeyFactory and KeyPairGenerator
        // accept. The name, curve, generator and order are carried over.
        return new ECNamedCurveSpec(nameSpec.getName(), nameSpec.getCurve(),
                nameSpec.getG(), nameSpec.getN());
    }

    /**
     * Create ec private key raw value data byte [ ].
     *
     * @param key the key
     * @return the byte [ ]
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    public static byte[] createEcPrivateKeyRawValueData(PrivateKey key)
            throws IllegalArgumentException, GeneralSecurityException {
        ArgUtils.assertNotNull(key);
        if (!(key instanceof ECPrivateKey)) {
            throw new IllegalArgumentException("invalid PK type: "
                    + key.getClass());
        }

        ECPrivateKey pk = (ECPrivateKey) key;

        // keySize is the field size rounded up to whole bytes: (256 + 7) >> 3 = 32 for secp256r1,
        // 28 for secp224r1 and 24 for secp192r1. The output always has exactly this length.
        int keySize = (pk.getParams().getCurve().getField().getFieldSize()
                + 7) >> 3;

        BigInteger value = pk.getS();
        if (value == null) {
            throw new IllegalArgumentException("unexpected ec value");
        }

        // toByteArray gives minimal two's complement. It can be shorter than keySize when S has
        // leading zero bytes, or one byte longer when the top bit is set and a 0x00 sign byte is
        // prepended. Shorter values are left-padded with zeros, and longer ones keep only their
        // last keySize bytes. Example: a 33-byte array for a 32-byte S loses its sign byte.
        byte[] valueData = value.toByteArray();
        byte[] keyData = new byte[keySize];
        if (valueData.length <= keySize) {
            System.arraycopy(valueData, 0, keyData, keySize - valueData.length,
                    valueData.length);
        } else {
            System.arraycopy(valueData, valueData.length - keySize, keyData,
                    0, keySize);
        }

        return keyData;
    }

    /**
     * Create ec public key raw point data byte [ ].
     *
     * @param key the key
     * @return the byte [ ]
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    public static byte[] createEcPublicKeyRawPointData(PublicKey key)
            throws IllegalArgumentException, GeneralSecurityException {
        ArgUtils.assertNotNull(key);
        if (!(key instanceof ECPublicKey)) {
            throw new IllegalArgumentException("invalid PK type: "
                    + key.getClass());
        }

        ECPublicKey pk = (ECPublicKey) key;

        // The output is X then Y, each keySize bytes big-endian. That gives 64 bytes for
        // secp256r1, the layout createEcSecp256r1PublicKeyFromRawPointData reads back.
        ECPoint point = pk.getW();

        int keySize = (pk.getParams().getCurve().getField().getFieldSize()
                + 7) >> 3;

        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();

        if (x == null || y == null) {
            throw new IllegalArgumentException("unexpected ec point");
        }

        byte[] xData = x.toByteArray();
        byte[] yData = y.toByteArray();

        byte[] keyData = new byte[keySize * 2];
        // X is right-aligned in the first half, padded or trimmed as in the private-key export.
        if (xData.length <= keySize) {
            System.arraycopy(xData, 0, keyData, keySize - xData.length,
                    xData.length);
        } else {
            System.arraycopy(xData, xData.length - keySize, keyData, 0,
                    keySize);
        }
        if (yData.length <= keySize) {
            // keyData.length - yData.length right-aligns Y in the second half. For example, a
            // 31-byte Y for secp256r1 starts at 64 - 31 = 33.
            System.arraycopy(yData, 0, keyData, keyData.length - yData.length,
                    yData.length);
        } else {
            System.arraycopy(yData, yData.length - keySize, keyData, keySize,
                    keySize);
        }

        return keyData;
    }

    /**
     * Create ec secp 192 r 1 private key from raw value data private key.
     *
     * @param key the key
     * @return the private key
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    public static PrivateKey createEcSecp192r1PrivateKeyFromRawValueData(
            byte[] key) throws IllegalArgumentException,
                               GeneralSecurityException {
        // 24 bytes match the secp192r1 keySize, so this reads back createEcPrivateKeyRawValueData
        // output for that curve.
        ArgUtils.assertArraySize(key, 24);
        return createEcPrivateKeyFromRawValueData("secp192r1", key);
    }

    /**
     * Create ec secp 192 r 1 public key from raw point data public key.
     *
     * @param key the key
     * @return the public key
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    public static PublicKey createEcSecp192r1PublicKeyFromRawPointData(
            byte[] key) throws IllegalArgumentException,
                               GeneralSecurityException {
        // 48 bytes are two 24-byte coordinates, X then Y.
        ArgUtils.assertArraySize(key, 48);
        return createEcPublicKeyFromRawPointData("secp192r1", key);
    }

    /**
     * Create ec secp 224 r 1 private key from raw value data private key.
     *
     * @param key the key
     * @return the private key
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    public static PrivateKey createEcSecp224r1PrivateKeyFromRawValueData(
            byte[] key) throws IllegalArgumentException,
                               GeneralSecurityException {
        ArgUtils.assertArraySize(key, 28);
        return createEcPrivateKeyFromRawValueData("secp224r1", key);
    }

    /**
     * Create ec secp 224 r 1 public key from raw point data public key.
     *
     * @param key the key
     * @return the public key
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    public static PublicKey createEcSecp224r1PublicKeyFromRawPointData(
            byte[] key) throws IllegalArgumentException,
                               GeneralSecurityException {
        // 56 bytes are two 28-byte coordinates, X then Y.
        ArgUtils.assertArraySize(key, 56);
        return createEcPublicKeyFromRawPointData("secp224r1", key);
    }

    /**
     * Create ec secp 256 r 1 private key from raw value data private key.
     *
     * @param key the key
     * @return the private key
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    public static PrivateKey createEcSecp256r1PrivateKeyFromRawValueData(
            byte[] key) throws IllegalArgumentException,
                               GeneralSecurityException {
        ArgUtils.assertArraySize(key, 32);
        return createEcPrivateKeyFromRawValueData("secp256r1", key);
    }

    /**
     * Create ec secp 256 r 1 public key from raw point data public key.
     *
     * @param key the key
     * @return the public key
     * @throws IllegalArgumentException the illegal argument exception
     * @throws GeneralSecurityException the general security exception
     */
    public static PublicKey createEcSecp256r1PublicKeyFromRawPointData(
            byte[] key) throws IllegalArgumentException,
                               GeneralSecurityException {
        // 64 bytes are two 32-byte coordinates, X then Y.
        ArgUtils.assertArraySize(key, 64);
        return createEcPublicKeyFromRawPointData("secp256r1", key);
    }

    /**
     * Create random 2 k 3 des key secret key.
     *
     * @return the secret key
     * @throws GeneralSecurityException the general security exception
     */
    public static SecretKey createRandom2K3DesKey()
            throws GeneralSecurityException {
        // KeyGenerator sizes are in bits. For DESede, 112 asks for a two-key key and 168 for a
        // three-key key, counting effective bits without parity.
        return createRandomSecretKey("DESede", 112);
    }

    /**
     * Create random 3 k 3 des key secret key.
     *
     * @return the secret key
     * @throws GeneralSecurityException the general security exception
     */
    public static SecretKey createRandom3K3DesKey()
            throws GeneralSecurityException {
        return createRandomSecretKey("DESede", 168);
    }

    /**
     * Create random aes 128 key secret key.
     *
     * @return the secret key
     * @throws GeneralSecurityException the general security exception
     */
    public static SecretKey createRandomAes128Key()
            throws GeneralSecurityException {
        return createRandomSecretKey("AES", 128);
    }

    /**
     * Create random aes 192 key secret key.
     *
     * @return the secret key
     * @throws GeneralSecurityException the general security exception
     */
    public static SecretKey createRandomAes192Key()
            throws GeneralSecurityException {
        return createRandomSecretKey("AES", 192);
    }

    /**
     * Create random aes 256 key secret key.
     *
     * @return the secret key
     * @throws GeneralSecurityException the general security exception
     */
    public static SecretKey createRandomAes256Key()
            throws GeneralSecurityException {
        return createRandomSecretKey("AES", 256);
    }

    /**
     * Create random des key secret key.
     *
     * @return the secret key
     * @throws GeneralSecurityException the general security exception
     */
    public static SecretKey createRandomDesKey()
            throws GeneralSecurityException {
        // 56 is the effective bit count of the 8-byte DES key, parity bits excluded.
        return createRandomSecretKey("DES", 56);
    }

    /**
     * Create random dsa key pair key pair.
     *
     * @return the key pair
     * @throws GeneralSecurityException the general security exception
     */
    public static KeyPair createRandomDsaKeyPair()
            throws GeneralSecurityException {
        KeyPairGenerator gen = KeyPairGenerator.getInstance(
                "DSA");
        // The modulus size is fixed at 1024 bits, and the generator uses its own default
        // randomness source.
        gen.initialize(1024);
        return gen.generateKeyPair();
    }

    /**
     * Create random ec key pair key pair.
     *
     * @param curveName the curve name
     * @return the key pair
     * @throws GeneralSecurityException the general security exception
     */
    public static KeyPair createRandomEcKeyPair(String curveName)
            throws GeneralSecurityException {
        return createEcKeyPairGenerator(curveName).generateKeyPair();
    }

    /**
     * Create random ec secp 192 r 1 key pair key pair.
     *
     * @return the key pair
     * @throws GeneralSecurityException the general security exception
     */
    public static KeyPair createRandomEcSecp192r1KeyPair()
            throws GeneralSecurityException {
        return createRandomEcKeyPair("secp192r1");
    }

    /**
     * Create random ec secp 224 r 1 key pair key pair.
     *
     * @return the key pair
     * @throws GeneralSecurityException the general security exception
     */
    public static KeyPair createRandomEcSecp224r1KeyPair()
            throws GeneralSecurityException {
        return createRandomEcKeyPair("secp224r1");
    }

    /**
     * Create random ec secp 256 r 1 key pair key pair.
     *
     * @return the key pair
     * @throws GeneralSecurityException the general security exception
     */
    public static KeyPair createRandomEcSecp256r1KeyPair()
            throws GeneralSecurityException {
        return createRandomEcKeyPair("secp256r1");
    }

    /**
     * Create random rsa key pair key pair.
     *
     * @param size the size
     * @return the key pair
     * @throws GeneralSecurityException the general security exception
     */
    public static KeyPair createRandomRsaKeyPair(int size)
            throws GeneralSecurityException {
        // size is the RSA modulus length in bits and is checked before any generator is requested.
        ArgUtils.assertUIntNotZero(size);
        KeyPairGenerator gen = KeyPairGenerator.getInstance(
                "RSA");
        gen.initialize(size);
        return gen.generateKeyPair();
    }

    /**
     * Create random secret key secret key.
     *
     * @param algorithm the algorithm
     * @param size      the size
     * @return the secret key
     * @throws GeneralSecurityException the general security exception
     */
    private static SecretKey createRandomSecretKey(String algorithm, int size)
            throws GeneralSecurityException {
        KeyGenerator kg = KeyGenerator.getInstance(algorithm);
        // Each key draws from a fresh SecureRandom, and size is in bits.
        kg.init(size, new SecureRandom());
        return kg.generateKey();
    }

    /**
     * Create xtea key secret key.
     *
     * @param key the key
     * @return the secret key
     * @throws IllegalArgumentException the illegal argument exception
     */
    public static SecretKey createXteaKey(byte[] key)
            throws IllegalArgumentException {
        ArgUtils.assertArraySize(key, 16);
        // XTEA uses a 128-bit key, which is 16 bytes.
        return new SecretKeySpec(key, 0, key.length,
                "XTEA");
    }
}
