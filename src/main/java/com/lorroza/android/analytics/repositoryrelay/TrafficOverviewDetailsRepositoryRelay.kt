/*
 * Binds the generic repository relay to traffic overview data from the details repository, as one
 * injected shared instance.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repository.TrafficOverviewDetailsRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrafficOverviewDetailsRepositoryRelay
@Inject constructor(
    repository: TrafficOverviewDetailsRepository,
    authExpiredRelay: AuthExpiredRelay
) : RepositoryRelay<TrafficOverview>(repository, authExpiredRelay) {

    // Returns the class itself because the erased type argument cannot be read at run time.
    override fun getDataType(): Class<TrafficOverview> {
        return TrafficOverview::class.java
    }

}
