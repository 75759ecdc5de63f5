/*
 * Declares an empty singleton object with no members or state.
 */
package com.altevel.core.ui.databinding

@Suppress("unused", "MemberVisibilityCanBePrivate")
object LoadingComponentBindingAdapter
