/*
 * Turns an AnomalyReport into the toolbar and table view models for a traffic anomaly details
 * screen. The drill-down back stack picks which level of the nested changes tree is shown. An
 * empty stack is the top level, which puts a total summary and, when there are page views, a page
 * list ahead of the table. Table rows come from walking the changes tree along the stack's names,
 * and each row gets a percentage change plus a drill-down link when it has children. Text comes
 * from the StringResolver, and page links are the site URL joined with each page path.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.SiteHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.extensions.asHyperlink
import com.lorroza.android.analytics.extensions.isSameDay
import com.lorroza.android.analytics.model.traffic.AnomalyChanges
import com.lorroza.android.analytics.model.traffic.AnomalyPageViews
import com.lorroza.android.analytics.model.traffic.AnomalyReport
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.conversion.shared.PercentageUtil
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyFeedbackItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyPagesItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyReportDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyReportToolbarViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTotalItemViewModel
import com.lorroza.android.analytics.ui.util.DateFormatter
import com.lorroza.android.resourcesresolver.StringResolver

import java.util.Deque

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@Singleton
class AnomalyReportDetailsConverter @Inject constructor(
    private val stringResolver: StringResolver,
    private val siteHelper: SiteHelper,
    private val dateFormatter: DateFormatter
) : Converter<AnomalyReport, AnomalyReportDetailsViewModel> {

    companion object {
        /**
         * Pattern handed to dateFormatter.formatDate for the summary date; formatTotalAnomalyDate
         * uses the formatted result only when the report date is not today.
         */
        private const val TOTAL_VISITS_DATE_FORMAT = "EEE, MMM d, yyyy"
    }

    /**
     * The interface's two-argument form always throws; only the overload that takes the back stack
     * builds a view model.
     */
    override fun convert(data: AnomalyReport, timestamp: String?): AnomalyReportDetailsViewModel {
        throw NotImplementedError("Default convert() not implemented for this converter")
    }

    /**
     * Same title and date as the top level of convertToolbar, but without needing a back stack.
     */
    fun convertTopLevelToolbar(isAnomalyPositive: Boolean, date: Long): AnomalyReportToolbarViewModel {
        return AnomalyReportToolbarViewModel(getToolbarTitle(isAnomalyPositive),
                dateFormatter.formatSingleDate(TimePeriodUtils.toDateTime(date), TimePeriodUtils.now()))
    }

    private fun convertToolbar(isAnomalyPositive: Boolean, date: Long, isTopLevel: Boolean,
                               drillDownBackStack: Deque<String>): AnomalyReportToolbarViewModel {
        // Below the top level the stack is non-empty, so last() returns the deepest drill-down
        // name, which becomes the title of the level being viewed.
        val toolbarTitle = if (isTopLevel) getToolbarTitle(isAnomalyPositive) else drillDownBackStack.last()
        return AnomalyReportToolbarViewModel(toolbarTitle,
                dateFormatter.formatSingleDate(TimePeriodUtils.toDateTime(date), TimePeriodUtils.now()))
    }

    fun convert(data: AnomalyReport, drillDownBackStack: Deque<String>,
                isAnomalyPositive: Boolean): AnomalyReportDetailsViewModel {
        // An empty back stack means no drill-down yet, so the summary and page sections are only
        // built here.
        val isTopLevel = drillDownBackStack.isEmpty()
        val items = mutableListOf<AnomalyTableItemsViewModel>()
        if (isTopLevel) {
            items.addAll(listOf(AnomalyTotalItemViewModel(getTotalValueDescription(isAnomalyPositive, data))))
            // The pages section is left out entirely when the report has no page views.
            if (!data.pageViews.isEmpty()) {
                items.addAll(listOf(getAnomalyPages(TimePeriodUtils.toDateTime(data.date).isSameDay(TimePeriodUtils.now()), data)))
            }
        }

        val anomalyRows = getTableRows(data, drillDownBackStack)
        // The header and the table share one link type, DRILLDOWN as soon as any single row has
        // children.
        val hasNextRow = anomalyRows.any { it.linkType == AnomalyTableViewModel.LinkType.DRILLDOWN }
        val tableLinkType = if (hasNextRow) AnomalyTableViewModel.LinkType.DRILLDOWN else AnomalyTableViewModel.LinkType.NONE
        val tableHeader = listOf(getAnomalyTableHeader(tableLinkType))
        val tableFeedback = listOf(AnomalyFeedbackItemViewModel)
        // Final order is the summary and pages (top level only), then the header, the rows, and
        // the feedback item last.
        items.addAll(tableHeader + anomalyRows + tableFeedback)
        val anomalyTable = AnomalyTableViewModel(items, tableLinkType)
        val anomalyToolbar = convertToolbar(isAnomalyPositive, data.date, isTopLevel, drillDownBackStack)

        return AnomalyReportDetailsViewModel(anomalyToolbar, anomalyTable)
    }

    private fun getToolbarTitle(isAnomalyPositive: Boolean): String {
        return if (isAnomalyPositive) stringResolver.getString(R.string.traffic_alerts_traffic_spike) else stringResolver.getString(R.string.traffic_alerts_traffic_drop)
    }

    private fun getTotalValueDescription(isAnomalyPositive: Boolean, anomalyReport: AnomalyReport): String {
        val formatResId = if (isAnomalyPositive) getTrafficSpikeDescription(anomalyReport.date) else getTrafficDropDescription(anomalyReport)
        // Format arguments are the total value followed by the date text, which is either the
        // lowercased "today" string or the formatted date.
        return stringResolver.getString(formatResId, anomalyReport.totalValue, formatTotalAnomalyDate(anomalyReport.date))
    }

    /**
     * Today and past dates use different strings so the sentence tense matches.
     */
    private fun getTrafficSpikeDescription(date: Long) =
            if (TimePeriodUtils.toDateTime(date).isSameDay(TimePeriodUtils.now())) R.string.traffic_alerts_report_total_higher_present else R.string.traffic_alerts_report_total_higher_past

    private fun getTrafficDropDescription(anomalyReport: AnomalyReport) =
            if (TimePeriodUtils.toDateTime(anomalyReport.date).isSameDay(TimePeriodUtils.now())) R.string.traffic_alerts_report_total_lower_present else R.string.traffic_alerts_report_total_lower_past

    private fun getAnomalyPages(isToday: Boolean, anomalyReport: AnomalyReport): AnomalyPagesItemViewModel {
        val descriptionResId = if (isToday) R.plurals.anomaly_detection_pages_description_present else R.plurals.anomaly_detection_pages_description_past
        // Passes the page count, the flattened link and percentage list, and the plural resource
        // chosen from isToday.
        return AnomalyPagesItemViewModel(anomalyReport.pageViews.size, getPagesList(anomalyReport.pageViews,
                siteHelper.getSiteUrl(), anomalyReport.totalViews), descriptionResId)
    }

    /**
     * Output alternates link and percentage per page, so two pages give four entries: link1, pct1,
     * link2, pct2.
     */
    private fun getPagesList(pages: List<AnomalyPageViews>, primaryDomain: String, total: Int): List<String> {
        val list = mutableListOf<String>()
        pages.forEach {
            list.addAll(listOf(
                    (primaryDomain + it.path).toHttpUrlOrNull().asHyperlink(it.name),
                    toPagePercentage(it.value, total)
            ))
        }
        return list
    }

    private fun toPagePercentage(value: Int, total: Int): String {
        // A null percentage from calcPercentage falls back to 0 before formatting.
        return FormatUtils.formatPercentage(PercentageUtil.calcPercentage(value, total) ?: 0f)
    }

    private fun getAnomalyTableHeader(tableLinkType: AnomalyTableViewModel.LinkType) =
            AnomalyTableHeaderItemViewModel(tableLinkType)

    private fun getTableRows(data: AnomalyReport, drillDownBackStack: Deque<String>): List<AnomalyTableItemViewModel> {
        // A report with null changes gives an empty row list, while the header and feedback items
        // are still added.
        val changes = getNextDrillDownList(data.changes ?: emptyList(), drillDownBackStack)
        return changes.map { toRowItems(it.name, it.value, it.change, it.changes ?: emptyList()) }
    }

    private fun formatTotalAnomalyDate(timestamp: Long): String {
        val datePattern = dateFormatter.formatDate(TOTAL_VISITS_DATE_FORMAT, timestamp)
        return if (TimePeriodUtils.toDateTime(timestamp).isSameDay(TimePeriodUtils.now())) {
            // The today string is decapitalized so it reads naturally in the middle of the summary
            // sentence.
            stringResolver.getString(R.string.today).decapitalize()
        } else datePattern
    }

    // Follows the drill-down path through the nested changes, one level per back stack entry.
    private fun getNextDrillDownList(changesList: List<AnomalyChanges>, drillDownBackStack: Deque<String>): List<AnomalyChanges> {
        // Starts at the root list, so an empty stack returns the top-level changes unchanged.
        var changes = changesList
        // The stack is walked from head to tail. For example, with ["Search", "Google"] it first
        // takes the children of "Search", then the children of "Google" within them. first throws
        // if no entry at a level has the matching name.
        drillDownBackStack.forEach { element ->
            changes = changes.first{ it.name == element }.changes ?: emptyList()
        }
        return changes
    }

    private fun toRowItems(sources: String, visits: Int, changeValue: Int, changesList: List<AnomalyChanges>): AnomalyTableItemViewModel {
        // The change is measured against the earlier count, visits minus changeValue. For example,
        // 150 visits with a change of 50 are compared against a base of 100.
        val percentageChanged = calculatePercentageChanged(visits, changeValue)
        val formattedPercentage = FormatUtils.formatPercentage(percentageChanged, true)
        // Only rows with nested changes are drillable, and that decides the table's link type in
        // convert.
        val linkType = if (changesList.isEmpty()) AnomalyTableViewModel.LinkType.NONE else AnomalyTableViewModel.LinkType.DRILLDOWN
        return AnomalyTableItemViewModel(
                sources,
                visits.toString(),
                formattedPercentage,
                percentageChanged >= 0,
                linkType
        )
    }

    private fun calculatePercentageChanged(visits: Int, changeValue: Int): Float {
        // A null result from calcPercentage becomes 0, which marks the row as positive.
        return PercentageUtil.calcPercentage(changeValue.toFloat(), (visits - changeValue).toFloat()) ?: 0f
    }
}
