/*
 * Casts the receiver to reified T, giving null on mismatch or null receiver.
 */
package com.lorroza.android.products.extensions

inline fun <reified T : Any> Any?.castOrNull(): T? = this as? T
