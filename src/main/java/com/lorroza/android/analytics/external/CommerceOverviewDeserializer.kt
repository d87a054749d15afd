/*
 * Parses the overview response by hand so that missing optional parts get defaults instead of
 * nulls. deserialize reads the current period and passes a present "comparison" object to
 * readComparison; both paths use readSeries, so current and previous series are parsed the same
 * way. Only "top" goes back through the deserialization context, and everything else uses the Gson
 * instance given to the constructor.
 */
package com.lorroza.android.analytics.external

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.DateRange
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.commerce.CommerceComparison
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.model.commerce.CommerceOverviewMetricSeriesDataPoint
import com.lorroza.android.analytics.model.commerce.CommerceOverviewMetricValues
import com.lorroza.android.analytics.model.commerce.CommercePercentageChanges
import com.lorroza.android.analytics.model.commerce.CommerceTops
import java.lang.reflect.Type

/**
 * Builds CommerceOverview from the commerce overview response. The plain parts are read with gson;
 * "top" goes through the context so the registered CommerceTops adapter applies. The optional
 * "comparison" holds its type, percentageChanges, startDate, endDate and a previousOverview with
 * totals and series.
 */
class CommerceOverviewDeserializer(private val gson: Gson) : JsonDeserializer<CommerceOverview> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CommerceOverview {
        // Throws if the response is not a JSON object.
        val jsonObject = json.asJsonObject

        // A missing "totals" gives null here, because getAsJsonObject returns null and Gson maps a
        // null element to null.
        val totals = gson.fromJson(jsonObject.getAsJsonObject("totals"), CommerceOverviewMetricValues::class.java)
        val series = readSeries(jsonObject)
        val granularity = gson.fromJson(jsonObject.get("granularity"), Granularity::class.java)
        // Gson returns null for a missing list, and the elvis turns it into an empty list.
        val validGranularities: List<Granularity> = gson.fromJson(jsonObject.get("validGranularities"),
                object : TypeToken<List<Granularity>>() {}.type) ?: emptyList()
        val validComparisons: List<ComparisonType> = gson.fromJson(jsonObject.get("validComparisons"),
                object : TypeToken<List<ComparisonType>>() {}.type) ?: emptyList()
        val dateRange = gson.fromJson(jsonObject.getAsJsonObject("dateRange"), DateRange::class.java)
        // A missing, JSON null or non-object "top" yields empty tops, and getRanking on empty tops
        // returns an empty list for every metric.
        val top: CommerceTops = if (jsonObject.has("top") && jsonObject.get("top").isJsonObject) {
            context.deserialize(jsonObject.get("top"), CommerceTops::class.java)
        } else {
            CommerceTops(emptyMap())
        }

        val comparisonElement = jsonObject.get("comparison")
        // JSON null is not an object, so an explicit null comparison also leaves comparison null.
        val comparison = if (comparisonElement != null && comparisonElement.isJsonObject) {
            readComparison(comparisonElement.asJsonObject)
        } else {
            null
        }

        return CommerceOverview(totals, series, comparison, granularity, validGranularities, validComparisons,
                dateRange, top)
    }

    /**
     * Expects previousOverview, startDate and endDate to be present. A missing percentageChanges
     * becomes one with every change null, and missing previous totals stay null.
     */
    private fun readComparison(comparisonObject: JsonObject): CommerceComparison {
        val type = gson.fromJson(comparisonObject.get("type"), ComparisonType::class.java)
        val percentageChanges = gson.fromJson(comparisonObject.getAsJsonObject("percentageChanges"),
                CommercePercentageChanges::class.java) ?: CommercePercentageChanges()
        val previousOverview = comparisonObject.getAsJsonObject("previousOverview")
        val previousTotals = gson.fromJson(previousOverview.getAsJsonObject("totals"),
                CommerceOverviewMetricValues::class.java)
        // asLong accepts either a number or a numeric string.
        return CommerceComparison(type, percentageChanges, previousTotals, readSeries(previousOverview),
                comparisonObject.getAsJsonPrimitive("startDate").asLong,
                comparisonObject.getAsJsonPrimitive("endDate").asLong)
    }

    /**
     * Serves both the current overview and previousOverview; a missing "series" gives an empty
     * list.
     */
    private fun readSeries(overview: JsonObject): List<CommerceOverviewMetricSeriesDataPoint> =
            gson.fromJson(overview.getAsJsonArray("series"),
                    object : TypeToken<List<CommerceOverviewMetricSeriesDataPoint>>() {}.type) ?: emptyList()
}
