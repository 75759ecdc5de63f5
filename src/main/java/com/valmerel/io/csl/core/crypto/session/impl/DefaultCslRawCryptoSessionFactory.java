/*
 * Builds handshake handlers for unencrypted sessions. Each call takes a session-request random
 * generator and the key size from the codec factory. It wraps them in a raw auth support that
 * passes step data through and installs no keys, and returns a static 4-way handshake handler over
 * it. Unlike the ECDH factory, it does not hand the codec factory to the handler.
 */
package com.valmerel.io.csl.core.crypto.session.impl;

import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.codec.ICslSymmetricCryptoCodecFactory;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionHandshakeHandler;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

public class DefaultCslRawCryptoSessionFactory extends AbstractCslSymmetricCryptoSessionFactory {

  public DefaultCslRawCryptoSessionFactory(CslCryptoSystemID systemId, ICslSymmetricCryptoCodecFactory codecFactory, ITimestampProvider timestampProvider) throws IllegalArgumentException {
    super(systemId, codecFactory, timestampProvider);
  }

  @Override
  public ICslCryptoSessionHandshakeHandler createHandshakeHandler() throws CslCryptoInitException {
    final ICslDataGenerator sharedPublicInfoGenerator = codecFactory.createSessionRequestRandomNumberGenerator();

    // Only used to size the key blocks; an odd value is halved with the remainder dropped.
    final int keySize = codecFactory.getKeySize();

    final DefaultCslRawCryptoSessionAuthSupport authSupport = new DefaultCslRawCryptoSessionAuthSupport(cryptoSystemId, keySize, sharedPublicInfoGenerator);

    return new DefaultCslStaticSymmetricCryptoSession4WayHandshakeHandler(authSupport, timestampProvider);
  }

}
