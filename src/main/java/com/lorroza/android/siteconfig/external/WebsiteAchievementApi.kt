/*
 * Retrofit endpoints that list website achievements and grant one by name.
 */
package com.lorroza.android.siteconfig.external

import com.lorroza.android.siteconfig.datamodel.AchievementList
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

private const val BASE_PATH = "/api/website-achievement"

interface WebsiteAchievementApi {
    @GET(BASE_PATH)
    suspend fun getAchievementList(): AchievementList

    /**
     * achievementName fills the path segment, so "x" posts to /api/website-achievement/x.
     */
    @POST("$BASE_PATH/{achievementName}")
    suspend fun grantAchievement(@Path("achievementName") achievementName: String)
}
