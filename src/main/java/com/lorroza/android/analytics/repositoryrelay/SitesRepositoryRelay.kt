/*
 * Binds the generic repository relay to the sites model as one injected shared instance, built
 * from the sites repository and the auth-expired relay.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.analytics.repository.SitesRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SitesRepositoryRelay
@Inject constructor(
    repository: SitesRepository,
    authExpiredRelay: AuthExpiredRelay
) : RepositoryRelay<Sites>(repository, authExpiredRelay) {

    override fun getDataType(): Class<Sites> {
        return Sites::class.java
    }
}
