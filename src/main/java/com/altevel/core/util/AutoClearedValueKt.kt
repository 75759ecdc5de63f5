@file:JvmName("AutoClearedValueKt")

package com.altevel.core.util

import androidx.fragment.app.Fragment

/**
 * Creates an [AutoClearedValue] associated with this fragment.
 */
@Suppress("KDocUnresolvedReference")
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
