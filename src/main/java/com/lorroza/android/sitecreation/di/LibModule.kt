/*
 * Supplies one SiteCreationClient per component, built from ClientDepot's retrofitter and an
 * OpEventLogger.
 */
package com.lorroza.android.sitecreation.di

import com.lorroza.android.sitecreation.api.SiteCreationClient
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.operational.OpEventLogger

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LibModule {

    @Provides
    @Singleton
    fun providesSiteCreationClient(
        clientDepot: ClientDepot,
        opEventLogger: OpEventLogger
    ): SiteCreationClient {
        val retrofitter = clientDepot.retrofitter
        return SiteCreationClient(retrofitter, opEventLogger)
    }
}
