/*
 * Contract for MAC builders. Besides the single-array encode from its parent encoder interface, it
 * accepts a message as several byte arrays or IBytes views, and it exposes the cipher, the
 * optional parameters and the MAC length in bytes.
 */
package com.valmerel.iclc.cipher.codec;

import com.valmerel.iclc.io.codec.ISimpleDataEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.array.IBytes;

import java.security.AlgorithmParameters;

import javax.crypto.Cipher;

public interface ICipherMacBuilder extends ISimpleDataEncoder<byte[]>
{
    byte[] encode(byte[][] data) throws IllegalArgumentException, CodecException;

    byte[] encode(IBytes data) throws IllegalArgumentException, CodecException;

    byte[] encode(IBytes... data) throws IllegalArgumentException, CodecException;

    AlgorithmParameters getAlgParams();

    Cipher getCipher();

    int getMacSize();
}
