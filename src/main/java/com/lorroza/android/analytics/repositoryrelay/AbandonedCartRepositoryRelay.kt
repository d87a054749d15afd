/*
 * Wires the abandoned-cart repository and the auth-expiry relay into the shared RepositoryRelay
 * for AbandonedCart, as one injected instance per component.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart
import com.lorroza.android.analytics.repository.AbandonedCartRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AbandonedCartRepositoryRelay
@Inject constructor(repository: AbandonedCartRepository, authExpiredRelay: AuthExpiredRelay) :
    RepositoryRelay<AbandonedCart>(repository, authExpiredRelay) {

    // Gives the model class at runtime, because the generic type argument is erased.
    override fun getDataType(): Class<AbandonedCart> = AbandonedCart::class.java
}
