/*
 * Drives point-of-sale startup: once every permission is granted and location settings report
 * enabled, it saves the device latitude and longitude for tax lookup, reads Square and POS
 * settings to decide whether to authorize the card reader, and forwards location-services state to
 * subscribers. The cached permission completable gates all three of those chains, and the cached
 * GPS completable gates the tax and settings chains, so they wait on the same first emissions.
 * Settings results branch in handleSettings into skipping, a disconnect error, a test-mode prompt
 * or direct authorization. Mailing lists refresh independently, and onCleared deauthorizes the
 * reader before the base cleanup.
 */
package com.lorroza.android.commerce.pos

import com.lorroza.android.commerce.permission.PermissionStatus
import com.lorroza.android.commerce.permission.PosPermissionsStateHolder
import com.lorroza.android.commerce.pos.api.settings.TaxLatLng
import com.lorroza.android.commerce.pos.api.settings.TaxLocation
import com.lorroza.android.commerce.pos.checkout.AuthorizationManager
import com.lorroza.android.commerce.pos.common.LocationProvider
import com.lorroza.android.commerce.pos.common.LocationSettingsChecker
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsEntity
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListRepository
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler
import com.lorroza.android.commerce.pos.settings.square.SquareAuthorizationHelper
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsWithLocations
import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

