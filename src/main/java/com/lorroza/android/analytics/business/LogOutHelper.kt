/*
 * Performs a full sign-out. It clears the auth and user stores, unregisters push for the stored
 * site, and wipes the saved metric, time period, granularity and comparison selections, the
 * caches, the site config and the secure tokens. It then calls AppManagementHelper.logout.
 */
package com.lorroza.android.analytics.business

import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay
import com.lorroza.android.analytics.store.CacheHelper
import com.lorroza.android.analytics.store.SelectedComparisonStore
import com.lorroza.android.analytics.store.SelectedGranularityStore
import com.lorroza.android.analytics.store.SelectedMetricStore
import com.lorroza.android.analytics.store.SiteConfigStore
import com.lorroza.android.analytics.store.TimePeriodStore
import com.lorroza.android.appmanagement.AppManagementHelper
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.squarespaceapi.ClientDepot

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class LogOutHelper @Inject constructor(
    private val authStore: AuthStore,
    private val userStore: UserStore,
        private val selectedMetricStore: SelectedMetricStore,
        private val timePeriodStore: TimePeriodStore,
        private val cacheHelper: CacheHelper,
        private val selectedGranularityStore: SelectedGranularityStore,
        private val selectedComparisonStore: SelectedComparisonStore,
        private val siteConfigStore: SiteConfigStore,
    private val pushSettingsRepositoryRelay: PushSettingsRepositoryRelay,
    private val clientDepot: ClientDepot,

    private val appManagementHelper: AppManagementHelper
    ) {
    fun logOut() {
        authStore.clear()
        // The site identifier is read before userStore.clear() runs below. Push unregistration is
        // skipped when no identifier is stored.
        userStore.siteIdentifier?.let { id -> pushSettingsRepositoryRelay.unregisterAllSitesFromPush(id) }
        userStore.clear()
        selectedMetricStore.clear()
        timePeriodStore.clear()
        selectedGranularityStore.clear()
        selectedComparisonStore.clear()
        cacheHelper.clearCaches()
        siteConfigStore.clear()
        // Drops the secure tokens held by the client depot, along with the auth data cleared at
        // the top.
        clientDepot.clearSecureTokens()

        // This runs last, after all the local account and analytics state has been cleared.
        appManagementHelper.logout()
    }
}
