package com.lorroza.android.products.api

/**
 * Request to add a product (POST /api/2/commerce/products/{id})
 */
data class AddProductRequest(

    val variantOptionOrdering: List<String> = emptyList(),
    val thumbnailImage: Any? = null,
    val tags: List<String> = emptyList(),
    val categories: List<String> = emptyList(),
    val websiteId: String,
    val isPlaceholderEntity: Boolean = true,
    val variantAttributeNames: List<String> = emptyList(),
    val name: String = "",
    val productType: Int,
    val id: String = "",
    val createdVariants: List<VariantCreatedRequest> = listOf(VariantCreatedRequest()),
    val visibility: VisibilityCreatedRequest = VisibilityCreatedRequest(State.HIDDEN)

)
