/*
 * Drives the site-picker screen: loading and conversion to SiteListViewModel come from the base
 * class through the repository relay, while this class handles back navigation, logout and site
 * selection. A selection updates both stores, signals other screens through the site-selection
 * relay, and then either opens the overview or starts a refresh and closes.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.sitelist

import com.lorroza.android.analytics.busrelay.SiteSelectionRelay
import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.ui.conversion.shared.SiteConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SiteListViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.toSitePreferencesId
import com.lorroza.android.analytics.ui.views.SitesListView
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.model.Site

import javax.inject.Inject

class SitesListPresenter @Inject constructor(
        private val relay: SitesRepositoryRelay,
        private val userStore: UserStore,
        private val authStore: AuthStore,
        private val router: Router,
        private val refresher: Refresher,
        private val siteSelectionRelay: SiteSelectionRelay,
        private val siteConverter: SiteConverter) : BaseDataPresenter<SitesListView, Sites, SiteListViewModel>(relay, siteConverter) {

    companion object {
        internal val LOG = Logger(SitesListPresenter::class.java)
    }

    /**
     * When true, back shows the logout dialog instead of closing the screen.
     */
    var clearStack = false

    init {
        // Loading starts at construction, before any view is attached.
        relay.requestRefresh()
    }

    override fun activate() {
        super.activate()

        doIfViewNotNull {
            it.setEmptyViewValues(userStore.displayName, userStore.email)
        }
    }

    fun onBackClicked() {
        if (clearStack) {
            doIfViewNotNull {
                it.showLogOutDialog()
            }
        }
        else {
            router.closeScreen()
        }
    }

    fun logOut() {
        router.startWelcomeScreen()
    }

    fun refresh() {
        relay.requestRefresh()
    }

    fun onItemSelected(site: Site) {
        // Both flags must be read before the store calls below overwrite the current site; a null
        // identifier means no site was chosen yet.
        val isSelectingFirstTime = authStore.currentAuthId.identifier == null
        val siteChanged = site.identifier != authStore.currentAuthId.identifier
        authStore.setCurrentSite(site.toSitePreferencesId())
        userStore.setCurrentSite(site)

        // With no view attached, the stores are still updated but no relay event or navigation
        // happens.
        doIfViewNotNull {
            // Example: with site A current, picking A only closes; picking B emits on the relay,
            // starts a refresh that is not awaited, and closes; picking any site with none stored
            // opens the overview.
            if (siteChanged) {
                siteSelectionRelay.relay.accept(0)

                if (isSelectingFirstTime) {
                    router.startOverviewScreen()
                } else {
                    refresher.requestRefresh().subscribe(
                            {},
                            { err ->  LOG.error(err) { "Error refreshing" } })
                    router.closeScreen()
                }
            } else {
                router.closeScreen()
            }
        }
    }
}
