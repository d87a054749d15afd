/*
 * Builds the ProductUpdateRequest sent for an edited product, either from a whole original/updated
 * product pair or from a single edited variant. The pair entry dispatches on the concrete product
 * types. Digital products send their prices at product level, while gift card, physical and
 * service products hand their variant differences to VariantUpdateRequestListConverter. Visibility
 * in every request comes from VisibilityUpdateRequestConverter. The variant entry first rebuilds
 * the product with the edited variant swapped in and then reuses the pair path, so both entries
 * produce requests the same way.
 */
package com.lorroza.android.products.api.converter

import com.lorroza.android.money.toLegacyMoney
import com.lorroza.android.products.api.ProductUpdateRequest
import com.lorroza.android.products.extensions.copyUntyped
import com.lorroza.android.products.model.DigitalProduct
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.GiftCardProductVariant
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.ServiceProductVariant
import javax.inject.Inject

class ProductUpdateRequestConverter @Inject constructor(
    private val variantUpdateListConverter: VariantUpdateRequestListConverter,
    private val visibilityUpdateConverter: VisibilityUpdateRequestConverter
) {

    /**
     * Branches are tried in order, so a DigitalProduct update takes the first branch whatever the
     * original is, and the original is not read. The other kinds need both arguments of the same
     * type; for example, a PhysicalProduct original with a ServiceProduct update throws
     * IllegalArgumentException.
     */
    fun productUpdateRequestFor(
        originalProduct: Product,
        updatedProduct: Product
    ): ProductUpdateRequest {
        return when {
            updatedProduct is DigitalProduct -> productUpdateRequestFor(updatedProduct)

            originalProduct is GiftCardProduct
                    && updatedProduct is GiftCardProduct -> productUpdateRequestFor(
                originalProduct, updatedProduct
            )

            originalProduct is PhysicalProduct
                    && updatedProduct is PhysicalProduct -> productUpdateRequestFor(
                originalProduct, updatedProduct
            )

            originalProduct is ServiceProduct
                    && updatedProduct is ServiceProduct -> productUpdateRequestFor(
                originalProduct, updatedProduct
            )

            else -> throw IllegalArgumentException(
                "Unsupported product combination of $originalProduct and $updatedProduct."
            )
        }
    }

    /**
     * All three arguments must be of matching kinds or IllegalArgumentException is thrown, and
     * digital products have no branch here. Variant diffs are matched by id, so the request covers
     * the edit only when updatedVariant keeps originalVariant's id; the other variants compare
     * equal to themselves and produce no entries.
     */
    fun productUpdateRequestFor(
        originalVariant: ProductVariant,
        updatedVariant: ProductVariant,
        originalProduct: ProductWithVariants
    ): ProductUpdateRequest {
        return when {
            originalVariant is GiftCardProductVariant
                    && updatedVariant is GiftCardProductVariant
                    && originalProduct is GiftCardProduct -> productUpdateRequestFor(
                originalProduct, updatedProductFor(originalVariant, updatedVariant, originalProduct)
            )

            originalVariant is PhysicalProductVariant
                    && updatedVariant is PhysicalProductVariant
                    && originalProduct is PhysicalProduct -> productUpdateRequestFor(
                originalProduct, updatedProductFor(originalVariant, updatedVariant, originalProduct)
            )

            originalVariant is ServiceProductVariant
                    && updatedVariant is ServiceProductVariant
                    && originalProduct is ServiceProduct -> productUpdateRequestFor(
                originalProduct, updatedProductFor(originalVariant, updatedVariant, originalProduct)
            )

            else -> throw IllegalArgumentException(
                "Unsupported product combination of $originalVariant, $updatedVariant and $originalProduct."
            )
        }
    }

    /**
     * Works on a fresh list from toMutableList, so originalProduct.variants is left untouched. If
     * no id matches, the copy holds the same variants and the resulting request has no variant
     * entries. The unchecked cast to T holds only if copyUntyped keeps the concrete product type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : ProductWithVariants> updatedProductFor(
        originalVariant: ProductVariant, updatedVariant: ProductVariant, originalProduct: T
    ) = originalProduct.copyUntyped(
        variants = originalProduct.variants.toMutableList()
            .apply {
                // Only the first variant with a matching id is replaced
                for (index in indices) {
                    if (this[index].id == originalVariant.id) {
                        this[index] = updatedVariant
                        break
                    }
                }
            }
    ) as T

    /**
     * Reads only the updated digital product: name, image order, prices and sale state go at
     * product level, and no variant list is built.
     */
    private fun productUpdateRequestFor(product: DigitalProduct) = ProductUpdateRequest(
        name = product.name,
        description = product.description,
        newImageOrder = product.images.map { it.id },
        onSale = product.isOnSale,
        salePrice = product.salePrice.toLegacyMoney(),
        price = product.price.toLegacyMoney(),
        categories = product.organization.categories,
        tags = product.organization.tags,
        visibility = visibilityUpdateConverter.visibilityUpdateRequestFor(product.visibility)
    )

    /**
     * Text, image order, categories, tags and visibility come from the updated product. Prices and
     * stock are not set here; they are carried per changed variant in updatedVariants.
     */
    private fun productUpdateRequestFor(
        originalProduct: GiftCardProduct,
        updatedProduct: GiftCardProduct
    ) = ProductUpdateRequest(
        name = updatedProduct.name,
        description = updatedProduct.description,
        newImageOrder = updatedProduct.images.map { it.id },
        categories = updatedProduct.organization.categories,
        tags = updatedProduct.organization.tags,
        updatedVariants = variantUpdateListConverter.variantUpdateRequestsFor(
            originalProduct, updatedProduct
        ),
        visibility = visibilityUpdateConverter.visibilityUpdateRequestFor(
            updatedProduct.visibility)
    )

    /**
     * Same shape as the gift card request; physical variants also carry sale price and stock
     * changes through the variant converter.
     */
    private fun productUpdateRequestFor(
        originalProduct: PhysicalProduct,
        updatedProduct: PhysicalProduct
    ) = ProductUpdateRequest(
        name = updatedProduct.name,
        description = updatedProduct.description,
        newImageOrder = updatedProduct.images.map { it.id },
        categories = updatedProduct.organization.categories,
        tags = updatedProduct.organization.tags,
        updatedVariants = variantUpdateListConverter.variantUpdateRequestsFor(
            originalProduct, updatedProduct
        ),
        visibility = visibilityUpdateConverter.visibilityUpdateRequestFor(
            updatedProduct.visibility)
    )

    /**
     * Same shape as the physical request, with service variants diffed the same way.
     */
    private fun productUpdateRequestFor(
        originalProduct: ServiceProduct, updatedProduct: ServiceProduct
    ) = ProductUpdateRequest(
        name = updatedProduct.name,
        description = updatedProduct.description,
        newImageOrder = updatedProduct.images.map { it.id },
        categories = updatedProduct.organization.categories,
        tags = updatedProduct.organization.tags,
        updatedVariants = variantUpdateListConverter.variantUpdateRequestsFor(
            originalProduct, updatedProduct
        ),
        visibility = visibilityUpdateConverter.visibilityUpdateRequestFor(
            updatedProduct.visibility)
    )
}
