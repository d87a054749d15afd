package com.lorroza.android.squarespaceapp.util

/**
 * The results of the [vs] infix, allowing fluent typing for [ternary]
 */
data class TernaryArguments<T>(val t1: T, val t2: T)
