package com.lorroza.android.commerce.pos.settings.square

import com.lorroza.android.commerce.pos.checkout.AuthorizationManager
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Logic related to Square authorization within the POS application
 */
class SquareAuthorizationHelper @Inject constructor(
    private val authorizationManager: AuthorizationManager,
    private val settingsRepository: SettingsRepository,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Handles all the different steps involved in doing Square authorization. This selects a
     * [SquareLocationEntity] (manually chosen by the user or a fallback), deauthorizes, fetches
     * the associated auth code and then authorizes with it.
     */
    fun attemptAuthorization(squareSettings: SquareSettingsWithLocations): Completable {
        // The location is saved before the deauthorize call, so the stored selection stays changed
        // if a later step fails. Repository calls run on io and AuthorizationManager calls on
        // main. The first failing step ends the Completable with its error.
        return getLocation(squareSettings)
            .subscribeOn(schedulerProvider.computation)
            .observeOn(schedulerProvider.io)
            .flatMap { location ->
                settingsRepository.selectLocation(location.id).andThen(Single.just(location))
            }
            .observeOn(schedulerProvider.main)
            .flatMap { location ->
                authorizationManager.deauthorize().andThen(Single.just(location))
            }
            .observeOn(schedulerProvider.io)
            .flatMap { location ->
                settingsRepository.getAuthorizationCode(location.id)
            }
            .observeOn(schedulerProvider.main)
            .flatMapCompletable { authCodeResponse ->
                authorizationManager.authorize(authCodeResponse.authCode).ignoreElement()
            }
    }

    /**
     *  Gets the chosen location based on the [SelectedLocationEntity]. If there is no manually
     *  chosen location, fall back to the first mobile location available, based on location type
     *  and then fall back to the first location available.
     */
    fun getLocation(squareSettings: SquareSettingsWithLocations): Single<SquareLocationEntity> {
        return Single.fromCallable {
            // Only the first selected entry is used. An empty list gives null, so nothing matches.
            val selectedLocation = squareSettings.selectedLocation.firstOrNull()
            val selectedLocationMatch = squareSettings.locations.firstOrNull {
                it.id == selectedLocation?.locationId
            }

            // Example: locations [A PHYSICAL, B MOBILE] with a selected id that is not in the list
            // gives B. An empty locations list makes first() throw, and fromCallable emits that as
            // an error.
            selectedLocationMatch ?: (
                squareSettings.locations.firstOrNull { it.type == LocationTypeEntity.MOBILE }
                    ?: squareSettings.locations.first()
                )
        }
    }

    // If there is *no* selected location, we'll take the fallback (as described in #getLocation)
    // and mark that as the newly selected location.
    fun selectLocation(squareSettings: SquareSettingsWithLocations): Completable {
        // The location returned by getLocation is always written, even when it is already the
        // selected one.
        return getLocation(squareSettings)
            .subscribeOn(schedulerProvider.computation)
            .observeOn(schedulerProvider.io)
            .flatMapCompletable { location ->
                settingsRepository.selectLocation(location.id)
            }
    }
}
