/*
 * Maps a time period to string resource ids: a label for the option chosen within that period, and
 * a title for the period itself. Option codes are resolved through per-period option types, and a
 * flag chooses between the legacy and new string sets.
 */
package com.lorroza.android.analytics.ui.util

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.DayOption
import com.lorroza.android.analytics.model.datepicker.MonthOption
import com.lorroza.android.analytics.model.datepicker.MonthOptionLegacy
import com.lorroza.android.analytics.model.datepicker.WeekOption
import com.lorroza.android.analytics.model.datepicker.WeekOptionLegacy
import com.lorroza.android.analytics.model.datepicker.YearOption
import com.lorroza.android.analytics.model.datepicker.YearOptionLegacy

class TimePeriodLabeler {
    companion object {
        /**
         * Returns a string resource id. useNewStrings switches week, month and year to the new
         * option types, while day always uses DayOption. Custom ignores the option code entirely.
         */
        fun getLabelForTimePeriod(
            timePeriod: TimePeriod,
            option: Int,
            useNewStrings: Boolean = false
        ): Int {
            return when (timePeriod) {
                TimePeriod.DAY -> DayOption.fromCode(option).title
                TimePeriod.WEEK -> if (useNewStrings) {
                    WeekOption.fromCode(option).title
                } else {
                    WeekOptionLegacy.fromCode(option).title
                }
                TimePeriod.MONTH -> if (useNewStrings) {
                    MonthOption.fromCode(option).title
                } else {
                    MonthOptionLegacy.fromCode(option).title
                }
                TimePeriod.YEAR -> if (useNewStrings) {
                    YearOption.fromCode(option).title
                } else {
                    YearOptionLegacy.fromCode(option).title
                }
                TimePeriod.CUSTOM -> R.string.custom_label
            }
        }

        /**
         * Gives the period's own name, independent of any option.
         */
        fun getTitleForTimePeriod(timePeriod: TimePeriod): Int {
            return when (timePeriod) {
                TimePeriod.DAY -> R.string.day
                TimePeriod.WEEK -> R.string.week
                TimePeriod.MONTH -> R.string.month
                TimePeriod.YEAR -> R.string.year
                TimePeriod.CUSTOM -> R.string.custom
            }
        }
    }
}
