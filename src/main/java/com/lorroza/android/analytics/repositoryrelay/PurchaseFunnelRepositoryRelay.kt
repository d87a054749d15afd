/*
 * Relays unfiltered PurchaseFunnel data from its repository, with the auth-expiry relay, as a
 * singleton apart from the filtered funnel relay.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.repository.PurchaseFunnelRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton class PurchaseFunnelRepositoryRelay
@Inject constructor(repository: PurchaseFunnelRepository, authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<PurchaseFunnel>(repository, authExpiredRelay) {

    // Gives the model class at runtime, because the generic type argument is erased.
    override fun getDataType(): Class<PurchaseFunnel> = PurchaseFunnel::class.java
}
