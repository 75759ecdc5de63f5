/*
 * Encodes bytes into an array of text lines with a maximum line length.
 */
package com.valmerel.iclc.io.codec.base64;

import com.valmerel.iclc.io.codec.ISimpleEncoder;

public interface IBase64Encoder extends ISimpleEncoder<byte[], String[]>
{
    int getMaxLineLength();
}
