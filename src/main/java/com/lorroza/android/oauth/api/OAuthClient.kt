package com.lorroza.android.oauth.api

import android.util.Base64
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.lorroza.android.oauth.api.models.SentinelCodeRequest
import com.lorroza.android.oauth.api.models.SentinelCodeResponse
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.SquarespaceClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Initializes a new client for making API requests specific to login.
 */
class OAuthClient(retrofitter: Retrofitter) {
    private val squarespaceClient: SquarespaceClient = SquarespaceClient(retrofitter)
    /**
     * Built once per client, so every login call reuses the same service.
     */
    private val api = squarespaceClient.getApi("login", OAuthApi::class.java)


    /**
     * Hit the login endpoint with the resulting exchange code and put it in exchange for a token
     * at /api/1/login/oauth/provider/tokens
     *
     * @param token The login token received from the OAuth login flow that is set to exchange for a
     *   sentinel code.
     * @param redirectUri The redirectUri associated with this client id
     * @param codeVerifier The random code that the CodeChallenge was generated from.
     * @param clientId The clientId used to build the authorization header
     *
     * @return A SentinelCodeResponse from API
     */
    @Throws(SquarespaceAuthException::class)
    fun login(
        token: String,
        redirectUri: String,
        codeVerifier: String,
        clientId: String,
    ): SentinelCodeResponse {
        // encode request
        val code = SentinelCodeRequest(
            code = token,
            redirectUri = redirectUri,
            codeVerifier = codeVerifier
        )

        // Snake_case naming serializes redirectUri as redirect_uri and
        // codeVerifier as code_verifier.
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

        val jsonType = "application/json".toMediaType()
        val requestBody = gson.toJson(code).toRequestBody(jsonType)
        val siteUrlCall = api.getToken(buildEncodedAuthHeader(clientId), requestBody)
        return squarespaceClient.hitApi(siteUrlCall).body()!!
    }

    private fun buildEncodedAuthHeader(clientId: String): String {
        val secret = "aaa"

        // In the Basic form, the client id and the secret are joined by a colon and encoded
        // together as UTF-8 bytes.
        val headerText = String.format("%s:%s", clientId, secret)
        // NO_WRAP keeps the Base64 on one line. The default flags add line breaks that would
        // corrupt the header value.
        return "Basic " + Base64.encodeToString(headerText.toByteArray(), Base64.NO_WRAP)
    }
}
