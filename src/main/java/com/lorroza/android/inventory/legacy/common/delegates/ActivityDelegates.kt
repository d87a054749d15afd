/*
 * Lazy delegates that read an Activity's launching-Intent extras on first access and cache the
 * result. intentExtra throws IllegalArgumentException when the intent, extras, key or type is
 * wrong; the optionalIntentExtra forms give null or a default instead.
 */
package com.lorroza.android.inventory.legacy.common.delegates

import android.app.Activity

object ActivityDelegates {

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> Activity.intentExtra(key: String): Lazy<T> = lazy {
        val intent = intent ?: throw IllegalArgumentException("${this@intentExtra} has no launching Intent")
        try {
            val extras = intent.extras ?: throw IllegalArgumentException("Intent has no extras")
            try {
                if (!extras.containsKey(key)) {
                    throw IllegalArgumentException("Bundle missing key $key")
                }
                // as? with reified T checks only the erased class, and a stored null fails here
                // too, since the cast yields null.
                extras.get(key) as? T
                        ?: throw IllegalArgumentException("Bundle value with key $key is not of type ${T::class}")
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException("Intent missing expected extra", e)
            }
        } catch (e: IllegalArgumentException) {
            // The no-intent throw sits outside this try, so only extras, key and type failures get
            // this message.
            throw IllegalArgumentException("The launching Intent of ${this@intentExtra} is missing the expected extra " +
                    "with key $key. Did you create the Intent using its static create method?", e)
        }
    }

    inline fun <reified T> Activity.optionalIntentExtra(key: String): Lazy<T?> = lazy {
        intent
                ?.takeIf { it.extras?.containsKey(key) ?: false }
                ?.extras?.get(key) as? T
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> Activity.optionalIntentExtra(key: String, default: T): Lazy<T> = lazy {
        (intent?.extras?.takeIf { it.containsKey(key) }?.get(key) as? T) ?: default
    }
}
