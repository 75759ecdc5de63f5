/*
 * Computes an MD5 digest over a sequence of byte arrays or IBytes values, fed in order so the
 * result is the digest of their concatenation. Both create overloads reset one shared
 * MessageDigest, update it with each element and finish through doCreateMd5, which checks that the
 * result has the 16-byte length reported by getHashSize.
 */
package com.valmerel.iclc.io.hash.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DefaultMD5HashBuilder extends  AbstractHashBuilder{

	private final static int MD5_HASH_SIZE = 16;
	
	/**
	 * Fetched once per instance and reused by every create call, so calls on the same instance
	 * must not overlap.
	 */
	private final MessageDigest md5Digest;


	////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Standard implementation, uses the default Java MD5 HASH (MessageDigest).
	 */
	@Override
	public byte[] create(byte[][] bytes) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytes);
		
		// Resetting first discards bytes left behind by an earlier call that threw partway, for
		// example on a null element.
		md5Digest.reset();
		
		for (int i = 0; i < bytes.length; i++) {

			byte[] curr = bytes[i];
			// A null element throws only after the earlier elements were already fed to the
			// digest; the next call's reset clears them.
			ArgUtils.assertNotNull(curr);
			md5Digest.update(curr);
		}

		return doCreateMd5();
	}
	
	/**
	 * Standard implementation, uses the default Java MD5 HASH (MessageDigest).
	 */
	@Override
	public byte[] create(IBytes[] bytes) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytes);
		
		md5Digest.reset();
		for (int i = 0; i < bytes.length; i++) {

			IBytes curr = bytes[i];
			ArgUtils.assertNotNull(curr);
			md5Digest.update(curr.toArray());
		}

		return doCreateMd5();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	public DefaultMD5HashBuilder() throws NoSuchAlgorithmException {
		super();
		// Throws NoSuchAlgorithmException when the runtime offers no MD5 provider, so a usable
		// instance always holds a digest.
		md5Digest = MessageDigest.getInstance("MD5");
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	private byte[] doCreateMd5() {
		// create and verify
		byte[] b = md5Digest.digest();
		if (b == null) {
			throw new IllegalStateException("internal error, unexpected MD5 hash size: " + HexStringUtils.ubyteArrToHexString(b));
		}

		// Keeps the returned array consistent with getHashSize.
		if (b.length != MD5_HASH_SIZE) {
			throw new IllegalStateException("internal error, unexpected MD5 hash size: " + HexStringUtils.ubyteArrToHexString(b));
		}
		return b;
	}

	@Override
	public int getHashSize() {
		return MD5_HASH_SIZE;
	}

}
