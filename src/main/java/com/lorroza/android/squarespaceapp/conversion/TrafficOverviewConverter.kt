/*
 * Turns a stored traffic overview record into display metrics for visitors, visits and page views,
 * each pairing a shortened count with a percent-change comparison. convertToRenderable formats the
 * raw counts and takes the comparisons from the entity extension. When the record has no
 * comparison, all three metrics share one zero-change comparison built once per converter. Percent
 * text is produced lazily inside a TextRenderable, and the sign of each change picks the color
 * attribute.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.db.trafficoverview.TrafficOverviewEntity
import com.lorroza.android.squarespaceapp.internal.locale.CurrentNumberFormatProvider
import com.lorroza.android.squarespaceapp.ui.renderables.TrafficComparison
import com.lorroza.android.squarespaceapp.ui.renderables.TrafficMetrics
import com.lorroza.android.squarespaceapp.ui.renderables.TrafficOverviewRenderable
import java.util.TreeMap
import javax.inject.Inject
import kotlin.math.abs

class TrafficOverviewConverter @Inject constructor(private val currentNumberFormatProvider: CurrentNumberFormatProvider) {

    private val emptyTrafficComparison = TrafficComparison(getChangeDescription(EMPTY_STATE_CHANGE_PERCENTAGE),
                                                           EMPTY_STATE_CHANGE_PERCENTAGE,
                                                           getChangeDescriptionColorRes(EMPTY_STATE_CHANGE_PERCENTAGE))

    fun convertToRenderable(entity: TrafficOverviewEntity): TrafficOverviewRenderable {
        val data = entity.toChangeComparisonData()
        return TrafficOverviewRenderable(TrafficMetrics(formatTrafficValue(entity.visitors), data.visitorsComparison),
                                         TrafficMetrics(formatTrafficValue(entity.visits), data.visitsComparison),
                                         TrafficMetrics(formatTrafficValue(entity.views), data.pagesComparison))
    }

    private fun TrafficOverviewEntity.toChangeComparisonData(): TrafficOverviewComparisonData {
        return if (hasComparison) {
            TrafficOverviewComparisonData(visitorsComparison = percentageChangeVisitors.toChangeComparison(),
                                          visitsComparison = percentageChangeVisits.toChangeComparison(),
                                          pagesComparison = percentageChangeViews.toChangeComparison())
        } else {
            TrafficOverviewComparisonData(emptyTrafficComparison, emptyTrafficComparison, emptyTrafficComparison)
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException on a null percentage, so an entity flagged
     * hasComparison must carry all three change values.
     */
    private fun Float?.toChangeComparison() = requireNotNull(this).let { TrafficComparison(getChangeDescription(it), it, getChangeDescriptionColorRes(it)) }

    /**
     * The formatter is fetched each time the text is rendered, and abs drops the sign, so -0.12
     * and 0.12 give the same text; zero fraction digits rounds to a whole number.
     */
    private fun getChangeDescription(change: Float): TextRenderable = TextRenderable.Custom {
        val formatter = currentNumberFormatProvider.getPercentFormat()
        formatter.maximumFractionDigits = 0
        formatter.format(abs(change))
    }

    // Shortens large counts with a suffix, keeping one decimal below 10 units (e.g. 1500 -> "1.5k").
    private fun formatTrafficValue(traffic: Int): String {
        return traffic.toLong().let {
            if (it < 1000) {
                // Counts below 1000 print as plain digits, e.g. 999 stays "999".
                return it.toString()
            }

            LARGE_NUMBER_SUFFIXES.floorEntry(it).run {
                // Dividing by a tenth of the suffix base keeps one extra digit: 1500 / 100 = 15,
                // which is below 100 and has a fraction as 1.5, giving "1.5k". 25000 gives 250,
                // printed as the integer 25k. 2000 gives 20, whose tenth is whole, so "2k".
                // Integer division truncates, so 1599 also gives "1.5k".
                val consolidatedCount: Long = it / (key / 10)
                (if (consolidatedCount < 100 && consolidatedCount / 10.0 != (consolidatedCount / 10).toDouble()) (consolidatedCount / 10.0) else (consolidatedCount / 10)).toString() + value
            }
        }
    }

    /**
     * Zero, including the empty-state value, maps to the neutral color.
     */
    private fun getChangeDescriptionColorRes(change: Float): Int {
        return when {
            change < 0 -> R.attr.colorMetricsDown
            change > 0 -> R.attr.colorMetricsUp
            else -> R.attr.colorMetricsNeutral
        }
    }

    companion object {
        /**
         * A TreeMap lets floorEntry pick the largest base not above the count; an Int input never
         * exceeds the G entry.
         */
        private val LARGE_NUMBER_SUFFIXES:TreeMap<Long, String> = TreeMap()
        private const val EMPTY_STATE_CHANGE_PERCENTAGE = 0.0f

        init {
            LARGE_NUMBER_SUFFIXES.apply {
                this[1_000L] = "k"
                this[1_000_000L] = "M"
                this[1_000_000_000L] = "G"
                this[1_000_000_000_000L] = "T"
                this[1_000_000_000_000_000L] = "P"
                this[1_000_000_000_000_000_000L] = "E"
            }
        }
    }
}
