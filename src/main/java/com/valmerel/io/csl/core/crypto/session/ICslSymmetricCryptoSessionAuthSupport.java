/*
 * Supplies the symmetric side of session authentication. It offers encryption and decryption of
 * byte data, the key sizing figures (block count, block size and key size), a random data
 * generator, and the system id.
 */
package com.valmerel.io.csl.core.crypto.session;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

public interface ICslSymmetricCryptoSessionAuthSupport {
	
	/**
	 * Reverses encryptShsData. Data that cannot be processed is reported as CodecException.
	 */
	public UBytes decryptShsData(UBytes shsEncryptedData) throws IllegalArgumentException, CodecException;
	
	
	public UBytes encryptShsData(UBytes shsData) throws IllegalArgumentException, CodecException;
	
	
	public int getKeyBlockCount();
	
	
	public int getKeyBlockSize();
	
	
	public int getKeySize();
	
	
	public ICslDataGenerator getRandomDataGenerator();
	
	
	public CslCryptoSystemID getSystemId();
	
	
	/**
	 * Loads keys derived from keyBlocks into keyProvider. The getKeyBlockCount and getKeyBlockSize
	 * figures describe the shape keyBlocks is expected to have, and invalid input throws
	 * IllegalArgumentException.
	 */
	public void initSessionKeyProvider(UBytes[] keyBlocks, ICslCryptoKeyProvider keyProvider) throws IllegalArgumentException, CslCryptoException;
	
}
