/*
 * Serves the user's site list from a local DAO cache that is filled from the authentication API.
 * Every API fetch goes through getFromApi, which stores the converted list and updates the stored
 * website count. Because of this, observe() subscribers see refreshed data through the DAO stream.
 * Lookups by id read the cache first and call the API only when the cache holds nothing.
 */
package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.auth.AuthStore
import com.lorroza.android.squarespaceapi.AuthenticationClient
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapp.conversion.SitesListEntityConverter
import com.lorroza.android.squarespaceapp.db.siteslist.SitesListDao
import com.lorroza.android.squarespaceapp.db.siteslist.SitesListEntity
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.storage.UserStore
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

    fun observe(): Observable<List<Site>> = sitesListDao.asFlowable()
        .map(SitesListEntity::siteList)
        .toObservable()

    fun refresh(): Completable = getFromApi().ignoreElement()

    fun clear(): Completable = Completable.fromAction { sitesListDao.clear() }

    private fun getFromLocalDb(): Maybe<List<Site>> = sitesListDao.get().map(SitesListEntity::siteList)

    /**
     * Empty when the cached list, or the API list if the cache was empty, has no site with this
     * id. A cached list that lacks the id does not trigger an API call.
     */
    fun getSite(websiteId: String): Maybe<Site> = getFromLocalDb()
            .switchIfEmpty(getFromApi())
            .flattenAsObservable { it }
            .filter { it.id == websiteId }
            .firstElement()

    fun getCurrentSite(): Single<Site> {
        // A null website id yields an empty Maybe. That case, like a missing site, is handed to
        // toSingleOrError with an IllegalStateException.
        return Maybe.fromCallable { authStore.currentAuthId.websiteId }
            .flatMap { getSite(it) }
            .toSingleOrError { IllegalStateException("Unable to fetch current site.") }
    }

    fun getCurrentSiteAsObservable(): Observable<Site> = getCurrentSite()
        .toObservable()

    /**
     * Caching runs inside the callable, so each subscription makes a network call and then writes
     * to the cache and the website count.
     */
    fun getFromApi(): Single<List<Site>> = Single.fromCallable {
        authenticationClient.getAllSites(true).also { cache(sitesListEntityConverter.convert(it)) }
    }

    private fun cache(sites: SitesListEntity) {
        sitesListDao.insert(sites)
        userStore.websiteCount = sites.siteList.size
    }
}
