/*
 * Lets `subject += value` emit the value through onNext.
 */
package com.lorroza.android.commerce.util

import io.reactivex.subjects.Subject

operator fun <T : Any> Subject<T>.plusAssign(value: T) = onNext(value)
