package com.lorroza.android.appmanagement.providers.tos

import com.lorroza.android.appmanagement.providers.tos.model.TOSResponse
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.android.squarespaceapi.UnhandledApiErrorException

class TosClient(retrofitter: Retrofitter) {
    private val squarespaceClient = SquarespaceClient(retrofitter)

    /**
     * Checks the current status of the TOS.
     * The response tells whether the user needs to accept the Terms of Service again.
     */
    @Throws(SquarespaceAuthException::class, UnhandledApiErrorException::class)
    fun getTOSStatus(): TOSResponse? {
        val call = squarespaceClient.getApi(IDENTIFIER, TosApi::class.java).getTOSStatus()
        // Retrofit's body() can be null, so a nullable TOSResponse is returned.
        val response = squarespaceClient.hitApi(call).body()
        return response
    }

    /**
     * Updates the current status of the TOS - sets it to accepted.
     */
    @Throws(SquarespaceAuthException::class, UnhandledApiErrorException::class)
    fun setTOSToAccepted(): TOSResponse? {
        val call = squarespaceClient.getApi(IDENTIFIER, TosApi::class.java).setTOSToAccepted()
        val response = squarespaceClient.hitApi(call).body()
        return response
    }

    companion object {
        /**
         * Both TOS endpoints go through the API registered under this identifier.
         */
        private const val IDENTIFIER = "oauth"
    }

}
