/*
 * Wires the geography-overview repository and the auth-expiry relay into the shared
 * RepositoryRelay for GeographyOverview, as one injected instance per component.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.repository.GeographyOverviewRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeographyOverviewRepositoryRelay
@Inject
constructor(
        repository: GeographyOverviewRepository,
        authExpiredRelay: AuthExpiredRelay
) : RepositoryRelay<GeographyOverview>(repository, authExpiredRelay) {

    // Gives the model class at runtime, because the generic type argument is erased.
    override fun getDataType(): Class<GeographyOverview> = GeographyOverview::class.java
}
