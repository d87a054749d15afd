/*
 * An EditorFunction whose args get a random UUID promiseId at construction, so the script lambda
 * can read it.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import com.lorroza.android.squarespaceapp.util.extensions.tryJsonPrimitive
import com.lorroza.android.squarespaceapp.util.extensions.tryString
import java.util.UUID

class PromiseFunction(javascript: EditorFunction.() -> String) : EditorFunction(javascript) {

    init {
        args.addProperty(KEY_PROMISE_ID, UUID.randomUUID().toString())
    }

    /**
     * The id is read from args on each access and throws IllegalStateException if args yields no
     * usable id.
     */
    var promiseId: String
        get() = args.get(KEY_PROMISE_ID)?.tryJsonPrimitive?.tryString ?: throw IllegalStateException(
            "Unable to access promiseId from args: $args"
        )
        set(value) {
            args.addProperty(KEY_PROMISE_ID, value)
        }

    /**
     * Replaces the generated id in args and returns this for chaining.
     */
    fun withId(promiseId: String): PromiseFunction {
        this.promiseId = promiseId
        return this
    }

    companion object {
        private const val KEY_PROMISE_ID = "promiseId"
    }
}
