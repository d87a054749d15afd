/*
 * Coordinates a full refresh of the analytics relays. Settings are pulled first, and then only the
 * relays whose data type the enabled features allow are refreshed in parallel. Every relay is
 * marked loading at call time, before the returned Completable is subscribed. On failure,
 * handleError either re-requests the filtered relays using cached settings or marks every relay
 * failed.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.business.OverviewOrderHelper
import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.ApiPermissionException
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Refresher @Inject constructor(
    private val settingsRelay: SettingsRepositoryRelay,
    private val overviewOrderHelper: OverviewOrderHelper,
    commerceOverviewRepositoryRelay: CommerceOverviewRepositoryRelay,
    trafficOverviewDetailsRepositoryRelay: TrafficOverviewDetailsRepositoryRelay,
    trafficOverviewCardRepositoryRelay: TrafficOverviewCardRepositoryRelay,
    purchaseFunnelRepositoryRelay: PurchaseFunnelRepositoryRelay,
    popularContentRepositoryRelay: PopularContentRepositoryRelay,
    trafficSourcesRepositoryRelay: TrafficSourcesRepositoryRelay,
    abandonedCartRepositoryRelay: AbandonedCartRepositoryRelay,
    activityLogRepositoryRelay: ActivityLogRepositoryRelay,
    subscribersRepositoryRelay: SubscribersRepositoryRelay,
    filteredPurchaseFunnelRepositoryRelay: FilteredPurchaseFunnelRepositoryRelay,
    geographyOverviewRepositoryRelay: GeographyOverviewRepositoryRelay,
    conversionsRepositoryRelay: ConversionsRepositoryRelay,
    googleSearchRepositoryRelay: GoogleSearchRepositoryRelay
) {
    companion object {
        private val LOG = Logger(Refresher::class.java)
    }

    /**
     * These are the thirteen relays this class drives; settingsRelay is kept apart because it is
     * pulled first and decides which of these run.
     */
    private val allRelays = listOf<RepositoryRelay<*>>(
        commerceOverviewRepositoryRelay,
        trafficOverviewDetailsRepositoryRelay,
        trafficOverviewCardRepositoryRelay,
        purchaseFunnelRepositoryRelay,
        popularContentRepositoryRelay,
        trafficSourcesRepositoryRelay,
        abandonedCartRepositoryRelay,
        activityLogRepositoryRelay,
        subscribersRepositoryRelay,
        filteredPurchaseFunnelRepositoryRelay,
        geographyOverviewRepositoryRelay,
        conversionsRepositoryRelay,
        googleSearchRepositoryRelay
    )

    /**
     * Starts refreshing data, filtered to what is supported by the overview features
     */
    fun requestRefresh(): Completable {
        LOG.debug("Starting refresh")

        //emit loading while everything refreshes
        for (relay in allRelays) {
            // Runs eagerly at call time, even for relays the settings later filter out, and even
            // if the returned Completable is never subscribed.
            relay.publishLoading()
        }

        return settingsRelay.observeRefresh()
            .flatMapCompletable { settings ->
                val relays = filteredRelays(settings)
                val completables = relays.map { relay ->
                    relay.observeRefresh().toCompletable()
                }
                // Completes once every filtered relay's pull succeeds. If any pull fails, the
                // merged Completable errors, so a relay failure reaches handleError just as a
                // settings failure does.
                Completable.merge(completables)
            }
            .doOnError { throwable -> handleError(throwable) }
            .doOnComplete { LOG.debug("Settings refreshing ok") }
    }

    /**
     * Keeps the relays whose getDataType() is available for the feature set built from
     * settings.features, preserving the order of allRelays.
     */
    private fun filteredRelays(settings: AnalyticsSettings): List<RepositoryRelay<*>> {
        val set = overviewOrderHelper.overviewSetFromFeatureList(settings.features)
        return allRelays.filter { repositoryRelay->
            overviewOrderHelper.dataTypeAvailableForFeatures(repositoryRelay.getDataType(), set)
        }
    }

    private fun handleError(throwable:Throwable) {
        LOG.error("Error refreshing settings", throwable)
        // A permission error returns here, leaving each relay with whatever state it last
        // published.
        if (throwable is ApiPermissionException) {
            //do nothing!
            return
        }

        if (settingsRelay.hasCached()) {
            // hasCached() has just checked that cached.data is not null, so the !! holds here.
            val settings = settingsRelay.cached.data!!

            val relays = filteredRelays(settings)
            for (relay in relays) {
                // A self-subscribing refresh: its results reach each relay's BehaviorRelay, while
                // the Completable returned by requestRefresh still ends in error.
                relay.requestRefresh()
            }
            LOG.debug("Error refreshing settings, publishing cached")
        } else {
            for (relay in allRelays) {
                // Without settings there is nothing to filter by, so every relay is marked failed
                // with a generic exception.
                relay.publishFailed()
            }
            LOG.debug("Error refreshing settings, no cached")
        }
    }
}
