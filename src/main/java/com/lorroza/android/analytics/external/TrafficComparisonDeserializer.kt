/*
 * Builds a TrafficComparison by hand from a JSON object, reading the comparison type, the
 * percentage changes, the start and end dates, and the previous period's totals and series. Each
 * nested piece is handed back to the Gson context, so any adapter registered for that type is
 * used. Only the flat date fields are read directly.
 */
package com.lorroza.android.analytics.external

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.traffic.TrafficComparison
import com.lorroza.android.analytics.model.traffic.TrafficOverviewMetricValues
import com.lorroza.android.analytics.model.traffic.TrafficOverviewMetricSeriesDataPoint
import com.lorroza.android.analytics.model.traffic.TrafficPercentageChanges
import java.lang.reflect.Type

class TrafficComparisonDeserializer : JsonDeserializer<TrafficComparison> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext)
            : TrafficComparison {
        val jsonObject = json.asJsonObject

        // comparison type is a top level thing
        val comparisonTypeOrdinal = jsonObject.getAsJsonPrimitive("type")
        val comparisonType: ComparisonType = context.deserialize(comparisonTypeOrdinal,
                object : TypeToken<ComparisonType>() {}.type)

        // percentage changes is an object since it has a bunch of fields, so we need to deserialize
        //  it from an object instead of a primitive
        val percentageChangesObject = jsonObject.getAsJsonObject("percentageChanges")
        val trafficPercentageChanges: TrafficPercentageChanges = context.deserialize(
                percentageChangesObject, object : TypeToken<TrafficPercentageChanges>() {}.type)

        // JSON startDate and endDate become startMillis and endMillis. If a field is missing,
        // getAsJsonPrimitive returns null and the asLong call throws.
        val startMillis = jsonObject.getAsJsonPrimitive("startDate").asLong
        val endMillis = jsonObject.getAsJsonPrimitive("endDate").asLong

        // just one previous overview to parse for comparison
        val previousOverview = jsonObject.getAsJsonObject("previousOverview")
        // If previousOverview is absent, the line above yields null and this call throws.
        val totalsObject = previousOverview.getAsJsonObject("totals")

        // When totals is absent, getAsJsonObject yields null and context.deserialize returns null,
        // so previousTotals can be null.
        var previousTotals: TrafficOverviewMetricValues? = context.deserialize(totalsObject,
                object : TypeToken<TrafficOverviewMetricValues>() {}.type)

        val seriesArray = previousOverview.getAsJsonArray("series")
        // The anonymous TypeToken subclass keeps the List element type that erasure would
        // otherwise lose, so each entry becomes a TrafficOverviewMetricSeriesDataPoint rather than
        // a generic map.
        val previousSeries: List<TrafficOverviewMetricSeriesDataPoint> = context.deserialize(seriesArray,
                object : TypeToken<List<TrafficOverviewMetricSeriesDataPoint>>() {}.type)

        return TrafficComparison(comparisonType, trafficPercentageChanges, previousTotals,
                previousSeries, startMillis, endMillis)
    }
}
