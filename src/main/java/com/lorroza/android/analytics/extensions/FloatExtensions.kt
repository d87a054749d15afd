package com.lorroza.android.analytics.extensions

/**
 * @return true if the float is greater than or equal to 0
 */
fun Float.isPositive() = this >= 0f
