/*
 * Presents geography details as a three-level drilldown from world to country to region, where
 * `currentLevel` decides what activation, refresh, item taps and back presses do. World data comes
 * through the base presenter's relay. Country and region data are pulled from the repository and
 * pushed into their own `BehaviorRelay`s. Subscriptions on those relays convert each value and
 * render it on the main thread. A tap sets a `LOADING_*` level, stores the selection, subscribes,
 * shows a transition and starts a pull, and the level only advances when the pull succeeds.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.repository.GeographyOverviewRepository
import com.lorroza.android.analytics.repositoryrelay.GeographyOverviewRepositoryRelay
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.tracking.ObjectIdentifier
import com.lorroza.android.analytics.ui.conversion.details.GeographyOverviewDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.DrilldownLevel
import com.lorroza.android.analytics.ui.mvp.viewmodel.GeographyOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.GeographyOverviewDetailsView
import com.lorroza.android.commons.util.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GeographyOverviewDetailsPresenter @Inject constructor(
        dataRelay: GeographyOverviewRepositoryRelay,
        private val detailsConverter: GeographyOverviewDetailsConverter,
        private val router: Router,
        private val geographyOverviewRepository: GeographyOverviewRepository,
        private val refresher: Refresher,
        private val productEventLogger: ProductEventLogger)
    : BaseDataPresenter<GeographyOverviewDetailsView, GeographyOverview, GeographyOverviewDetailsViewModel>(dataRelay, detailsConverter) {

    companion object {
        private val LOG = Logger(GeographyOverviewDetailsPresenter::class.java)

        /**
         * With a pull that returns after 200 ms, the zip still emits at 500 ms. A pull taking 800
         * ms emits at 800 ms.
         */
        private val DRILLDOWN_TRANSITION_TIME = 500L // ms
    }

    /**
     * Moves to `LOADING_COUNTRY` or `LOADING_REGION` on a tap, and only to `COUNTRY` or `REGION`
     * when the matching pull succeeds. If a pull fails, the level stays at the loading state until
     * refresh or back.
     */
    private var currentLevel: DrilldownLevel = DrilldownLevel.WORLD

    /**
     * Replaced with a fresh relay on each drilldown, so a new subscription does not replay the
     * previously viewed country's data.
     */
    private var countryDataRelay = BehaviorRelay.create<GeographyOverview>()

    private var regionDataRelay = BehaviorRelay.create<GeographyOverview>()

    /**
     * Kept so refresh can repeat the same pull and conversion can label the data. The region pull
     * also reads `selectedCountryCode`, so a country must be chosen before any region.
     */
    private var selectedCountryCode = ""
    private var selectedCountryDisplayString = ""

    private var selectedRegionCode = ""
    private var selectedRegionDisplayString = ""

    /**
     * Each one is disposed before it is reassigned, so at most one view subscription and one pull
     * per level is live.
     */
    private var countryDisposable: Disposable = Disposables.empty()
    private var regionDisposable: Disposable = Disposables.empty()

    private var countryPullDisposable: Disposable = Disposables.empty()
    private var regionPullDisposable: Disposable = Disposables.empty()

    /**
     * Resubscribing is enough to re-render, because a `BehaviorRelay` hands its latest value to a
     * new subscriber. During a loading level the relay may still be empty, so nothing renders
     * until the pull delivers.
     */
    override fun activate() {
        when (currentLevel) {
            DrilldownLevel.WORLD -> super.activate()
            DrilldownLevel.LOADING_COUNTRY, DrilldownLevel.COUNTRY -> subscribeToCountryData()
            DrilldownLevel.LOADING_REGION, DrilldownLevel.REGION -> subscribeToRegionData()
        }
    }

    /**
     * The relays keep their last values after this, which lets `activate` redraw without pulling
     * again.
     */
    override fun deactivate() {
        super.deactivate()

        countryDisposable.dispose()
        regionDisposable.dispose()
    }

    fun onHelpLinkSelected() {
        productEventLogger
                .details()
                .onHelp(ContentType.GEOGRAPHY)
        router.startZendeskArticleActivity(HelpLink.GEOGRAPHY.link)
    }

    fun onRefreshRequested() {
        productEventLogger
                .details()
                .onRefresh(ContentType.GEOGRAPHY, ObjectIdentifier.DETAILS)

        // At country or region level, refresh re-runs the selection with the stored code and
        // display string. This shows the transition again and pulls into the existing relay, so
        // the old data stays until the new data arrives.
        when (currentLevel) {
            DrilldownLevel.WORLD -> refresher.requestRefresh().subscribe(
                    { LOG.debug("REFRESH SUCCESS") },
                    { LOG.error("ERROR REFRESHING") })
            DrilldownLevel.LOADING_COUNTRY, DrilldownLevel.COUNTRY ->
                onCountrySelected(selectedCountryCode, selectedCountryDisplayString)
            DrilldownLevel.LOADING_REGION, DrilldownLevel.REGION ->
                onRegionSelected(selectedRegionCode, selectedRegionDisplayString)
        }
    }

    fun onItemSelected(link: String, displayString: String) {
        // Taps during LOADING_COUNTRY or LOADING_REGION are ignored until data
        // arrives.
        when (currentLevel) {
            DrilldownLevel.WORLD -> {
                logEvent(link, "drilldown")
                currentLevel = DrilldownLevel.LOADING_COUNTRY
                // The new relay must exist before `onCountrySelected` subscribes to it.
                countryDataRelay = BehaviorRelay.create()
                onCountrySelected(link, displayString)
            }
            DrilldownLevel.COUNTRY -> {
                logEvent(link, "drilldown")
                currentLevel = DrilldownLevel.LOADING_REGION
                regionDataRelay = BehaviorRelay.create()
                onRegionSelected(link, displayString)
            }
            DrilldownLevel.REGION -> {
                // At region level the tapped link is opened as a URL rather than drilled into, so
                // no content type is logged.
                logEvent(mode = "link")
                router.openUrl(link)
            }
            DrilldownLevel.LOADING_COUNTRY, DrilldownLevel.LOADING_REGION -> Unit
        }
    }

    fun onView() {
        productEventLogger
                .details()
                .onView(ContentType.GEOGRAPHY)
    }

    private fun onCountrySelected(code: String, displayString: String) {
        selectedCountryCode = code
        selectedCountryDisplayString = displayString

        removeDefaultDataDisposable()
        subscribeToCountryData()

        // Shown before the pull starts, so the view shows the transition until the zipped result
        // or an error arrives.
        doIfViewNotNull { view -> view.renderTransition() }

        // Cancelling the previous pull stops a slower, earlier request from pushing stale data
        // after a newer one.
        countryPullDisposable.dispose()
        // Emits the overview only after both the timer and the pull succeed. If either fails,
        // `renderError` is called and `currentLevel` keeps its loading value.
        countryPullDisposable = Single.zip(
                timerObservable(),
                geographyOverviewRepository.pullForCountry(selectedCountryCode),
                BiFunction { _: Long, geo: GeographyOverview -> geo })
                .doOnSuccess { currentLevel = DrilldownLevel.COUNTRY }
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { overview -> countryDataRelay.accept(overview) },
                        { doIfViewNotNull { view -> view.renderError() } })
        addDisposable(countryPullDisposable)
    }

    private fun onRegionSelected(code: String, displayString: String) {
        selectedRegionCode = code
        selectedRegionDisplayString = displayString

        removeDefaultDataDisposable()
        subscribeToRegionData()

        doIfViewNotNull { view -> view.renderTransition() }

        regionPullDisposable.dispose()
        // Needs both codes, because a region is looked up within the selected country.
        regionPullDisposable = Single.zip(
                timerObservable(),
                geographyOverviewRepository.pullForRegion(selectedCountryCode, selectedRegionCode),
                BiFunction { _: Long, geo: GeographyOverview -> geo })
                .doOnSuccess { currentLevel = DrilldownLevel.REGION }
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { overview -> regionDataRelay.accept(overview) },
                        { doIfViewNotNull { view -> view.renderError() } })
        addDisposable(regionPullDisposable)
    }

    /**
     * `contentType` carries the tapped link for drilldowns and is null for URL opens.
     */
    private fun logEvent(contentType: String? = null, mode: String) {
        productEventLogger.detailItem().onItemTapped("geography", contentType, mode)
    }

    // Zipped with data pulls so the drilldown transition is shown for at least this long
    private fun timerObservable(): Single<Long> {
        // `timer` emits a single 0 and completes, so `singleOrError` always succeeds and the zip
        // only waits on it.
        return Observable.timer(DRILLDOWN_TRANSITION_TIME, TimeUnit.MILLISECONDS).singleOrError()
    }

    /**
     * The display string is read at conversion time, not at subscribe time. `distinctUntilChanged`
     * drops a converted model equal to the one just rendered, but a freshly created subscription
     * always renders its first value.
     */
    private fun subscribeToCountryData() {
        countryDisposable.dispose()
        countryDisposable = countryDataRelay
                .map { data ->
                    detailsConverter.convertCountryData(data, selectedCountryDisplayString)
                }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(
                        { model -> doIfViewNotNull { view -> view.renderViewModel(model) } },
                        { e -> LOG.error("something broke down", e) })
    }

    /**
     * Mirrors the country subscription, converting with the region display string.
     */
    private fun subscribeToRegionData() {
        regionDisposable.dispose()
        regionDisposable = regionDataRelay
                .subscribeOn(Schedulers.computation())
                .map { data -> detailsConverter.convertRegionData(data, selectedRegionDisplayString ) }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { model -> doIfViewNotNull { view -> view.renderViewModel(model) } },
                        { e -> LOG.error("something broke down", e) })
    }

    /**
     * A loading level backs out the same way as the level it was heading to.
     */
    fun onBackClicked() {
        when (currentLevel) {
            DrilldownLevel.WORLD -> router.closeScreen()
            DrilldownLevel.LOADING_COUNTRY,  DrilldownLevel.COUNTRY -> backToWorld()
            DrilldownLevel.LOADING_REGION,  DrilldownLevel.REGION -> backToCountry()
        }
    }

    /**
     * Cancelling the country pull keeps a late result from flipping `currentLevel` back to
     * `COUNTRY` after the user has left. The base presenter's world relay is then resubscribed and
     * replayed.
     */
    private fun backToWorld() {
        currentLevel = DrilldownLevel.WORLD
        countryPullDisposable.dispose()
        countryDisposable.dispose()
        subscribeToRelays()
        dataRelay.replay()
    }

    private fun backToCountry() {
        currentLevel = DrilldownLevel.COUNTRY
        regionPullDisposable.dispose()
        regionDisposable.dispose()
        subscribeToCountryData()
        // Pushing the cached value again makes the new subscription render the country view at
        // once. Nothing is pushed while the relay holds no value.
        countryDataRelay.value?.let { countryDataRelay.accept(it) }
    }
}
