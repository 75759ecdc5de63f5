/*
 * Adds an encode overload that takes an IBytes view, and exposes the Cipher and
 * AlgorithmParameters used for the byte-array codec.
 */
package com.valmerel.iclc.cipher.codec;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.array.IBytes;

import java.security.AlgorithmParameters;

import javax.crypto.Cipher;

/**
 * Encrypts (encode) and decrypts (decode) bytes with a cipher.
 */
public interface ICipherCodec extends ISimpleDataCodec<byte[]> {

    byte[] encode(IBytes data) throws IllegalArgumentException, CodecException;

    AlgorithmParameters getAlgParams();

    Cipher getCipher();

}
