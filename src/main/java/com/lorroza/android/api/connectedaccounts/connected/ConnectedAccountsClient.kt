/*
 * Fetches one connected account as raw JSON. It builds the Retrofit API for the given website
 * through SquarespaceClient, creates the call for the account id, runs it through hitApi and
 * returns the response body.
 */
package com.lorroza.android.api.connectedaccounts.connected

import com.google.gson.JsonObject
import com.lorroza.android.api.connectedaccounts.ConnectedAccountsRetrieveException
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.SquarespaceClient

class ConnectedAccountsClient(retrofitter: Retrofitter) {
    private val squarespaceClient = SquarespaceClient(retrofitter)

    @Throws(SquarespaceAuthException::class, ConnectedAccountsRetrieveException::class)
    fun getConnectedAccount(
        websiteIdentifier: String,
        connectedAccountId: String
    ): JsonObject {
        val connectedAccount =
            squarespaceClient.getApi(websiteIdentifier, ConnectedAccountsApi::class.java)
                .getConnectedAccount(connectedAccountId)
        // The !! turns a null response body into a NullPointerException rather than into either of
        // the declared exceptions.
        return squarespaceClient.hitApi(connectedAccount).body()!!
    }
}
