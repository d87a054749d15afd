/*
 * Routes product conversion by product type to one of four type-specific converters, in both
 * directions. Stored entity wrappers become domain Product models, and remote API products become
 * entity wrappers ready for storage. The class holds no state of its own. Each call picks a
 * converter from the type tag and leaves all field mapping to that converter.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.products.entity.ProductEntityWrapper
import com.lorroza.android.products.entity.ProductTypeEntity
import com.lorroza.android.products.model.DigitalRemoteProduct
import com.lorroza.android.products.model.GiftCardRemoteProduct
import com.lorroza.android.products.model.PhysicalRemoteProduct
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ServiceRemoteProduct
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct

import javax.inject.Inject

class ProductModelConverter @Inject constructor(
    private val digitalProductModelConverter: DigitalProductModelConverter,
    private val physicalProductModelConverter: PhysicalProductModelConverter,
    private val serviceProductModelConverter: ServiceProductModelConverter,
    private val giftCardProductModelConverter: GiftCardProductModelConverter
) {

    /**
     * The when over the entity type has no else branch, so it must cover every ProductTypeEntity
     * value. Adding a value to that enum stops this from compiling until a branch is added.
     */
    fun convertToModel(productEntityWrapper: ProductEntityWrapper): Product {
        return when (productEntityWrapper.entity.productType) {
            ProductTypeEntity.DIGITAL -> digitalProductModelConverter.convertToModel(productEntityWrapper)
            ProductTypeEntity.GIFT_CARD -> giftCardProductModelConverter.convertToModel(productEntityWrapper)
            ProductTypeEntity.PHYSICAL -> physicalProductModelConverter.convertToModel(productEntityWrapper)
            ProductTypeEntity.SERVICE -> serviceProductModelConverter.convertToModel(productEntityWrapper)
        }
    }

    // The remote product type may be missing, so unknown types are rejected explicitly.
    fun convertToEntity(remoteProduct: RemoteProduct): ProductEntityWrapper {
        return when (remoteProduct.productType) {
            // Each cast assumes the remote product's type tag matches its concrete class. A
            // DIGITAL tag on a non-digital object throws ClassCastException rather than the
            // IllegalArgumentException below.
            ProductType.DIGITAL -> digitalProductModelConverter.convertToEntity(remoteProduct as DigitalRemoteProduct)
            ProductType.GIFT_CARD -> giftCardProductModelConverter.convertToEntity(remoteProduct as GiftCardRemoteProduct)
            ProductType.PHYSICAL -> physicalProductModelConverter.convertToEntity(remoteProduct as PhysicalRemoteProduct)
            ProductType.SERVICE -> serviceProductModelConverter.convertToEntity(remoteProduct as ServiceRemoteProduct)
            else -> throw IllegalArgumentException("Unknown ProductType: ${remoteProduct.productType}")
        }
    }

}
