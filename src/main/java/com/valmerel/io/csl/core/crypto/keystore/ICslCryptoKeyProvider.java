/*
 * Contract for a store of java.security keys, each addressed by an ECslCryptoKeyType, with a
 * single Key per type. The contains-checks report absence without throwing. getKey and the typed
 * getters throw CslCryptoKeyNotAvailableException, while getKeyIfExists is the lookup that does
 * not throw. putKey fills a slot and invalidate discards the stored keys.
 */
package com.valmerel.io.csl.core.crypto.keystore;

import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.SecretKey;

public interface ICslCryptoKeyProvider {
	
	/**
	 * True for a stored key of any class, whereas the typed checks also test the key's class.
	 */
	public boolean containsKey(ECslCryptoKeyType keyType) throws IllegalArgumentException;
	
	
	public boolean containsPrivateKey(ECslCryptoKeyType keyType) throws IllegalArgumentException;
	
	
	public boolean containsPublicKey(ECslCryptoKeyType keyType) throws IllegalArgumentException;
	
	
	public boolean containsSecretKey(ECslCryptoKeyType keyType) throws IllegalArgumentException;
	
	
	public Key getKey(ECslCryptoKeyType keyType) throws IllegalArgumentException, CslCryptoKeyNotAvailableException;
	
	
	/**
	 * In the default implementation this returns null instead of throwing when no key is stored
	 * for the type.
	 */
	public Key getKeyIfExists(ECslCryptoKeyType keyType) throws IllegalArgumentException;
	
	
	public PrivateKey getPrivateKey(ECslCryptoKeyType keyType) throws IllegalArgumentException, CslCryptoKeyNotAvailableException;
	
	
	public PublicKey getPublicKey(ECslCryptoKeyType keyType) throws IllegalArgumentException, CslCryptoKeyNotAvailableException;
	
	
	public SecretKey getSecretKey(ECslCryptoKeyType keyType) throws IllegalArgumentException, CslCryptoKeyNotAvailableException;
	
	
	public void invalidate();
	
	
	public void putKey(ECslCryptoKeyType keyType, Key cryptoKey) throws IllegalArgumentException, CslCryptoException;
	
}
