package com.lorroza.android.squarespaceapp.util

import io.reactivex.subjects.Subject
import kotlin.reflect.KProperty

/**
 * a mutable observable property that cannot be set to null
 *
 * @see [kotlin.properties.Delegates.observable]
 * @see [Subject]
 */
class SubjectDelegate<T : Any>(
    private val subject: Subject<T>,
    default: T
) {
    private var value: T = default

    operator fun getValue(
        thisRef: Any?,
        prop: KProperty<*>
    ): T = value

    operator fun setValue(
        thisRef: Any?,
        prop: KProperty<*>,
        value: T
    ) {
        this.value = value
        // Every assignment emits, even when the value is unchanged. The constructor default is
        // stored but never emitted.
        subject.onNext(value)
    }
}
