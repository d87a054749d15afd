/*
 * Defers a receiver lambda, and each initialize call runs it again on the given object.
 */
package com.lorroza.android.squarespaceapp.util

class Late<in T, out R>(private val func: T.() -> R) {

    fun initialize(t: T): R {
        return func(t)
    }
}
