/*
 * Loads the account's sites for the admin and reporting roles through AuthenticationClient, wraps
 * them in Sites and keeps the latest result in SitesCache. The cache also holds an error flag that
 * pull() sets and hasError() reads.
 */
package com.lorroza.android.analytics.repository

import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.analytics.repositoryrelay.CachedData
import com.lorroza.android.analytics.store.SitesCache
import com.lorroza.android.analytics.util.ThreadUtils
import com.lorroza.android.squarespaceapi.AuthenticationClient
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapi.model.WebsiteRole
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository for retrieving the sites attached to the currently authenticated account.
 */
@Singleton
class SitesRepository @Inject constructor(private val authenticationClient: AuthenticationClient,
                                          private val cache: SitesCache) : Repository<Sites> {

    /**
     * Only sites where the account holds one of these two roles are requested.
     */
    private val ROLES = listOf(WebsiteRole.ADMIN, WebsiteRole.REPORTING)

    override fun pull(): Single<Sites> {
        return ThreadUtils.createSingle {
            authenticationClient.getSitesForRoles(ROLES, true)
        }.map { roleSites ->
            Sites(roleSites)
        }.doOnSuccess {
            cache.cacheData(it)
            cache.hasError = false
        }.doOnError {
            cache.hasError = true
        }
    }

    /**
     * The cache holds one unkeyed Sites value, so this returns the last successful pull together
     * with its timestamp.
     */
    override fun getCached(): CachedData<Sites> {
        return CachedData(cache.getCachedData(), cache.getLastCachedTimestamp())
    }

    fun getSite(websiteId: String): Single<Site> {
        // Unlike pull(), this lookup does not go through ThreadUtils and does not touch the cache
        // or the error flag.
        return Single.fromCallable {
            authenticationClient.getSite(websiteId, false)
        }
    }

    override fun isCachedDataFresh(): Boolean = cache.isCachedDataFresh()

    override fun hasError(): Boolean = cache.hasError
}
