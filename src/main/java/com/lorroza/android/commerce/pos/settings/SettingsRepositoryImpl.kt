/*
 * Stores and serves point-of-sale settings for the signed-in site by joining a remote API with
 * local DAOs. Each public method first reads the current auth id from AuthStore and turns a null
 * website id or identifier into NullWebsiteIdException. Website ids key local storage, while
 * identifiers scope each PosClient call. refreshPosSettings fetches server settings and rewrites
 * the generic, Square location and Square settings tables, which the observe methods then stream
 * from the DAOs. Tax coordinates are checked by PosGeocoder before they are stored and are turned
 * back into addresses on read.
 */
package com.lorroza.android.commerce.pos.settings

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullWebsiteIdException
import com.lorroza.android.commerce.common.extensions.rx.extractBody
import com.lorroza.android.commerce.pos.api.PosClient
import com.lorroza.android.commerce.pos.api.PosRequestGenerator
import com.lorroza.android.commerce.pos.api.settings.AuthorizationCodeResponse
import com.lorroza.android.commerce.pos.api.settings.PaymentProviderType
import com.lorroza.android.commerce.pos.api.settings.PosAnalyticsResponse
import com.lorroza.android.commerce.pos.api.settings.SiteSettingsResponse
import com.lorroza.android.commerce.pos.api.settings.TaxLatLng
import com.lorroza.android.commerce.pos.api.settings.TaxLocation
import com.lorroza.android.commerce.pos.api.settings.TaxRateErrorMapper
import com.lorroza.android.commerce.pos.api.settings.TaxRateResponse
import com.lorroza.android.commerce.pos.settings.display.DisplaySettings
import com.lorroza.android.commerce.pos.settings.display.DisplaySettingsDao
import com.lorroza.android.commerce.pos.settings.display.DisplaySettingsEntityConverter
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsDao
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsEntity
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsEntityConverter
import com.lorroza.android.commerce.pos.settings.square.SelectedLocationEntity
import com.lorroza.android.commerce.pos.settings.square.SquareLocationEntityConverter
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsDao
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsEntityConverter
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsWithLocations
import com.lorroza.android.commerce.pos.settings.taxes.TaxesDao
import com.lorroza.android.commerce.pos.settings.taxes.TaxesEntityConverter
import com.lorroza.android.commons.util.Logger

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

import org.joda.time.DateTime

import retrofit2.Response

/**
 * Implements SettingsRepository on top of the injected DAOs, converters, geocoder and PosClient.
 * Apart from the logger it keeps no state, so every read goes to a DAO or to the network.
 */
