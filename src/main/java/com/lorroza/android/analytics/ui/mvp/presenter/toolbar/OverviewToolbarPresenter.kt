package com.lorroza.android.analytics.ui.mvp.presenter.toolbar

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter
import com.lorroza.android.authstore.UserStore
import javax.inject.Inject

class OverviewToolbarPresenter @Inject constructor(timeHelper: TimeHelper,
                                                   refresher: Refresher,
                                                   settingsRelay: SettingsRepositoryRelay,
                                                   timeSelectionRelay: TimeSelectionRelay,
                                                   private val userStore: UserStore,
                                                   toolbarDateConverter: ToolbarDateConverter
) : ToolbarPresenter(timeHelper, refresher, settingsRelay, timeSelectionRelay, toolbarDateConverter) {

    /**
     * super.activate() runs first, so the date and relay subscriptions are set up before the
     * title. The !! throws if the stored site title is null.
     */
    override fun activate() {
        super.activate()
        // title is overridden to always be the value found in the UserStore when
        // the OverviewScreen is active
        renderTitle(userStore.siteTitle!!)
    }

    /**
     * ToolbarPresenter also calls this whenever settings carry AnalyticsSettings. A later settings
     * update can therefore replace the UserStore title until the next activate().
     */
    override fun renderTitle(websiteTitle: String) {
        doIfViewNotNull { it.renderTitle(websiteTitle) }
    }
}
