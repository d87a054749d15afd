/*
 * Drives a three-level drill-down screen of traffic sources: channels, then domains inside the
 * chosen channel, then URLs inside the chosen domain, where tapping a URL opens it. The channel
 * list comes from the base presenter's data relay. Each deeper level has its own BehaviorRelay,
 * filled by a repository request that is zipped with a fixed delay, and a subscription that
 * converts relay values into view models for the view. currentLevel is the shared state: a
 * selection moves it to a loading state, request success moves it to the loaded state, and back
 * steps up one level. activate, refresh, metric changes and back all dispatch on currentLevel.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels
import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.analytics.repository.TrafficSourcesRepository
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.repositoryrelay.TrafficSourcesRepositoryRelay
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.details.TrafficSourcesDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficSourcesDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficSourcesDetailsViewModel.DrilldownLevel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficSourcesDetailsViewModel.DrilldownLevel.*
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.TrafficSourcesDetailsView
import com.lorroza.android.analytics.util.UrlUtils
import com.lorroza.android.commons.util.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TrafficSourcesDetailsPresenter @Inject constructor(dataRelay: TrafficSourcesRepositoryRelay,
                                                         private val detailsConverter: TrafficSourcesDetailsConverter,
                                                         private val router: Router,
                                                         private val trafficSourcesRepository: TrafficSourcesRepository,
                                                         private val metricHelper: MetricHelper,
                                                         private val refresher: Refresher,
                                                         private val productEventLogger: ProductEventLogger) :
        BaseDataPresenter<TrafficSourcesDetailsView, TrafficSources, TrafficSourcesDetailsViewModel>(dataRelay, detailsConverter) {

    /**
     * Loading states act like the level being loaded for activate, refresh and back, but taps and
     * metric changes are ignored while loading.
     */
    private var currentLevel = DrilldownLevel.CHANNELS
    /**
     * Replaced by a fresh relay on each drill-down from channels, so the previous channel's cached
     * domains are not rendered while the new request is pending.
     */
    private var domainDataRelay: BehaviorRelay<TrafficChannels> = BehaviorRelay.create()
    private var urlDataRelay: BehaviorRelay<TrafficChannels> = BehaviorRelay.create()
    /**
     * Set by onChannelSelected to the tapped channel's code and label; the URL-level request also
     * reuses this code.
     */
    private var selectedDomainCode = ""
    private var selectedDomainDisplayString = ""
    private var selectedUrlCode = ""
    private var selectedUrlDisplayString = ""
    /**
     * The view subscriptions and the pending requests are held separately, so a repeated selection
     * or back can cancel one without the other.
     */
    private var domainDisposable: Disposable = Disposables.empty()
    private var urlDisposable: Disposable = Disposables.empty()
    private var domainRequestDisposable: Disposable = Disposables.empty()
    private var urlRequestDisposable: Disposable = Disposables.empty()

    /**
     * Because BehaviorRelay replays its last value, a view that comes back at DOMAINS or URLS gets
     * the last loaded list at once.
     */
    override fun activate() {
        when (currentLevel) {
            CHANNELS -> super.activate()
            LOADING_DOMAINS -> subscribeToCountryData()
            DOMAINS -> subscribeToCountryData()
            LOADING_URLS -> subscribeToRegionData()
            URLS -> subscribeToRegionData()
            else -> { // no-op
            }
        }
    }

    /**
     * Only the view subscriptions are disposed; the relays keep their values for the next
     * activate.
     */
    override fun deactivate() {
        super.deactivate()
        domainDisposable.dispose()
        urlDisposable.dispose()
    }

    fun onHelpLinkSelected() {
        productEventLogger.details().onHelp(ContentType.TRAFFIC_SOURCES)
        router.startZendeskArticleActivity(HelpLink.TRAFFIC_SOURCES.link)
    }

    /**
     * Deeper levels repeat the last request with the stored codes without resetting the relay, so
     * the old list stays visible until the new one arrives.
     */
    fun onRefreshRequested() {
        productEventLogger.details().onRefresh(ContentType.TRAFFIC_SOURCES, ObjectIdentifier.DETAILS)
        when (currentLevel) {
            CHANNELS -> {
                refresher.requestRefresh()
                        .subscribe({
                            LOG.debug("REFRESH SUCCESS")
                        }, {
                            LOG.error("ERROR REFRESHING")
                        })
            }
            LOADING_DOMAINS -> {
                onChannelSelected(selectedDomainCode, selectedDomainDisplayString)
            }
            DOMAINS -> {
                onChannelSelected(selectedDomainCode, selectedDomainDisplayString)
            }
            LOADING_URLS -> {
                // Re-requests with selectedDomainCode, still the channel code, plus the stored
                // domain code.
                onDomainSelected(selectedUrlCode, selectedUrlDisplayString)
            }
            URLS -> {
                onDomainSelected(selectedUrlCode, selectedUrlDisplayString)
            }
        }
    }

    /**
     * link is the code of the tapped row. For example, at CHANNELS tapping "a" sets
     * LOADING_DOMAINS, creates an empty domain relay and requests channel "a"; at URLS the link is
     * opened instead.
     */
    fun onItemSelected(link: String, displayString: String) {
        when (currentLevel) {
            CHANNELS -> {
                currentLevel = LOADING_DOMAINS
                domainDataRelay = BehaviorRelay.create()
                onChannelSelected(link, displayString)
            }
            DOMAINS -> {
                currentLevel = LOADING_URLS
                urlDataRelay = BehaviorRelay.create()
                onDomainSelected(link, displayString)
            }
            URLS -> {
                onUrlSelected(link)
            }
            else -> { // no-op
            }
        }
    }

    /**
     * Stores the metric, then re-emits the cached data so the converter runs again with it. While
     * loading, nothing is stored, so the choice is lost.
     */
    fun onMetricSelected(selectedMetric: AggregationMetric) {
        when (currentLevel) {
            CHANNELS -> {
                metricHelper.trafficSourcesMetric = selectedMetric
                dataRelay.replay()
            }
            DOMAINS -> {
                metricHelper.trafficSourcesMetric = selectedMetric
                domainDataRelay.value?.let { domainDataRelay.accept(it) }
            }
            URLS -> {
                metricHelper.trafficSourcesMetric = selectedMetric
                urlDataRelay.value?.let { urlDataRelay.accept(it) }
            }
            else -> // no-op
                return
        }
    }

    fun onView() {
        productEventLogger.details().onView(ContentType.TRAFFIC_SOURCES)
    }

    private fun onChannelSelected(code: String, displayString: String) {
        logEvent(code, "drilldown")
        selectedDomainCode = code
        selectedDomainDisplayString = displayString
        removeDefaultDataDisposable()
        subscribeToCountryData()
        doIfViewNotNull { it.renderTransition() }
        domainRequestDisposable.dispose()
        // Zipping with the timer delays the result until at least 500 ms have passed, so the
        // transition can play: a 100 ms response lands at about 500 ms, an 800 ms one at about 800
        // ms. The level becomes DOMAINS before the relay is fed, so the conversion sees DOMAINS;
        // on error it stays LOADING_DOMAINS.
        domainRequestDisposable = Single.zip(timerObservable(), trafficSourcesRepository.pullForChannel(selectedDomainCode), BiFunction<Long, TrafficChannels, TrafficChannels> { _, trafficChannels -> trafficChannels }).doOnSuccess { currentLevel = DrilldownLevel.DOMAINS }
                .toObservable().observeOn(mainThread())
                .subscribe({ domainDataRelay.accept(it) }, { doIfViewNotNull { it.renderError() } })
        addDisposable(domainRequestDisposable)
    }

    private fun onDomainSelected(code: String, displayString: String) {
        logEvent(code, "drilldown")
        selectedUrlCode = code
        selectedUrlDisplayString = displayString
        removeDefaultDataDisposable()
        subscribeToRegionData()
        doIfViewNotNull { it.renderTransition() }
        urlRequestDisposable.dispose()
        // The first argument is the channel code from the previous step, the second the tapped
        // domain.
        urlRequestDisposable = Single.zip(timerObservable(), trafficSourcesRepository.pullForChannelDomain(selectedDomainCode, selectedUrlCode),
                BiFunction<Long, TrafficChannels, TrafficChannels> { _, trafficChannels -> trafficChannels })
                .doOnSuccess { currentLevel = DrilldownLevel.URLS }
                .toObservable().observeOn(mainThread())
                .subscribe({ urlDataRelay.accept(it) }, { doIfViewNotNull { it.renderError() } })
        addDisposable(urlRequestDisposable)
    }

    /**
     * An invalid link is ignored without any feedback to the view.
     */
    private fun onUrlSelected(link: String) {
        if (UrlUtils.isValid(link)) {
            logEvent(null, "link")
            router.openUrl(UrlUtils.prependHttpScheme(link))
        }
    }

    /**
     * contentType receives the tapped item code, or null when a link is opened.
     */
    private fun logEvent(contentType: String?, mode: String) {
        productEventLogger.detailItem().onItemTapped("traffic-sources", contentType, mode)
    }

    /**
     * timer emits a single 0 and completes, so singleOrError always succeeds.
     */
    private fun timerObservable(): Single<Long> = Observable.timer(DRILLDOWN_TRANSITION_TIME, TimeUnit.MILLISECONDS).singleOrError()

    private fun subscribeToCountryData() {
        domainDisposable.dispose()
        // currentLevel is read at conversion time, so a replayed value is converted for the level
        // that is current then.
        domainDisposable = domainDataRelay.map<TrafficSourcesDetailsViewModel> {
            detailsConverter.convertFromTrafficChannels(it, currentLevel, selectedDomainDisplayString)
        }
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe({ viewModel -> doIfViewNotNull { it.renderViewModel(viewModel) } }
                ) { throwable -> LOG.error("something broke down", throwable) }
    }

    private fun subscribeToRegionData() {
        urlDisposable.dispose()
        urlDisposable = urlDataRelay.subscribeOn(Schedulers.computation()).map<TrafficSourcesDetailsViewModel> {
            detailsConverter.convertFromTrafficChannels(it, currentLevel, selectedUrlDisplayString)
        }
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe({ viewModel -> doIfViewNotNull { it.renderViewModel(viewModel) } }
                ) { throwable -> LOG.error("something broke down", throwable) }
    }

    /**
     * A loading state goes back the same way as the level it was loading.
     */
    fun onBackClicked() {
        when (currentLevel) {
            CHANNELS -> {
                router.closeScreen()
            }
            LOADING_DOMAINS -> {
                backToChannels()
            }
            DOMAINS -> {
                backToChannels()
            }
            LOADING_URLS -> {
                backToDomains()
            }
            URLS -> {
                backToDomains()
            }
        }
    }

    /**
     * Cancels the pending domain request, restores the base subscriptions and replays the channel
     * data so the channel list renders again. The old domain relay keeps its value, but the next
     * drill-down replaces it.
     */
    private fun backToChannels() {
        currentLevel = CHANNELS
        domainRequestDisposable.dispose()
        domainDisposable.dispose()
        subscribeToRelays()
        dataRelay.replay()
    }

    /**
     * Re-emits the cached domain list so the converter runs with DOMAINS and the domain list is
     * rendered again.
     */
    private fun backToDomains() {
        currentLevel = DrilldownLevel.DOMAINS
        urlRequestDisposable.dispose()
        urlDisposable.dispose()
        subscribeToCountryData()
        domainDataRelay.value?.let { domainDataRelay.accept(it) }
    }

    companion object {

        private val LOG = Logger(TrafficSourcesDetailsPresenter::class.java)
        /**
         * Minimum time in milliseconds before drill-down results are delivered.
         */
        private val DRILLDOWN_TRANSITION_TIME: Long = 500
    }
}
