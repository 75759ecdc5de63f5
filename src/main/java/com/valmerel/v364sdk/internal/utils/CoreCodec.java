/*
 * Two-way converter contract: encode turns a T into a K, and decode turns a K back into a T.
 */
package com.valmerel.v364sdk.internal.utils;

public interface CoreCodec<T, K> {
	public K encode(T o);
	public T decode(K p);
}
