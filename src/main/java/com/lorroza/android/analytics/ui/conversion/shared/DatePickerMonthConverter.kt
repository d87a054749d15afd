/*
 * Builds the month-period rows for the date picker in a fixed order: the current-month row, then
 * the previous-month row, the 30-day row and the 60-day row. The previous-month and 60-day rows
 * appear only while the span they reach back to is still after TimeHelper's minimum date time. The
 * injected toolbar flag picks the option set for every row. Each row takes its title from the
 * option, its description from DatePickerConverter.formatMonth and its selected state from
 * DatePickerSharedConverter.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.MonthOption
import com.lorroza.android.analytics.model.datepicker.MonthOptionLegacy
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel
import com.lorroza.android.analytics.features.flags.AnalyticsDateInToolbarFeatureFlag

import javax.inject.Inject
import javax.inject.Singleton

/**
 * When dateInToolbarFlag is true every row is built from MonthOption, otherwise from
 * MonthOptionLegacy; the date checks and row order are the same in both modes.
 */
@Singleton
class DatePickerMonthConverter @Inject constructor(
    private val timeHelper: TimeHelper,
    private val datePickerSharedConverter: DatePickerSharedConverter,
    private val datePickerConverter: DatePickerConverter,
    @AnalyticsDateInToolbarFeatureFlag private val dateInToolbarFlag: Boolean) {

    companion object {
        /**
         * Days subtracted from now to decide whether the 60-day row is shown; the row appears only
         * if the instant 30 days back is still after the minimum date time.
         */
        private const val LAST_60_DAYS_THRESHOLD = 30
    }

    /**
     * Returns two to four rows. selectedMonthOptionInt is the helper's selected option code only
     * while its selected period is MONTH, otherwise -1, and a row is marked selected exactly when
     * its code equals that value.
     */
    fun createMonthViewModels(): List<DatePickerBaseViewModel> {
        val minGuardTime = timeHelper.minDateTime
        val viewModels = mutableListOf<DatePickerBaseViewModel>()
        val selectedMonthOptionInt = datePickerSharedConverter.resolveTimeOption(TimePeriod.MONTH, timeHelper)

        // Both variants are built here, but only the one matching the flag is added to the list.
        val monthMonthToDateViewModel = createViewModel(MonthOptionLegacy.MONTH_TO_DATE, selectedMonthOptionInt)
        val monthThisMonthViewModel = createViewModel(MonthOption.THIS_MONTH, selectedMonthOptionInt)
        if (dateInToolbarFlag) {
            viewModels.add(monthThisMonthViewModel)
        } else {
            viewModels.add(monthMonthToDateViewModel)
        }

        // Last month options (only valid if it is after minGuardTime)
        if (TimePeriodUtils.now().minusMonths(1).isAfter(minGuardTime)) {
            val lastMonthViewModel = createViewModel(MonthOptionLegacy.LAST_MONTH, selectedMonthOptionInt)
            val last30DaysViewModel = createViewModel(MonthOption.LAST_MONTH, selectedMonthOptionInt)
            if (dateInToolbarFlag) {
                viewModels.add(last30DaysViewModel)
            } else {
                viewModels.add(lastMonthViewModel)
            }
        }

        val last30DaysViewModel = createViewModel(MonthOptionLegacy.LAST_THIRTY_DAYS, selectedMonthOptionInt)
        val last30DaysViewModel2 = createViewModel(MonthOption.LAST_THIRTY_DAYS, selectedMonthOptionInt)
        if (dateInToolbarFlag) {
            viewModels.add(last30DaysViewModel2)
        } else {
            viewModels.add(last30DaysViewModel)
        }

        // Uses a strict isAfter on full timestamps, so a minimum date time exactly 30 days before
        // now leaves this row out.
        if (TimePeriodUtils.now().minusDays(LAST_60_DAYS_THRESHOLD).isAfter(minGuardTime)) {
            val last60DaysViewModel = createViewModel(MonthOptionLegacy.LAST_SIXTY_DAYS, selectedMonthOptionInt)
            val last60DaysViewModel2 = createViewModel(MonthOption.LAST_SIXTY_DAYS, selectedMonthOptionInt)
            if (dateInToolbarFlag) {
                viewModels.add(last60DaysViewModel2)
            } else {
                viewModels.add(last60DaysViewModel)
            }
        }

        return viewModels
    }

    /**
     * The two overloads differ only in the enum type: the option code goes to formatMonth for the
     * description and is also passed as the row's option for the selection match.
     */
    private fun createViewModel(monthOption: MonthOptionLegacy, selectedMonthOptionInt: Int): DatePickerBaseViewModel {
        val title = monthOption.title
        val description = datePickerConverter.formatMonth(monthOption.code)
        return datePickerSharedConverter.createViewModel(title, description, TimePeriod.MONTH, monthOption.code, selectedOption = selectedMonthOptionInt)
    }

    private fun createViewModel(monthOption: MonthOption, selectedMonthOptionInt: Int): DatePickerBaseViewModel {
        val title = monthOption.title
        val description = datePickerConverter.formatMonth(monthOption.code)
        return datePickerSharedConverter.createViewModel(title, description, TimePeriod.MONTH, monthOption.code, selectedOption = selectedMonthOptionInt)
    }
}
