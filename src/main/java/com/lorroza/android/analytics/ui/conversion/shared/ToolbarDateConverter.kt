/*
 * Builds the toolbar texts that describe the selected time range, reading the period, option and
 * dates from TimeHelper on every call, so the texts follow the current selection.
 * getDescriptionAndDatesString joins a resolved label and a date formatted for that period into
 * the pattern held in FORMAT, but custom periods and custom days fall back to getDatesString.
 * getDescriptionString returns only the label, or the dates string for custom periods. The feature
 * flag is passed on to TimePeriodLabeler with every label lookup.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.business.TimePeriodUtils.now
import com.lorroza.android.analytics.extensions.isSameDay
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.DayOption
import com.lorroza.android.analytics.model.datepicker.YearOptionLegacy
import com.lorroza.android.analytics.ui.util.DateFormatter
import com.lorroza.android.analytics.ui.util.TimePeriodLabeler
import com.lorroza.android.resourcesresolver.StringResolver
import javax.inject.Inject
import org.joda.time.DateTime
import com.lorroza.android.analytics.features.flags.AnalyticsDateInToolbarFeatureFlag

class ToolbarDateConverter @Inject constructor(
    private val timeHelper: TimeHelper,
    private val stringResolver: StringResolver,
    private val datePickerConverter: DatePickerConverter,
    private val dateFormatter: DateFormatter,
    @AnalyticsDateInToolbarFeatureFlag private val dateInToolbarFlag: Boolean
) {

    fun getDescriptionAndDatesString(): String {
        val selectedTimePeriod = timeHelper.getSelectedTimePeriod()
        val selectedTimeOption = timeHelper.getSelectedTimeOption()
        // The label is resolved before the branch, so it is also built for the CUSTOM and
        // custom-day cases, which discard it.
        val descriptionString = stringResolver.getString(
            TimePeriodLabeler.getLabelForTimePeriod(
                selectedTimePeriod,
                selectedTimeOption,
                dateInToolbarFlag
            )
        )
        return when (selectedTimePeriod) {
            // For a preset day option, the day is formatted from the option code together with the
            // selected start date.
            TimePeriod.DAY -> if (DayOption.fromCode(selectedTimeOption) != DayOption.CUSTOM) {
                // Preset day options show the label with the formatted day
                String.format(
                    FORMAT,
                    descriptionString,
                    datePickerConverter.formatDay(
                        selectedTimeOption,
                        timeHelper.getStartDate()
                    )
                )
            } else {
                // A custom day has no preset label, so only the dates are shown.
                getDatesString()
            }
            TimePeriod.WEEK -> String.format(
                FORMAT,
                descriptionString,
                datePickerConverter.formatWeek(selectedTimeOption)
            )
            TimePeriod.MONTH -> String.format(
                FORMAT,
                descriptionString,
                datePickerConverter.formatMonth(selectedTimeOption)
            )
            // ALL_TIME is formatted as a range from the earliest available date up to now, while
            // other year options are formatted from their option code alone.
            TimePeriod.YEAR -> if (YearOptionLegacy.fromCode(selectedTimeOption) == YearOptionLegacy.ALL_TIME) {
                String.format(
                    FORMAT,
                    descriptionString,
                    datePickerConverter.formatYearRange(
                        TimePeriodUtils.toDateTime(timeHelper.getMinDate()),
                        now()
                    )
                )
            } else {
                String.format(
                    FORMAT,
                    descriptionString,
                    datePickerConverter.formatYear(selectedTimeOption)
                )
            }
            // A custom period shows only its dates, with no label in front.
            TimePeriod.CUSTOM -> getDatesString()
            else -> {
                // For all the other date range cases
                String.format(
                    FORMAT,
                    descriptionString,
                    datePickerConverter.formatDefault(
                        timeHelper.getStartDate(),
                        timeHelper.getEndDate()
                    )
                )
            }
        }
    }

    fun getDescriptionString(): String {
        val selectedTimePeriod = timeHelper.getSelectedTimePeriod()
        val selectedTimeOption = timeHelper.getSelectedTimeOption()
        return if (selectedTimePeriod == TimePeriod.CUSTOM) {
            getDatesString()
        } else {
            stringResolver.getString(
                TimePeriodLabeler.getLabelForTimePeriod(
                    selectedTimePeriod,
                    selectedTimeOption,
                    dateInToolbarFlag
                )
            )
        }
    }

    /**
     * Gives a single formatted date or a date range for the selected start and end.
     */
    fun getDatesString(): String {
        val dateTimeStart: DateTime =
            TimePeriodUtils.toDateTime(timeHelper.getSelectedStartLong())
        // The selected end goes through TimeHelper.makeEndExclusive before it is compared or
        // formatted.
        val dateTimeEnd: DateTime =
            TimePeriodUtils.toDateTime(TimeHelper.makeEndExclusive(timeHelper.getSelectedEndLong()))
        // A DAY period, or a start and adjusted end that fall on the same day, produce a single
        // date from the start. Any other pair is formatted as a range relative to now.
        return if (timeHelper.getSelectedTimePeriod() == TimePeriod.DAY || dateTimeStart.isSameDay(dateTimeEnd)
        ) {
            datePickerConverter.formatCustom(dateTimeStart)
        } else {
            dateFormatter.formatRangedDate(dateTimeStart, dateTimeEnd, now())
        }
    }

    companion object {
        /**
         * With label L and date text D, this pattern produces "L (D)".
         */
        private const val FORMAT = "%s (%s)"
    }
}
