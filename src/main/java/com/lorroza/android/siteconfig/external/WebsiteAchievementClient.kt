/*
 * Lists and grants website achievements for one identifier. withIdentifier binds the identifier to
 * the shared ApiClient. The request object creates its WebsiteAchievementApi proxy on first use
 * and reuses it, and both calls suspend without catching errors.
 */
package com.lorroza.android.siteconfig.external

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.siteconfig.datamodel.AchievementList
import com.lorroza.android.siteconfig.datamodel.AchievementType
import com.lorroza.android.squarespaceapi.ApiClient
import javax.inject.Inject

/**
 * Http api client for website achievements.
 */
class WebsiteAchievementClient @Inject constructor(private val apiClient: ApiClient) {
    fun withIdentifier(identifier: String): IdentifiedRequest = IdentifiedRequest(identifier, apiClient)

    /**
     * Request achievements after the identifier is known.
     */
    class IdentifiedRequest(private val identifier: String, private val client: ApiClient) {
        internal var log = Logger(IdentifiedRequest::class)

        // Lazy, so no proxy is created until the first call.
        private val api: WebsiteAchievementApi by lazy {
            client.getApi(identifier, WebsiteAchievementApi::class.java)
        }

        suspend fun getAchievementList(): AchievementList {
            return api.getAchievementList()
        }

        suspend fun grantAchievement(achievement: AchievementType) {
            // The achievement's value string becomes the path segment of the POST.
            api.grantAchievement(achievement.value)
        }
    }
}
