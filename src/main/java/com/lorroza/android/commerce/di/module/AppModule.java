/*
 * Dagger module that supplies app-wide services: an event bus, a version metadata checker, a
 * storage accessor, and a Geocoder, the last two built from the application context. Every
 * provider is static, so Dagger calls them without creating a module instance.
 */
package com.lorroza.android.commerce.di.module;

import android.content.Context;
import android.location.Geocoder;

import com.lorroza.android.appmanagement.providers.version.VersionMetadataChecker;
import com.lorroza.android.appmanagement.providers.version.VersionMetadataClient;
import com.lorroza.android.commerce.internal.StorageAccessor;
import com.lorroza.android.commerce.otto.MainThreadBus;
import com.lorroza.android.tracker.operational.OpEventLogger;
import com.squareup.otto.Bus;

import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application module to provide the app components needed.
 */
@dagger.Module
public abstract class AppModule {

    /**
     * A single MainThreadBus per component, so every injection point shares the same bus.
     */
    @Provides
    @Singleton
    static Bus provideBus() {
        return new MainThreadBus();
    }

    @Provides
    @Singleton
    static VersionMetadataChecker provideVersionMetadataChecker(VersionMetadataClient versionMetadataClient, OpEventLogger opEventLogger) {
        return new VersionMetadataChecker(versionMetadataClient, opEventLogger);
    }

    @Provides
    @Singleton
    static StorageAccessor provideStorageAccessor(@ApplicationContext Context context) {
        return new StorageAccessor(context);
    }

    /**
     * Not scoped, so each injection point gets a fresh Geocoder.
     */
    @Provides
    static Geocoder provideGeocoder(@ApplicationContext Context context) {
        return new Geocoder(context);
    }
}
