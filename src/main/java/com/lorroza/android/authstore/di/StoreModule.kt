/*
 * A Hilt module in the singleton component that opens four private SharedPreferences files by name
 * and builds the app's stores on top of them. Each file is provided under a @Named qualifier equal
 * to its file name. Each store provider asks for the qualifier it needs, so AuthStore reads
 * auth_store, GeneralPrefs reads general_store and UserStore reads user_store. UserSessionStore is
 * built from the singleton AuthStore together with the other app-wide services. CookieManager is
 * the only binding here that is not a singleton.
 */
package com.lorroza.android.authstore.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.GeneralPrefs
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.UserSessionStore
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.app.SessionManager
import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.files.FileAccessProvider
import com.lorroza.android.files.storage.FileCacher
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.android.tracker.crashreporting.CrashReporter
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracker.operational.OpEventMetadataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

/**
 * Provides the preference stores of the signed-in user and the shared storage services.
 */
@Module
@InstallIn(SingletonComponent::class)
class StoreModule {

    @Provides
    @Named(GENERAL_STORE)
    @JvmName("provideGeneralStoreSharedPrefs\$auth_release")
    internal fun provideGeneralStoreSharedPrefs(application: Application): SharedPreferences =
        application.getSharedPreferences(GENERAL_STORE, Context.MODE_PRIVATE)

    /**
     * This user_store file backs UserStore through providesLoggedInDataStore.
     */
    @Provides
    @Named(USER_STORE)
    @JvmName("provideLoggedInStoreSharedPrefs\$auth_release")
    internal fun provideLoggedInStoreSharedPrefs(application: Application): SharedPreferences =
        application.getSharedPreferences(USER_STORE, Context.MODE_PRIVATE)

    @Provides
    @Named(META_STORE)
    @JvmName("provideMetaStoreSharedPrefs\$auth_release")
    internal fun provideMetaStoreSharedPrefs(application: Application): SharedPreferences =
        application.getSharedPreferences(META_STORE, Context.MODE_PRIVATE)

    @Provides
    @Named(AUTH_STORE)
    @JvmName("provideAuthSharedPrefs\$auth_release")
    internal fun provideAuthSharedPrefs(application: Application): SharedPreferences =
        application.getSharedPreferences(AUTH_STORE, Context.MODE_PRIVATE)

    /**
     * As a singleton, every injection of AuthStore shares one instance and one PreferenceAccessor
     * over auth_store.
     */
    @Provides
    @Singleton
    fun providesAuthStore(@Named(AUTH_STORE) sharedPreferences: SharedPreferences, clientDepot: ClientDepot): AuthStore =
        AuthStore(PreferenceAccessor(sharedPreferences), clientDepot)

    /**
     * GeneralPrefs takes the raw SharedPreferences, unlike AuthStore and UserStore, which get a
     * PreferenceAccessor.
     */
    @Provides
    @Singleton
    fun providesGeneralPrefs(@Named(GENERAL_STORE) sharedPreferences: SharedPreferences): GeneralPrefs =
        GeneralPrefs(sharedPreferences)

    /**
     * UserStore wraps the user_store file through a PreferenceAccessor.
     */
    @Provides
    @Singleton
    fun providesLoggedInDataStore(@Named(USER_STORE) sharedPreferences: SharedPreferences): UserStore =
        UserStore(PreferenceAccessor(sharedPreferences))

    /**
     * UserSessionStore receives the singleton AuthStore above, so the session store and code that
     * injects AuthStore directly use the same instance.
     */
    @Provides
    @Singleton
    fun providesUserSessionStore(
        applicationInfo: ApplicationInfo,
        sessionManager: SessionManager,
        authStore: AuthStore,
        eventMetadataStore: OpEventMetadataStore,
        crashReporter: CrashReporter
    ): UserSessionStore = UserSessionStore(applicationInfo, sessionManager, authStore, eventMetadataStore, crashReporter)

    /**
     * As a singleton, UserSessionStore and any other class that injects the metadata store share
     * one instance.
     */
    @Provides
    @Singleton
    fun providesOpEventMetadataStore(): OpEventMetadataStore = OpEventMetadataStore()

    /**
     * NetworkConnector gets the Application rather than an Activity context, which suits an object
     * that lives as long as the singleton component.
     */
    @Provides
    @Singleton
    fun providesNetworkConnector(application: Application): NetworkConnector = NetworkConnector(application)

    /**
     * opEventLogger is passed by name, after the file access provider is passed by position.
     */
    @Provides
    @Singleton
    fun providesFileCacher(fileAccessProvider: FileAccessProvider, opEventLogger: OpEventLogger): FileCacher =
        FileCacher(fileAccessProvider, opEventLogger = opEventLogger)

    /**
     * Unscoped: CookieManager.getInstance() hands back the process-wide instance each time.
     */
    @Provides
    fun providesCookieManager(): CookieManager = CookieManager.getInstance()

    /**
     * Each name is both the qualifier and the preferences file name.
     */
    companion object {
        // Changing one of these values renames its preferences file, so data saved under the old
        // name is no longer read.
        const val GENERAL_STORE = "general_store"
        const val USER_STORE = "user_store"
        const val META_STORE = "meta_store"
        const val AUTH_STORE = "auth_store"
    }
}
