/*
 * Describes a backend environment as a display name, URL scheme and host, and offers four preset
 * environments as shared constants.
 */
package com.lorroza.android.api.environments

data class Env(
        val name: String,     // The name of the environment
        val scheme: String,   // Scheme (usually HTTPS)
        val host: String      // The environment's host
) {
    companion object {
        @JvmField
        val PRODUCTION = Env(
                name = "Production",
                scheme = "https",
                host = "main.example"
        )
        @JvmField
        val STAGING = Env(
                name = "Staging",
                scheme = "https",
                host = "staging.example"
        )
        @JvmField
        val DEVELOPMENT = Env(
                name = "Local Machine",
                scheme = "https",
                host = "local.example"
        )
        /**
         * The QA host holds a %d format placeholder, so a number must be substituted, for example
         * with String.format, before it is a usable host.
         */
        @JvmField
        val QA = Env(
                name = "QA",
                scheme = "https",
                host = "test%d.example"
        )
    }
}
