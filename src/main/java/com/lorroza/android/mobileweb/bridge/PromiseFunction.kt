/*
 * A MobileWebFunction whose args carry a promiseId, which is a random UUID set at construction and
 * can be replaced through withId. PromiseExecutor keys its callbacks on this id.
 */
package com.lorroza.android.mobileweb.bridge

import com.lorroza.android.squarespaceapp.util.extensions.tryJsonPrimitive
import com.lorroza.android.squarespaceapp.util.extensions.tryString
import java.util.UUID

/**
 * A function whose javascript implementation returns a promise.
 */
class PromiseFunction(javascript: MobileWebFunction.() -> String) : MobileWebFunction(javascript) {

    var promiseId: String
        get() = args.get(KEY_PROMISE_ID)?.tryJsonPrimitive?.tryString
            ?: error("Unable to access promiseId from args: $args")
        set(value) = args.addProperty(KEY_PROMISE_ID, value)

    fun withId(promiseId: String) = apply {
        this.promiseId = promiseId
    }

    init {
        args.addProperty(KEY_PROMISE_ID, UUID.randomUUID().toString())
    }

    companion object {
        private const val KEY_PROMISE_ID = "promiseId"
    }
}
