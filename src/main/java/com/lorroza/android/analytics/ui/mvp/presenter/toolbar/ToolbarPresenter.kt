/*
 * Drives a toolbar view from two relays. Settings states switch the view between no-permission and
 * permitted rendering and supply a website title. Time selections re-render the dates, request a
 * data refresh and dismiss the date picker. activate() renders the dates on every call but
 * subscribes only once until deactivate() clears isActivated. Subclasses decide through
 * renderTitle whether the title is shown.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.views.toolbar.ToolbarView
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.ApiPermissionException

abstract class ToolbarPresenter(private val timeHelper: TimeHelper,
                                private val refresher: Refresher,
                                private val settingsRelay: SettingsRepositoryRelay,
                                private val timeSelectionRelay: TimeSelectionRelay,
                                private val toolbarDateConverter: ToolbarDateConverter
) : BasePresenter<ToolbarView>() {

    /**
     * Stops duplicate subscriptions when activate() runs twice without deactivate() in between. It
     * is reset in deactivate() so the next activation subscribes again.
     */
    private var isActivated: Boolean = false

    companion object {
        private val LOG = Logger(ToolbarPresenter::class.java)
    }

    override fun activate() {
        super.activate()
        renderDate()
        if (!isActivated) {
            isActivated = true
            addDisposable(settingsRelay.relay.subscribe { generalDataState ->
                when {
                    generalDataState.isFailed && (generalDataState.throwable is ApiPermissionException) ->
                        doIfViewNotNull { it.renderNoPermission() }
                    !generalDataState.loading ->
                        doIfViewNotNull { it.renderWithPermissions() }
                }
                // Checked separately from the branch above, so a title is rendered for any state
                // carrying AnalyticsSettings, even a failed one.
                if (generalDataState.dataModel is AnalyticsSettings) {
                    renderTitle(generalDataState.dataModel.websiteTitle)
                }
            })

            // Each selection renders the dates twice, once inside onTimePeriodSelected and once
            // here, before the picker is dismissed.
            addDisposable(timeSelectionRelay.relay.subscribe {
                onTimePeriodSelected()
                renderDate()
                doIfViewNotNull { it.dismissDatePicker() }
            })
        }
    }

    override fun deactivate() {
        super.deactivate()
        isActivated = false
    }

    protected abstract fun renderTitle(websiteTitle: String)

    private fun renderDate() {
        doIfViewNotNull {
            it.renderDate(toolbarDateConverter.getDescriptionAndDatesString(),
                    toolbarDateConverter.getDatesString()
            )
        }
    }

    private fun refresh() {
        // The returned subscription is not passed to addDisposable. A failed refresh is only
        // logged and never reported to the view.
        refresher.requestRefresh().subscribe({
            LOG.debug("REFRESH SUCCESS")
        }, {
            LOG.error("Error refreshing, toolbar")
        })
    }

    private fun onTimePeriodSelected() {
        renderDate()
        refresh()
    }
}
