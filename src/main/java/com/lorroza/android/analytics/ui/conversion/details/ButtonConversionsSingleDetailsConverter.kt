/*
 * Builds the detail screen for a single button, found by id among the Conversions model's buttons.
 * Only the three-argument convert produces a result; the interface's two-argument convert always
 * throws NotImplementedError, so callers have to pass an id. A found button becomes six label and
 * value pairs, while the title and the timestamp are set in either case.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.conversions.Button
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleItemDetail
import com.lorroza.android.resourcesresolver.StringResolver

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.NotImplementedError

/**
 * Singleton that needs only a StringResolver, because every label comes from string resources.
 */
@Singleton
class ButtonConversionsSingleDetailsConverter @Inject constructor(
        private val stringResolver: StringResolver
        ) : Converter<Conversions, ConversionsSingleDetailsViewModel> {

    /**
     * Always throws, since a single-button view cannot be built without knowing which button to
     * show.
     */
    override fun convert(conversions: Conversions, timestamp: String?): ConversionsSingleDetailsViewModel {
        throw NotImplementedError("default convert() not implemented for this converter")
    }

    // Converts the data model for the button with the given id to detail view models;
    // an unknown id gives an empty detail list
    fun convert(conversions: Conversions, timestamp: String?, id: String):
            ConversionsSingleDetailsViewModel {
        val viewTitle = stringResolver.getString(R.string.button_conversions_details)
        // find returns the first match, so if ids repeat only the first button with that id is
        // shown.
        val button = conversions.buttons.find { it.id == id }
        val viewData = button?.let { convert(it) } ?: listOf()
        return ConversionsSingleDetailsViewModel(viewTitle, viewData, timestamp)
    }

    private fun convert(item: Button): List<ConversionsSingleItemDetail> {
        // Six rows in a fixed order; the first three pass the model's raw strings unchanged, and
        // the submissions row shows the ENGAGEMENTS value.
        return listOf(
                ConversionsSingleItemDetail(
                        stringResolver.getString(R.string.button_text), item.buttonText),
                ConversionsSingleItemDetail(
                        stringResolver.getString(R.string.page), item.path),
                ConversionsSingleItemDetail(
                        stringResolver.getString(R.string.destination_url), item.clickthroughUrl),
                ConversionsSingleItemDetail(
                        stringResolver.getString(R.string.submissions),
                        MetricLabeler.getValueString(item.metrics.forMetric(AggregationMetric.ENGAGEMENTS),
                                AggregationMetric.ENGAGEMENTS, "")),
                ConversionsSingleItemDetail(
                        stringResolver.getString(R.string.unique_views),
                        MetricLabeler.getValueString(item.metrics.forMetric(AggregationMetric.VIEWS),
                                AggregationMetric.VIEWS, "")),
                ConversionsSingleItemDetail(
                        stringResolver.getString(R.string.conversion_rate),
                        MetricLabeler.getValueString(item.metrics.forMetric(AggregationMetric.CONVERSION_RATE),
                                AggregationMetric.CONVERSION_RATE, ""))
        )
    }
}
