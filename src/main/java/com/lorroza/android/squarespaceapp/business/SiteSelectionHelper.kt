/*
 * Records the site a user picked, or clears that choice, by writing to the session and user
 * stores. Both methods return Completables built with `fromAction`, so no store is written until
 * subscription.
 */
package com.lorroza.android.squarespaceapp.business

import com.lorroza.android.authstore.SiteDetails
import com.lorroza.android.authstore.SitePreferencesId
import com.lorroza.android.authstore.UserSessionStore
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapi.model.Site
import io.reactivex.Completable
import javax.inject.Inject

class SiteSelectionHelper @Inject constructor(
    private val userStore: UserStore,
    private val userSessionStore: UserSessionStore,
    private val siteConfigRepository: SiteConfigRepository
) {

    /**
     * The site ids, details and roles are stored first. If the later config fetch fails, the
     * Completable errors, but the new site remains stored.
     */
    fun onSiteSelected(site: Site): Completable = run {
        val sitePreferencesId = SitePreferencesId(site.id, site.identifier)
        val siteDetails = SiteDetails(site.primaryDomain, site.authenticUrl, site.title, site.version)

        Completable
            .fromAction {
                userSessionStore.updateWebsite(sitePreferencesId)
                userStore.setCurrentSite(sitePreferencesId, siteDetails)
                userStore.setRoles(site.roles)
            }
            .andThen(cacheCreationDate())
    }

    /**
     * Clears only the session website and current site. Roles and the cached creation date are not
     * reset here.
     */
    fun onSiteSelectionCleared(): Completable = Completable.fromAction {
        userSessionStore.clearWebsite()
        userStore.clearCurrentSite()
    }

    /**
     * Chained with `andThen`, so the repository is queried only after the new site has been
     * stored.
     */
    private fun cacheCreationDate(): Completable = run {
        siteConfigRepository
            .get()
            .map { siteConfig -> siteConfig.authenticatedAccount.createdOn }
            .flatMapCompletable { accountCreationDate ->
                Completable.fromAction { userStore.accountCreationDate = accountCreationDate }
            }
    }

}
