/*
 * Retrofit declaration for the credential-grant endpoint; the call sends a POST with no body and
 * parses the reply into IterableAuth.
 */
package com.lorroza.android.squarespaceapp.external

import com.lorroza.android.squarespaceapp.datamodel.SdkAuthorizationModels
import retrofit2.http.POST

private const val BASE_PATH = "/api/mobile-gateway/v1/credential-grants"

interface SdkAuthorizationApi {

    @POST("$BASE_PATH/iterable")
    suspend fun iterableAuth(): SdkAuthorizationModels.IterableAuth
}
