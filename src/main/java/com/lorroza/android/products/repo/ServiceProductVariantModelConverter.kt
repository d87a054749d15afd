/*
 * Converts one service variant between its stored row and its model or remote form, delegating
 * stock to ProductStockModelConverter and money values to toNewMoney.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.money.toNewMoney
import com.lorroza.android.products.entity.ProductVariantEntity
import com.lorroza.android.products.model.ServiceProductVariant
import com.lorroza.android.squarespaceapi.inventory.model.RemoteServiceProductVariant

import javax.inject.Inject

class ServiceProductVariantModelConverter @Inject constructor(
    private val productStockModelConverter: ProductStockModelConverter
) {

    fun convertToModel(variantEntity: ProductVariantEntity): ServiceProductVariant {
        // attributes, salePrice, isOnSale and stock are nullable on the row but mandatory for a
        // service variant. The first null found throws IllegalArgumentException naming that field,
        // while price is converted without a check.
        val attributes = requireNotNull(variantEntity.attributes) { "attributes must not be null" }
        val salePrice = requireNotNull(variantEntity.salePrice) { "salePrice must not be null" }
        val isOnSale = requireNotNull(variantEntity.isOnSale) { "isOnSale must not be null" }
        val stock = requireNotNull(variantEntity.stock) { "stock must not be null" }
        return ServiceProductVariant(
            id = variantEntity.id,
            productId = variantEntity.productId,
            sku = variantEntity.sku,
            stock = productStockModelConverter.convertToModel(stock),
            attributes = attributes,
            price = variantEntity.price.toNewMoney(),
            salePrice = salePrice.toNewMoney(),
            isOnSale = isOnSale
        )
    }

    /**
     * ProductVariantEntity is built positionally, so the argument order must match its
     * constructor. productId comes from the parent product, and the two trailing nulls leave the
     * last two fields unset.
     */
    fun convertToEntity(
        remoteServiceProductVariant: RemoteServiceProductVariant,
        productId: String
    ): ProductVariantEntity = ProductVariantEntity(
        productId,
        remoteServiceProductVariant.sku,
        remoteServiceProductVariant.price,
        remoteServiceProductVariant.salePrice,
        remoteServiceProductVariant.isOnSale,
        productStockModelConverter.convertToEntity(remoteServiceProductVariant.stock),
        remoteServiceProductVariant.attributes,
        null,
        null
    )
}
