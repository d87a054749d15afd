/*
 * Lets subject += value push value to subscribers through onNext.
 */
package com.lorroza.android.inventory.util

import io.reactivex.subjects.Subject

operator fun <T : Any> Subject<T>.plusAssign(value: T) {
    onNext(value)
}
