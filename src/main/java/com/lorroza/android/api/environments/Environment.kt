package com.lorroza.android.api.environments

import android.net.Uri
import com.lorroza.android.commons.util.Logger

/** @deprecated Use {@link Env} & {@link EnvManager} */
@Deprecated("Use {@link Env} & {@link EnvManager}")
enum class Environment(private val env: Env) {
    PRODUCTION(Env.PRODUCTION),
    STAGING(Env.STAGING),
    DEVELOPMENT(Env.DEVELOPMENT),
    QA(Env.QA),
    /**
     * CUSTOM carries an empty scheme and host, so toEnv() and getHost() give empty values for it.
     */
    CUSTOM(Env(
            name = "Custom",
            scheme = "",
            host = ""
    ));

    companion object {
        private val LOG = Logger(Environment::class.java)

        /**
         * The max value to use in the range for QA resource
         *
         */
        private const val QA_MAX_RANGE = 17

        /**
         * The list of environment names that should be used to populate a spinner.
         *
         * @return the list of display names.
         */
        fun displayNames(): List<String> {
            return values().map { it.displayName }
        }

        fun enumAtPosition(position: Int): Environment {
            // Positions follow declaration order, with PRODUCTION at 0 and CUSTOM at 4, matching
            // displayNames(). Out-of-range positions throw ArrayIndexOutOfBoundsException.
            return values()[position]
        }

        /**
         * The list of QA environments.
         *
         */
        fun qaDisplayNames(): List<String> {
            // Gives 17 entries, "QA 1" through "QA 17".
            return IntRange(1, QA_MAX_RANGE).map { "${QA.displayName} $it" }
        }

        /**
         * Default utility function for parsing from a valueOf() string to an enum value. If the string cannot
         * be parsed, the default {@link Environment.PRODUCTION} is returned.
         *
         * @param environmentName The string representation of the environment
         * @return The {@link Environment} corresponding to the param string; else, {@link Environment.PRODUCTION}.
         */
        fun parseFromString(environmentName: String) : Environment {
            return try {
                // valueOf matches constant names such as "STAGING", not display names such as
                // "Staging". Any failure falls back to PRODUCTION.
                valueOf(environmentName)
            } catch (t: Throwable) {
                LOG.error("Error parsing environment name: $environmentName", t)

                PRODUCTION
            }
        }

    }

    fun toEnv(): Env {
        return env
    }

    fun getHost(): String {
        return env.host
    }

    /**
     * @deprecated this is unsafe for QA environments, whose host contains a format placeholder;
     *             [String.format] should be used instead
     */
    val url: String
        get() = Uri.Builder()
                .scheme(env.scheme)
                .encodedAuthority(env.host)
                .build().toString()

    val scheme: String
        get() = env.scheme

    val displayName: String
        get() = env.name
}
