/*
 * Turns a stored product image into an already-uploaded image state.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.ProductImageViewState
import com.lorroza.android.products.model.ProductImage

import java.util.UUID

import javax.inject.Inject

class ProductDetailsImageConverter @Inject constructor() {

    /**
     * A new random tempId is made on every call, so converting the same image twice gives two
     * different tempIds, while the other fields are copied from the image.
     */
    fun productImageViewStateFrom(image: ProductImage): ProductImageViewState = ProductImageViewState.Uploaded(
        tempId = UUID.randomUUID().toString(),
        id = image.id,
        productId = image.productId,
        imageUrl = image.url,
        collectionId = image.collectionId
    )
}
