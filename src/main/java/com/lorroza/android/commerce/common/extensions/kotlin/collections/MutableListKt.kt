package com.lorroza.android.commerce.common.extensions.kotlin.collections

/**
 * Move the element at the from index to the to index, shifting the current element at the to index
 * up.
 */
fun <T> MutableList<T>.move(fromIndex: Int, toIndex: Int) {

    require(fromIndex >= 0 && fromIndex < size) {
        "fromIndex ($fromIndex) must be positive and less than the list size ($size)."
    }

    require(toIndex >= 0 && toIndex < size) {
        "toIndex ($toIndex) must be positive and less than the list size ($size)."
    }

    // toIndex applies after the removal: move(0, 2) on [a, b, c] gives [b, c, a].
    add(toIndex, removeAt(fromIndex))
}
