/*
 * Declares one argument-free creator of ICslCoreCryptoContext whose setup failures surface as
 * CslCryptoInitException.
 */
package com.valmerel.io.csl.core.crypto.context;

import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;

/**
 * Creates CSL crypto contexts.
 */
public interface ICslCoreCryptoContextFactory {

    ICslCoreCryptoContext createCoreCryptoContext() throws CslCryptoInitException;

}
