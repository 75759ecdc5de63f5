/*
 * Builds new arrays by joining, prepending or appending items, using Arrays.copyOf to allocate a
 * larger array of the same runtime type and System.arraycopy to fill it. Unlike those methods,
 * rotate shifts the given array in place by one slot and returns that same array.
 */
package com.oblevex.justinmobile.obscured

import java.util.Arrays

object ArrayUtils {

    @JvmStatic
    fun <T> concat(first: Array<T>, second: Array<T>): Array<T> {
        val result = Arrays.copyOf(first, first.size + second.size)
        System.arraycopy(second, 0, result, first.size, second.size)
        return result
    }

    // The element ends up before the copied array items
    @JvmStatic
    fun <T> prepend(first: T, second: Array<T>): Array<T> {
        val n = second.size
        // copyOf grows the array by one slot and keeps the element type, then arraycopy shifts
        // every item one place right, which leaves index 0 free for the new element.
        val tmpSecond = Arrays.copyOf(second, n + 1)
        System.arraycopy(second, 0, tmpSecond, 1, n)
        tmpSecond[0] = first
        return tmpSecond
    }

    @JvmStatic
    fun <T> append(first: Array<T>, second: T): Array<T> {
        val result = Arrays.copyOf(first, first.size + 1)
        result[first.size] = second
        return result
    }

    @JvmStatic
    fun <T> rotate(arr: Array<T>, direction: Direction): Array<T>? {
        // An empty array yields null, and a one-item array is returned unchanged because rotating
        // it changes nothing.
        if (arr.isEmpty()) return null
        if (arr.size == 1) return arr
        return when (direction) {
            // Any direction other than LEFT rotates right.
            Direction.LEFT -> rotateLeft(arr)
            else -> rotateRight(arr)
        }
    }

    private fun <T> rotateLeft(arr: Array<T>): Array<T> {

        val first = arr[0]
        System.arraycopy(arr, 1, arr, 0, arr.size - 1)
        arr[arr.size - 1] = first
        return arr
    }

    private fun <T> rotateRight(arr: Array<T>): Array<T> {

        val last = arr[arr.size-1]
        System.arraycopy(arr, 0, arr, 1, arr.size - 1)
        arr[0] = last
        return arr
    }

    enum class Direction {
        LEFT,
        RIGHT
    }
}
