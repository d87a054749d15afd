/*
 * Sorts any Throwable into a recoverable, irrecoverable or uncategorized InterpretedAuthException.
 * Errors from argument checks and InvalidConfigurationException count as irrecoverable. An AppAuth
 * AuthorizationException is sorted by its numeric code against two fixed sets. Anything else is
 * uncategorized.
 */
package com.lorroza.android.auth.sentinel

import net.openid.appauth.AuthorizationException

/**
 * Sorts a [Throwable] into an irrecoverable, recoverable or uncategorized [InterpretedAuthException].
 */
internal object AuthExceptionTransformer {
    /**
     * Codes for request or client setup faults that retrying the same request cannot get past.
     */
    private val IRRECOVERABLE_AUTH_ERRORS = setOf(
            AuthorizationException.AuthorizationRequestErrors.INVALID_REQUEST.code,
            AuthorizationException.AuthorizationRequestErrors.INVALID_SCOPE.code,
            AuthorizationException.AuthorizationRequestErrors.UNAUTHORIZED_CLIENT.code,
            AuthorizationException.AuthorizationRequestErrors.UNSUPPORTED_RESPONSE_TYPE.code,
            AuthorizationException.AuthorizationRequestErrors.CLIENT_ERROR.code,
            AuthorizationException.TokenRequestErrors.INVALID_SCOPE.code,
            AuthorizationException.TokenRequestErrors.INVALID_CLIENT.code,
            AuthorizationException.TokenRequestErrors.INVALID_REQUEST.code,
            AuthorizationException.TokenRequestErrors.UNAUTHORIZED_CLIENT.code
    )
    /**
     * Codes for cancellations, network or server trouble, denied access, state mismatch and a
     * rejected grant, where starting the flow again can succeed.
     */
    private val RECOVERABLE_AUTH_ERRORS = setOf(
            AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code,
            AuthorizationException.GeneralErrors.PROGRAM_CANCELED_AUTH_FLOW.code,
            AuthorizationException.GeneralErrors.NETWORK_ERROR.code,
            AuthorizationException.GeneralErrors.SERVER_ERROR.code,
            AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.code,
            AuthorizationException.AuthorizationRequestErrors.SERVER_ERROR.code,
            AuthorizationException.AuthorizationRequestErrors.TEMPORARILY_UNAVAILABLE.code,
            AuthorizationException.AuthorizationRequestErrors.STATE_MISMATCH.code,
            AuthorizationException.TokenRequestErrors.INVALID_GRANT.code
    )

    /**
     * The is-checks run in order, so subclasses of IllegalArgumentException also become
     * irrecoverable. For AuthorizationException the event reads "error: code" and the description
     * adds errorDescription and type. A null message or errorDescription is printed as the text
     * "null".
     */
    fun toInterpretedException(throwable: Throwable) = when (throwable) {
        is IllegalArgumentException -> IrrecoverableAuthException("illegal argument", "Illegal argument ${throwable.message}", throwable)
        is InvalidConfigurationException -> IrrecoverableAuthException("invalid configuration", "Invalid congiguration ${throwable.message}", throwable)
        is AuthorizationException -> when {
            // The irrecoverable set is checked first, so a code placed in both sets would be
            // treated as irrecoverable. For example, TokenRequestErrors.INVALID_CLIENT gives
            // IrrecoverableAuthException.
            IRRECOVERABLE_AUTH_ERRORS.contains(throwable.code) ->
                IrrecoverableAuthException("${throwable.error}: ${throwable.code}", "${throwable.errorDescription}, type: ${throwable.type}, code: ${throwable.code}", throwable)
            // For example, TokenRequestErrors.INVALID_GRANT gives a RecoverableAuthException with
            // type "recoverable".
            RECOVERABLE_AUTH_ERRORS.contains(throwable.code) ->
                RecoverableAuthException("${throwable.error}: ${throwable.code}", "${throwable.errorDescription}, type: ${throwable.type}, code: ${throwable.code}", throwable)

            else -> UncategorizedAuthException("${throwable.error}: ${throwable.code}", "${throwable.errorDescription}, type: ${throwable.type}, code: ${throwable.code}", throwable)
        }
        else -> UncategorizedAuthException("${throwable.message}", "${throwable.message}, cause: ${throwable.cause?.message}", throwable)
    }
}
