/*
 * Obtains the external sign-in URL used to link a connected account. It builds a redirect URL that
 * carries placeholder query values and sends an initiate request with a fresh random uuid. It
 * expects a 302 reply and returns that reply's Location header. Every other outcome, including a
 * plain success, ends in a ConnectedAccountsRetrieveException.
 */
package com.lorroza.android.api.connectedaccounts.external

import android.net.Uri

import com.lorroza.android.api.connectedaccounts.ConnectedAccountsRetrieveException
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.android.squarespaceapi.UnhandledApiErrorException

import java.util.UUID

class ExternalAuthenticationClient(retrofitter: Retrofitter) {
    private val squarespaceClient = SquarespaceClient(retrofitter)

    @Throws(SquarespaceAuthException::class, ConnectedAccountsRetrieveException::class)
    fun requestConnectedAccountAuth(
        identifier: String,
        serviceProvider: Int,
        redirectUrl: String,
        connectedAccountIdKey: String,
        oauthErrorMessageKey: String,
        oauthErrorFlagKey: String,
        oauthDeniedByUserKey: String
    ): String {
        val externalAuthApi =
            squarespaceClient.getApi(identifier, ExternalAuthenticationApi::class.java)

        // The caller's four keys become brace-wrapped placeholder values on the redirect URL; see
        // buildRedirectUrlFromKeys.
        val updatedRedirectUrl = buildRedirectUrlFromKeys(
            redirectUrl,
            connectedAccountIdKey,
            oauthErrorMessageKey,
            oauthErrorFlagKey,
            oauthDeniedByUserKey
        )

        // A new random uuid is sent with each request and is neither kept nor returned.
        val uuid = UUID.randomUUID().toString()
        val call = externalAuthApi.requestExternalAuthentication(
            authenticationType = DEFAULT_AUTH_TYPE,
            uuid = uuid,
            serviceProvider = serviceProvider,
            redirectUrl = updatedRedirectUrl
        )

        try {
            squarespaceClient.hitApi(call)
        } catch (e: UnhandledApiErrorException) {
            // The wanted 302 is handled only in this branch, as an UnhandledApiErrorException from
            // hitApi; any other status code is wrapped and rethrown.
            if (e.getResponse().code() == HTTP_RESPONSE_CODE_REDIRECT) {
                val locationHeader = e.response.raw().headers[URL_LOCATION_IN_HEADER]
                // A 302 whose Location header is missing or blank still counts as a failure.
                if (locationHeader.isNullOrBlank()) {
                    throw ConnectedAccountsRetrieveException("location url is empty")
                }
                return locationHeader
            } else {
                throw ConnectedAccountsRetrieveException(e)
            }
        } catch (e: Exception) {
            // Exceptions thrown from the branch above are not caught again here, because sibling
            // catch clauses only cover the try block; this wraps any other failure of hitApi.
            throw ConnectedAccountsRetrieveException(e)
        }

        // Reached only when hitApi returns without throwing, which is treated as a failure because
        // no redirect was received.
        throw ConnectedAccountsRetrieveException()
    }

    companion object {
        private const val DEFAULT_AUTH_TYPE = "website"
        private const val DEFAULT_CONNECTED_ACCOUNT_KEY = "connectedAccountId"
        private const val DEFAULT_ERROR_MESSAGE_KEY = "oauthErrorMessage"
        private const val DEFAULT_ERROR_FLAG_KEY = "oauthErrorFlag"
        private const val DEFAULT_DENIED_BY_USER_KEY = "oauthDeniedByUser"

        private const val HTTP_RESPONSE_CODE_REDIRECT = 302
        private const val URL_LOCATION_IN_HEADER = "Location"

        /**
         * builds the full redirect deeplink url from the provided partial deeplink
         * adds the provided keys to the deeplink as placeholder query parameter values
         */
        internal fun buildRedirectUrlFromKeys(
            redirectUrl: String,
            connectedAccountIdKey: String,
            oauthErrorMessageKey: String,
            oauthErrorFlagKey: String,
            oauthDeniedByUserKey: String
        ): String {
            return Uri.parse(redirectUrl).buildUpon()
                .appendQueryParameter(DEFAULT_CONNECTED_ACCOUNT_KEY, "{$connectedAccountIdKey}")
                .appendQueryParameter(DEFAULT_ERROR_MESSAGE_KEY, "{$oauthErrorMessageKey}")
                .appendQueryParameter(DEFAULT_ERROR_FLAG_KEY, "{$oauthErrorFlagKey}")
                .appendQueryParameter(DEFAULT_DENIED_BY_USER_KEY, "{$oauthDeniedByUserKey}")
                .toString()
        }
    }

}
