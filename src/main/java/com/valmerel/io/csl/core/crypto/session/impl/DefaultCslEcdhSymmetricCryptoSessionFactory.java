/*
 * Builds handshake handlers for sessions whose keys come from an ECDH exchange plus key derivation
 * settings. Each createHandshakeHandler call asks the codec factory for a session-request random
 * generator. It combines that generator with the system id, the ECDH key provider and the
 * derivation settings in a new auth support. It then hands the auth support, the codec factory and
 * the timestamp provider to a new 4-way handshake handler. The key provider and settings held here
 * are passed to every auth support this factory creates.
 */
package com.valmerel.io.csl.core.crypto.session.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.codec.ICslSymmetricCryptoCodecFactory;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;
import com.valmerel.io.csl.core.crypto.keystore.CslCryptoKd56cSettings;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionHandshakeHandler;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

public class DefaultCslEcdhSymmetricCryptoSessionFactory extends AbstractCslSymmetricCryptoSessionFactory {

  private final ICslCryptoKeyProvider  ecdhCryptoKeyProvider;
  private final CslCryptoKd56cSettings kd56cSettings;

  public DefaultCslEcdhSymmetricCryptoSessionFactory(CslCryptoSystemID systemId, ICslSymmetricCryptoCodecFactory codecFactory,
      ICslCryptoKeyProvider ecdhCryptoKeyProvider, CslCryptoKd56cSettings kd56cSettings, ITimestampProvider timestampProvider)
      throws IllegalArgumentException {
    super(systemId, codecFactory, timestampProvider);

    // These checks run only after the superclass constructor has finished, but a null still throws
    // before the factory can be used.
    ArgUtils.assertNotNull(ecdhCryptoKeyProvider);
    ArgUtils.assertNotNull(kd56cSettings);

    this.ecdhCryptoKeyProvider = ecdhCryptoKeyProvider;
    this.kd56cSettings = kd56cSettings;
  }

  @Override
  public ICslCryptoSessionHandshakeHandler createHandshakeHandler() throws CslCryptoInitException, CslCryptoKeyNotAvailableException {
    final ICslDataGenerator sharedPublicInfoGenerator = codecFactory.createSessionRequestRandomNumberGenerator();

    final DefaultCslEcdh224r1Kd56cCryptoSessionAuthSupport authSupport = new DefaultCslEcdh224r1Kd56cCryptoSessionAuthSupport(cryptoSystemId,
        sharedPublicInfoGenerator, ecdhCryptoKeyProvider, kd56cSettings);

    return new DefaultCslEcdhSymmetricCryptoSession4WayHandshakeHandler(authSupport, codecFactory, timestampProvider);
  }

}
