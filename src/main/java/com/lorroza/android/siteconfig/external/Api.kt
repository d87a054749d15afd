/*
 * Retrofit declarations of one config/json GET, one returning a Call and one that suspends.
 */
package com.lorroza.android.siteconfig.external

import com.lorroza.android.siteconfig.datamodel.SiteConfig
import retrofit2.Call
import retrofit2.http.GET

interface Api {
    @GET("config/json")
    fun getConfigLegacy(): Call<SiteConfig>

    @GET("config/json")
    suspend fun getConfig(): SiteConfig
}
