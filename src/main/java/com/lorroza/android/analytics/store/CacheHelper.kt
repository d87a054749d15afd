/*
 * Collects the seventeen injected caches into one list and empties them all with a single call;
 * the helper itself is a single shared instance.
 */
package com.lorroza.android.analytics.store

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CacheHelper @Inject constructor(
        settingsCache: SettingsCache,
        abandonedCartCache: AbandonedCartCache,
        activityLogCache: ActivityLogCache,
        commerceOverviewCache: CommerceOverviewCache,
        popularContentCache: PopularContentCache,
        productsCache: ProductsCache,
        purchaseFunnelCache: PurchaseFunnelCache,
        subscribersCache: SubscribersCache,
        trafficOverviewCache: TrafficOverviewCache,
        trafficSourcesCache: TrafficSourcesCache,
        filteredPurchaseFunnelCache: FilteredPurchaseFunnelCache,
        geographyOverviewCache: GeographyOverviewCache,
        conversionsCache: ConversionsCache,
        sitesCache: SitesCache,
        googleSearchCache: GoogleSearchCache,
        anomalyReportCache: AnomalyReportCache,
        pushSettingsCache: PushSettingsCache
) {

    /**
     * Every constructor parameter appears here, so a new cache must be added both to the
     * constructor and to this list, or clearCaches will skip it.
     */
    private val caches = listOf<StoreCache>(
            settingsCache,
            abandonedCartCache,
            activityLogCache,
            commerceOverviewCache,
            popularContentCache,
            productsCache,
            purchaseFunnelCache,
            subscribersCache,
            trafficOverviewCache,
            trafficSourcesCache,
            filteredPurchaseFunnelCache,
            geographyOverviewCache,
            conversionsCache,
            sitesCache,
            googleSearchCache,
            anomalyReportCache,
            pushSettingsCache
    )

    fun clearCaches() {
        // Clears the caches in list order; if one clear throws, the caches after it are not
        // cleared.
        for (cache in caches) {
            cache.clear()
        }
    }

}
