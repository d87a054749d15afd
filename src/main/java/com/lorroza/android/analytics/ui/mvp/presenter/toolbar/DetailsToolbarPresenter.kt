/*
 * Toolbar presenter for detail screens. It takes the date rendering, permission handling and relay
 * subscriptions from ToolbarPresenter and adds back navigation through the Router.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter
import com.lorroza.android.analytics.ui.router.Router
import javax.inject.Inject

/**
 * Declared open so TableToolbarPresenter can extend it. The router is the only dependency kept as
 * a property here; the others pass straight to the base constructor.
 */
open class DetailsToolbarPresenter @Inject constructor(timeHelper: TimeHelper,
                                                       refresher: Refresher,
                                                       private val router: Router,
                                                       settingsRelay: SettingsRepositoryRelay,
                                                       timeSelectionRelay: TimeSelectionRelay,
                                                       toolbarDateConverter: ToolbarDateConverter)
    : ToolbarPresenter(timeHelper, refresher, settingsRelay, timeSelectionRelay, toolbarDateConverter) {

    fun onBackClicked() {
        router.closeScreen()
    }

    /**
     * Left empty, so website titles coming from the settings relay are ignored and this presenter
     * never changes the toolbar title.
     */
    override fun renderTitle(websiteTitle: String) {

    }
}
