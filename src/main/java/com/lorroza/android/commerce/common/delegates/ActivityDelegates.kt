/*
 * Provides lazy Activity property delegates that read values from the launching Intent's extras.
 * They either require the value or fall back to a default or to null.
 */
package com.lorroza.android.commerce.common.delegates

import android.app.Activity

object ActivityDelegates {

    /**
     * Because of lazy, extras are read on first access rather than at construction. A wrong type
     * and a stored null both fail the as? T cast.
     */
    inline fun <reified T : Any> Activity.intentExtra(key: String) = lazy {
        // This check sits outside both try blocks, so a missing Intent is thrown unwrapped.
        val launchIntent = intent ?: throw IllegalArgumentException("$this has no launching Intent")
        try {
            val extras = launchIntent.extras ?: throw IllegalArgumentException("Intent has no extras")
            try {
                if (extras.containsKey(key).not()) throw IllegalArgumentException("Bundle missing key $key")
                extras.get(key) as? T
                    ?: throw IllegalArgumentException("Bundle value with key $key is not of type ${T::class}")
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException("Intent missing expected extra", e)
            }
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException(
                "The launching Intent of $this is missing the expected extra with key $key. Did you create the Intent using its static create method?",
                e
            )
        }
    }

    /**
     * A missing key, a wrong type or a stored null all yield default.
     */
    inline fun <reified T : Any> Activity.optionalIntentExtra(key: String, default: T) = lazy {
        (intent?.extras?.takeIf { it.containsKey(key) }?.get(key) as? T) ?: default
    }

    inline fun <reified T : Any> Activity.optionalIntentExtra(key: String) = lazy {
        intent?.extras?.takeIf { it.containsKey(key) }?.get(key) as? T?
    }

}
