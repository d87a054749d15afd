/*
 * Converts an activity log into its list view model by passing everything to the shared activity
 * log utility. The utility is called with Int.MAX_VALUE as its numeric argument and a fixed set of
 * boolean flags, so this converter does no work of its own.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.ui.conversion.shared.ActivityLogConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivityLogDetailsConverter @Inject constructor(
        private val activityLogConversionUtils: ActivityLogConversionUtils
) : Converter<ActivityLog, ActivityLogListViewModel> {

    /**
     * The flags are passed by position, so their meaning comes only from the order of parameters
     * in getActivityLogListViewModel.
     */
    override fun convert(data: ActivityLog, timestamp: String?): ActivityLogListViewModel {
        return activityLogConversionUtils.getActivityLogListViewModel(data, Int.MAX_VALUE, false, true, timestamp, false)
    }
}