class SettingsRepositoryImpl @Inject constructor(
    private val displaySettingsDao: DisplaySettingsDao,
    private val authStore: AuthStore,
    private val displaySettingsConverter: DisplaySettingsEntityConverter,
    private val requestGenerator: PosRequestGenerator,
    private val posClient: PosClient,
    private val locationEntityConverter: SquareLocationEntityConverter,
    private val squareSettingsDao: SquareSettingsDao,
    private val squareSettingsEntityConverter: SquareSettingsEntityConverter,
    private val taxesDao: TaxesDao,
    private val taxesEntityConverter: TaxesEntityConverter,
    private val posSettingsDao: PosSettingsDao,
    private val posSettingsEntityConverter: PosSettingsEntityConverter,
    private val posGeocoder: PosGeocoder,
    private val taxRateErrorMapper: TaxRateErrorMapper
) : SettingsRepository {
    /**
     * Internal and mutable, so code in the same module can replace the logger.
     */
    internal var log = Logger(SettingsRepositoryImpl::class)

    override fun saveDisplaySettings(displaySettings: DisplaySettings): Completable {
        // Maybe.fromCallable defers the auth lookup until subscription and completes empty when
        // websiteId is null, and switchIfEmpty turns that into NullWebsiteIdException. The methods
        // below repeat this prefix with websiteId or identifier.
        return Maybe.fromCallable { authStore.currentAuthId.websiteId }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .map {
                displaySettingsConverter.convertToEntity(displaySettings, it)
            }
            .flatMapCompletable {
                // The insert runs inside fromAction, so it executes at subscription on the
                // subscriber's scheduler, and any DAO exception becomes the Completable's error.
                Completable.fromAction { displaySettingsDao.insert(it) }
            }
    }

    override fun getDisplaySettings(): Maybe<DisplaySettings> {
        return Maybe.fromCallable { authStore.currentAuthId.websiteId }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMapMaybe {
                // An empty DAO result completes the Maybe without calling the converter, so
                // missing settings give completion with no value rather than an error.
                displaySettingsDao.getDisplaySettings(it)
            }
            .map {
                displaySettingsConverter.convertFromEntity(it)
            }
    }

    override fun observeDisplaySettings(): Observable<DisplaySettings> {
        return Maybe.fromCallable { authStore.currentAuthId.websiteId }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMapPublisher { websiteId ->
                displaySettingsDao.observeDisplaySettings(websiteId)
            }
            .map {
                // flatMapPublisher makes the DAO Flowable the source, so each value it emits is
                // converted here until disposal; toObservable drops backpressure.
                displaySettingsConverter.convertFromEntity(it)
            }
            .toObservable()
    }

    override fun getAuthorizationCode(locationId: String): Single<AuthorizationCodeResponse> {
        // Authorization requests are scoped by the user identifier, not the website id. A null
        // identifier still surfaces as NullWebsiteIdException.
        return Maybe.fromCallable { authStore.currentAuthId.identifier }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap { userId ->
                val request = requestGenerator.generateAuthorizationCodeRequest(locationId)
                // extractBody below unwraps the Retrofit Response. doOnError only logs, so the
                // error still reaches the subscriber.
                posClient.withIdentifier(userId)
                    .getAuthorizationCode(request)
            }
            .extractBody()
            .doOnError { throwable ->
                log.error("Error fetching authorization code", throwable)
            }
    }

    override fun refreshPosSettings(skipErrorHandler: Boolean): Completable {
        // A null authId, websiteId or identifier becomes NullWebsiteIdException here, so the !!
        // below never fails.
        return Maybe.fromCallable { authStore.currentAuthId }
            .filter { it.websiteId != null && it.identifier != null }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap { authId ->
                Singles.zip(
                    Single.just(authId.websiteId!!),
                    posClient.withIdentifier(authId.identifier!!)
                        .getPosSettings(skipErrorHandler)
                        .extractBody()
                )
            }
            .flatMapCompletable { (websiteId, posSettingsResponse) ->
                Completable.fromAction {
                    // These writes run in order within one action. An exception at any step skips
                    // the remaining steps and fails the Completable.
                    posSettingsDao.insert(
                        posSettingsEntityConverter.convertToEntity(
                            posSettingsResponse,
                            websiteId
                        )
                    )

                    // Stored locations for this website are cleared before the response's list is
                    // inserted, so locations absent from the latest response do not remain. An
                    // empty list leaves no locations for the website.
                    squareSettingsDao.deleteLocationsForWebsiteId(websiteId)
                    squareSettingsDao.insert(
                        posSettingsResponse
                            .squareSettings
                            .availableSquareLocations
                            .map {
                                locationEntityConverter.convertToEntity(it, websiteId)
                            }
                    )

                    // Square settings are written last, after their locations have been replaced.
                    squareSettingsDao.insert(
                        squareSettingsEntityConverter.convertToEntity(
                            posSettingsResponse.squareSettings,
                            websiteId
                        )
                    )
                }

            }
            .doOnError {
                // Logs any failure, including NullWebsiteIdException from the prefix, and passes
                // the error on unchanged.
                log.error("Error fetching POS settings", it)
            }
    }

    override fun observeSquareSettings(): Observable<SquareSettingsWithLocations> {
        // No conversion is applied; the DAO's SquareSettingsWithLocations values pass straight
        // through to the Observable.
        return Maybe.fromCallable { authStore.currentAuthId.websiteId }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMapPublisher { websiteId -> squareSettingsDao.observeSquareSettings(websiteId) }
            .toObservable()
    }

    override fun observePosSettings(): Observable<PosSettingsEntity> {
        return Maybe.fromCallable { authStore.currentAuthId.websiteId }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMapPublisher { websiteId -> posSettingsDao.observePosSettingsForWebsiteId(websiteId) }
            .toObservable()
    }

    override suspend fun fetchPosSettings(): Result<PosSettingsEntity> {
        // runCatching turns a missing websiteId, missing settings or a DAO error into a failed
        // Result instead of throwing. A CancellationException is rethrown so cancellation
        // propagates.
        return runCatching {
            val websiteId = authStore.currentAuthId.websiteId ?: throw NullWebsiteIdException()
            // A null DAO result is treated as a failure, so a successful Result always carries
            // stored settings.
            posSettingsDao.fetchPosSettingsForWebsiteId(websiteId)
                ?: throw NoSuchElementException("No POS settings saved for website $websiteId")
        }.onFailure { if (it is CancellationException) throw it }
    }

    override fun selectLocation(locationId: String): Completable {
        return Maybe.fromCallable { authStore.currentAuthId.websiteId }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMapCompletable { websiteId ->

                Completable.fromAction {
                    // Records the chosen location for this website. The id is not checked here
                    // against the stored Square locations.
                    squareSettingsDao.insert(SelectedLocationEntity(websiteId, locationId))
                }
            }
    }

    override fun clearSelectedLocation(): Completable {
        return Maybe.fromCallable { authStore.currentAuthId.websiteId }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMapCompletable { websiteId ->

                Completable.fromAction {
                    // Deletes only this website's selected location; selections stored for other
                    // websites stay as they are.
                    squareSettingsDao.deleteSelectedLocationForWebsiteId(websiteId)
                }
            }
    }

    override fun getTaxRate(address: TaxLocation): Single<TaxRateResponse> {
        return Maybe.fromCallable { authStore.currentAuthId.identifier }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap {
                val rateRequest = requestGenerator.generateTaxRateRequest(address)
                // Tax-rate failures pass through taxRateErrorMapper before the body is extracted,
                // unlike the other network calls here, which use extractBody alone.
                posClient.withIdentifier(it).getTaxRates(rateRequest).unwrapErrorResponse(taxRateErrorMapper)
            }
    }

    override fun saveTaxLatLng(taxLatLng: TaxLatLng): Completable {
        return Maybe.fromCallable { authStore.currentAuthId.websiteId }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap { websiteId ->
                Singles.zip(
                    Single.just(websiteId),
                    posGeocoder.isLatLngValid(taxLatLng.latitude, taxLatLng.longitude)
                        .onErrorReturnItem(false)
                )
            }
            .flatMapCompletable { (websiteId, isValid) ->
                Completable.fromAction {
                    // A geocoder error was mapped to false above, so invalid or unverifiable
                    // coordinates complete successfully without being stored. A caller cannot tell
                    // a skipped write from a saved one.
                    if (isValid) {
                        taxesDao.insert(
                            taxesEntityConverter.convertToEntity(
                                taxLatLng,
                                websiteId
                            )
                        )
                    }
                }
            }
    }

    override fun observeTaxLatLng(): Observable<TaxLatLng> {
        // A null websiteId completes the callable empty, so the switchIfEmpty below raises
        // NullWebsiteIdException.
        return Maybe.fromCallable<String> { authStore.currentAuthId.websiteId }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMapPublisher { websiteId -> taxesDao.observeTaxesLatLng(websiteId) }
            .map(taxesEntityConverter::convertToTaxLatLng)
            .toObservable()
    }

    override fun observeTaxLocation(): Observable<TaxLocation> {
        // switchMapSingle drops a pending lookup when newer coordinates arrive, so only the
        // address for the latest emission is delivered.
        return observeTaxLatLng()
            .switchMapSingle {
                // An error from getAddress ends the whole Observable, since switchMapSingle
                // forwards errors from the inner Single.
                posGeocoder.getAddress(it.latitude, it.longitude)
            }
    }

    override fun getTaxLocation(): Maybe<TaxLocation> {
        return Maybe.fromCallable<String> { authStore.currentAuthId.websiteId }
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMapMaybe(taxesDao::getTaxesLatLng)
            .flatMapSingleElement {
                // Runs only when the DAO returned coordinates. With none stored, the Maybe
                // completes empty and no geocoding takes place.
                posGeocoder.getAddress(it.latitude, it.longitude)
            }

    }

    override fun disconnectSquareAccount(): Completable {

        return Maybe.fromCallable<String> {
            authStore.currentAuthId.identifier
        }.switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap {
                // ignoreElement discards the response value, so completion means only that the
                // call emitted a value.
                posClient.withIdentifier(it)
                    .disconnectPaymentProvider(PaymentProviderType.SQUARE)
            }
            .ignoreElement()
    }

    override fun getSiteSettings(): Single<SiteSettingsResponse> {
        return Maybe.fromCallable<String> {
            authStore.currentAuthId.identifier
        }.switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap {
                // Returns the body of the site settings response; nothing is stored locally.
                posClient.withIdentifier(it).getSiteSettings()
            }
            .extractBody()
    }

    override fun saveTestModeSetting(enabled: Boolean): Completable {
        return Maybe.fromCallable<String> {
            authStore.currentAuthId.identifier
        }.switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap {
                posClient.withIdentifier(it).updateTestMode(enabled)
            }.flatMapCompletable {
                // Once the test-mode update emits, refreshPosSettings runs with its default
                // argument and reloads settings into the DAOs. The returned Completable finishes
                // only after that refresh.
                refreshPosSettings()
            }
    }

    override fun getPosAnalytics(
        start: DateTime,
        end: DateTime
    ): Single<PosAnalyticsResponse> {
        return Maybe.fromCallable<String> {
            authStore.currentAuthId.identifier
        }.switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMap {
                // Joda DateTime.toString produces ISO 8601 text with the zone offset, so the range
                // is sent in that form.
                posClient.withIdentifier(it).getPosAnalytics(start.toString(), end.toString())
            }.extractBody()
    }

    // Maps request errors through the given mapper, then extracts the response body.
    private fun <T> Single<Response<T>>.unwrapErrorResponse(taxRateErrorMapper: TaxRateErrorMapper) =
        this.onErrorResumeNext {
            // The mapping sits upstream of extractBody, so errors raised by extractBody itself do
            // not pass through the mapper.
            Single.error(taxRateErrorMapper.convert(it))
        }.extractBody()
}
