/*
 * Drives the overview card list. Each activation subscribes on the main scheduler to the settings
 * relay and turns each loading state into a spinner, an error, or a rendered list. The first
 * activation of an instance also counts an app open to decide whether the RMA prompt should show.
 * Rendering sends the settings' features through the order helper on the io scheduler and gives
 * the card order to the view on the main scheduler. A drag of a card logs the move and saves the
 * new order through the same helper. View calls use nullableView, so they are skipped while no
 * view is attached.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.business.OverviewOrderHelper
import com.lorroza.android.analytics.business.OverviewType
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.analytics.model.Feature
import com.lorroza.android.analytics.repositoryrelay.LoadingState
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay
import com.lorroza.android.analytics.store.GeneralDataStore
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.OverviewListViewModel
import com.lorroza.android.analytics.ui.views.OverviewListView
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import javax.inject.Inject
import kotlin.math.max

class OverviewListPresenter @Inject constructor(
        private val helper: OverviewOrderHelper,
        private val settingRelay: SettingsRepositoryRelay,
        private val generalDataStore: GeneralDataStore,
        private val productEventLogger: ProductEventLogger,
        private val schedulerProvider: SchedulerProvider
) : BasePresenter<OverviewListView>() {

    companion object {
        private val LOG = Logger(OverviewListPresenter::class.java)
        /**
         * The number of counted opens at which the RMA prompt can first be shown, while rmaDone is
         * still false.
         */
        private const val SHOW_RMA_COUNT = 3
    }

    /**
     * Makes sure the open count is bumped only once per presenter instance, even when activate
     * runs again.
     */
    private var initialized = false

    override fun activate() {
        super.activate()
        if (!initialized) {
            dealWithRma()
            initialized = true
        }
        // A fresh relay subscription is added on every activation, not only the first.
        addDisposable(
                settingRelay.relay.observeOn(schedulerProvider.main).subscribe(
                        { result ->
                            LOG.debug("Received a state, refreshing")
                            // Branch order matters. A state that is loading shows only the
                            // spinner, even if it carries cached data. A failed state goes to
                            // handleFailed before the cached-data branch, so a failure with a
                            // cache also shows the cache message.
                            when {
                                result.loading -> nullableView?.setRefreshing(true)
                                result.isFailed -> handleFailed(result)
                                result.cachedData != null -> {
                                    LOG.debug("Received cached settings, refreshing")
                                    handleSuccess(result.cachedData.data!!)
                                }
                                result.dataModel != null -> {
                                    handleSuccess(result.dataModel)
                                }
                                else -> LOG.debug("Received nothing, refreshing")
                            }
                        },
                        { error ->
                            LOG.error("Error occurred during relay publishing", error)
                            // This callback handles errors in the relay stream itself, not failed
                            // loads, which arrive as states. In RxJava such an error also ends
                            // this subscription.
                            nullableView?.renderError()
                        }))
    }

    private fun dealWithRma() {
        // max clamps a negative stored count to zero before adding one. A stored 2 becomes 3, and
        // a stored -4 becomes 1.
        val openCount = max(0, generalDataStore.openCount) + 1
        generalDataStore.openCount = openCount
        // Recomputed on every counted open. With a count of 3 and rmaDone false it is true, and
        // once rmaDone is set it stays false.
        generalDataStore.shouldShowRma = openCount >= SHOW_RMA_COUNT && !generalDataStore.rmaDone
    }

    /**
     * Called for failed states. A cached copy is still rendered, with a notice, and the error view
     * is used only when no cache exists.
     */
    private fun handleFailed(state: LoadingState<AnalyticsSettings>) {
        // If an error occurs but we have cached settings from a previous request, display those
        if (state.cachedData != null) {
            LOG.debug("Received error but also received cached settings, refreshing")
            renderList(state.cachedData.data!!.features)
            nullableView?.showCacheMessage()
        } else {
            LOG.debug("Didn't receive cached settings, refreshing")
            nullableView?.renderError()
        }
    }

    private fun handleSuccess(settings: AnalyticsSettings) {
        renderList(settings.features)
    }

    /**
     * getOrder runs on the io scheduler and its result is delivered on the main one. Errors are
     * only logged, so the view keeps whatever it showed before.
     */
    private fun renderList(featuresList: List<Feature>) {
        addDisposable(helper.getOrder(featuresList)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                        { cardOrder ->
                            val overviewListViewModel = OverviewListViewModel(cardOrder)
                            nullableView?.render(overviewListViewModel)
                        },
                        { error ->
                            LOG.error(error) { "An error occurred attempting to get the analytics card order" }
                        }
                ))
    }

    /**
     * Logs the position one-based, so a card dropped at index 0 is logged as 1. overviewTypes is
     * saved whole as the new order.
     */
    fun onOrderChanged(type: OverviewType, oldPosition: Int, newPosition: Int, overviewTypes: List<OverviewType>) {
        productEventLogger.card().onReorderCards(
                ObjectIdentifier.fromOverviewType(type),
                newPosition + 1)

        helper.setOrder(overviewTypes)
    }
}
