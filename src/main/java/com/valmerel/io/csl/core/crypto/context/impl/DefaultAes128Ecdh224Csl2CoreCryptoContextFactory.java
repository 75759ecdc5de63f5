/*
 * Builds core crypto contexts where a BASE session, encrypted with AES128 under the handshake key
 * provider, sits beside an ECDH symmetric session factory configured with KD56C settings. The
 * constructor creates one AES128 codec factory for both session factories, fixes a handshake
 * result for the base session and registers both factories by the id each reports. Each
 * createCoreCryptoContext call opens a base session from the stored result. It pairs that session
 * with a new session management object that defaults to the ECDH system.
 */
package com.valmerel.io.csl.core.crypto.context.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.codec.impl.DefaultCsl2Aes128CryptoCodecFactory;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContext;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContextFactory;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;
import com.valmerel.io.csl.core.crypto.keystore.CslCryptoKd56cSettings;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSession;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionFactory;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionHandshakeResult;
import com.valmerel.io.csl.core.crypto.session.impl.DefaultCslCryptoSessionHandshakeResult;
import com.valmerel.io.csl.core.crypto.session.impl.DefaultCslCryptoSessionInfo;
import com.valmerel.io.csl.core.crypto.session.impl.DefaultCslCryptoSessionMgmt;
import com.valmerel.io.csl.core.crypto.session.impl.DefaultCslEcdhSymmetricCryptoSessionFactory;
import com.valmerel.io.csl.core.crypto.session.impl.DefaultCslStaticSymmetricCryptoSessionFactory;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;

import java.util.HashMap;
import java.util.Map;

public class DefaultAes128Ecdh224Csl2CoreCryptoContextFactory implements ICslCoreCryptoContextFactory
{
	/**
	 * Session management can only resolve this default if the map has an entry for it; the ECDH
	 * factory below is constructed with this same id.
	 */
	private static final CslCryptoSystemID DEFAULT_CRYPTO_SYSTEM_ID = CslCryptoSystemID.AES128_ECDH224R1_KD56C;

	private final Map<CslCryptoSystemID, ICslCryptoSessionFactory> sessionFactoryMap;
	/**
	 * Fixed at construction with BASE session info and the construction-time timestamp, then
	 * reused for every base session created later.
	 */
	private final ICslCryptoSessionHandshakeResult baseCryptoHandshakeResult;

	public DefaultAes128Ecdh224Csl2CoreCryptoContextFactory(final ICslFrameCodecFactory frameCodecFactory, final ICslCryptoKeyProvider handshakeCryptoKeyProvider, final ICslCryptoKeyProvider ecdhCryptoKeyProvider, final CslCryptoKd56cSettings settings, final ITimestampProvider timestampProvider) throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(frameCodecFactory);
		ArgUtils.assertNotNull(handshakeCryptoKeyProvider);
		ArgUtils.assertNotNull(ecdhCryptoKeyProvider);
		ArgUtils.assertNotNull(settings);
		ArgUtils.assertNotNull(timestampProvider);

		final DefaultCsl2Aes128CryptoCodecFactory cryptoFrameCodecFactory;
		// One codec factory instance serves both the base and the ECDH session factories.
		cryptoFrameCodecFactory = new DefaultCsl2Aes128CryptoCodecFactory(frameCodecFactory);

		final DefaultCslStaticSymmetricCryptoSessionFactory baseSessionFactory;
		// Unlike the AES128-only factory above, BASE gets a factory of its own here, keyed by the
		// handshake key provider, which also goes into the handshake result below.
		baseSessionFactory = new DefaultCslStaticSymmetricCryptoSessionFactory(CslCryptoSystemID.BASE, cryptoFrameCodecFactory, handshakeCryptoKeyProvider, timestampProvider);

		final DefaultCslCryptoSessionInfo baseSessionInfo;
		baseSessionInfo = new DefaultCslCryptoSessionInfo(CslCryptoSystemID.BASE, timestampProvider.getMs());

		this.baseCryptoHandshakeResult = new DefaultCslCryptoSessionHandshakeResult(CslSessionID.BROADCAST_DATA, baseSessionInfo, handshakeCryptoKeyProvider);

		final DefaultCslEcdhSymmetricCryptoSessionFactory ecdhSessionFactory;
		ecdhSessionFactory = new DefaultCslEcdhSymmetricCryptoSessionFactory(CslCryptoSystemID.AES128_ECDH224R1_KD56C, cryptoFrameCodecFactory, ecdhCryptoKeyProvider, settings, timestampProvider);

		this.sessionFactoryMap = new HashMap<>();

		// Only two entries, so no unencrypted system is registered. The BASE lookup in
		// createCoreCryptoContext relies on this factory reporting BASE as its id.
		this.sessionFactoryMap.put(baseSessionFactory.getCryptoSystemId(), baseSessionFactory);
		this.sessionFactoryMap.put(ecdhSessionFactory.getCryptoSystemId(), ecdhSessionFactory);
	}

	@Override
	public ICslCoreCryptoContext createCoreCryptoContext() throws CslCryptoInitException
	{
		final Map<CslCryptoSystemID,ICslCryptoSessionFactory> sessionFactoryMap = this.sessionFactoryMap;

		final ICslCryptoSessionFactory baseSessionFactory;
		baseSessionFactory = sessionFactoryMap.get(CslCryptoSystemID.BASE);

		final ICslCryptoSession baseCryptoSession;
		try {
			// Either failure kind is rewrapped as CslCryptoInitException, with a separate message
			// marking runtime errors as internal.
			baseCryptoSession = baseSessionFactory.createSession(this.baseCryptoHandshakeResult);
		} catch(final RuntimeException rte) {
			throw new CslCryptoInitException("failed to prepare base session (internal error)", rte);
		} catch(final CslCryptoKeyNotAvailableException cknae) {
			throw new CslCryptoInitException("failed to prepare base session", cknae);
		}

		final DefaultCslCryptoSessionMgmt cryptoSessionMgmt;
		cryptoSessionMgmt = new DefaultCslCryptoSessionMgmt(DEFAULT_CRYPTO_SYSTEM_ID, sessionFactoryMap);

		// The session request codec is taken from the base session factory, not from the ECDH one.
		return new DefaultCslCoreCryptoContext(baseCryptoSession, cryptoSessionMgmt, baseSessionFactory.createSessionRequestCodec());
	}
}
