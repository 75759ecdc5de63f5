package com.valmerel.io.csl.core.crypto.context;

import com.valmerel.io.csl.core.crypto.codec.ICslCryptoSessionRequestCodec;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSession;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionMgmt;

/**
 * The crypto state of a CSL client: base session and session management.
 */
public interface ICslCoreCryptoContext {

    ICslCryptoSession getBaseCryptoSession();

    ICslCryptoSessionMgmt getCryptoSessionMgmt();

    ICslCryptoSessionRequestCodec getCryptoSessionRequestCodec();

}
