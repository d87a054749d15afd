/*
 * Models a gift card product whose fields all override ProductWithVariants members, with its
 * variants typed as GiftCardProductVariant so callers reading them through this type get each
 * Money price directly.
 */
package com.lorroza.android.products.model

data class GiftCardProduct(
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
    override val variants: List<GiftCardProductVariant>,
    override val variantAttributeNames: List<String>
) : ProductWithVariants()
