/*
 * Provides singleton-component bindings for a location client, a Places client and the app-wide
 * external account linker used by the POS flow. The location and Places providers are unscoped, so
 * each injection builds a new client from the application context. Only the linker is cached, and
 * it is reached through the SQUARE_OAUTH name. The linker gets the auth identifier through a
 * lambda, so the identifier is read only when that lambda runs, and `!!` throws if it is null
 * then.
 */
package com.lorroza.android.commerce.pos.di

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.lorroza.android.api.connectedaccounts.ExternalAccountsLinker
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.operational.OpEventLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

/**
 * Supplies objects to the POS flow.
 */
@Module
@InstallIn(SingletonComponent::class)
class PosActivityModule {

    /**
     * No scope annotation, so every injection point gets a fresh client tied to the application
     * context rather than an activity.
     */
    @Provides
    fun provideFuseLocationProvider(
        @ApplicationContext context: Context
    ): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    @Provides
    fun providePlacesClient(@ApplicationContext context: Context): PlacesClient {
        // The Places SDK must already be initialized before this call, or it throws.
        return Places.createClient(context)
    }

    /**
     * One linker for the whole app, so the activity that receives the OAuth result hands it to
     * the linker that started the flow.
     */
    @Provides
    @Singleton
    @Named(SQUARE_OAUTH)
    fun providesExternalAccountLinker(
        schedulerProvider: SchedulerProvider,
        clientDepot: ClientDepot,
        authStore: AuthStore,
        opEventLogger: OpEventLogger
    ) = ExternalAccountsLinker(
        schedulerProvider,
        clientDepot,
        { authStore.currentAuthId.identifier!! },
        "squarespace-app://external",
        opEventLogger
    )

}
