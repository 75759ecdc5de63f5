/*
 * Supplies the ECDH side of session authentication: the local public key bytes and their expected
 * size, a random data generator with its output size, and the system id.
 */
package com.valmerel.io.csl.core.crypto.session;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

public interface ICslEcdhCryptoSessionAuthSupport {
	
	public UBytes getLocalPublicKeyData();
	
	
	public int getPublicKeyDataSize();
	
	
	public ICslDataGenerator getRandomDataGenerator();
	
	
	public int getRandomDataSize();
	
	
	public CslCryptoSystemID getSystemId();
	
	
	/**
	 * Fills the given key provider using the peer's public key data plus two further byte values.
	 * Invalid input throws IllegalArgumentException, and a crypto failure throws
	 * CslCryptoException.
	 */
	public void initShsSymmetricKeyProvider(ICslCryptoKeyProvider keyProvider, UBytes secondaryPublicKeyData, UBytes secondaryEpsiData, UBytes secondaryNonceData) throws IllegalArgumentException, CslCryptoException;
	
}
