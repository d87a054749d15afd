/*
 * Property delegate that forwards reads and writes to a property reference fetched anew from the
 * provider on every access, so the target can change between accesses.
 */
package com.lorroza.android.squarespaceapp.util

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

class LatePropertyDelegate<T>(private val delegateProvider: () -> KMutableProperty0<T>) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return delegateProvider().get()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        delegateProvider().set(value)
    }
}
