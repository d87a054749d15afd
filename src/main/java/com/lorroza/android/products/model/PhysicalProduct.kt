package com.lorroza.android.products.model

/**
 * A Product composed of physical product variants.
 */
data class PhysicalProduct(
    override val id: String,
    override val websiteId: String,
    override val collectionId: String,
    override val url: String,
    override val name: String?,
    override val description: String?,
    override val isFeatured: Boolean,
    override val visibility: ProductVisibility,
    override val organization: ProductOrganization,
    override val subscriptionPlan: ProductSubscriptionPlan?,
    override val images: List<ProductImage>,
    override val variants: List<PhysicalProductVariant>,
    override val variantAttributeNames: List<String>,
) : ProductWithVariants(), SupportsSubscriptions
