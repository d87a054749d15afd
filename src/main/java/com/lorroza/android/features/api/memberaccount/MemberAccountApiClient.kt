/*
 * Wraps the shared ApiClient: the Retrofit service is built lazily for the "www" host on first
 * use, and each call goes through hitApi and returns the raw Response.
 */
package com.lorroza.android.features.api.memberaccount

import com.lorroza.android.squarespaceapi.ApiClient
import retrofit2.Response

internal class MemberAccountApiClient(private val client: ApiClient) {

    private val api: MemberAccountApi by lazy {
        client.getApi("www", MemberAccountApi::class.java)
    }

    fun getMemberAccountGuilds(): Response<MemberAccountGuildsResponse> {
        return client.hitApi(api.getMemberAccountGuilds())
    }
}
