/*
 * Binds the generic repository relay to traffic overview data from the card repository, as one
 * injected shared instance.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repository.TrafficOverviewCardRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrafficOverviewCardRepositoryRelay
@Inject constructor(
    repository: TrafficOverviewCardRepository,
    authExpiredRelay: AuthExpiredRelay
) : RepositoryRelay<TrafficOverview>(repository, authExpiredRelay) {
    // Returns the same model class as the details relay; the two relays differ only in the
    // repository they wrap.
    override fun getDataType(): Class<TrafficOverview> {
        return TrafficOverview::class.java
    }
}
