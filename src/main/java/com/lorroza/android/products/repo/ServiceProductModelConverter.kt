/*
 * Converts SERVICE-type product rows into ServiceProduct models, and remote ServiceRemoteProduct
 * data into storable rows. Both directions copy the product-level fields directly and hand
 * visibility, organization, subscription plan, images and variants to the injected converters.
 * Reading fails fast with IllegalArgumentException when the row is not a service, has no variants
 * or has null attribute names. Writing skips these checks, so such data fails only when it is read
 * back.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.products.entity.ProductEntity
import com.lorroza.android.products.entity.ProductEntityWrapper
import com.lorroza.android.products.entity.ProductTypeEntity
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.ServiceRemoteProduct

import javax.inject.Inject

class ServiceProductModelConverter @Inject constructor(
    private val productImageModelConverter: ProductImageModelConverter,
    private val productVisibilityModelConverter: ProductVisibilityModelConverter,
    private val productOrganizationModelConverter: ProductOrganizationModelConverter,
    private val productSubscriptionPlanModelConverter: ProductSubscriptionPlanModelConverter,
    private val serviceProductVariantModelConverter: ServiceProductVariantModelConverter
) {

    /**
     * The type check runs first, so a row of any other product type fails with the type message
     * before the variant and attribute-name checks are reached.
     */
    fun convertToModel(productEntityWrapper: ProductEntityWrapper): ServiceProduct =
        if (productEntityWrapper.entity.productType != ProductTypeEntity.SERVICE) {
            throw IllegalArgumentException("Expected ProductType ${ProductTypeEntity.SERVICE} " +
                    "but was ${productEntityWrapper.entity.productType}")
        } else {
            // An empty variants list is rejected, so a returned ServiceProduct always has at least
            // one variant. requireNotNull below also throws IllegalArgumentException, so every
            // check made here surfaces as the same exception type.
            require(productEntityWrapper.variants.isNotEmpty()) {
                "Service Products must have at least one variant"
            }
            val variantAttributeNames = requireNotNull(productEntityWrapper.entity.variantAttributeNames) {
                "variantAttributeNames must not be null"
            }
            ServiceProduct(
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
                    // A null subscription plan stays null instead of being converted.
                    productSubscriptionPlanModelConverter.convertToModel(it)
                },
                images = productEntityWrapper.images.map { productImageModelConverter.convertToModel(it) },
                variants = productEntityWrapper.variants.map { serviceProductVariantModelConverter.convertToModel(it) },
                variantAttributeNames = variantAttributeNames
            )
        }

    /**
     * Builds the product row first, then wraps it and fills in images and variants. Product-level
     * price, salePrice and isOnSale are stored as null, while each variant row below carries its
     * own price, sale price and sale flag.
     */
    fun convertToEntity(remoteServiceProduct: ServiceRemoteProduct): ProductEntityWrapper {
        val productEntity = ProductEntity(
            id = remoteServiceProduct.id,
            productType = ProductTypeEntity.SERVICE,
            websiteId = remoteServiceProduct.websiteId,
            collectionId = remoteServiceProduct.collectionId,
            url = remoteServiceProduct.getUrl(),
            name = remoteServiceProduct.name,
            description = remoteServiceProduct.description,
            price = null,
            salePrice = null,
            isOnSale = null,
            isFeatured = remoteServiceProduct.isFeaturedProduct,
            visibility = productVisibilityModelConverter.convertToEntity(remoteServiceProduct.visibility),
            variantAttributeNames = remoteServiceProduct.variantAttributeNames,
            organization = productOrganizationModelConverter.convertToEntity(
                tags = remoteServiceProduct.tags,
                categories = remoteServiceProduct.categories
            ),
            subscriptionPlan = remoteServiceProduct.subscriptionPlan?.let {
                productSubscriptionPlanModelConverter.convertToEntity(it)
            }
        )
        // images and variants are assigned on the wrapper after it is built. An empty remote list
        // gives an empty list, which convertToModel later rejects for variants.
        return ProductEntityWrapper(productEntity).apply {
            // Each image and variant converter call receives the remote product id; for variants
            // it becomes the row's productId.
            images = remoteServiceProduct.images.map {
                productImageModelConverter.convertToEntity(it, remoteServiceProduct.id)
            }
            variants = remoteServiceProduct.variants.map {
                serviceProductVariantModelConverter.convertToEntity(it, remoteServiceProduct.id)
            }
        }
    }
}
