/*
 * Converts one physical product variant between the stored ProductVariantEntity and the
 * PhysicalProductVariant model, and turns a remote variant into that entity. Stock, weight and
 * size go through injected converters. Prices are stored as they come from the remote variant and
 * become money values through toNewMoney only when the model is built.
 * PhysicalProductModelConverter calls both methods once for each variant of a product.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.money.toNewMoney
import com.lorroza.android.products.entity.ProductVariantEntity
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.squarespaceapi.inventory.model.RemotePhysicalProductVariant

import javax.inject.Inject

class PhysicalProductVariantModelConverter @Inject constructor(
        private val productStockModelConverter: ProductStockModelConverter,
        private val productSizeModelConverter: ProductSizeModelConverter,
        private val productWeightModelConverter: ProductWeightModelConverter
) {

    fun convertToModel(variantEntity: ProductVariantEntity): PhysicalProductVariant {
        // Five entity fields are checked in this order, so the first one that is null throws
        // IllegalArgumentException naming that field.
        requireNotNull(variantEntity.attributes) { "attributes must not be null" }
        requireNotNull(variantEntity.salePrice) { "salePrice must not be null" }
        requireNotNull(variantEntity.isOnSale) { "isOnSale must not be null" }
        requireNotNull(variantEntity.productWeight) { "productWeight must not be null" }
        requireNotNull(variantEntity.productSize) { "productSize must not be null" }
        // stock is handed to its converter without a null check of its own.
        return PhysicalProductVariant(
                id = variantEntity.id,
                productId = variantEntity.productId,
                sku = variantEntity.sku,
                stock = productStockModelConverter.convertToModel(variantEntity.stock),
                attributes = variantEntity.attributes,
                price = variantEntity.price.toNewMoney(),
                salePrice = variantEntity.salePrice.toNewMoney(),
                isOnSale = variantEntity.isOnSale,
                productWeight = productWeightModelConverter.convertToModel(variantEntity.productWeight),
                productSize = productSizeModelConverter.convertToModel(variantEntity.productSize)
        )
    }

    /**
     * No id is passed here, so the entity's id comes from ProductVariantEntity's constructor.
     * productId links the variant to its parent product, and the remote shippingWeight and
     * shippingSize become productWeight and productSize.
     */
    fun convertToEntity(
            remotePhysicalProductVariant: RemotePhysicalProductVariant,
            productId: String
    ) = ProductVariantEntity(
            productId = productId,
            sku = remotePhysicalProductVariant.sku,
            stock = productStockModelConverter.convertToEntity(remotePhysicalProductVariant.stock),
            attributes = remotePhysicalProductVariant.attributes,
            price = remotePhysicalProductVariant.price,
            salePrice = remotePhysicalProductVariant.salePrice,
            isOnSale = remotePhysicalProductVariant.isOnSale,
            productWeight = productWeightModelConverter.convertToEntity(remotePhysicalProductVariant.shippingWeight),
            productSize = productSizeModelConverter.convertToEntity(remotePhysicalProductVariant.shippingSize)
    )
}
