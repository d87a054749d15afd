/*
 * Turns a GeographyOverview into the geography details view model at three drill-down levels:
 * world, country and region. The three public entry points differ only in titles, link type,
 * date-picker state, level and timestamp, and all delegate to convertLocations. That method
 * reorders the locations once through the shared converter, then builds both the bar steps and the
 * table rows from that reordered list, so the two follow the same order. A row's link depends on
 * the level: drilldown levels link to a location id, the region level links to an external map
 * address built from coordinates, and rows lacking the needed data get no link.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.geography.GeographyMetricsByLocation
import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.conversion.shared.GeographyOverviewSharedConverter
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.conversion.shared.PercentageUtil
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.DrilldownLevel
import com.lorroza.android.analytics.ui.mvp.viewmodel.GeographyOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import com.lorroza.android.resourcesresolver.StringResolver
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeographyOverviewDetailsConverter @Inject constructor(
  private val stringResolver: StringResolver,
  private val sharedConverter: GeographyOverviewSharedConverter,
) : Converter<GeographyOverview, GeographyOverviewDetailsViewModel> {

  /**
   * World level: titles come from resources, rows drill down, the date picker is enabled and the
   * timestamp is passed through.
   */
  override fun convert(data: GeographyOverview, timestamp: String?): GeographyOverviewDetailsViewModel {
    return convertLocations(
      totalVisits = data.totals.visits,
      locations = data.locations,
      toolbarTitle = stringResolver.getString(R.string.geography_overview),
      chartTitle = stringResolver.getString(R.string.country),
      levelLinkType = TableViewModel.LinkType.DRILLDOWN,
      isDatePickerEnabled = true,
      drilldownLevel = DrilldownLevel.WORLD,
      timestamp = timestamp
    )
  }

  /**
   * Country level: the caller's title serves as both toolbar and chart title, rows still drill
   * down, the date picker is off and no timestamp is set.
   */
  fun convertCountryData(data: GeographyOverview, chartTitle: String): GeographyOverviewDetailsViewModel {
    return convertLocations(
      totalVisits = data.totals.visits,
      locations = data.locations,
      toolbarTitle = chartTitle,
      chartTitle = chartTitle,
      levelLinkType = TableViewModel.LinkType.DRILLDOWN,
      isDatePickerEnabled = false,
      drilldownLevel = DrilldownLevel.COUNTRY,
      timestamp = null
    )
  }

  /**
   * Region level: rows use EXTERNAL links instead of drilling down, and the header drops its
   * chevron.
   */
  fun convertRegionData(data: GeographyOverview, chartTitle: String): GeographyOverviewDetailsViewModel {
    return convertLocations(
      totalVisits = data.totals.visits,
      locations = data.locations,
      toolbarTitle = chartTitle,
      chartTitle = chartTitle,
      levelLinkType = TableViewModel.LinkType.EXTERNAL,
      isDatePickerEnabled = false,
      drilldownLevel = DrilldownLevel.REGION,
      timestamp = null
    )
  }

  /**
   * Returns the row's link type and link target. At the EXTERNAL level, a row with both latitude
   * and longitude gets an external link centred on them, and a row missing either gets NONE. At
   * other levels, a non-null locationId other than "Others" becomes the target with the level's
   * link type. Every remaining case gets NONE with an empty target.
   */
  private fun GeographyMetricsByLocation.getLinkAndType(
    levelLinkType: TableViewModel.LinkType
  ): Pair<TableViewModel.LinkType, String> {
    if (levelLinkType == TableViewModel.LinkType.EXTERNAL) {
      if (latitude != null && longitude != null) {
        return TableViewModel.LinkType.EXTERNAL to "https://www.google.com/maps/@?api=1&map_action=map&center=$latitude,$longitude&zoom=12"
      }
    } else if (locationId != null && locationId != "Others") {
      return levelLinkType to locationId
    }

    return TableViewModel.LinkType.NONE to ""
  }

  /**
   * Percentages are computed against the totalVisits passed in, not a sum recomputed from the
   * rows.
   */
  private fun convertLocations(
    totalVisits: Int,
    locations: List<GeographyMetricsByLocation>,
    toolbarTitle: String,
    chartTitle: String,
    levelLinkType: TableViewModel.LinkType,
    isDatePickerEnabled: Boolean,
    drilldownLevel: DrilldownLevel,
    timestamp: String?

  ): GeographyOverviewDetailsViewModel {
    // The reordered list is produced before both the chart and the table, so they share one order.
    val groupedData = sharedConverter.moveUnknownToEndOfList(locations)
    val barChartViewModel = sharedConverter.toBarChartViewModel(groupedData, BAR_LIMIT, false)

    // define shared viewModel data
    val value2Title = stringResolver.getString(R.string.visits)
    val header1 = chartTitle.uppercase(Locale.getDefault())
    val header2 = value2Title.uppercase(Locale.getDefault())
    val header3 = stringResolver.getString(R.string.percent)

    // create list of table items
    val table = groupedData.map {
      it.toTableItem(
        totalVisits,
        levelLinkType,
        true
      )
    }
    // define list items above table
    val chartHeader = listOf(
      BarHeaderItemViewModel(
        title = chartTitle,
        subtitle = value2Title,
      )
    )
    // The header keeps the chevron column only at levels whose rows drill down.
    val tableHeader = listOf(
      TableHeaderItemViewModel(
        title = header1,
        valueTitle = header2,
        valueTitle2 = header3,
        showSecondColumn = true,
        showChevron = (levelLinkType == TableViewModel.LinkType.DRILLDOWN)
      )
    )

    // isEmpty is true only when both the bar steps and the table rows are empty. Items are
    // concatenated in the order they are listed.
    return GeographyOverviewDetailsViewModel(
      toolbarTitle = toolbarTitle,
      TableViewModel(
        items = chartHeader + barChartViewModel.steps + tableHeader + table,
        tableLinkType = levelLinkType,
        isEmpty = barChartViewModel.steps.isEmpty() && table.isEmpty(),
      ),
      isDatePickerEnabled,
      drilldownLevel,
      timestamp
    )
  }

  private fun GeographyMetricsByLocation.toTableItem(
    totalValue: Int,
    levelLinkType: TableViewModel.LinkType,
    showSecondColumn: Boolean,
  ): TableItemViewModel {

    // first is the row's link type, second is its link target.
    val linkType = this.getLinkAndType(levelLinkType)
    // For example, 25 visits against a total of 200 passes 25 and 200 here. A null result leaves
    // the row's second value null.
    val percentageValue = PercentageUtil.calcPercentage(this.visits, totalValue)
    return TableItemViewModel(
      label = displayName,
      value = MetricLabeler.getValueString(visits, AggregationMetric.VISITS, ""),
      secondValue = percentageValue?.let { FormatUtils.formatPercentage(it) },
      linkType = linkType.first,
      link = linkType.second,
      showSecondColumn = showSecondColumn
    )
  }

  companion object {
    private const val BAR_LIMIT = 6
  }
}
