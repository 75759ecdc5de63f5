/*
 * Supplies handshake support for sessions without cryptography: step data passes through unchanged
 * in both directions and no session keys are installed. It still reports a key size, a block size
 * of half of it and a block count of three. The handshake handler reads the block size from here
 * when it is constructed.
 */
package com.valmerel.io.csl.core.crypto.session.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.crypto.session.ICslSymmetricCryptoSessionAuthSupport;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

public class DefaultCslRawCryptoSessionAuthSupport implements ICslSymmetricCryptoSessionAuthSupport {

  public final CslCryptoSystemID  systemId;
  public final ICslDataGenerator  randomDataGenerator;
  public final int                keySize;
  public final int                keyBlockSize;

  public DefaultCslRawCryptoSessionAuthSupport(CslCryptoSystemID systemId, int keySize, ICslDataGenerator randomDataGenerator)
      throws IllegalArgumentException {
    ArgUtils.assertNotNull(systemId);
    ArgUtils.assertUIntNotZero(keySize);
    ArgUtils.assertNotNull(randomDataGenerator);

    this.systemId = systemId;
    this.randomDataGenerator = randomDataGenerator;
    this.keySize = keySize;
    // Integer division: a key size of 32 gives 16-byte blocks, and 33 gives 16 as well, since no
    // evenness check is made here.
    this.keyBlockSize = keySize / 2;
  }

  /**
   * Returns the argument itself, null included; the handshake handler rejects null before calling,
   * so its check is the only one on this path.
   */
  @Override
  public UBytes decryptShsData(UBytes shsData) throws IllegalArgumentException, CodecException {
    // no encryption
    return shsData;
  }

  @Override
  public UBytes encryptShsData(UBytes shsData) throws IllegalArgumentException, CodecException {
    // no encryption
    return shsData;
  }

  @Override
  public int getKeyBlockCount() {
    // Three blocks are reported even though initSessionKeyProvider never reads any of them.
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

  /**
   * Neither argument is read, so null is accepted for both and the provider gains no payload or
   * signature keys.
   */
  @Override
  public void initSessionKeyProvider(UBytes[] keyBlocks, ICslCryptoKeyProvider sessionKeyProvider)
      throws IllegalArgumentException, CslCryptoException {
    // no keys to initialize - does nothing
  }

}
