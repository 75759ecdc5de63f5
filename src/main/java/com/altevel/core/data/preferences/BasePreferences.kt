/*
 * Gives subclasses typed get, put and remove calls over one SharedPreferences file, opened in
 * private mode under the given name. Every call goes through the nullable preferences field, so
 * with a null context each get returns its default and each put or remove does nothing.
 */
package com.altevel.core.data.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Typed access to one private SharedPreferences file. A null context gives a store that keeps
 * nothing: reads return their defaults.
 */
abstract class BasePreferences(context: Context?, name: String) {

    private val preferences: SharedPreferences? = context?.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The elvis also covers a null stored under the key, so callers always get a non-null string.
     */
    protected fun getString(key: String, default: String): String = preferences?.getString(key, default) ?: default

    /**
     * Writes with apply, which saves asynchronously; a null value removes the key.
     */
    protected fun putString(key: String, value: String?) = preferences?.edit()?.putString(key, value)?.apply()

    protected fun getBoolean(key: String, default: Boolean): Boolean = preferences?.getBoolean(key, default) ?: default

    protected fun putBoolean(key: String, value: Boolean) = preferences?.edit()?.putBoolean(key, value)?.apply()

    protected fun getLong(key: String, default: Long): Long = preferences?.getLong(key, default) ?: default

    protected fun putLong(key: String, value: Long) = preferences?.edit()?.putLong(key, value)?.apply()

    protected fun getInt(key: String, default: Int): Int = preferences?.getInt(key, default) ?: default

    protected fun putInt(key: String, value: Int) = preferences?.edit()?.putInt(key, value)?.apply()

    protected fun remove(key: String) = preferences?.edit()?.remove(key)?.apply()
}