@HiltViewModel
class PosInitializationViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val locationProvider: LocationProvider,
    private val schedulerProvider: SchedulerProvider,
    private val authorizationManager: AuthorizationManager,
    private val posErrorHandler: PosErrorHandler,
    private val squareAuthorizationHelper: SquareAuthorizationHelper,
    private val posPermissionsStateHolder: PosPermissionsStateHolder,
    private val locationSettingsChecker: LocationSettingsChecker,
    private val mailingListRepository: MailingListRepository,
    private val networkConnector: NetworkConnector
) : RxViewModel() {

    companion object {
        private val LOG = Logger(PosInitializationViewModel::class)
    }

    /**
     * Carries the inverse of the location-services flag: true means location is off. As a
     * PublishSubject it replays nothing, so a subscriber attached after an emission waits for the
     * next change.
     */
    val locationServicesObservable: Subject<Boolean> = PublishSubject.create()

    fun start() {
        // All startup subscriptions are built inside the block handed to initialize and registered
        // with addTo(this).
        initialize {

            /**
             * Obtain the Latitude and Longitude for the device location
             * And then the TaxLocation using that latlng.
             *
             * In order to do this, the GPS needs to be turned on and all permissions must be granted.
             */
            val permissionsCompletable = posPermissionsStateHolder.observePermissions()
                .filter { it.all { item -> item.status == PermissionStatus.Granted } }
                .firstOrError()
                .ignoreElement()
                .cache()

            // Completes on the first true from the location-settings stream and drops every false
            // before it. If the stream ends without a true, firstOrError turns that into an error.
            // cache() makes later subscribers share one upstream subscription and its result.
            val gpsCompletable = locationSettingsChecker
                .locationSettingsObservable
                .filter { it == true }
                .firstOrError()
                .ignoreElement()
                .cache()

            // The GPS check starts only after permissions complete. getTaxLocation is subscribed
            // only after both, with downstream work moved to the io scheduler, so a failure in
            // either gate ends up in the error log below.
            permissionsCompletable.andThen(gpsCompletable)
                .subscribeOn(schedulerProvider.main)
                .observeOn(schedulerProvider.io)
                .andThen(getTaxLocation())
                .subscribe(
                    {
                        LOG.debug { "Initialized LatLng in pos_taxes table" }
                    },
                    { e ->
                        LOG.error("Unable to save latLng to database", e)
                    }
                )
                .addTo(this)

            /**
             * Settings are read on the IO thread and then handled on the main thread. Authorization can't start until the
             * settings are read and handled.
             *
             * Authorization requires permission and gps to be turned on.
             */
            val permissions =
                permissionsCompletable.andThen(gpsCompletable)
                    .subscribeOn(schedulerProvider.main)
                    .observeOn(schedulerProvider.io)

            // firstOrError takes only the current value of each settings stream, so later settings
            // changes do not re-run handleSettings.
            val squareSettings = settingsRepository.observeSquareSettings().firstOrError()
            val posSettings = settingsRepository.observePosSettings().firstOrError()

            // zip waits for both singles and emits a Pair, destructured here as Square settings
            // first and the POS entity second. Any failure in permissions, GPS or either read
            // reaches the error branch instead.
            permissions.andThen(Singles.zip(squareSettings, posSettings))
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { (locations, entity) ->
                        handleSettings(locations, entity)
                    },
                    { e ->
                        if (networkConnector.isNotConnected) {
                            // Only an offline device gets a user-facing no-connection error. Other
                            // failures are just logged, and cached settings stay in use.
                            posErrorHandler.handleNoConnectionError()
                        }
                        LOG.error("Error refreshing pos settings. Cached values will be used.", e)
                    }
                )
                .addTo(this)

            /**
             * Observe the location services state
             */
            permissionsCompletable.andThen(locationSettingsChecker.locationSettingsObservable)
                .subscribe(
                    {
                        LOG.debug("Location Services enabled=$it")
                        // Negated before emitting: a reported enabled=true is sent as false, and
                        // enabled=false is sent as true.
                        locationServicesObservable.onNext(!it)
                    },
                    {
                        LOG.error("Location Services error")
                    }
                )
                .addTo(this)

            /**
             * Start the MailingListRepository refresh
             */
            mailingListRepository.refreshMailingLists()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    {
                        LOG.debug("Successfully refreshed mailing lists")
                    },
                    {
                        LOG.error("Error refreshing mailing lists", it)
                    }
                )
                .addTo(this)
        }
    }

    /**
     * Gets the coordinates on io, stores them as a TaxLatLng, then reads back the tax location. If
     * that lookup yields nothing, toSingle fails, and the caller's error branch logs it.
     */
    private fun getTaxLocation(): Single<TaxLocation> {
        return locationProvider
            .getLatLong(schedulerProvider.io)
            .flatMap {
                // The save must complete before the read so the read sees the newly stored
                // coordinates.
                settingsRepository
                    .saveTaxLatLng(TaxLatLng(it.latitude, it.longitude))
                    .andThen(settingsRepository.getTaxLocation())
                    .toSingle()
                    .subscribeOn(schedulerProvider.io)
            }
    }

    private fun handleSettings(
        squareSettings: SquareSettingsWithLocations,
        posSettings: PosSettingsEntity
    ) {
        // Branches are checked in order and the first match wins. For example, an unconnected
        // account with no locations is skipped silently rather than raising the disconnect error.
        // Test mode is reached only for a connected account that has locations.
        when {
            !squareSettings.settingsEntity.isConnected -> {
                LOG.verbose("Square account not connected: skipping startup authorization")
            }
            // A connected account with an empty location list is reported through the handler's
            // disconnected-from-other-site error, and no authorization is attempted.
            squareSettings.locations.isEmpty() -> {
                posErrorHandler.handleSquareAccountDisconnectedFromOtherSiteError()
                LOG.verbose("Square account connected, but no locations: disconnecting Square account")
            }
            posSettings.testModeOn -> {
                LOG.verbose("Site is in test mode and Square account connected")
                // In test mode a location is still selected. This subscription runs alongside the
                // test-mode prompt below, and nothing orders the two.
                squareAuthorizationHelper
                    .selectLocation(squareSettings)
                    .subscribe(
                        {
                            LOG.debug("Selected square location")
                        },
                        {
                            LOG.error("Error selecting square location", it)
                        }
                    )
                    .addTo(this)
                // turnOffTestMode is handed to the error handler as its action, so authorization
                // in this branch depends on the handler invoking it.
                posErrorHandler.handleSiteInTestModeSettingsError {
                    turnOffTestMode(squareSettings)
                }
            }
            else -> {
                performAuthorization(squareSettings)
            }
        }
    }

    /**
     * Persists test mode as off, then attempts authorization. andThen guarantees authorization
     * starts only after the save completes, and a failure of either step shows the
     * authorization-failed error.
     */
    private fun turnOffTestMode(squareSettings: SquareSettingsWithLocations) {
        settingsRepository
            .saveTestModeSetting(false)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .andThen(
                squareAuthorizationHelper
                    .attemptAuthorization(squareSettings)
            )
            .subscribe(
                {
                    LOG.debug("Reader SDK successfully authorized")
                },
                { e ->
                    posErrorHandler.handleSdkAuthorizationFailedError()
                    LOG.error("Error in Deauth/Auth Stream", e)
                }
            )
            .addTo(this)
    }

    /**
     * Authorizes directly with no scheduler set, so the work runs on the thread
     * attemptAuthorization uses. Any failure shows the authorization-failed error as well as being
     * logged.
     */
    private fun performAuthorization(squareSettings: SquareSettingsWithLocations) {
        squareAuthorizationHelper
            .attemptAuthorization(squareSettings)
            .subscribe(
                {
                    LOG.debug("Reader SDK successfully authorized")
                },
                { e ->
                    posErrorHandler.handleSdkAuthorizationFailedError()
                    LOG.error("Error in Deauth/Auth Stream", e)
                }
            )
            .addTo(this)
    }

    /**
     * Deauthorization starts before super.onCleared and, unlike the other subscriptions, is not
     * passed to addTo.
     */
    override fun onCleared() {
        authorizationManager
            .deauthorize()
            .subscribeOn(schedulerProvider.main)
            .observeOn(schedulerProvider.main)
            .subscribe(
                {
                    LOG.debug("Reader SDK deauthorized")
                },
                { e ->
                    LOG.error("Error deauthorizing Reader SDK", e)
                }
            )
        super.onCleared()
    }
}
