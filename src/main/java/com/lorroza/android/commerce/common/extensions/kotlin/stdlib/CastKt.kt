package com.lorroza.android.commerce.common.extensions.kotlin.stdlib

/**
 * Casts the receiver [Any]? to a nullable [T] or `null` if the cast is not
 * possible.
 */
inline fun <reified T> Any?.castOrNull(): T? {
    // Type arguments of T are erased, so List<String> matches any List.
    return this as? T
}
