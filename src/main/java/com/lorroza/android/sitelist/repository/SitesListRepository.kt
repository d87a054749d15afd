/*
 * Keeps the list of sites in a local database table and fills it from the authentication client.
 * getFromApi fetches all sites, stores the converted entity and the site count, then returns the
 * raw list. refresh and getSite reuse that path, and observe follows what the DAO emits.
 * Current-site lookups take the website id from authStore.
 */
package com.lorroza.android.sitelist.repository

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.sitelist.conversion.SitesListEntityConverter
import com.lorroza.android.sitelist.db.SitesListDao
import com.lorroza.android.sitelist.db.SitesListEntity
import com.lorroza.android.sitelist.extensions.toSingleOrError
import com.lorroza.android.squarespaceapi.AuthenticationClient
import com.lorroza.android.squarespaceapi.model.Permission
import com.lorroza.android.squarespaceapi.model.Site
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SitesListRepository @Inject constructor(
        private val authenticationClient: AuthenticationClient,
        private val sitesListDao: SitesListDao,
        private val sitesListEntityConverter: SitesListEntityConverter,
        private val authStore: AuthStore,
        private val userStore: UserStore
) {

    /**
     * Maps each entity the DAO flowable emits to its site list, so new data reaches subscribers
     * only through that flowable.
     */
    fun observe(): Observable<List<Site>> =
            sitesListDao.asFlowable()
                .map { entity -> entity.siteList }
                .toObservable()

    /**
     * The fetched list is dropped; only the caching side effect in getFromApi matters here.
     */
    fun refresh(): Completable =
            getFromApi().ignoreElement()

    fun clear(): Completable =
            Completable.fromAction { sitesListDao.clear() }

    private fun getFromLocalDb(): Maybe<List<Site>> =
            sitesListDao.get().map { it.siteList }

    /**
     * Reads the stored list first and calls the API only when the DAO Maybe is empty. It completes
     * empty if no site has the id. getFromApi is built eagerly, but its callable runs only on
     * subscription.
     */
    fun getSite(websiteId: String): Maybe<Site> =
            getFromLocalDb()
                .switchIfEmpty(getFromApi())
                .flattenAsObservable { it }
                .filter { it.id == websiteId }
                .firstElement()

    /**
     * A null websiteId makes fromCallable complete empty, so a missing id and an unknown site both
     * reach toSingleOrError with the same IllegalStateException supplier.
     */
    fun getCurrentSite(): Single<Site> =
            Maybe.fromCallable { authStore.currentAuthId.websiteId }
                    .flatMap { websiteId -> getSite(websiteId) }
                    .toSingleOrError { IllegalStateException("Unable to fetch current site.") }

    suspend fun getCurrentSitePermissions(): Result<Set<Permission>> {
        // This throws directly, outside runCatching, so a null id is not wrapped in the Result.
        val websiteId = authStore.currentAuthId.websiteId ?: throw IllegalStateException("WebsiteId is null!")
        // Failures in the DAO read and a site missing from the list both come back as a failed
        // Result.
        return runCatching {
            sitesListDao.getList()
                .siteList
                .firstOrNull{ it.id == websiteId}
                ?.permissions
                ?: throw IllegalStateException("Unable to find siteId, $websiteId, in site list.")
        }
    }

    fun getCurrentSiteAsObservable(): Observable<Site> =
            getCurrentSite().toObservable()

    /**
     * Each subscription calls getAllSites(true) again and rewrites the stored list.
     */
    fun getFromApi(): Single<List<Site>> =
            Single.fromCallable {
                val allSites = authenticationClient.getAllSites(true)
                // The list is cached before it is returned, so observers and later getSite calls
                // read the same data.
                cache(sitesListEntityConverter.convert(allSites))
                allSites
            }

    private fun cache(sites: SitesListEntity) {
        sitesListDao.insert(sites)
        // Counts the converted entity's list, not the raw API result.
        userStore.websiteCount = sites.siteList.size
    }
}
