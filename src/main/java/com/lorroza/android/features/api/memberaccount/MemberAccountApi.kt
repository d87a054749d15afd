/*
 * Retrofit declaration of a GET endpoint under the version 2 API path that returns member account
 * guilds.
 */
package com.lorroza.android.features.api.memberaccount

import retrofit2.Call
import retrofit2.http.GET

private const val API_V2 = "/api/2"

internal interface MemberAccountApi {
    @GET("$API_V2/commondata/GetMemberAccount")
    fun getMemberAccountGuilds(): Call<MemberAccountGuildsResponse>
}
