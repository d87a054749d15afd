package com.lorroza.android.analytics.ui.conversion.shared

import androidx.annotation.StringRes
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.model.ComparisonType

/**
 * The period a change is measured against, e.g. "Yesterday" for a day-over-day change. A change
 * always comes with its comparison type, so a null type throws.
 */
@StringRes
fun getLabelForComparison(comparisonType: ComparisonType?): Int {
    return when (comparisonType) {
        ComparisonType.DAY_OVER_DAY -> R.string.date_picker_yesterday
        ComparisonType.WEEK_OVER_WEEK -> R.string.date_picker_last_week
        ComparisonType.MONTH_OVER_MONTH -> R.string.date_picker_last_month
        ComparisonType.YEAR_OVER_YEAR -> R.string.date_picker_last_year
        null -> throw IllegalArgumentException("A change needs its comparison type")
    }
}
