/*
 * Builds the rows for the single-day tab of the date picker. Today is always listed, and yesterday
 * and a custom-date row follow only when yesterday falls after the earliest allowed date from
 * TimeHelper. DatePickerSharedConverter makes each row from a title resource, a description from
 * DatePickerConverter.formatDay, the option code, the current start and adjusted end, and the
 * resolved selection. That lets each row decide whether it is the chosen one.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.DayOption
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel
import com.lorroza.android.resourcesresolver.StringResolver
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatePickerDayConverter @Inject constructor(
    private val timeHelper: TimeHelper,
    private val datePickerSharedConverter: DatePickerSharedConverter,
    private val datePickerConverter: DatePickerConverter,
    private val stringResolver: StringResolver) {

    fun createDayViewModels(): List<DatePickerBaseViewModel> {

        val minDate = TimePeriodUtils.toDateTime(timeHelper.minDate)
        val selected = datePickerSharedConverter.resolveTimeOption(TimePeriod.DAY, timeHelper)
        // When no day option resolves (-1), start and end are passed on as -1L instead of
        // TimeHelper's stored values, so the rows are built without the stored range.
        val startDate = if (selected == -1) {
            -1L
        } else {
            timeHelper.startDate
        }
        val endDate = if (selected == -1) {
            -1L
        } else {
            timeHelper.endDate
        }

        // This value is computed once and shared by all three rows; when nothing is selected it is
        // derived from -1L.
        val endDateExclusive = TimeHelper.makeEndExclusive(endDate)
        val list = mutableListOf<DatePickerBaseViewModel>()

        val todayText = datePickerConverter.formatDay(DayOption.TODAY.code, startDate)
        val todayViewModel = datePickerSharedConverter
                .createViewModel(R.string.date_picker_today,
                        todayText,
                        TimePeriod.DAY,
                        DayOption.TODAY.code,
                        startDate,
                        endDateExclusive,
                        selected)
        list.add(todayViewModel)

        // Only add the "Yesterday" and custom date options if yesterday is after the minimum date.
        if (TimePeriodUtils.now().minusDays(1).isAfter(minDate)) {
            val yesterdayText = datePickerConverter.formatDay(DayOption.YESTERDAY.code, startDate)
            val yesterdayViewModel = datePickerSharedConverter
                    .createViewModel(R.string.date_picker_yesterday,
                            yesterdayText,
                            TimePeriod.DAY,
                            DayOption.YESTERDAY.code,
                            startDate,
                            endDateExclusive,
                            selected)
            list.add(yesterdayViewModel)

            var customDateText = stringResolver.getString(R.string.date_picker_select_custom_date)
            // The custom row keeps the "select custom date" prompt unless the custom option is the
            // current selection, in which case it shows the stored start date.
            if (selected == DayOption.CUSTOM.code) {
                customDateText = datePickerConverter.formatDay(DayOption.CUSTOM.code, startDate)
            }
            val customDateViewModel = datePickerSharedConverter
                    .createViewModel(R.string.date_picker_custom_date,
                            customDateText,
                            TimePeriod.DAY,
                            DayOption.CUSTOM.code,
                            startDate,
                            endDateExclusive,
                            selected)
            list.add(customDateViewModel)
        }

        return list
    }

}
