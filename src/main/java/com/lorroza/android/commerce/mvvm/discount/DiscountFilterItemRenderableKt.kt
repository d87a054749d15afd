/*
 * These two functions map each visibility state to a spinner position and back, and they must stay
 * the exact inverse of each other and of the dropdown array.
 */
@file:JvmName("DiscountFilterItemRenderableKt")

package com.lorroza.android.commerce.mvvm.discount

import com.lorroza.android.commerce.model.discount.DiscountVisibilityState

/**
 * Map between visibility filter and position in the dropdown.
 */
internal fun DiscountVisibilityState.toPosition() = when (this) {
    DiscountVisibilityState.ACTIVE -> 0
    DiscountVisibilityState.SCHEDULED -> 1
    DiscountVisibilityState.INACTIVE -> 2
}

/**
 * For example, 1 gives SCHEDULED, while 3 or -1 throws, since only three positions exist.
 */
internal fun Int.fromPosition() = when (this) {
    0 -> DiscountVisibilityState.ACTIVE
    1 -> DiscountVisibilityState.SCHEDULED
    2 -> DiscountVisibilityState.INACTIVE
    else -> throw IllegalArgumentException("Unexpected discount visibility selected, position $this")
}
