/*
 * Wires the commerce-overview repository and the auth-expiry relay into the shared RepositoryRelay
 * for CommerceOverview, as one injected instance per component.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repository.CommerceOverviewRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommerceOverviewRepositoryRelay
@Inject constructor(repository: CommerceOverviewRepository, authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<CommerceOverview>(repository, authExpiredRelay) {

    // Gives the model class at runtime, because the generic type argument is erased.
    override fun getDataType(): Class<CommerceOverview> = CommerceOverview::class.java
}
