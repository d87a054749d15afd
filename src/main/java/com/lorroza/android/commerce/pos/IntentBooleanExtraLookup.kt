/*
 * Reads a Boolean extra, named by key, from an activity's launching Intent, and throws when it is
 * absent or has another type.
 */
package com.lorroza.android.commerce.pos

import android.app.Activity


class IntentBooleanExtraLookup(
    private val activity: Activity,
    private val key: String
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // This check sits outside both try blocks, so a null Intent throws its own
        // IllegalArgumentException without the wrapping messages.
        val intent = requireNotNull(activity.intent) {
            "$activity has no launching Intent"
        }
        // Failures are wrapped with increasingly general context on the way out
        try {
            // A missing extras Bundle skips the inner catch and is wrapped only once, by the outer
            // handler.
            val extras = intent.extras ?: throw IllegalArgumentException("Intent has no extras")
            try {
                require(extras.containsKey(key)) { "Bundle missing key $key" }
                // A present key holding null or a non-Boolean value, such as the String "true",
                // also fails, because as? yields null.
                return extras.get(key) as? Boolean
                    ?: throw IllegalArgumentException(
                        "Bundle value with key $key is not of type ${Boolean::class}"
                    )
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException("Intent missing expected extra", e)
            }
        } catch (e: IllegalArgumentException) {
            // A missing key ends up chained three deep: this hint, then "Intent missing expected
            // extra", then the specific Bundle message.
            throw IllegalArgumentException(
                "The launching Intent of $activity is missing the expected extra with key $key" +
                    ". Did you create the Intent using its static create method?",
                e
            )
        }
    }
}
