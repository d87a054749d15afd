/*
 * Builds the popular content details screen from a PopularContent result, using the static helpers
 * in PopularContentConversionUtils. The summaries feed both a bar section and a table section, and
 * each section is preceded by its own header. The resulting rows go into one TableViewModel with
 * external links, which is wrapped with the timestamp.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.model.popularcontent.PopularContent
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.PopularContentConversionUtils
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.PopularContentViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import com.lorroza.android.resourcesresolver.StringResolver

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PopularContentDetailsConverter @Inject constructor(
    private val stringResolver: StringResolver
) : Converter<PopularContent, PopularContentViewModel> {

    companion object {
        /**
         * Count passed to getSteps for the bar section; the table rows are requested over the full
         * range of summaries instead.
         */
        private const val DETAILS_SUMMARIES_COUNT = 5
    }

    override fun convert(dataModel: PopularContent, timestamp: String?): PopularContentViewModel {
        val summaries = dataModel.summaries
        // The maximum percentage is computed once over all summaries and handed to getSteps along
        // with them.
        val maxPercentage = PopularContentConversionUtils.getMaxPercentage(summaries)
        val bars = PopularContentConversionUtils.getSteps(summaries, maxPercentage, DETAILS_SUMMARIES_COUNT)
        val tableItems = PopularContentConversionUtils.getRows(summaries, 0, summaries.size, true)
        val columnTitle = stringResolver.getString(R.string.pop_table_title)
        val columnValue = stringResolver.getString(R.string.pageviews_caps)
        val percent = stringResolver.getString(R.string.percent)
        val title = stringResolver.getString(R.string.popular_content)
        val subtitle = stringResolver.getString(R.string.pageviews)
        val barHeaders = listOf(BarHeaderItemViewModel(title, subtitle))
        val tableHeaders = listOf(TableHeaderItemViewModel(columnTitle, columnValue, percent, true, false))
        // The empty state is flagged only when both the bars and the table rows are empty; an
        // empty summaries list makes getRows cover the range from 0 to 0.
        val shouldShowEmpty = tableItems.isEmpty() && bars.isEmpty()

        val tableViewModel = TableViewModel(barHeaders + bars + tableHeaders + tableItems, TableViewModel.LinkType.EXTERNAL, shouldShowEmpty)
        return PopularContentViewModel(tableViewModel, timestamp)
    }
}
