/*
 * Shows the activity-log visits for one selected IP address, a page at a time. Activation detaches
 * the base relay feed and starts a direct pull for the IP held in SelectedIpStore. Each page is
 * merged into cachedActivityLog, converted and rendered, and requestNextPage continues from the
 * cached lastId. The cache is the only state carried between pulls, so pages pile up in the order
 * they arrive.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.model.activitylog.ActivityLogHit
import com.lorroza.android.analytics.repository.ActivityLogRepository
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay
import com.lorroza.android.analytics.store.SelectedIpStore
import com.lorroza.android.analytics.ui.conversion.details.IpDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel
import com.lorroza.android.analytics.ui.views.details.IpDetailsView
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

class IpDetailsPresenter @Inject constructor(
        dataRelay: ActivityLogRepositoryRelay,
        converter: IpDetailsConverter,
        private val activityLogRepository: ActivityLogRepository,
        private val selectedIpStore: SelectedIpStore,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<IpDetailsView, ActivityLog, ActivityLogListViewModel>(dataRelay, converter) {

    /**
     * Holds the hits of every page loaded so far; null until the first pull succeeds, and left
     * unchanged when a pull fails.
     */
    private var cachedActivityLog: ActivityLog? = null

    override fun activate() {
        super.activate()
        // The activity log's own relay would replace the IP's visits with the log's hits, so only
        // the IP's pull feeds the view.
        removeDefaultDataDisposable()

        val ip = selectedIpStore.ip
        filterByIp(ip, null)
    }

    private fun filterByIp(ip: String, lastId: String?) {
        productEventLogger.detailItem().onItemTapped("activity-log", ip, "drilldown")
        // The merge and the cache update happen inside map, before the subscriber runs, so the
        // view always receives the full merged list rather than only the newest page.
        val disposable = activityLogRepository.pullForIpAddress(ip, lastId)
                .map { freshActivityLog ->
                    val mergedActivityLog = coalesce(cachedActivityLog, freshActivityLog)
                    cachedActivityLog = mergedActivityLog

                    converter.convert(mergedActivityLog, null)
                }
                .subscribe({ model ->
                    doIfViewNotNull { view ->
                        view.renderViewModel(model)
                    }
                }, { e ->
                    LOG.error("Error refreshing", e)

                    doIfViewNotNull { view ->
                        view.renderError()
                    }
                })

        addDisposable(disposable)
    }

    fun requestNextPage() {
        val ip = selectedIpStore.ip
        // Passes null when nothing has loaded yet, which makes this call the same as the first one
        // from activate.
        filterByIp(ip, cachedActivityLog?.lastId)
    }

    /**
     * Old hits come first, then fresh ones, joined without removing duplicates; the paging state
     * comes only from the fresh page. Example: 20 cached hits plus 15 fresh hits give 35 hits,
     * with the fresh page's lastId.
     */
    private fun coalesce(old: ActivityLog?, fresh: ActivityLog): ActivityLog {
        val list = ArrayList<ActivityLogHit>()
        if (old != null) {
            list.addAll(old.hits)
        }
        list.addAll(fresh.hits)

        return ActivityLog(list, fresh.isHasMoreRecords, fresh.lastId)
    }

    companion object {
        private val LOG = Logger(IpDetailsPresenter::class.java)
    }
}
