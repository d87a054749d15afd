/*
 * Declares the fields that every product type shares; because it is sealed, it can only be
 * implemented in this module and package.
 */
package com.lorroza.android.products.model

import java.io.Serializable

sealed interface ProductBase : Serializable {
    val id: String
    val websiteId: String
    val collectionId: String
    val url: String
    val name: String?
    val description: String?
    val isFeatured: Boolean
    val visibility: ProductVisibility
    val organization: ProductOrganization
    val images: List<ProductImage>
}
