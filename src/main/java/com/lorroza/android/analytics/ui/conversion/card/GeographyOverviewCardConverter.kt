/*
 * Converts a GeographyOverview into a bar chart card. The locations are first reordered by the
 * shared converter so that unknown entries come last. The shared converter then turns the
 * reordered list into a chart capped at CARD_BAR_LIMIT bars. The chart is wrapped with the
 * timestamp.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.GeographyOverviewSharedConverter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeographyOverviewCardConverter @Inject constructor(
    private val sharedConverter: GeographyOverviewSharedConverter
) : Converter<GeographyOverview, BarChartCardViewModel> {
    companion object {
        /**
         * Public, unlike the private limits of the sibling card converters, so other code can read
         * the card's bar cap.
         */
        const val CARD_BAR_LIMIT = 4
    }

    override fun convert(data: GeographyOverview, timestamp: String?): BarChartCardViewModel {
        // Move any unknowns to end of list.
        val orderedLocations = sharedConverter.moveUnknownToEndOfList(data.locations)
        // Runs after the reordering, so a bar cap cuts off unknown locations before known ones.
        val barChartViewModel = sharedConverter.toBarChartViewModel(
            orderedLocations,
            CARD_BAR_LIMIT,
            true
        )
        return BarChartCardViewModel(barChartViewModel, timestamp)
    }
}
