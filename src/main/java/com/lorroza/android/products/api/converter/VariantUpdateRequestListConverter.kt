/*
 * Lists one update request for each variant the edit changed, in the original product's variant
 * order.
 */
package com.lorroza.android.products.api.converter

import com.lorroza.android.products.api.VariantUpdateRequest
import com.lorroza.android.products.model.ProductWithVariants
import javax.inject.Inject

class VariantUpdateRequestListConverter @Inject constructor(
    private val variantUpdateConverter: VariantUpdateRequestConverter
) {

    fun variantUpdateRequestsFor(
        originalProduct: ProductWithVariants,
        updatedProduct: ProductWithVariants
    ): List<VariantUpdateRequest> {
        val variants = ArrayList<VariantUpdateRequest>()
        // Each original variant is matched to the first updated variant with the same id.
        // Unmatched originals and variants found only in the updated product produce nothing, and
        // equal pairs are skipped, so an unchanged product yields an empty list.
        originalProduct.variants.forEach { originalVariant ->
            updatedProduct.variants.firstOrNull { it.id == originalVariant.id }
                ?.let { updatedVariant ->
                    if (updatedVariant != originalVariant) {
                        variants.add(
                            variantUpdateConverter.variantUpdateRequestFor(
                                originalVariant, updatedVariant
                            )
                        )
                    }
                }
        }
        return variants
    }
}
