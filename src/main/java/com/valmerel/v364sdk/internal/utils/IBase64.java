/*
 * Decode-only contract that turns a text string into a byte array; no encode direction is
 * declared.
 */
package com.valmerel.v364sdk.internal.utils;

public interface IBase64 {
	public byte[] decode(String str);
}
