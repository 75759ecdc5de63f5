/*
 * Holds the three parts of a core crypto context: the base session, the session management and the
 * session request codec. The interface getters return them unchanged. The constructor checks each
 * argument with ArgUtils.assertNotNull before storing it.
 */
package com.valmerel.io.csl.core.crypto.context.impl;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.core.crypto.codec.ICslCryptoSessionRequestCodec;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContext;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSession;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionMgmt;

public class DefaultCslCoreCryptoContext extends AbstractSimplePojo implements ICslCoreCryptoContext
{
	/**
	 * Public as well as exposed through the getters; being final, none can be reassigned after the
	 * constructor.
	 */
	public final ICslCryptoSessionMgmt mgmt;
	public final ICslCryptoSession baseCryptoSession;
	public final ICslCryptoSessionRequestCodec cryptoSessionRequestCodec;

	public DefaultCslCoreCryptoContext(final ICslCryptoSession baseCryptoSession, final ICslCryptoSessionMgmt sessionMgmt, final ICslCryptoSessionRequestCodec cryptoSessionRequestCodec) throws IllegalArgumentException
	{
		super();

		ArgUtils.assertNotNull(baseCryptoSession);
		ArgUtils.assertNotNull(sessionMgmt);
		ArgUtils.assertNotNull(cryptoSessionRequestCodec);

		this.baseCryptoSession = baseCryptoSession;
		this.mgmt = sessionMgmt;
		this.cryptoSessionRequestCodec = cryptoSessionRequestCodec;
	}

	@Override
	public ICslCryptoSession getBaseCryptoSession()
	{
		return baseCryptoSession;
	}

	@Override
	public ICslCryptoSessionMgmt getCryptoSessionMgmt()
	{
		return mgmt;
	}

	@Override
	public ICslCryptoSessionRequestCodec getCryptoSessionRequestCodec()
	{
		return this.cryptoSessionRequestCodec;
	}
}
