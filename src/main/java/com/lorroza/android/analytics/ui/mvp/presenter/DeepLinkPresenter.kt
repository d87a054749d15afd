package com.lorroza.android.analytics.ui.mvp.presenter

import android.content.Intent
import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay
import com.lorroza.android.analytics.store.CacheHelper
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.ui.activities.DeepLinkActivity
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.analytics.ui.util.toSitePreferencesId
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.util.Logger
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class DeepLinkPresenter @Inject constructor(
    private val sitesRepositoryRelay: SitesRepositoryRelay,
    private val authStore: AuthStore,
    private val userStore: UserStore,
    private val router: Router,
    private val refresher: Refresher,
    private val cacheHelper: CacheHelper,
    params: Params
) : BasePresenter<DeepLinkActivity>() {

    /**
     * A missing or non-String "websiteId" entry makes this cast throw, so the presenter cannot be
     * built without it.
     */
    private val websiteId: String = params.values["websiteId"] as String
    @Suppress("UNCHECKED_CAST")
    private val intentStack: List<Intent> = params.values["intentStack"] as List<Intent>
    private val compositeDisposable = CompositeDisposable()

    override fun activate() {
        super.activate()
        ensureCorrectSiteSelected()
    }

    override fun deactivate() {
        super.deactivate()

        // clear() keeps the composite usable, so pullSites can add to it again after a later
        // activate.
        compositeDisposable.clear()
    }

    /**
     * Check whether this is the currently selected site.
     * If not, load the list of sites and switch.
     */
    private fun ensureCorrectSiteSelected() {
        val authId = authStore.currentAuthId

        // No account means no site can be matched, so the site ID is not checked at all.
        if (authId.accountId != null) {
            if (authId.websiteId == websiteId) {
                // Site is already correct
                router.startActivityStack(intentStack)
            } else {
                // We have the correct account but not the correct id. Switch websites.
                pullSites()
            }
        } else {
            // Something went wrong somewhere and we don't even have an account selected!
            // Send user back to startup activity
            router.startStartupActivity()
        }
    }

    /**
     * singleOrError fails when no site, or more than one site, matches websiteId, and that routes
     * to the startup activity.
     */
    private fun pullSites() {
        val disposable = sitesRepositoryRelay.observeRefresh()
            .toObservable()
            .flatMapIterable { it.sites }
            .filter { it.id == websiteId }
            .singleOrError()
            .subscribe({
                // We found the site! Clear caches and pull in data for new site
                cacheHelper.clearCaches()
                authStore.setCurrentSite(it.toSitePreferencesId())
                userStore.setCurrentSite(it)
                // The refresh result and its errors are ignored, and this subscription is not
                // added to the composite, so deactivate does not cancel it.
                refresher.requestRefresh().subscribe({}, {})
                router.startActivityStack(intentStack)
            }, {
                // Something went wrong with the switch from this deep link
                router.startStartupActivity()
            })
        disposable.addToComposite(compositeDisposable)
    }

    companion object {
        val LOG = Logger(DeepLinkPresenter::class)
    }
}
