/*
 * Maps stock levels from the remote model to a three-state entity, and from the entity to the
 * domain model: unknown, untracked (unlimited) or tracked with a count.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.products.entity.ProductStockEntity
import com.lorroza.android.products.model.ProductStock

import javax.inject.Inject

class ProductStockModelConverter @Inject constructor() {

    /**
     * A null entity, or ProductStockEntity.Unknown, falls through to ProductStock.Unknown.
     */
    fun convertToModel(productStockEntity: ProductStockEntity?): ProductStock =
        when {
            productStockEntity == ProductStockEntity.Untracked -> ProductStock.Untracked
            productStockEntity is ProductStockEntity.Tracked -> ProductStock.Tracked(count = productStockEntity.count)
            else -> ProductStock.Unknown
        }

    fun convertToEntity(remoteProductStock: com.lorroza.android.squarespaceapi.inventory.model.ProductStock?): ProductStockEntity =
        when {
            remoteProductStock == null -> ProductStockEntity.Unknown
            // isUnlimited is checked before quantity, so an unlimited stock keeps no count even if
            // a quantity is set.
            remoteProductStock.isUnlimited -> ProductStockEntity.Untracked
            else -> ProductStockEntity.Tracked(count = remoteProductStock.quantity)
        }
}
