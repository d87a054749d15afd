/*
 * Drives a tax settings screen by reading the saved tax coordinates and tax location, fetching the
 * tax rate for that location, and publishing a renderable built by the converter to the view
 * through subjects. start wires the pipelines once. Coordinates picked on the map or in the places
 * selector go into a private subject, which is debounced and then saved through the settings
 * repository. refreshLocation rebuilds the renderable whenever the repository's coordinate or
 * location streams emit, or when a refresh is requested. A tax rule click resolves the current
 * site's URL and emits its taxes config URL.
 */
package com.lorroza.android.commerce.pos.settings.taxes

import com.google.android.gms.maps.model.LatLng
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullWebsiteIdException
import com.lorroza.android.commerce.business.SiteHelper
import com.lorroza.android.commerce.common.extensions.rx.toSingleOrError
import com.lorroza.android.commerce.pos.api.settings.TaxLatLng
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosMode
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxViewModel
import com.lorroza.android.sitelist.repository.SitesListRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Debounce window in seconds, so several positions arriving within one second produce a single
 * save of the last one.
 */
private const val DEBOUNCE_TIMEOUT = 1L

private const val TAX_KB_ARTICLE = "https://support.lorroza.com/hc/en-us/articles/206540947"

@HiltViewModel
class TaxesViewModel @Inject constructor(
    private val taxesConverter: TaxesConverter,
        private val settingsRepository: SettingsRepository,
        private val sitesListRepository: SitesListRepository,
        private val authStore: AuthStore,
        private val siteHelper: SiteHelper,
        private val posRoutePublisher: PosRoutePublisher,
        private val schedulerProvider: SchedulerProvider,
        private val taxRateErrorHandler: TaxRateErrorHandler,
        private val eventTracker: EventTracker,
        private val networkConnector: NetworkConnector) : RxViewModel() {

    /**
     * A BehaviorSubject replays the latest renderable to a view that subscribes after it was
     * produced.
     */
    val taxesRenderableObservable: Subject<TaxesRenderable> = BehaviorSubject.create()
    /**
     * A PublishSubject delivers each URL only to observers subscribed at the moment it is emitted.
     */
    val startTaxesObservable: Subject<HttpUrl> = PublishSubject.create()
    /**
     * Carries a callback rather than data; invoking it requests a tax rate refresh.
     */
    val taxesConfigObservable: Subject<() -> Unit> = BehaviorSubject.create()

    val startPlacesObservable: Subject<Unit> = BehaviorSubject.create()
    /**
     * Carries the handler that the view calls with the result of the places selector.
     */
    val placesObservable: Subject<(PlacesResult) -> Unit> = BehaviorSubject.create()

    /**
     * Fed by both onLocationChanged and handlePlacesResult, and drained by the save pipeline in
     * start.
     */
    private val latLng: BehaviorSubject<LatLng> = BehaviorSubject.create()

    /**
     * The default value lets combineLatest in refreshLocation emit as soon as both repository
     * streams have values, without waiting for refreshTaxRate.
     */
    val refresh: Subject<Unit> = BehaviorSubject.createDefault(Unit)

    fun start() = initialize {
        refreshLocation()

        // Debouncing runs on the computation scheduler, and the save then moves to the io
        // scheduler.
        val latLngObservable = latLng
                .debounce(DEBOUNCE_TIMEOUT, TimeUnit.SECONDS, schedulerProvider.computation)
                .observeOn(schedulerProvider.io)

        // andThen re-emits the position only after the save completes, so success logging and
        // tracking happen per completed save. An error ends this subscription after logging.
        latLngObservable
                .flatMap { latLng ->
                    settingsRepository
                            .saveTaxLatLng(TaxLatLng(latLng.latitude, latLng.longitude))
                            .andThen(Observable.just(latLng))
                }
                .subscribe({
                    LOG.debug("Saved LatLng to database")
                    trackTaxLocationSelected()
                }, { error ->
                    LOG.error("Unable to save latLng to database", error)
                })

        placesObservable.onNext { result ->
            handlePlacesResult(result)
        }

        taxesConfigObservable.onNext { refreshTaxRate() }
    }

    fun onNavigateUpPressed() {
        posRoutePublisher.navigateUp()
    }

    fun refreshLocation() {
        val taxLatLngObservable = settingsRepository.observeTaxLatLng()
        val taxLocationObservable = settingsRepository.observeTaxLocation()
        val refreshObservable = refresh.observeOn(schedulerProvider.io)

        // combineLatest waits until each of the three streams has emitted, then fires on every new
        // value from any of them. For example, a new tax location re-fetches the rate using the
        // latest coordinates.
        Observables.combineLatest(taxLatLngObservable, taxLocationObservable, refreshObservable)
                .flatMapSingle { (taxLatLng, taxLocation, _) ->
                    val taxLatLngSingle = Single.just(taxLatLng)
                    val taxLocationSingle = Single.just(taxLocation)
                    // Zipping with Single.just pairs the fetched rate with the exact coordinates
                    // and location that triggered the fetch.
                    return@flatMapSingle Singles.zip(taxLatLngSingle,
                            taxLocationSingle,
                            settingsRepository.getTaxRate(taxLocation))
                }
                .map { (taxLatLng, taxLocation, taxRateResponse) ->
                    return@map taxesConverter.convert(taxRateResponse,
                            taxLocation,
                            LatLng(taxLatLng.latitude, taxLatLng.longitude),
                            { onTaxRuleClicked() },
                            { latLng -> onLocationChanged(latLng) })
                }
                .observeOn(schedulerProvider.main)
                .subscribeOn(schedulerProvider.io)
                .subscribe({ taxesRenderable ->
                    taxesRenderableObservable.onNext(taxesRenderable)
                    LOG.debug("Successfully received taxes")
                }, { error ->
                    taxRateErrorHandler.handleTaxesError(error)
                    // Any error, from fetching or converting, ends this pipeline, so later changes
                    // do not re-render until refreshLocation subscribes again.
                    LOG.error("Error subscribing to tax rate repository", error)
                })
                .addTo(this)
    }

    /**
     * Re-triggers the combineLatest in refreshLocation with the latest stored coordinates and
     * location.
     */
    internal fun refreshTaxRate() {
        refresh.onNext(Unit)
    }

    /**
     * A null websiteId makes the Maybe empty, which is turned into NullWebsiteIdException. A site
     * missing from the repository fails with the same exception. The site URL then gets the path
     * segments config, commerce and taxes appended.
     */
    internal fun onTaxRuleClicked() {
        // get siteId from authStore
        // get site info from sitesListRepo
        // get url

        Maybe.fromCallable { authStore.currentAuthId.websiteId }
                .switchIfEmpty(Single.error(NullWebsiteIdException()))
                .flatMap { siteId ->
                    sitesListRepository
                            .getSite(siteId)
                            .toSingleOrError(NullWebsiteIdException()) }
                .map { it.authenticUrl }
                // <site url>/config/commerce/taxes
                .map { it.toHttpUrlOrNull()?.newBuilder()?.addPathSegment("config")?.addPathSegment("commerce")
                        ?.addPathSegment("taxes")?.build() }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({ url ->
                    url?.let { startTaxesObservable.onNext(url) }
                }, { error ->
                    LOG.error("Unable to launch browser to tax config url")

                    // Errors reach the error handler only while offline; otherwise they are only
                    // logged.
                    if (networkConnector.isNotConnected()) {
                        taxRateErrorHandler.handleTaxesError(error)
                    }
                }).addTo(this)

        // Tracked on every click, whether or not the URL later resolves, since the lookup runs
        // asynchronously.
        trackTaxRateWebviewLaunch()
    }

    /**
     * handle changes to latlng
     */
    internal fun onLocationChanged(newPosition: LatLng) {
        // Passed to the converter as the map callback; every emission is debounced and saved by
        // the pipeline in start.
        latLng.onNext(newPosition)
    }

    /**
     * handle taxLocation click, shows the places selector
     */
    fun onTaxLocationClicked() {
        posRoutePublisher.showPlacesSelector()
    }

    internal fun handlePlacesResult(result: PlacesResult) {
        if (result is PlacesResult.Success) {
            // A successful result without coordinates is ignored.
            result.place.latLng?.let { loc ->
                latLng.onNext(loc)
            }
        } else if (result is PlacesResult.Failure) {
            LOG.error("Failed Fetching Manual Entry")
        }
    }

    fun onTaxLearnMoreClicked() {
        posRoutePublisher.showExternalLink(TAX_KB_ARTICLE)
    }

    fun trackSettingsTaxLocationView() {
        // Records a view of the tax location screen.
        eventTracker.view(ProductArea.POS, PosProductPage.SETTINGS_TAXES, PosObjectType.SCREEN,
                objectIdentifier = PosObjectIdentifier.SETTINGS_TAXES_LOCATION)
    }

    fun trackTaxLocationSelected() {
        // Called after each completed coordinate save, whether the coordinates came from the map
        // or the places selector.
        eventTracker.interact(ProductArea.POS, PosProductPage.SETTINGS_TAXES, PosAction.SELECT,
                PosObjectType.TAX_LOCATION, PosMode.MAP)
    }

    private fun trackTaxRateWebviewLaunch() {
        // Called from onTaxRuleClicked.
        eventTracker.interact(ProductArea.POS, PosProductPage.SETTINGS_TAXES, PosAction.EDIT, PosObjectType.TAX_RATE)
    }

    companion object {
        /**
         * Shared logger for all instances of the view model.
         */
        private val LOG = Logger(TaxesViewModel::class)
    }
}
