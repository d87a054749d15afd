/*
 * Converts digital products from stored entities into domain models, and from remote products into
 * stored entities. Reading checks the wrapper's type and its pricing fields, then builds the
 * model. Visibility, organization and each image go through the injected converters, and raw
 * prices become money values through toNewMoney. Writing fixes the type to DIGITAL, copies the
 * remote fields, and then attaches the image entities, each tied to the remote product's id.
 */
package com.lorroza.android.products.repo

import com.lorroza.android.money.toNewMoney
import com.lorroza.android.products.entity.ProductEntity
import com.lorroza.android.products.entity.ProductEntityWrapper
import com.lorroza.android.products.entity.ProductTypeEntity
import com.lorroza.android.products.model.DigitalProduct
import com.lorroza.android.products.model.DigitalRemoteProduct
import javax.inject.Inject

class DigitalProductModelConverter @Inject constructor(
    private val productImageModelConverter: ProductImageModelConverter,
    private val productVisibilityModelConverter: ProductVisibilityModelConverter,
    private val productOrganizationModelConverter: ProductOrganizationModelConverter
) {
    /**
     * Every require runs before any delegate converter is called, so a wrong-type row, or a row
     * missing price, salePrice or isOnSale, fails with an IllegalArgumentException and no partial
     * conversion.
     */
    fun convertToModel(productEntityWrapper: ProductEntityWrapper): DigitalProduct {
        require(productEntityWrapper.entity.productType == ProductTypeEntity.DIGITAL) { "Expected ProductType ${ProductTypeEntity.DIGITAL} but was ${productEntityWrapper.entity.productType}" }
        require(productEntityWrapper.entity.price != null) { "price may not be null for Digital Products" }
        require(productEntityWrapper.entity.salePrice != null) { "salePrice may not be null for Digital Products" }
        require(productEntityWrapper.entity.isOnSale != null) { "isOnSale may not be null for Digital Products" }
        return DigitalProduct(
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
                price = productEntityWrapper.entity.price.toNewMoney(),
                salePrice = productEntityWrapper.entity.salePrice.toNewMoney(),
                isOnSale =  productEntityWrapper.entity.isOnSale)
    }

    /**
     * Prices are stored as they come from the remote product, and toNewMoney is applied only when
     * reading back. The two unnamed null arguments fill whichever ProductEntity parameters sit at
     * those positions.
     */
    fun convertToEntity(digitalProduct: DigitalRemoteProduct): ProductEntityWrapper =
        ProductEntityWrapper(
                entity = ProductEntity(
                        id = digitalProduct.id,
                        productType = ProductTypeEntity.DIGITAL,
                        websiteId = digitalProduct.websiteId,
                        collectionId = digitalProduct.collectionId,
                        url = digitalProduct.getUrl(),
                        name = digitalProduct.name,
                        description = digitalProduct.description,
                        price = digitalProduct.price,
                        salePrice = digitalProduct.salePrice,
                        isOnSale = digitalProduct.isOnSale,
                        isFeatured = digitalProduct.isFeaturedProduct,
                        visibility = productVisibilityModelConverter.convertToEntity(digitalProduct.visibility),
                        null,
                        organization = productOrganizationModelConverter.convertToEntity(
                                tags = digitalProduct.tags,
                                categories = digitalProduct.categories
                        ),
                        null
                )
        ).also { wrapper ->
            wrapper.images = digitalProduct.images.map {
                // Each image entity gets the product's id so it can be matched to this product
                // when the wrapper is read back.
                productImageModelConverter.convertToEntity(it, digitalProduct.id)
            }
        }
}
