/*
 * Exception for a failed or bodiless member account guilds HTTP response.
 */
package com.lorroza.android.features.api.praetor

class MemberAccountGuildsRetrievalException(code: Int, message: String) : RuntimeException(
    "Unexpected HTTP failure ($code) while retrieving member account guilds: $message"
)
