/*
 * Forwards reads and writes to a property reference that the provider returns anew on every
 * access, so the target can change.
 */
package com.lorroza.android.commerce.common.util

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

class LatePropertyDelegate<T>(private val delegateProvider: () -> KMutableProperty0<T>) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = delegateProvider().get()
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = delegateProvider().set(
            value)
}
