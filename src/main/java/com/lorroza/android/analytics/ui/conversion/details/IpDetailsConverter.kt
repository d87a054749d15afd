/*
 * Builds the activity-log list for the IP address held in SelectedIpStore. Hits from the
 * ActivityLog are filtered to that address; the first match becomes an IP header item, and all
 * matches follow as converted hit rows.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.store.SelectedIpStore
import com.lorroza.android.analytics.ui.conversion.shared.ActivityLogConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IpDetailsConverter @Inject constructor(
    private val selectedIpStore: SelectedIpStore,
    private val activityLogConversionUtils: ActivityLogConversionUtils
) : Converter<ActivityLog, ActivityLogListViewModel> {

    override fun convert(data: ActivityLog, timestamp: String?): ActivityLogListViewModel {
        val selectedIp = selectedIpStore.ip
        val allHits = data.hits
        val filteredHits = allHits.filter { it.ipAddress == selectedIp }.toList()
        val items = ArrayList<ActivityLogListViewModel.LogListItem>()
        // The header is built only when at least one hit matches, so an empty or unmatched log
        // yields an empty item list rather than a header with no hit.
        if (!filteredHits.isEmpty()) {
            items.add(ActivityLogListViewModel.LogListItem(ActivityLogListViewModel.ItemType.IP, null, activityLogConversionUtils.toHitModel(filteredHits[0])))

            items.addAll(activityLogConversionUtils.convertHits(filteredHits))
        }
        return ActivityLogListViewModel(items, false, timestamp)
    }
}
