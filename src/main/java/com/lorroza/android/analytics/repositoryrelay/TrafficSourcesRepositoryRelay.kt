/*
 * Binds the generic repository relay to traffic sources data as one injected shared instance,
 * built from its repository and the auth-expired relay.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.analytics.repository.TrafficSourcesRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrafficSourcesRepositoryRelay
@Inject constructor(
    repository: TrafficSourcesRepository,
    authExpiredRelay: AuthExpiredRelay
) : RepositoryRelay<TrafficSources>(repository, authExpiredRelay) {

    // Gives the concrete class for the erased type argument.
    override fun getDataType(): Class<TrafficSources> {
        return TrafficSources::class.java
    }

}
