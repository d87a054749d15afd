package com.lorroza.android.products.model

/**
 * A service product, which may have a subscription plan
 */
data class ServiceProduct(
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
    override val variants: List<ServiceProductVariant>,
    override val variantAttributeNames: List<String>
) : ProductWithVariants(), SupportsSubscriptions
