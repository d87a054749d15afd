/*
 * Builds app-wide services for Dagger from the Application, its Context and other bindings.
 * Providers marked @Singleton create one instance per component that includes this module, and the
 * rest build a new object on every injection. Two same-typed PreferenceAccessor bindings are told
 * apart by qualifiers.
 */
package com.lorroza.android.squarespaceapp.di.module

import com.lorroza.android.squarespaceapp.di.SquarespaceAppPreferences
import com.lorroza.android.squarespaceapp.di.EditorPreferences
import android.app.Application
import android.content.Context
import android.content.res.Resources

import androidx.preference.PreferenceManager

import com.lorroza.android.api.interceptors.LocaleListFactory
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.app.SessionManager
import com.lorroza.android.commons.app.monitor.ApplicationLifecycleMonitor
import com.lorroza.android.commons.device.DeviceInfo
import com.lorroza.android.commons.network.NetworkInfo
import com.lorroza.android.deeplink.util.IntentSupportChecker
import com.lorroza.android.logger.AndroidLogger
import com.lorroza.android.pushmessaging.api.DeviceClient
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.mobile.logger.Logger

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.util.Locale

import javax.inject.Named
import javax.inject.Singleton

@Module
internal class ApplicationModule {

    /**
     * Unscoped, so each injection wraps the SquarespaceClient binding in a new DeviceClient.
     */
    @Provides
    fun provideDeviceClient(squarespaceClient: SquarespaceClient): DeviceClient = DeviceClient(squarespaceClient)

    @Provides
    fun providesApplicationInfo(application: Application): ApplicationInfo = ApplicationInfo(application)

    @Provides
    fun providesDeviceInfo(): DeviceInfo = DeviceInfo()

    @Provides
    fun providesResources(application: Application): Resources = application.resources

    @Provides
    fun providesIntentSupportChecker(application: Application): IntentSupportChecker =
            IntentSupportChecker(application)

    /**
     * Singleton, so the SessionManager below and every other injection point receive one shared
     * monitor.
     */
    @Provides
    @Singleton
    fun providesApplicationLifecycleMonitor(application: Application): ApplicationLifecycleMonitor =
            ApplicationLifecycleMonitor(application)

    @Provides
    @Singleton
    fun providesSessionManager(applicationLifecycleMonitor: ApplicationLifecycleMonitor): SessionManager =
            SessionManager(applicationLifecycleMonitor)

    @Provides
    @Singleton
    fun providesNetworkInfo(application: Application): NetworkInfo = NetworkInfo(application)

    /**
     * Unscoped, so the locale list is rebuilt from the Application on every injection.
     */
    @Provides
    fun providesLocaleList(application: Application): List<Locale> =
            LocaleListFactory.createAndroidOsLocales(application)

    @Provides
    fun providesLoggerFactory(): Logger.Factory = AndroidLogger.Factory()

    @Provides
    @Named(CACHE_DIRECTORY)
    fun providerCacheDirectory(application: Application): File = application.cacheDir

    /**
     * Opens a private SharedPreferences file by the literal name below. Renaming it would open a
     * different, empty file and leave earlier values unread.
     */
    @Provides
    @Singleton
    @SquarespaceAppPreferences
    fun providesPreferenceAccessor(@ApplicationContext context: Context): PreferenceAccessor =
            PreferenceAccessor(context.getSharedPreferences("SquarespaceAppSharedPrefs", Context.MODE_PRIVATE))

    /**
     * Uses the context's default SharedPreferences, which is a separate file from the one above,
     * so the two accessors never share keys.
     */
    @Provides
    @Singleton
    @EditorPreferences
    fun providesEditorPreferenceAccessor(@ApplicationContext context: Context): PreferenceAccessor =
            PreferenceAccessor(PreferenceManager.getDefaultSharedPreferences(context))

    companion object {
        // Name key for the cache directory binding, which injection sites must pass to @Named.
        const val CACHE_DIRECTORY = "cache_directory"
    }
}
