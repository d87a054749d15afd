/*
 * Holds the single compile-time string constant ORDERS, inlined wherever used.
 */
package com.lorroza.android.commerce.internal

object OpEventFeatures {
    const val ORDERS = "orders"
}
