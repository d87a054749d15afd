/*
 * Converts physical products between the stored ProductEntityWrapper form and the PhysicalProduct
 * model, and turns a PhysicalRemoteProduct into that stored form. Each nested part (visibility,
 * organization, subscription plan, images and variants) goes to its own injected converter, so
 * this class only assembles the top-level fields. convertToModel checks the wrapper's type, its
 * variants and its variant attribute names before building anything. convertToEntity builds the
 * product entity first, then attaches images and variants, each keyed to the remote product's id.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.products.entity.ProductEntity
import com.lorroza.android.products.entity.ProductEntityWrapper
import com.lorroza.android.products.entity.ProductTypeEntity
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.PhysicalRemoteProduct

import javax.inject.Inject

class PhysicalProductModelConverter @Inject constructor(
        private val productImageModelConverter: ProductImageModelConverter,
        private val productVisibilityModelConverter: ProductVisibilityModelConverter,
        private val productOrganizationModelConverter: ProductOrganizationModelConverter,
    private val productSubscriptionPlanModelConverter: ProductSubscriptionPlanModelConverter,
        private val physicalProductVariantModelConverter: PhysicalProductVariantModelConverter
) {

    fun convertToModel(productEntityWrapper: ProductEntityWrapper): PhysicalProduct {
        // require throws IllegalArgumentException with this message when the stored type isn't
        // PHYSICAL, so a wrapper of another product type can't become a PhysicalProduct.
        require(productEntityWrapper.entity.productType == ProductTypeEntity.PHYSICAL) {
            "Expected ProductType ${ProductTypeEntity.PHYSICAL} but was ${productEntityWrapper.entity.productType}"
        }
        // An empty variants list fails here rather than producing a product with no variants.
        require(productEntityWrapper.variants.isNotEmpty()) { "Physical Products must have at least one variant" }
        // A null value throws IllegalArgumentException here instead of reaching the model's
        // variantAttributeNames.
        requireNotNull(productEntityWrapper.entity.variantAttributeNames) { "variantAttributeNames must not be null for Physical Products" }

        // The entity's product-level price, salePrice and isOnSale aren't read; prices reach the
        // model only through the variants.
        return PhysicalProduct(
                id = productEntityWrapper.entity.id,
                websiteId = productEntityWrapper.entity.websiteId,
                collectionId = productEntityWrapper.entity.collectionId,
                url = productEntityWrapper.entity.url,
                name = productEntityWrapper.entity.name,
                description = productEntityWrapper.entity.description,
                isFeatured = productEntityWrapper.entity.isFeatured,
                visibility = productVisibilityModelConverter.convertToModel(productEntityWrapper.entity.visibility),
                organization = productOrganizationModelConverter.convertToModel(productEntityWrapper.entity.organization),
                subscriptionPlan = productEntityWrapper.entity.subscriptionPlan?.let {
                    // The plan is optional: a null plan on the entity stays null on the model, and
                    // only a present one is converted.
                    productSubscriptionPlanModelConverter.convertToModel(it)
                },
                images = productEntityWrapper.images.mapTo(mutableListOf(), productImageModelConverter::convertToModel),
                variants = productEntityWrapper.variants.mapTo(
                        mutableListOf(),
                        physicalProductVariantModelConverter::convertToModel),
                variantAttributeNames = productEntityWrapper.entity.variantAttributeNames
        )
    }

    fun convertToEntity(remotePhysicalProduct: PhysicalRemoteProduct): ProductEntityWrapper {
        // productType is fixed to PHYSICAL, so the stored entity later passes convertToModel's
        // type check. Product-level price, salePrice and isOnSale are stored as null because each
        // variant carries its own prices. url comes from getUrl() on the remote product.
        val productEntityWrapper = ProductEntityWrapper(
                entity = ProductEntity(
                        id = remotePhysicalProduct.id,
                        productType = ProductTypeEntity.PHYSICAL,
                        websiteId = remotePhysicalProduct.websiteId,
                        collectionId = remotePhysicalProduct.collectionId,
                        url = remotePhysicalProduct.getUrl(),
                        name = remotePhysicalProduct.name,
                        description = remotePhysicalProduct.description,
                        price = null,
                        salePrice = null,
                        isOnSale = null,
                        isFeatured = remotePhysicalProduct.isFeaturedProduct,
                        visibility = productVisibilityModelConverter.convertToEntity(remotePhysicalProduct.visibility),
                        organization = productOrganizationModelConverter.convertToEntity(
                                remotePhysicalProduct.tags,
                                remotePhysicalProduct.categories),
                        variantAttributeNames = remotePhysicalProduct.variantAttributeNames,
                        subscriptionPlan = remotePhysicalProduct.subscriptionPlan?.let {
                            // As in convertToModel, a missing plan stays null and only a present
                            // one is converted.
                            productSubscriptionPlanModelConverter.convertToEntity(it)
                        }
                )
        )

        // Images and variants are assigned after the wrapper is built, and each child receives
        // remotePhysicalProduct.id as its productId so it links back to this product.
        productEntityWrapper.images = remotePhysicalProduct.images.mapTo(
                mutableListOf()
        ) {
            productImageModelConverter.convertToEntity(
                    it,
                    remotePhysicalProduct.id
            )
        }

        // A remote product with no variants leaves this list empty, and convertToModel later
        // rejects the stored wrapper.
        productEntityWrapper.variants = remotePhysicalProduct.variants.mapTo(
                mutableListOf()
        ) {
            physicalProductVariantModelConverter.convertToEntity(
                    it,
                    remotePhysicalProduct.id
            )
        }
        return productEntityWrapper
    }

}
