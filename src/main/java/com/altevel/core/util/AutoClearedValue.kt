/*
 * Acts as a property delegate for fragments: it holds a value until the fragment's lifecycle
 * reaches ON_DESTROY, then drops it. The observer registered at construction clears the field.
 * Reading before the first assignment, or after destruction, throws IllegalStateException.
 */
package com.altevel.core.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value holder that automatically clears the reference when the Fragment is destroyed.
 *
 */
@Suppress("KDocUnresolvedReference")
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                _value = null
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available")
    }

    /**
     * Assigning again after destruction makes the value readable again, since nothing here blocks
     * a later set.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}
