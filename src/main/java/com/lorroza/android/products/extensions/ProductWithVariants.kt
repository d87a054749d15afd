/*
 * Copies a variant-based product while swapping whole fields, including the entire variant list,
 * without naming its concrete class. Each branch calls that class's own copy and casts the
 * supplied list to its variant type.
 */
package com.lorroza.android.products.extensions

import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.GiftCardProductVariant
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.PhysicalProductVariant
import com.lorroza.android.products.model.ProductImage
import com.lorroza.android.products.model.ProductOrganization
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.ServiceProductVariant

fun ProductWithVariants.copyUntyped(
    id: String = this.id,
    name: String? = this.name,
    description: String? = this.description,
    images: List<ProductImage> = this.images,
    variants: List<ProductVariant>? = this.variants,
    organization: ProductOrganization = this.organization,
    visibility: ProductVisibility = this.visibility,
): ProductWithVariants = when (this) {
    is PhysicalProduct -> let {
        // Precondition: variants must be non-null and hold only PhysicalProductVariant items;
        // because of erasure, a list of another variant kind passes this cast and fails only when
        // an element is later read.
        @Suppress("UNCHECKED_CAST")
        this.copy(
            id = id,
            name = name,
            description = description,
            visibility = visibility,
            organization = organization,
            images = images,
            variants = variants as List<PhysicalProductVariant>
        )
    }

    is GiftCardProduct -> let {
        // Same precondition: the list must be non-null and hold only GiftCardProductVariant items.
        @Suppress("UNCHECKED_CAST")
        this.copy(
            id = id,
            name = name,
            description = description,
            visibility = visibility,
            organization = organization,
            images = images,
            variants = variants as List<GiftCardProductVariant>
        )
    }

    is ServiceProduct -> let {
        // Same precondition: the list must be non-null and hold only ServiceProductVariant items.
        @Suppress("UNCHECKED_CAST")
        this.copy(
            id = id,
            name = name,
            description = description,
            visibility = visibility,
            organization = organization,
            images = images,
            variants = variants as List<ServiceProductVariant>
        )
    }
}
