package com.valmerel.iclc.utils.lang.kvp;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;

/**
 * A key-value pair fixed at construction; equal when key and value are equal.
 */
public class ImmutableKeyValuePair<K, V> extends AbstractSimplePojo implements IKeyValuePair<K, V> {

    private final K key;

    private final V value;

    public ImmutableKeyValuePair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
