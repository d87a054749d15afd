/*
 * Holds a nullable value and emits each non-null assignment to the subject; assigning null clears
 * it silently, and the initial value is never emitted.
 */
package com.lorroza.android.commerce.common.util

import io.reactivex.subjects.Subject

import kotlin.reflect.KProperty

class OptionalSubjectDelegate<T>(private val subject: Subject<T>, private var value: T? = null) {
    operator fun getValue(thisRef: Any?, prop: KProperty<*>): T? = value
    operator fun setValue(thisRef: Any?, prop: KProperty<*>, value: T?) {
        this.value = value
        value?.let { subject.onNext(it) }
    }
}
