/*
 * Builds core crypto contexts in which both the base session and the default negotiated session
 * use AES128 with a static session key, and an unencrypted raw system is also registered. The
 * constructor wires codec factories into session factories and fixes one handshake result. Each
 * createCoreCryptoContext call opens a new base session from that result. It then wraps the shared
 * factory map in a new session management object that defaults to AES128, and bundles both with
 * the base factory's session request codec.
 */
package com.valmerel.io.csl.core.crypto.context.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.codec.impl.DefaultCsl2Aes128CryptoCodecFactory;
import com.valmerel.io.csl.core.crypto.codec.impl.DefaultCsl2RawCryptoCodecFactory;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContext;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContextFactory;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSession;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionFactory;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionHandshakeResult;
import com.valmerel.io.csl.core.crypto.session.impl.DefaultCslCryptoSessionHandshakeResult;
import com.valmerel.io.csl.core.crypto.session.impl.DefaultCslCryptoSessionInfo;
import com.valmerel.io.csl.core.crypto.session.impl.DefaultCslCryptoSessionMgmt;
import com.valmerel.io.csl.core.crypto.session.impl.DefaultCslRawCryptoSessionFactory;
import com.valmerel.io.csl.core.crypto.session.impl.DefaultCslStaticSymmetricCryptoSessionFactory;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;

import java.util.HashMap;
import java.util.Map;

public class DefaultAes128Csl2CoreCryptoContextFactory implements ICslCoreCryptoContextFactory
{
	/**
	 * Given to every session management object as its default, and it matches the AES128 factory
	 * registered under its own id below.
	 */
	private static final CslCryptoSystemID DEFAULT_CRYPTO_SYSTEM_ID = CslCryptoSystemID.AES128;

	/**
	 * Filled only in the constructor: three keys over two factories, with BASE and AES128 both
	 * resolving to the same AES128 session factory.
	 */
	private final Map<CslCryptoSystemID, ICslCryptoSessionFactory> sessionFactoryMap;
	/**
	 * Built once and reused by every createCoreCryptoContext call, so each base session from this
	 * factory gets the same session info, including the time read at construction.
	 */
	private final ICslCryptoSessionHandshakeResult baseCryptoHandshakeResult;

	public DefaultAes128Csl2CoreCryptoContextFactory(final ICslFrameCodecFactory frameCodecFactory, final ICslCryptoKeyProvider handshakeKeyProvider, final ICslCryptoKeyProvider sessionKeyProvider, final ITimestampProvider timestampProvider) throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(frameCodecFactory);
		ArgUtils.assertNotNull(sessionKeyProvider);
		ArgUtils.assertNotNull(handshakeKeyProvider);
		ArgUtils.assertNotNull(timestampProvider);

		// The codec factories must exist before the session factories that take them.
		final DefaultCsl2RawCryptoCodecFactory rawCryptoCodecFactory;
		rawCryptoCodecFactory = new DefaultCsl2RawCryptoCodecFactory(frameCodecFactory);

		final DefaultCsl2Aes128CryptoCodecFactory aes128CryptoCodecFactory;
		aes128CryptoCodecFactory = new DefaultCsl2Aes128CryptoCodecFactory(frameCodecFactory);

		final DefaultCslRawCryptoSessionFactory rawSessionFactory;
		rawSessionFactory = new DefaultCslRawCryptoSessionFactory(CslCryptoSystemID.UNENCYRPTED, rawCryptoCodecFactory, timestampProvider);

		final DefaultCslStaticSymmetricCryptoSessionFactory aes128SessionFactory;
		aes128SessionFactory = new DefaultCslStaticSymmetricCryptoSessionFactory(CslCryptoSystemID.AES128, aes128CryptoCodecFactory, sessionKeyProvider, timestampProvider);

		final DefaultCslCryptoSessionInfo cryptoSessionInfo;
		// Takes its id from the AES128 factory, so it has to follow that factory's creation.
		cryptoSessionInfo = new DefaultCslCryptoSessionInfo(aes128SessionFactory.getCryptoSystemId(), timestampProvider.getMs());

		// The handshake key provider reaches the base session only through this result, while the
		// session key provider went into the AES128 factory.
		this.baseCryptoHandshakeResult = new DefaultCslCryptoSessionHandshakeResult(CslSessionID.BROADCAST_DATA, cryptoSessionInfo, handshakeKeyProvider);
		this.sessionFactoryMap = new HashMap<>();

		// createCoreCryptoContext looks up BASE. Without this entry the lookup yields null and the
		// createSession call throws, which surfaces as the internal-error CslCryptoInitException.
		this.sessionFactoryMap.put(CslCryptoSystemID.BASE, aes128SessionFactory);
		this.sessionFactoryMap.put(rawSessionFactory.getCryptoSystemId(), rawSessionFactory);
		this.sessionFactoryMap.put(aes128SessionFactory.getCryptoSystemId(), aes128SessionFactory);
	}

	@Override
	public ICslCoreCryptoContext createCoreCryptoContext() throws CslCryptoInitException
	{
		final Map<CslCryptoSystemID,ICslCryptoSessionFactory> sessionFactoryMap = this.sessionFactoryMap;

		final ICslCryptoSessionFactory baseSessionFactory;
		baseSessionFactory = sessionFactoryMap.get(CslCryptoSystemID.BASE);

		final ICslCryptoSession baseCryptoSession;
		try {
			// Runtime errors and a missing key both become CslCryptoInitException, the only
			// checked type this method declares, with different messages.
			baseCryptoSession = baseSessionFactory.createSession(this.baseCryptoHandshakeResult);
		} catch(final RuntimeException rte) {
			throw new CslCryptoInitException("failed to prepare base session (internal error)", rte);
		} catch(final CslCryptoKeyNotAvailableException cknae) {
			throw new CslCryptoInitException("failed to prepare base session", cknae);
		}

		final DefaultCslCryptoSessionMgmt cryptoSessionMgmt;
		// A new management object per call, but each one receives this factory's single map
		// instance.
		cryptoSessionMgmt = new DefaultCslCryptoSessionMgmt(DEFAULT_CRYPTO_SYSTEM_ID, sessionFactoryMap);

		return new DefaultCslCoreCryptoContext(baseCryptoSession, cryptoSessionMgmt, baseSessionFactory.createSessionRequestCodec());
	}
}
