package com.lorroza.android.commerce.common.util

import io.reactivex.subjects.Subject
import kotlin.reflect.KProperty

/**
 * Delegates a property to a subject that will notify all listeners that the property value has changed.
 */
class SubjectDelegate<T : Any>(private val subject: Subject<T>, default: T) {
    private var value: T = default

    operator fun getValue(thisRef: Any?, prop: KProperty<*>): T {
        return value
    }

    operator fun setValue(thisRef: Any?, prop: KProperty<*>, value: T) {
        // The value is stored before onNext, so a subscriber that reads the property during
        // emission sees the new value.
        this.value = value
        // Every set emits, even when the value is unchanged.
        subject.onNext(value)
    }
}
