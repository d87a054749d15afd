package com.lorroza.android.asset.external

import dagger.Lazy

import java.io.IOException

import javax.inject.Inject

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * With 1, a request is retried once. The first 401 has no prior response, so the count is 0 and it
 * retries. A second 401 gives a count of 1 and throws.
 */
const val MAX_RETRY_COUNT = 1

/**
 * Called by OkHttp when a request needs authentication.
 * Holds a lazy reference to [MediaServiceApiClient], which fetches a refresh token and an access token
 * before the request is retried.
 */
class MediaServiceAuthenticator @Inject constructor(private val mediaServiceClient: Lazy<MediaServiceApiClient>) :
    Authenticator {

    /**
     * This never returns null. It throws instead, so the failing call fails rather than being
     * returned as a 401.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        if (retryCount(response) < MAX_RETRY_COUNT) {

            return try {
                //Retrieve the refresh token & access token.
                getAccessToken()

                // Retry with the new auth headers
                retryRequest(response)

            } catch (e: IOException) {
                throw AuthenticatorException("There was an error attempting to retry ${response.request}")
            }
        } else {
            throw AuthenticatorException("The maximum attempts to refresh the Media Service Token has been reached")
        }
    }

    private fun retryCount(response: Response): Int {
        var count = 0

        // Counts the earlier responses in OkHttp's chain, which equals the retries already made.
        var res = response.priorResponse

        while (res != null) {
            count++
            res = res.priorResponse
        }
        return count
    }

    /**
     * If no refresh token is obtained, the access-token call is skipped. Its result is ignored
     * either way, and the request is still retried.
     */
    private fun getAccessToken() {
        mediaServiceClient.get().let { client ->
            client.getRefreshToken().getOrNull()?.let {
                client.getAccessToken(it.token)
            }
        }
    }

    private fun retryRequest(response: Response): Request? {
        // The rebuilt request is unchanged, and no headers are set here.
        return response.request.newBuilder().build()
    }
}
