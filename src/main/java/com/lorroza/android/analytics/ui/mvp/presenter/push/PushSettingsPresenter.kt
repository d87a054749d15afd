/*
 * Presents the list of sites whose push settings can be edited. The sites relay and converter go
 * to BaseDataPresenter, which is typed to turn Sites into a PushSettingsViewModel. The presenter
 * also keeps the relay so it can request a refresh, and it forwards back and item-selection events
 * to the router.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.push

import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.push.PushSettingsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PushSettingsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.push.PushSettingsView

import javax.inject.Inject

class PushSettingsPresenter @Inject constructor(private val sitesRepositoryRelay: SitesRepositoryRelay,
                                                pushSettingsConverter: PushSettingsConverter,
                                                private val router: Router) :
        BaseDataPresenter<PushSettingsView, Sites, PushSettingsViewModel>(sitesRepositoryRelay, pushSettingsConverter) {


    fun onRefreshRequested() {
        sitesRepositoryRelay.requestRefresh()
    }

    fun onBackClicked() {
        router.closeScreen()
    }

    /**
     * The chosen site's title and identifier go straight to the router, without being looked up in
     * the loaded Sites.
     */
    fun onItemSelected(siteTitle: String, siteIdentifier: String) {
        router.startSingleSitePushSettingsActivity(siteTitle, siteIdentifier)
    }
}
