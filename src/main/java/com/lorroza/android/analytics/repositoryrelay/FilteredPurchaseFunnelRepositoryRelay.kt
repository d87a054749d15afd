/*
 * Relays PurchaseFunnel data taken from the filtered repository. It is a singleton separate from
 * PurchaseFunnelRepositoryRelay, so filtered and unfiltered funnels keep their own relays.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.repository.FilteredPurchaseFunnelRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilteredPurchaseFunnelRepositoryRelay
@Inject constructor(repository: FilteredPurchaseFunnelRepository, authExpiredRelay: AuthExpiredRelay)
    : RepositoryRelay<PurchaseFunnel>(repository, authExpiredRelay) {

    // Same model class as the unfiltered relay, because both carry PurchaseFunnel.
    override fun getDataType(): Class<PurchaseFunnel> = PurchaseFunnel::class.java
}
