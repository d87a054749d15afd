/*
 * Stores a non-null value, starting at the default, and emits every assignment to the subject,
 * including repeated values. The default itself is never emitted.
 */
package com.lorroza.android.commerce.util

import io.reactivex.subjects.Subject
import kotlin.reflect.KProperty

class SubjectDelegate<T: Any>(private val subject: Subject<T>, default: T) {

    private var value: T = default

    operator fun getValue(thisRef: Any?, prop: KProperty<*>) = value
    operator fun setValue(thisRef: Any?, prop: KProperty<*>, value: T) {
        this.value = value
        subject.onNext(value)
    }
}
