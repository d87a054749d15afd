/*
 * Keeps the stored websites of an account in step with the remote site list. pullWebsites fetches
 * every site on the IO scheduler, drops expired or removed ones and those where the user is
 * neither admin nor store manager, then replaces all stored rows with the result. Reads and the
 * replace step share this object's lock, so a read never lands between the delete and the insert.
 */
package com.lorroza.android.commerce.business

import com.lorroza.android.commerce.db.dao.WebsiteDao
import com.lorroza.android.commerce.di.qualifier.IoThreaded
import com.lorroza.android.commerce.model.Website
import com.lorroza.android.squarespaceapi.AuthenticationClient
import com.lorroza.android.squarespaceapi.model.Site
import com.lorroza.android.squarespaceapi.model.SiteStatus
import com.lorroza.android.squarespaceapi.model.WebsiteRole
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebsiteRepository @Inject constructor(private val websiteDao: WebsiteDao,
                                            private val authenticationClient: AuthenticationClient,
                                            @IoThreaded private val scheduler: Scheduler) {

    fun getWebsites(accountId: String): Single<List<Website>> {
        // With no subscribeOn here, the DAO query runs on whatever thread subscribes.
        return Single.fromCallable { getWebsiteByAccountInternal(accountId) }
    }

    fun getWebsiteById(websiteId: String): Single<Website> {
        // When no row matches, the callable returns null, which RxJava 2 delivers as an error
        // instead of a value.
        return Single.fromCallable { getWebsiteByIdInternal(websiteId) }
    }

    fun pullWebsites(accountId: String): Single<List<Website>> {
        return Single.fromCallable { authenticationClient.getAllSites(false) }
                .flattenAsFlowable { it }
                .filter { it.status != SiteStatus.EXPIRED && it.status != SiteStatus.REMOVED }
                .map { toWebsite(it, accountId) }
                .filter {
                    // An empty result still reaches replaceOldWebsites and clears every stored
                    // website.
                    it.roles.contains(WebsiteRole.ADMIN) || it.roles.contains(WebsiteRole.STORE_MANAGER)
                }
                .toList()
                .doOnSuccess { replaceOldWebsites(it) }
                .subscribeOn(scheduler)
    }

    fun deleteWebsites() = websiteDao.deleteAll()

    @Synchronized
    private fun getWebsiteByAccountInternal(accountId: String): List<Website> {
        return websiteDao.findByAccountId(accountId)
    }

    @Synchronized
    fun getWebsiteByIdInternal(websiteId: String): Website? {
        return websiteDao.find(websiteId)
    }

    @Synchronized
    private fun replaceOldWebsites(newSites: List<Website>) {
        // Blow all stored websites away and insert the new list
        websiteDao.deleteAll()
        websiteDao.insert(newSites)
    }

    private fun toWebsite(site: Site, accountId: String): Website {
        val primaryDomain = site.primaryDomain
        return Website.newWebsite(site.id, accountId, site.identifier, site.title, site.roles, site.screenshotUrl)
                .also { it.primaryDomain = primaryDomain }
    }
}
