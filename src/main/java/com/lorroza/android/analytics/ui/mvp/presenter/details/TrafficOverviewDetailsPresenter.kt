/*
 * Drives the traffic overview details screen, turning navigation params and user choices into
 * state held in shared helper objects and then asking the data relay to reload. The init block
 * seeds metric, time range and granularity from params. activate optionally resolves an anomaly
 * website before starting the base data flow. renderViewModel checks those helpers against what
 * the converter produced. Back navigation clears the cached anomaly website id on a background
 * thread before closing the screen.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.ComparisonHelper
import com.lorroza.android.analytics.business.GranularityHelper
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.MonthOptionLegacy
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repository.SitesRepository
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewDetailsRepositoryRelay
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.details.TrafficOverviewDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.analytics.ui.views.details.TrafficOverviewDetailsView
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.util.Logger

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Traffic Details presentation logic
 */
class TrafficOverviewDetailsPresenter @Inject constructor(
        dataRelay: TrafficOverviewDetailsRepositoryRelay,
        converter: TrafficOverviewDetailsConverter,
        private val metricHelper: MetricHelper,
        private val router: Router,
        private val granularityHelper: GranularityHelper,
        private val comparisonHelper: ComparisonHelper,
        private val params: Params,
        timeHelper: TimeHelper,
        private val sitesRepository: SitesRepository,
        private val authStore: AuthStore,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<TrafficOverviewDetailsView, TrafficOverview, TrafficOverviewDetailsViewModel>(dataRelay, converter) {

    companion object {
        private val LOG = Logger(TrafficOverviewDetailsPresenter::class.java)
    }

    /**
     * Each param is applied only when present. Granularity is applied only together with an
     * anomaly date, which also forces the time selection to the last thirty days. For example, a
     * granularityCode with no anomalyDate leaves granularity unchanged.
     */
    init {
        val aggregationMetric = params.values["aggregationMetric"] as AggregationMetric?
        val anomalyDate = params.values["anomalyDate"] as Long?
        val granularityCode = params.values["granularityCode"] as Int?
        aggregationMetric?.let { metricHelper.trafficMetric = it }
        anomalyDate?.let {
            timeHelper.setTimeSelection(TimePeriod.MONTH, MonthOptionLegacy.LAST_THIRTY_DAYS.getCode())
            granularityCode?.let {
                granularityHelper.trafficOverviewGranularity = Granularity.fromCode(it)
            }
        }
    }

    /**
     * With no websiteId param, the base activation runs at once; otherwise it is delayed until the
     * site lookup ends.
     */
    override fun activate() {
        val anomalyWebsiteId = params.values["websiteId"] as String?
        if (anomalyWebsiteId == null) {
            super.activate()
            return
        }

        productEventLogger.notifications().onClick(ObjectIdentifier.TRAFFIC_ALERT)

        // The lookup runs on the io scheduler and its results arrive on the main thread.
        // doAfterTerminate calls super.activate after either the success or the error callback, so
        // data loading starts only once the anomaly site id has been stored or the lookup has
        // failed.
        addDisposable(sitesRepository.getSite(anomalyWebsiteId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { super.activate() }
                .subscribe({ site ->
                    doIfViewNotNull {
                        it.setSiteTitle(site.title)
                    }
                    // The site's identifier is cached in the auth store; onBackPressed clears it
                    // again.
                    authStore.setAnomalyWebsiteId(site?.identifier)
                }, {
                    LOG.warn { "Unable to find website $anomalyWebsiteId" }
                }))
    }

    /**
     * Unlike granularity and comparison, the metric has no equality check, so selecting the
     * current metric again still replays the relay.
     */
    fun onMetricSelected(metric: AggregationMetric) {
        metricHelper.trafficMetric = metric
        dataRelay.replay()
    }

    fun onGranularitySelected(granularity: Granularity) {
        // Choosing the granularity already selected causes no refresh.
        if (granularityHelper.trafficOverviewGranularity != granularity) {
            granularityHelper.trafficOverviewGranularity = granularity
            dataRelay.requestRefresh()
        }
    }

    /**
     * Same guard as granularity: a refresh happens only when the comparison type actually changes.
     */
    fun onComparisonSelected(comparisonType: ComparisonType) {
        if (comparisonHelper.trafficOverviewComparison != comparisonType) {
            comparisonHelper.trafficOverviewComparison = comparisonType
            dataRelay.requestRefresh()
        }
    }

    /**
     * Where the converter's selected comparison or granularity differs from the stored helper
     * value, the helper is reset to null before rendering. For example, stored granularity A with
     * a model showing B leaves the helper null.
     */
    override fun renderViewModel(viewModel: TrafficOverviewDetailsViewModel) {
        if (viewModel.comparisonViewModel.selectedComparison != comparisonHelper.trafficOverviewComparison) {
            comparisonHelper.trafficOverviewComparison = null
        }
        if (viewModel.selectedGranularity != granularityHelper.trafficOverviewGranularity) {
            granularityHelper.trafficOverviewGranularity = null
        }
        super.renderViewModel(viewModel)
    }

    fun onHelpLinkSelected() {
        productEventLogger.details().onHelp(ContentType.TRAFFIC_OVERVIEW)
        router.startZendeskArticleActivity(HelpLink.TRAFFIC.link)
    }

    /**
     * Forwards the clicked anomaly's timestamp and sign to the anomaly report screen after logging
     * the click.
     */
    fun onCarouselItemClicked(selectedAnomalyTimestamp: Long, isPositive: Boolean) {
        productEventLogger.details().onTrafficAlertClicked()
        router.startAnomalyReportDetails(selectedAnomalyTimestamp, isPositive)
    }

    fun onBackPressed() {
        // The cache is cleared on the io scheduler. doFinally closes the screen after the success
        // or error callback, so navigation back happens even if clearing fails.
        addDisposable(Completable.fromCallable { authStore.clearAnomalyWebsiteId() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { router.closeScreen() }
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { LOG.info { "Anomaly website identifier cached cleared successfully" } },
                        { LOG.warn { "Unable to clear anomaly website identifier cache" } }
                ))
    }

    fun onView() {
        productEventLogger.details().onView(ContentType.TRAFFIC_OVERVIEW)
    }
}
