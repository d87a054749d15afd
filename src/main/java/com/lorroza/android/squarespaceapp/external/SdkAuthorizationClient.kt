/*
 * Wraps the credential-grant call so callers get a Result instead of an exception.
 */
package com.lorroza.android.squarespaceapp.external

import com.lorroza.android.squarespaceapp.datamodel.SdkAuthorizationModels
import javax.inject.Inject

class SdkAuthorizationClient @Inject constructor(
    private val api: SdkAuthorizationApi,
) {
    suspend fun iterableAuth(): Result<SdkAuthorizationModels.IterableAuth> {
        return try {
            // Any Exception from the request or from parsing becomes a Result.failure that carries
            // it.
            val result = api.iterableAuth()
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
