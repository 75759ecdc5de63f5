/*
 * Produces hex signatures for a key exchange, using a random value rnda made fresh for each
 * instance. Without a credential, getEncryptedSignature encrypts the input followed by rnda under
 * the fixed handshake key pair. When built from a credential hex string, it instead splits that
 * credential into spec and key halves. getRndCredential decrypts a peer value under key material
 * taken from rnda, so it only pairs with the rnda that this same instance reports through getRnda.
 */
package com.valmerel.soap.model;

import com.valmerel.soap.Utility;
import com.valmerel.soap.V364Aes128;

import java.util.UUID;
import java.util.logging.Logger;

public class MobileKeySignature {
    private static final String TAG = "MobileKeySignature";
    private static byte[] FIXED_HANDSHAKE_KEY = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static byte[] FIXED_HANDSHAKE_SPEC = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private final Logger logger;
    private byte[] rndCredential;
    private byte[] rnda;

    public MobileKeySignature() {
        this.logger = Logger.getLogger(TAG);
        // rnda comes from the 32 hex digits of a random UUID with its dashes removed.
        this.rnda = Utility.hexToByteArray(UUID.randomUUID().toString().replace("-", ""));
    }

    public MobileKeySignature(String rndCredential) {
        this.logger = Logger.getLogger(TAG);
        this.rnda = Utility.hexToByteArray(UUID.randomUUID().toString().replace("-", ""));
        this.rndCredential = Utility.hexToByteArray(rndCredential);
    }

    private byte[] createData(byte[] valueB) {
        // Places rnda after valueB: a 4-byte valueB and a 16-byte rnda give 20 bytes, with rnda at
        // offsets 4 to 19.
        byte[] data = new byte[(valueB.length + this.rnda.length)];
        System.arraycopy(valueB, 0, data, 0, valueB.length);
        System.arraycopy(this.rnda, 0, data, valueB.length, this.rnda.length);
        return data;
    }

    private String getHandshakeSignature(byte[] valueB) {
        return Utility.byteArrayToHex(new V364Aes128(FIXED_HANDSHAKE_KEY, FIXED_HANDSHAKE_SPEC).encrypt(createData(valueB)));
    }

    private String getSignatureUsingRndCredential(byte[] valueB) {
        // The first half of rndCredential becomes the spec and the second half becomes the key.
        // For 32 bytes, bytes 0 to 15 form the spec and bytes 16 to 31 the key; with an odd length
        // the last byte is dropped.
        byte[] key = new byte[(this.rndCredential.length / 2)];
        byte[] specificationOfKey = new byte[(this.rndCredential.length / 2)];
        System.arraycopy(this.rndCredential, 0, specificationOfKey, 0, this.rndCredential.length / 2);
        System.arraycopy(this.rndCredential, this.rndCredential.length / 2, key, 0, this.rndCredential.length / 2);
        return Utility.byteArrayToHex(new V364Aes128(key, specificationOfKey).encrypt(createData(valueB)));
    }

    private byte[] rotate(byte[] input) {
        // Swaps the two halves, so {1,2,3,4} becomes {3,4,1,2}.
        byte[] output = new byte[input.length];
        System.arraycopy(input, input.length / 2, output, 0, input.length / 2);
        System.arraycopy(input, 0, output, input.length / 2, input.length / 2);
        return output;
    }

    public String getEncryptedSignature(String initRnd) {
        byte[] initRndb = Utility.hexToByteArray(initRnd);
        // Branches on whether the String constructor set rndCredential; both paths uppercase the
        // hex result.
        return this.rndCredential == null ? getHandshakeSignature(initRndb).toUpperCase() : getSignatureUsingRndCredential(initRndb).toUpperCase();
    }

    public String getRndCredential(String encryptedPcr1) {
        byte[] pcr1b = Utility.hexToByteArray(encryptedPcr1);
        // Uses rotate(rnda) as the key and rnda itself as the spec, then swaps the halves of the
        // decrypted bytes before hex-encoding them. The result is not kept, because rndCredential
        // is only set through the String constructor.
        return Utility.byteArrayToHex(rotate(new V364Aes128(rotate(this.rnda), this.rnda).decrypt(pcr1b))).toUpperCase();
    }

    public String getRnda() {
        // Unlike the two signature methods, this one applies no toUpperCase.
        return Utility.byteArrayToHex(this.rnda);
    }
}
