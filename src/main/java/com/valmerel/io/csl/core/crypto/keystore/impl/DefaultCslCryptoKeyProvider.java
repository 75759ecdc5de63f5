/*
 * In-memory key store backed by a HashMap from key type to Key, so each type holds at most one key
 * and a later putKey replaces the earlier one. The typed contains-checks go through
 * containsKeyWithClass, which tests the stored key's class. The typed getters go through getKey
 * and turn a key of the wrong class into CslCryptoKeyNotAvailableException. No method
 * synchronizes, so sharing an instance across threads needs outside coordination.
 */
package com.valmerel.io.csl.core.crypto.keystore.impl;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;
import com.valmerel.io.csl.core.crypto.keystore.ECslCryptoKeyType;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

public class DefaultCslCryptoKeyProvider extends AbstractSimplePojo implements ICslCryptoKeyProvider {
	
	private final Map<ECslCryptoKeyType, Key> keyMap;
	
	
	public DefaultCslCryptoKeyProvider() {
		
		super();
		this.keyMap = new HashMap<ECslCryptoKeyType, Key>();
	}
	
	
	/**
	 * Returns false both when nothing is stored and when the stored key is not an instance of
	 * keyClass. For example, a SecretKey stored under a type queried through containsPrivateKey
	 * gives false.
	 */
	private boolean containsKeyWithClass(ECslCryptoKeyType keyType, Class<? extends Key> keyClass) throws IllegalArgumentException, IllegalStateException {
		
		ArgUtils.assertNotNull(keyType);
		ArgUtils.assertNotNull(keyClass);
		Key cryptoKey = this.keyMap.get(keyType);
		if (cryptoKey == null) {
			return false;
		}
		return keyClass.isInstance(cryptoKey);
	}
	
	
	@Override
	public boolean containsKey(ECslCryptoKeyType keyType) throws IllegalArgumentException, IllegalStateException {
		
		ArgUtils.assertNotNull(keyType);
		// True whatever the stored key's class. This relies on putKey never storing null.
		return this.keyMap.containsKey(keyType);
	}
	
	
	@Override
	public boolean containsPrivateKey(ECslCryptoKeyType keyType) throws IllegalArgumentException {
		
		return this.containsKeyWithClass(keyType, PrivateKey.class);
	}
	
	
	@Override
	public boolean containsPublicKey(ECslCryptoKeyType keyType) throws IllegalArgumentException {
		
		return this.containsKeyWithClass(keyType, PublicKey.class);
	}
	
	
	@Override
	public boolean containsSecretKey(ECslCryptoKeyType keyType) throws IllegalArgumentException {
		
		return this.containsKeyWithClass(keyType, SecretKey.class);
	}
	
	
	@Override
	public Key getKey(ECslCryptoKeyType keyType) throws IllegalArgumentException, CslCryptoKeyNotAvailableException {
		
		ArgUtils.assertNotNull(keyType);
		Key cryptoKey = this.keyMap.get(keyType);
		if (cryptoKey == null) {
			// A missing key is an exception here, whereas getKeyIfExists returns null.
			throw new CslCryptoKeyNotAvailableException("not found: " +keyType);
		}
		return cryptoKey;
	}
	
	
	@Override
	public Key getKeyIfExists(ECslCryptoKeyType keyType) throws IllegalArgumentException {
		
		ArgUtils.assertNotNull(keyType);
		return this.keyMap.get(keyType);
	}
	
	
	@Override
	public PrivateKey getPrivateKey(ECslCryptoKeyType keyType) throws IllegalArgumentException, CslCryptoKeyNotAvailableException {
		
		// The cast fails for a key of another class, for example a PublicKey stored where a
		// PrivateKey is asked for. That failure is reported as the same not-available exception as
		// a missing key, with the ClassCastException as its cause.
		try {
			return (PrivateKey)this.getKey(keyType);
		}
		catch (ClassCastException e) {
			throw new CslCryptoKeyNotAvailableException("unexpected key class", e);
		}
	}
	
	
	@Override
	public PublicKey getPublicKey(ECslCryptoKeyType keyType) throws IllegalArgumentException, CslCryptoKeyNotAvailableException {
		
		try {
			// Same wrong-class handling as getPrivateKey, applied to PublicKey.
			return (PublicKey)this.getKey(keyType);
		}
		catch (ClassCastException e) {
			throw new CslCryptoKeyNotAvailableException("unexpected key class", e);
		}
	}
	
	
	@Override
	public SecretKey getSecretKey(ECslCryptoKeyType keyType) throws IllegalArgumentException, CslCryptoKeyNotAvailableException {
		
		try {
			// Same wrong-class handling as getPrivateKey, applied to SecretKey.
			return (SecretKey)this.getKey(keyType);
		}
		catch (ClassCastException e) {
			throw new CslCryptoKeyNotAvailableException("unexpected key class", e);
		}
	}
	
	
	@Override
	public void invalidate() {
		
		// Drops every key. Afterwards every contains-check is false and getKey and each typed
		// getter throw until putKey is called again.
		this.keyMap.clear();
	}
	
	
	@Override
	public void putKey(ECslCryptoKeyType keyType, Key cryptoKey) throws IllegalArgumentException {
		
		ArgUtils.assertNotNull(keyType);
		ArgUtils.assertNotNull(cryptoKey);
		// Replaces any key already stored for this type. Null keys are rejected above, so a null
		// from the map always means absent.
		this.keyMap.put(keyType, cryptoKey);
	}
	
}
