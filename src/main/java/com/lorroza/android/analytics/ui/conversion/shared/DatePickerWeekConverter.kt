/*
 * Builds the week-period rows for the date picker. The current-week and last-seven-days rows are
 * always present; the 14-day and 21-day rows are added only when the day a threshold back from
 * midnight today is on or after TimeHelper's minimum date time. The injected toolbar flag chooses
 * WeekOption over WeekOptionLegacy for every row. Each row takes its title from the option, its
 * description from DatePickerConverter.formatWeek and its selected state from
 * DatePickerSharedConverter. The list order follows the order in which the checks run.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils.now
import com.lorroza.android.analytics.extensions.isAfterOrEqual
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.WeekOption
import com.lorroza.android.analytics.model.datepicker.WeekOptionLegacy
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel
import com.lorroza.android.analytics.features.flags.AnalyticsDateInToolbarFeatureFlag

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Follows the same flag-driven structure as the month rows, but thresholds are measured from the
 * start of today and compared inclusively.
 */
@Singleton
class DatePickerWeekConverter @Inject constructor(
    private val timeHelper: TimeHelper,
    private val datePickerSharedConverter: DatePickerSharedConverter,
    private val datePickerConverter: DatePickerConverter,
    @AnalyticsDateInToolbarFeatureFlag private val dateInToolbarFlag: Boolean) {

    companion object {
        /**
         * Days back from the start of today that must not fall before the minimum date time for
         * the 21-day row to be shown.
         */
        private const val LAST_21_DAYS_THRESHOLD = 15
        /**
         * Days back from the start of today that must not fall before the minimum date time for
         * the 14-day row to be shown.
         */
        private const val LAST_14_DAYS_THRESHOLD = 8
    }

    /**
     * Returns two to four rows; the selected code, resolved against TimePeriod.WEEK, is -1
     * whenever the helper's current period is something else.
     */
    fun createWeekViewModels(): List<DatePickerBaseViewModel> {
        val minGuardTime = timeHelper.minDateTime
        val viewModels = mutableListOf<DatePickerBaseViewModel>()
        val selectedWeekOptionInt = datePickerSharedConverter.resolveTimeOption(TimePeriod.WEEK, timeHelper)

        val weekWeekToDateViewModel = createViewModel(WeekOptionLegacy.WEEK_TO_DATE, selectedWeekOptionInt)
        val weekWeekToDateViewModel2 = createViewModel(WeekOption.THIS_WEEK, selectedWeekOptionInt)
        if (dateInToolbarFlag) {
            viewModels.add(weekWeekToDateViewModel2)
        } else {
            viewModels.add(weekWeekToDateViewModel)
        }

        // Last seven days are always valid
        val last7DaysViewModel = createViewModel(WeekOptionLegacy.LAST_7_DAYS, selectedWeekOptionInt)
        val last7DaysViewModel2 = createViewModel(WeekOption.LAST_WEEK, selectedWeekOptionInt)
        if (dateInToolbarFlag) {
            viewModels.add(last7DaysViewModel2)
        } else {
            viewModels.add(last7DaysViewModel)
        }

        // Last fourteen only valid if it is after minGuardTime
        val fourteenDaysAgo = now().withTimeAtStartOfDay().minusDays(LAST_14_DAYS_THRESHOLD)
        // Truncating to midnight and using isAfterOrEqual means a minimum date time at exactly
        // midnight eight days ago still admits the row, while one a minute later hides it.
        if (fourteenDaysAgo.isAfterOrEqual(minGuardTime)) {
            val last14DaysViewModel = createViewModel(WeekOptionLegacy.LAST_14_DAYS, selectedWeekOptionInt)
            val last14DaysViewModel2 = createViewModel(WeekOption.LAST_14_DAYS, selectedWeekOptionInt)
            if (dateInToolbarFlag) {
                viewModels.add(last14DaysViewModel2)
            } else {
                viewModels.add(last14DaysViewModel)
            }
        }

        // Last 21 days only valid if it is after minGuardTime
        val twentyFiveDaysAgo = now().withTimeAtStartOfDay().minusDays(LAST_21_DAYS_THRESHOLD)
        // Runs independently of the 14-day check. With a minimum date time ten days back, the
        // 14-day row passes because eight days back is later, while this row fails because fifteen
        // days back is earlier.
        if (twentyFiveDaysAgo.isAfterOrEqual(minGuardTime)) {
            val last21DaysViewModel = createViewModel(WeekOptionLegacy.LAST_21_DAYS, selectedWeekOptionInt)
            val last21DaysViewModel2 = createViewModel(WeekOption.LAST_21_DAYS, selectedWeekOptionInt)
            if (dateInToolbarFlag) {
                viewModels.add(last21DaysViewModel2)
            } else {
                viewModels.add(last21DaysViewModel)
            }
        }

        return viewModels
    }

    /**
     * Both overloads use the option code twice: in formatWeek for the description and as the row's
     * option compared against the selected code.
     */
    private fun createViewModel(weekOption: WeekOptionLegacy, selectedWeekOptionInt: Int): DatePickerBaseViewModel {
        val title = weekOption.title
        val description = datePickerConverter.formatWeek(weekOption.code)
        return datePickerSharedConverter.createViewModel(title, description, TimePeriod.WEEK, weekOption.code, selectedOption = selectedWeekOptionInt)
    }

    private fun createViewModel(weekOption: WeekOption, selectedWeekOptionInt: Int): DatePickerBaseViewModel {
        val title = weekOption.title
        val description = datePickerConverter.formatWeek(weekOption.code)
        return datePickerSharedConverter.createViewModel(title, description, TimePeriod.WEEK, weekOption.code, selectedOption = selectedWeekOptionInt)
    }

}
