/*
 * Builds handshake handlers for sessions keyed from the one key provider held by the factory. Each
 * call takes a session-request random generator and a handshake cipher codec created from that
 * provider. It combines them with the codec factory's key size and the provider itself in a
 * symmetric auth support. The handler encrypts step data with the codec, and the auth support
 * later derives session keys from the provider's base keys. The same provider therefore supplies
 * both the handshake cipher codec and the base keys the session keys are derived from.
 */
package com.valmerel.io.csl.core.crypto.session.impl;

import com.valmerel.iclc.cipher.codec.ICipherCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.codec.ICslSymmetricCryptoCodecFactory;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionHandshakeHandler;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

public class DefaultCslStaticSymmetricCryptoSessionFactory extends AbstractCslSymmetricCryptoSessionFactory {

  /**
   * Shared by every handler this factory creates and read again during session key derivation.
   */
  public final ICslCryptoKeyProvider keyProvider;

  public DefaultCslStaticSymmetricCryptoSessionFactory(CslCryptoSystemID systemId, ICslSymmetricCryptoCodecFactory codecFactory,
      ICslCryptoKeyProvider keyProvider, ITimestampProvider timestampProvider) throws IllegalArgumentException {
    super(systemId, codecFactory, timestampProvider);

    ArgUtils.assertNotNull(keyProvider);
    this.keyProvider = keyProvider;
  }

  @Override
  public ICslCryptoSessionHandshakeHandler createHandshakeHandler() throws CslCryptoInitException, CslCryptoKeyNotAvailableException {
    final ICslDataGenerator sharedPublicInfoGenerator = codecFactory.createSessionRequestRandomNumberGenerator();

    final ICipherCodec encryptionCodec = codecFactory.createSessionHandshakeCipherCodec(keyProvider);

    final DefaultCslSymmetricCryptoSessionAuthSupport authSupport = new DefaultCslSymmetricCryptoSessionAuthSupport(cryptoSystemId, codecFactory.getKeySize(),
        sharedPublicInfoGenerator, encryptionCodec, keyProvider);

    return new DefaultCslStaticSymmetricCryptoSession4WayHandshakeHandler(authSupport, timestampProvider);
  }

}
