/*
 * Forwards gets and sets to a property reference fetched from the provider on every access, so the
 * target can be bound later.
 */
package com.lorroza.android.commerce.util

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

class LatePropertyDelegate<T>(private val delegateProvider: () -> KMutableProperty0<T>) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = delegateProvider().get()
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = delegateProvider().set(value)
}
