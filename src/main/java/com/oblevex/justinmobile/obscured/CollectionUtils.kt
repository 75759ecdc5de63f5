package com.oblevex.justinmobile.obscured

import java.util.Collections
import java.util.HashSet

internal object CollectionUtils {

    fun <E> newList(): ArrayList<E> = ArrayList()

    fun <E> listOf(vararg elements: E): ArrayList<E> {
        // Leaves some spare capacity beyond the given elements
        val list = ArrayList<E>(elements.size * 110 / 100 + 5)
        Collections.addAll(list, *elements)
        return list
    }

    // Compares the elements (even in different order) of 2 lists
    // Note: If the lists have repeated elements, the result may be confusing
    fun <E> haveSameElements(l1: List<E>?, l2: List<E>?): Boolean = HashSet(l1) == HashSet(l2)
}
