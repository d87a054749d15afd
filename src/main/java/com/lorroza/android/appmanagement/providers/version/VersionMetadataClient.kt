/*
 * Fetches version metadata for one product from the server, picking on each call between the BFF
 * API under "www" and the standard API under "oauth", both queried for the android platform.
 */
package com.lorroza.android.appmanagement.providers.version

import com.lorroza.android.appmanagement.providers.version.model.VersionMetadata
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.android.squarespaceapi.UnhandledApiErrorException

class VersionMetadataClient(private val provideRetrofitter: () -> Retrofitter,
                            private val shouldUseBff: () -> Boolean) {
    /**
     * Fetches the version metadata for the given product from the server,
     * using the BFF endpoint when [shouldUseBff] says so.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(SquarespaceAuthException::class, UnhandledApiErrorException::class)
    fun getVersionMetadata(product: String,
                           squarespaceClient: SquarespaceClient = SquarespaceClient(provideRetrofitter.invoke())): VersionMetadata {
        // shouldUseBff is read on every call, so a change takes effect on the next fetch.
        return if (shouldUseBff()) {
            val call = squarespaceClient.getApi(IDENTIFIERBFF, VersionMetadataBffApi::class.java).getVersionMetadata(PLATFORM, product)
            // A null body makes the !! throw; VersionMetadataChecker catches it and reports not
            // blacklisted.
            return squarespaceClient.hitApi(call).body()!!
        } else {
            val call = squarespaceClient.getApi(IDENTIFIER, VersionMetadataApi::class.java).getVersionMetadata(PLATFORM, product)
            return squarespaceClient.hitApi(call).body()!!
        }
    }

    companion object {
        private const val IDENTIFIER = "oauth"
        private const val IDENTIFIERBFF = "www"
        private const val PLATFORM = "android"
    }
}
