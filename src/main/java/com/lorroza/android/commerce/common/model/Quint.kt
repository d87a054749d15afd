/*
 * Holds five values of independent, covariant types as a serializable data class with positional
 * components.
 */
package com.lorroza.android.commerce.common.model

import java.io.Serializable

/**
 * Represents a tuple of five elements.
 */
data class Quint<out A, out B, out C, out D, out E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
) : Serializable {
    override fun toString(): String = "($first, $second, $third, $fourth, $fifth)"
}
