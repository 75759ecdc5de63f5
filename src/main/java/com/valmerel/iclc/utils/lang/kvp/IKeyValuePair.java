package com.valmerel.iclc.utils.lang.kvp;

/**
 * A key with its value.
 */
public interface IKeyValuePair<K, V> {

    K getKey();

    V getValue();

}
