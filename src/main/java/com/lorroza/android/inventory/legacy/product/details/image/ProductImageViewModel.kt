/*
 * Holds one entry of the product image list; its upload progress and status can change in place.
 * Equality and hash use only tempId, productId and imageUrl, so entries that differ only in id,
 * collectionId, progress, status or error message are still equal.
 */
package com.lorroza.android.inventory.legacy.product.details.image

import java.util.Objects

data class ProductImageViewModel @JvmOverloads constructor(val tempId: String,
                                 val id: String,
                                 val productId: String,
                                 val collectionId: String,
                                 val imageUrl: String,
                                 var uploadProgress: Int,
                                 var status: Status,
                                 var errorMessageId: Int = 0) {

    companion object {
        /**
         * A fixed entry whose tempId and id are ADD_IMAGE, whose other strings are empty, and
         * whose status is SUCCESS.
         */
        val ADD_IMAGE = ProductImageViewModel("ADD_IMAGE", "ADD_IMAGE", "",
                "", "", 0, com.lorroza.android.inventory.legacy.product.details.image.Status.SUCCESS)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductImageViewModel) return false

        return tempId == other.tempId &&
                productId == other.productId &&
                imageUrl == other.imageUrl
    }

    override fun hashCode(): Int {
        return Objects.hash(tempId, productId, imageUrl)
    }
}
