/*
 * Immutable Product holding identifiers, display fields, images and both regular and sale Money
 * prices. Every property overrides a member of Product or one of the two pricing interfaces, and
 * only this module can construct it.
 */
package com.lorroza.android.products.model

import com.lorroza.android.money.Money

data class DigitalProduct internal constructor(
        override val id: String,
        override val websiteId: String,
        override val collectionId: String,
        override val url: String,
        override val name: String?,
        override val description: String?,
        override val isFeatured: Boolean,
        override val visibility: ProductVisibility,
        override val organization: ProductOrganization,
        override val images: List<ProductImage>,
        override val price: Money,
        override val salePrice: Money,
        override val isOnSale: Boolean
) : Product(), SupportsRegularPricing, SupportsSalePricing
