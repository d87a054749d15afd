/*
 * Models what one image upload reports: a progress value, the uploaded id on success, or the
 * failure's throwable.
 */
package com.lorroza.android.inventory.legacy.product.details.image.upload

sealed class ProductImageUploadState {
    data class Progress(val progress: Double) : ProductImageUploadState()
    data class Success(val uploadedId: String) : ProductImageUploadState()
    data class Error(val throwable: Throwable) : ProductImageUploadState()
}
