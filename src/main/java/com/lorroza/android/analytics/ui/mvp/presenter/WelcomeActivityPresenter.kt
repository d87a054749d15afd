/*
 * After sign-in, stores the member account in both the auth store and the user store, then loads
 * the account's sites to pick the next screen. Exactly one site is selected automatically and
 * opens the overview. Zero sites, several sites or a loading error all lead to the site chooser.
 * Navigation runs only while a view is attached.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.business.WebsitePuller
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.ui.activities.WelcomeActivity
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.toSitePreferencesId
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.squarespaceapi.model.Site
import javax.inject.Inject

class WelcomeActivityPresenter @Inject constructor(
    private val authStore: AuthStore,
    private val router: Router,
    private val websitePuller: WebsitePuller,
    private val userStore: UserStore
) : BasePresenter<WelcomeActivity>() {

    fun receiveAuthenticatedProfile(memberAccount: MemberAccount) {
        authStore.setAccount(memberAccount)
        userStore.setAccountData(memberAccount)
        addDisposable(websitePuller.sites
            .subscribe({ handleSiteList(it) }, { startSiteChooser() }))
    }

    private fun handleSiteList(sites: List<Site>) {
        // The single site is saved as current in both stores before navigating, so the overview
        // starts with it selected.
        if (sites.size == 1) {
            authStore.setCurrentSite(sites[0].toSitePreferencesId())
            userStore.setCurrentSite(sites[0])
            doIfViewNotNull {
                nullableView?.hideSpinner()
                router.startOverviewScreen()
            }
        } else {
            startSiteChooser()
        }
    }

    private fun startSiteChooser() {
        doIfViewNotNull {
            nullableView?.hideSpinner()
            router.startSiteChooserScreen(true)
        }
    }
}
