package com.lorroza.android.products.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Wrapper class that contains the required relationships.
 */
data class ProductEntityWrapper(
    @Embedded
    val entity: ProductEntity
) {
    /**
     * Room fills these lists after construction by matching productId to the product id. Without
     * a match they stay empty.
     */
    @Relation(
        entityColumn = "productId",
        parentColumn = "id",
        entity = ProductVariantEntity::class
    )
    var variants = listOf<ProductVariantEntity>()

    @Relation(
        entityColumn = "productId",
        parentColumn = "id",
        entity = ProductImageEntity::class
    )
    var images = listOf<ProductImageEntity>()
}
