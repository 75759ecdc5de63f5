/*
 * Encrypts and decrypts handshake step data with a cipher codec and derives per-session payload
 * and signature keys from a key provider's base keys. Derivation builds a handshake key from key
 * blocks 0 and 2. It then encrypts the encoded base payload key and the encoded base signature key
 * with the codec's cipher under that handshake key. The two ciphertexts become the session keys
 * placed into a target provider. The key size must be even because it is split into two blocks of
 * half its size, and the handshake key is exactly two blocks long.
 */
package com.valmerel.io.csl.core.crypto.session.impl;

import com.valmerel.iclc.cipher.codec.ICipherCodec;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.keystore.ECslCryptoKeyType;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.crypto.session.ICslSymmetricCryptoSessionAuthSupport;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCslSymmetricCryptoSessionAuthSupport implements ICslSymmetricCryptoSessionAuthSupport {

  private static final Logger       LOGGER            = LoggerFactory.getLogger(DefaultCslSymmetricCryptoSessionAuthSupport.class);

  public final CslCryptoSystemID    systemId;
  public final ICipherCodec         cipherCodec;
  public final ICslCryptoKeyProvider keyProvider;
  public final ICslDataGenerator    randomDataGenerator;
  public final int                  keySize;
  public final int                  keyBlockSize;

  public DefaultCslSymmetricCryptoSessionAuthSupport(CslCryptoSystemID systemId, int keySize, ICslDataGenerator randomDataGenerator, ICipherCodec cipherCodec,
      ICslCryptoKeyProvider keyProvider) throws IllegalArgumentException {
    ArgUtils.assertNotNull(systemId);
    ArgUtils.assertUIntNotZero(keySize);
    ArgUtils.assertNotNull(randomDataGenerator);
    ArgUtils.assertNotNull(cipherCodec);
    ArgUtils.assertNotNull(keyProvider);

    this.systemId = systemId;
    this.cipherCodec = cipherCodec;
    this.keyProvider = keyProvider;
    this.randomDataGenerator = randomDataGenerator;
    this.keySize = keySize;
    this.keyBlockSize = keySize / 2;

    // The fields are already set when this runs, but the exception still keeps the object from
    // being returned. For example, 32 gives 16 and passes; 33 also gives 16, and 16 * 2 = 32
    // differs from 33, so it is rejected.
    if (keySize != keyBlockSize * 2) {
      throw new IllegalArgumentException("invalid (odd) key size: " + keySize);
    }
  }

  /**
   * Requires the array to reach index idx and the block there to be non-null with exactly
   * keyBlockSize bytes; for idx 2, an array of length 2 fails with "exp: 3; got: 2".
   */
  private void doVerifyKeyBlock(UBytes[] keyBlocks, int idx) throws CslCryptoException {
    if (keyBlocks.length < idx + 1) {
      throw new CslCryptoException("incomplete shData - exp: " + (idx + 1) + "; got: " + keyBlocks.length);
    }

    final UBytes keyBlock = keyBlocks[idx];

    if (keyBlock == null || keyBlock.length() != keyBlockSize) {
      throw new CslCryptoException("invalid shData block: " + idx + " - " + keyBlocks[idx]);
    }
  }

  @Override
  public UBytes decryptShsData(UBytes shsData) throws IllegalArgumentException, CodecException {
    // Any CodecException from the codec propagates unchanged; the handshake handler converts it
    // into an auth exception.
    return UBytes.createUnsafe(cipherCodec.decode(shsData));
  }

  @Override
  public UBytes encryptShsData(UBytes shsData) throws IllegalArgumentException, CodecException {
    return UBytes.createUnsafe(cipherCodec.encode(shsData));
  }

  @Override
  public int getKeyBlockCount() {
    // Three blocks are expected from the handshake, though only blocks 0 and 2 enter key
    // derivation.
    return 3;
  }

  @Override
  public int getKeyBlockSize() {
    return keyBlockSize;
  }

  @Override
  public int getKeySize() {
    return keySize;
  }

  @Override
  public ICslDataGenerator getRandomDataGenerator() {
    return randomDataGenerator;
  }

  @Override
  public CslCryptoSystemID getSystemId() {
    return systemId;
  }

  @Override
  public void initSessionKeyProvider(UBytes[] keyBlocks, ICslCryptoKeyProvider targetKeyProvider)
      throws IllegalArgumentException, CslCryptoException {
    ArgUtils.assertNotNull(keyBlocks);
    ArgUtils.assertNotNull(targetKeyProvider);

    // verify shData
    doVerifyKeyBlock(keyBlocks, 0);
    // Only the two blocks that form the handshake key are checked; block 1 is not read by this
    // method.
    doVerifyKeyBlock(keyBlocks, 2);

    // get base pk + sk from keystore
    final ECslCryptoKeyType pkKeyType = ECslCryptoKeyType.SYMMETRIC_PAYLOAD;
    // Taken from the provider held by this object, not the target provider; its encoded bytes are
    // the plaintext for the session payload key.
    final Key base_pk = keyProvider.getKey(pkKeyType);
    final byte[] base_pk_encoded = base_pk.getEncoded();

    // Only key lengths are logged, not key bytes.
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace("base pk: {} bytes", base_pk_encoded.length);
    }

    final ECslCryptoKeyType skKeyType = ECslCryptoKeyType.SYMMETRIC_SIGNATURE;
    final Key base_sk = keyProvider.getKey(skKeyType);
    final byte[] base_sk_encoded = base_sk.getEncoded();

    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace("base sk: {} bytes", base_sk_encoded.length);
    }

    // create shk
    final Cipher cipher = cipherCodec.getCipher();
    final AlgorithmParameters algParams = cipherCodec.getAlgParams();
    // Created with keySize, which blocks 0 and 2 fill exactly: with keySize 32, two verified
    // 16-byte blocks give a 32-byte handshake key.
    final IByteArrEncoder encoder = new DefaultByteArrEncoder(keySize);

    // shk = (shData[0] || shData[2])
    encoder.addByteArr(keyBlocks[0]);
    encoder.addByteArr(keyBlocks[2]);

    final byte[] shk_encoded = encoder.getBytes();
    // The handshake key is labelled with the payload base key's algorithm name and serves both
    // encryptions below.
    final SecretKeySpec shk = new SecretKeySpec(shk_encoded, base_pk.getAlgorithm());

    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace("shk: {} bytes", shk_encoded.length);
    }

    // init splk
    try {
      // Encrypt mode with the codec's own algorithm parameters; the session key's length follows
      // the cipher's output for the encoded base key, not keySize.
      cipher.init(Cipher.ENCRYPT_MODE, shk, algParams);
      final byte[] splk_encoded = cipher.doFinal(base_pk_encoded);
      // Each session key carries the algorithm name of its own base key.
      final SecretKeySpec splk = new SecretKeySpec(splk_encoded, base_pk.getAlgorithm());

      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace("session pk: {} bytes", splk_encoded.length);
      }

      // Stored under the same key type as the base key it was derived from.
      targetKeyProvider.putKey(pkKeyType, splk);
    } catch (GeneralSecurityException gse) {
      throw new CslCryptoException("failed to init splk", gse);
    }

    // Re-initialised with the same key and parameters, so this encryption does not depend on
    // cipher state left by the previous one. If the first block throws, this one never runs and
    // the target gets neither session key from this call.
    try {
      // init ssk
      cipher.init(Cipher.ENCRYPT_MODE, shk, algParams);
      final byte[] ssk_encoded = cipher.doFinal(base_sk_encoded);
      final SecretKeySpec ssk = new SecretKeySpec(ssk_encoded, base_sk.getAlgorithm());

      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace("session sk: {} bytes", ssk_encoded.length);
      }

      targetKeyProvider.putKey(skKeyType, ssk);
    } catch (GeneralSecurityException gse) {
      throw new CslCryptoException("failed to init ssk", gse);
    }
  }

}
