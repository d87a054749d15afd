/*
 * Specializes RepositoryRelay for Products, wiring in the products repository and the auth-expired
 * relay. As a singleton, the products presenter and the toolbar presenter observe this same
 * instance.
 */
package com.lorroza.android.analytics.repositoryrelay

import com.lorroza.android.analytics.busrelay.AuthExpiredRelay
import com.lorroza.android.analytics.model.Products
import com.lorroza.android.analytics.repository.ProductsRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductsRepositoryRelay @Inject constructor(
        repository: ProductsRepository,
        authExpiredRelay: AuthExpiredRelay
) : RepositoryRelay<Products>(repository, authExpiredRelay) {

    override fun getDataType(): Class<Products> {
        return Products::class.java
    }
}
