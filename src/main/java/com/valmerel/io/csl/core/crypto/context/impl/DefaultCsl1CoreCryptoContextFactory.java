/*
 * Builds core crypto contexts with no encryption: one raw session factory, built over a raw codec
 * factory, serves both as the base and as the only other registered system. Unlike the keyed
 * factories, each createCoreCryptoContext call makes a fresh handshake result from the current
 * time and a newly constructed key provider. It opens the base session from that result and pairs
 * it with session management defaulting to UNENCYRPTED.
 */
package com.valmerel.io.csl.core.crypto.context.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.codec.impl.DefaultCsl1RawCryptoCodecFactory;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContext;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContextFactory;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;
import com.valmerel.io.csl.core.crypto.keystore.impl.DefaultCslCryptoKeyProvider;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSession;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionFactory;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionHandshakeResult;
import com.valmerel.io.csl.core.crypto.session.impl.DefaultCslCryptoSessionHandshakeResult;
import com.valmerel.io.csl.core.crypto.session.impl.DefaultCslCryptoSessionInfo;
import com.valmerel.io.csl.core.crypto.session.impl.DefaultCslCryptoSessionMgmt;
import com.valmerel.io.csl.core.crypto.session.impl.DefaultCslRawCryptoSessionFactory;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;

import java.util.HashMap;
import java.util.Map;

public class DefaultCsl1CoreCryptoContextFactory implements ICslCoreCryptoContextFactory
{
	/**
	 * Used both as the raw factory's id and as the default given to session management, which
	 * keeps the two in step.
	 */
	public static final CslCryptoSystemID cryptoSystemId = CslCryptoSystemID.UNENCYRPTED;

	/**
	 * Holds two keys, BASE and the raw factory's id, both pointing at the same raw session
	 * factory; createCoreCryptoContext reads it back as a typed map.
	 */
	public final HashMap sessionFactoryMap;

	/**
	 * Kept because the session info timestamp is read on each call rather than at construction.
	 */
	public final ITimestampProvider timestampProvider;

	public DefaultCsl1CoreCryptoContextFactory(final ICslFrameCodecFactory frameCodecFactory, final ITimestampProvider timestampProvider) throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(frameCodecFactory);
		ArgUtils.assertNotNull(timestampProvider);

		this.timestampProvider = timestampProvider;

		final DefaultCsl1RawCryptoCodecFactory rawCryptoCodecFactory;
		rawCryptoCodecFactory = new DefaultCsl1RawCryptoCodecFactory(frameCodecFactory);

		final DefaultCslRawCryptoSessionFactory rawSessionFactory;
		rawSessionFactory = new DefaultCslRawCryptoSessionFactory(cryptoSystemId, rawCryptoCodecFactory, timestampProvider);

		this.sessionFactoryMap = new HashMap<>();

		this.sessionFactoryMap.put(CslCryptoSystemID.BASE, rawSessionFactory);
		this.sessionFactoryMap.put(rawSessionFactory.getCryptoSystemId(), rawSessionFactory);
	}

	@Override
	public ICslCoreCryptoContext createCoreCryptoContext() throws CslCryptoInitException
	{
		final Map<CslCryptoSystemID,ICslCryptoSessionFactory> sessionFactoryMap = this.sessionFactoryMap;

		final ICslCryptoSessionFactory baseSessionFactory;
		baseSessionFactory = sessionFactoryMap.get(CslCryptoSystemID.BASE);

		final ICslCryptoSession baseCryptoSession;
		try {
			// Built inside the try, so a RuntimeException from creating the info or the handshake
			// result is also wrapped as the internal-error CslCryptoInitException.
			final DefaultCslCryptoSessionInfo cryptoSessionInfo;
			cryptoSessionInfo = new DefaultCslCryptoSessionInfo(baseSessionFactory.getCryptoSystemId(), this.timestampProvider.getMs());

			final ICslCryptoSessionHandshakeResult baseCryptoHandshakeResult;
			// The key provider is constructed with no arguments on every call; this factory takes
			// no caller-supplied keys.
			baseCryptoHandshakeResult = new DefaultCslCryptoSessionHandshakeResult(CslSessionID.BROADCAST_DATA, cryptoSessionInfo, new DefaultCslCryptoKeyProvider());

			baseCryptoSession = baseSessionFactory.createSession(baseCryptoHandshakeResult);
		} catch(final RuntimeException rte) {
			throw new CslCryptoInitException("failed to prepare base session (internal error)", rte);
		} catch(final CslCryptoKeyNotAvailableException cknae) {
			throw new CslCryptoInitException("failed to prepare base session", cknae);
		}

		final DefaultCslCryptoSessionMgmt cryptoSessionMgmt;
		// Session management gets the map filled by the constructor and defaults to UNENCYRPTED.
		cryptoSessionMgmt = new DefaultCslCryptoSessionMgmt(cryptoSystemId, sessionFactoryMap);

		return new DefaultCslCoreCryptoContext(baseCryptoSession, cryptoSessionMgmt, baseSessionFactory.createSessionRequestCodec());
	}
}
