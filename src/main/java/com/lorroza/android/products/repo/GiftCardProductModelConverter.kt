/*
 * Converts gift card products from stored entities into domain models, and from remote products
 * into stored entities. A gift card entity carries no price of its own; prices live on its
 * variants, which go through the injected variant converter in both directions. Images, visibility
 * and organization use the same shared converters as other product types. On write, images and
 * variants are attached after the wrapper is built, each tied to the product id.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.products.entity.ProductEntity
import com.lorroza.android.products.entity.ProductEntityWrapper
import com.lorroza.android.products.entity.ProductTypeEntity
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.GiftCardRemoteProduct
import javax.inject.Inject

class GiftCardProductModelConverter @Inject constructor(
    private val productImageModelConverter: ProductImageModelConverter,
    private val productVisibilityModelConverter: ProductVisibilityModelConverter,
    private val productOrganizationModelConverter: ProductOrganizationModelConverter,
    private val giftCardProductVariantModelConverter: GiftCardProductVariantModelConverter
) {
    /**
     * Rejects any wrapper whose type is not GIFT_CARD. Images and variants are mapped one to one,
     * in the wrapper's order.
     */
    fun convertToModel(productEntityWrapper: ProductEntityWrapper): GiftCardProduct {
        require(productEntityWrapper.entity.productType == ProductTypeEntity.GIFT_CARD) { "Expected ProductType ${ProductTypeEntity.GIFT_CARD} but was ${productEntityWrapper.entity.productType}" }
        // A wrapper with no variants throws IllegalArgumentException here, before anything is
        // converted.
        require(productEntityWrapper.variants.isNotEmpty()) { "GiftCard Products must have at least one variant" }
        // variantAttributeNames is always an empty list in this conversion.
        return GiftCardProduct(
                id = productEntityWrapper.entity.id,
                websiteId = productEntityWrapper.entity.websiteId,
                collectionId = productEntityWrapper.entity.collectionId,
                url = productEntityWrapper.entity.url,
                name = productEntityWrapper.entity.name,
                description = productEntityWrapper.entity.description,
                isFeatured = productEntityWrapper.entity.isFeatured,
                visibility = productVisibilityModelConverter.convertToModel(productEntityWrapper.entity.visibility),
                organization = productOrganizationModelConverter.convertToModel(productEntityWrapper.entity.organization),
                images = productEntityWrapper.images.map { productImageModelConverter.convertToModel(it) },
                variants = productEntityWrapper.variants.map { giftCardProductVariantModelConverter.convertToModel(it) },
                variantAttributeNames = emptyList()
        )
    }

    /**
     * price, salePrice and isOnSale are null on purpose, and convertToModel never reads them for
     * gift cards. Nothing here checks the variant count, so a remote product with no variants
     * would build a wrapper that convertToModel rejects if it is read back as is. The two unnamed
     * nulls fill the ProductEntity parameters at those positions.
     */
    fun convertToEntity(remoteGiftCardProduct: GiftCardRemoteProduct): ProductEntityWrapper =
        ProductEntityWrapper(
                entity = ProductEntity(
                        id = remoteGiftCardProduct.id,
                        productType = ProductTypeEntity.GIFT_CARD,
                        websiteId = remoteGiftCardProduct.websiteId,
                        collectionId = remoteGiftCardProduct.collectionId,
                        url = remoteGiftCardProduct.getUrl(),
                        name = remoteGiftCardProduct.name,
                        description = remoteGiftCardProduct.description,
                        price = null,
                        salePrice = null,
                        isOnSale = null,
                        isFeatured = remoteGiftCardProduct.isFeaturedProduct,
                        visibility = productVisibilityModelConverter.convertToEntity(remoteGiftCardProduct.visibility),
                        null,
                        organization = productOrganizationModelConverter.convertToEntity(
                                tags = remoteGiftCardProduct.tags,
                                categories = remoteGiftCardProduct.categories
                        ),
                        null
                )
        ).also { wrapper ->
            wrapper.images = remoteGiftCardProduct.images.map { productImageModelConverter.convertToEntity(it, remoteGiftCardProduct.id) }
            // Each variant gets the parent's id so that the variants read back with the wrapper
            // belong to this product.
            wrapper.variants = remoteGiftCardProduct.variants.map { giftCardProductVariantModelConverter.convertToEntity(it, remoteGiftCardProduct.id) }
        }
}
