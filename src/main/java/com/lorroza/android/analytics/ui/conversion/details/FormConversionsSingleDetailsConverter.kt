/*
 * Builds the single-form details view model. It finds the form with a given id in a Conversions
 * result and lists six labelled values for it, with labels from string resources and metric values
 * formatted by MetricLabeler for their own metric.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.model.conversions.Form
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleItemDetail
import com.lorroza.android.resourcesresolver.StringResolver
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FormConversionsSingleDetailsConverter @Inject constructor(
  private val stringResolver: StringResolver,
) : Converter<Conversions, ConversionsSingleDetailsViewModel> {

  /**
   * The interface version always throws NotImplementedError, so callers must use the overload that
   * takes a form id.
   */
  override fun convert(conversions: Conversions, timestamp: String?): ConversionsSingleDetailsViewModel {
    throw NotImplementedError("default convert() not implemented for this converter")
  }

  /**
   * Uses the first form whose id matches, so any later duplicates are ignored. An unknown id still
   * returns the title, with an empty item list instead of an error.
   */
  fun convert(conversions: Conversions, timestamp: String?, id: String): ConversionsSingleDetailsViewModel {
    val title = stringResolver.getString(R.string.form_conversions_details)
    val items: List<ConversionsSingleItemDetail> =
      conversions.forms.firstOrNull{ it.id == id }?.convert() ?: emptyList()

    return ConversionsSingleDetailsViewModel(
      label = title,
      items = items,
      timestamp = timestamp
    )
  }

  /**
   * Items are in a fixed order: name, page, button text, then submissions (read as ENGAGEMENTS),
   * unique views and conversion rate. Each metric value goes through metrics.forMetric and is
   * formatted for that same metric.
   */
  private fun Form.convert(): List<ConversionsSingleItemDetail> {
    return listOf(
      ConversionsSingleItemDetail(
        label = stringResolver.getString(R.string.form_name),
        value = this@convert.formName
      ),
      ConversionsSingleItemDetail(
        label = stringResolver.getString(R.string.page),
        value = this@convert.path
      ),
      ConversionsSingleItemDetail(
        label = stringResolver.getString(R.string.button_text),
        value = this@convert.buttonText
      ),
      ConversionsSingleItemDetail(
        label = stringResolver.getString(R.string.submissions),
        value = MetricLabeler.getValueString(this.metrics.forMetric(AggregationMetric.ENGAGEMENTS), AggregationMetric.ENGAGEMENTS, "")
      ),
      ConversionsSingleItemDetail(
        label = stringResolver.getString(R.string.unique_views),
        value = MetricLabeler.getValueString(this.metrics.forMetric(AggregationMetric.VIEWS), AggregationMetric.VIEWS, "")
      ),
      ConversionsSingleItemDetail(
        label =  stringResolver.getString(R.string.conversion_rate),
        value = MetricLabeler.getValueString(this.metrics.forMetric(AggregationMetric.CONVERSION_RATE), AggregationMetric.CONVERSION_RATE, "")
      )

    )
  }

}
