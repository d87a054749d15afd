/*
 * Turns popular content summaries into the pageviews bar chart card. The bar scale is computed
 * once over all summaries, and steps are then built for at most the card's summary count. Both
 * calls go through PopularContentConversionUtils.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.model.popularcontent.PopularContent
import com.lorroza.android.analytics.ui.conversion.shared.BarChartConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.PopularContentConversionUtils
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PopularContentCardConverter @Inject constructor() : Converter<PopularContent, BarChartCardViewModel> {
    override fun convert(data: PopularContent, timestamp: String?): BarChartCardViewModel {
        val summaries = data.summaries
        // The bars are scaled against the most viewed page of the whole list.
        val maxPercentage = PopularContentConversionUtils.getMaxPercentage(summaries)
        // The count caps only how many bars are built. The scale still comes from the full list,
        // so a page's bar length does not depend on how many pages are shown.
        val steps = PopularContentConversionUtils.getSteps(summaries, maxPercentage, BarChartConversionUtils.CARD_SUMMARIES_COUNT)
        return BarChartCardViewModel(BarChartViewModel(R.string.pageviews, steps), timestamp)
    }
}
