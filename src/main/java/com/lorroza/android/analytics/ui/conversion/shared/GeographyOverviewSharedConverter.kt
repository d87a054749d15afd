/*
 * Prepares location visit data for a bar chart. moveUnknownToEndOfList sends the entry with no
 * location id to the end. toBarChartViewModel then caps the list and scales each bar's visits
 * against the first entry. For card display, known country ids other than "Others" get an emoji
 * before their name through a string resource.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.geography.GeographyMetricsByLocation
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel
import com.lorroza.android.resourcesresolver.StringResolver
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeographyOverviewSharedConverter @Inject constructor(private val stringResolver: StringResolver) {

    companion object {
        const val OTHERS_LOCATION_ID = "Others"
    }

    /**
     * Works on a new mutable copy and moves only the first entry whose locationId is null. For
     * example, [A, null, B] becomes [A, B, null].
     */
    fun moveUnknownToEndOfList(locations: List<GeographyMetricsByLocation>): List<GeographyMetricsByLocation> {
        val inputList = locations.toMutableList()
        val unknownLocationIndex = inputList.indexOfFirst { locationMetrics -> locationMetrics.locationId == null }
        if (unknownLocationIndex >= 0) {
            val unknownLocation = inputList.removeAt(unknownLocationIndex)
            inputList.add(unknownLocation) // Move to end of list
        }
        return inputList
    }

    /**
     * The first element is treated as the largest, so callers must pass places already sorted by
     * visits in descending order; an empty list gives a maximum of 0. Unlike the form bars,
     * zero-visit places are not filtered out.
     */
    fun toBarChartViewModel(sortedPlaces: List<GeographyMetricsByLocation>, barLimit: Int, forCard: Boolean): BarChartViewModel {
        val maxValue = if (sortedPlaces.isNotEmpty()) sortedPlaces[0].visits else 0

        val barItems = sortedPlaces.take(barLimit)
                .map { toBarStepItem(it, maxValue, forCard) }

        return BarChartViewModel(R.string.visits, barItems)
    }

    private fun toBarStepItem(geographyMetricsByLocation: GeographyMetricsByLocation,
                              maxValue: Int,
                              forCard: Boolean): BarStepItemViewModel {
        return BarStepItemViewModel(
                getDisplayNameString(geographyMetricsByLocation, forCard),
                MetricLabeler.getValueString(geographyMetricsByLocation.visits, AggregationMetric.VISITS, ""),
                PercentageUtil.calcPercentage(geographyMetricsByLocation.visits, maxValue)
        )
    }

    private fun getDisplayNameString(geographyMetricsByLocation: GeographyMetricsByLocation, forCard: Boolean): String {
        var displayString = geographyMetricsByLocation.displayName

        // The "Others" bucket and unknown locations have no country code, so both keep their plain
        // display name.
        if (forCard && geographyMetricsByLocation.locationId != null && geographyMetricsByLocation.locationId != OTHERS_LOCATION_ID) {
            //if the card is the front card, we prepend the emoji to the location name
            val countryCodeToEmojiString = FormatUtils.getCountryEmoji(geographyMetricsByLocation.locationId)
            // If no emoji is found for the id, the plain display name is returned.
            if (countryCodeToEmojiString != null) {
                displayString = stringResolver.getString(R.string.geography_card_name_placeholder, countryCodeToEmojiString, geographyMetricsByLocation.displayName)
            }
        }

        return displayString
    }
}
