/*
 * Builds the year-period rows for the date picker. The current-year row always comes first,
 * followed by rows for one, two and three years back. Each back-year row is kept only while its
 * year is not earlier than the year of TimeHelper's minimum date. The toolbar flag selects
 * YearOption or YearOptionLegacy for every row. Each row takes its title from the option, its
 * description from DatePickerConverter.formatYear and its selected state from
 * DatePickerSharedConverter.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.business.TimePeriodUtils.now
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.YearOption
import com.lorroza.android.analytics.model.datepicker.YearOptionLegacy
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel
import com.lorroza.android.analytics.features.flags.AnalyticsDateInToolbarFeatureFlag

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Unlike the month and week converters, this one reads minDate and converts it with
 * TimePeriodUtils.toDateTime instead of using minDateTime.
 */
@Singleton
class DatePickerYearConverter @Inject constructor(
    private val timeHelper: TimeHelper,
    private val datePickerSharedConverter: DatePickerSharedConverter,
    private val datePickerConverter: DatePickerConverter,
    @AnalyticsDateInToolbarFeatureFlag private val dateInToolbarFlag: Boolean) {

    /**
     * Returns one to four rows. Only calendar years are compared, so a minimum date in the last
     * month of the year two years back still admits the two-years-ago row; each check calls now()
     * afresh.
     */
    fun createYearViewModels(): List<DatePickerBaseViewModel> {
        val minGuardTime = TimePeriodUtils.toDateTime(timeHelper.minDate)
        val viewModels = mutableListOf<DatePickerBaseViewModel>()
        val selectedYearTimeOptionInt = datePickerSharedConverter.resolveTimeOption(TimePeriod.YEAR, timeHelper)

        // Here the flag decides which variant to build, so only one view model is created per row.
        val thisYearViewModel = if (dateInToolbarFlag) {
            createViewModel(YearOption.THIS_YEAR, selectedYearTimeOptionInt)
        } else {
            createViewModel(YearOptionLegacy.YEAR_TO_DATE, selectedYearTimeOptionInt)
        }
        viewModels.add(thisYearViewModel)

        if (now().minusYears(1).year >= minGuardTime.year) {
            val lastYearViewModel = if (dateInToolbarFlag) {
                createViewModel(YearOption.LAST_YEAR, selectedYearTimeOptionInt)
            } else {
                createViewModel(YearOptionLegacy.LAST_YEAR, selectedYearTimeOptionInt)
            }
            viewModels.add(lastYearViewModel)
        }

        if (now().minusYears(2).year >= minGuardTime.year) {
            val twoYearsAgoViewModel = if (dateInToolbarFlag) {
                createViewModel(YearOption.TWO_YEARS_AGO, selectedYearTimeOptionInt)
            } else {
                createViewModel(YearOptionLegacy.TWO_YEARS_AGO, selectedYearTimeOptionInt)
            }
            viewModels.add(twoYearsAgoViewModel)
        }

        // If the minimum date lies in the current year, all three back-year checks fail and the
        // list holds just the current-year row.
        if (now().minusYears(3).year >= minGuardTime.year) {
            val threeYearsAgoViewModel = if (dateInToolbarFlag) {
                createViewModel(YearOption.THREE_YEARS_AGO, selectedYearTimeOptionInt)
            } else {
                createViewModel(YearOptionLegacy.THREE_YEARS_AGO, selectedYearTimeOptionInt)
            }
            viewModels.add(threeYearsAgoViewModel)
        }

        return viewModels
    }

    /**
     * Both overloads map the option code through formatYear for the description and pass it as the
     * row's option, which is marked selected when it equals the resolved code.
     */
    private fun createViewModel(yearOption: YearOptionLegacy, selectedYearOptionInt: Int): DatePickerBaseViewModel {
        val title = yearOption.title
        val description = datePickerConverter.formatYear(yearOption.code)
        return datePickerSharedConverter.createViewModel(title, description, TimePeriod.YEAR, yearOption.code, selectedOption = selectedYearOptionInt)
    }

    private fun createViewModel(yearOption: YearOption, selectedYearOptionInt: Int): DatePickerBaseViewModel {
        val title = yearOption.title
        val description = datePickerConverter.formatYear(yearOption.code)
        return datePickerSharedConverter.createViewModel(title, description, TimePeriod.YEAR, yearOption.code, selectedOption = selectedYearOptionInt)
    }
}
