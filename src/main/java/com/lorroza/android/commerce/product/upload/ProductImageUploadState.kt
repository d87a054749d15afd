/*
 * An upload is in progress, has succeeded with the uploaded id, or has failed with its error.
 */
package com.lorroza.android.commerce.product.upload

sealed class ProductImageUploadState {
    data class Progress(val progress: Double) : ProductImageUploadState()
    data class Success(val uploadedId: String) : ProductImageUploadState()
    data class Error(val throwable: Throwable) : ProductImageUploadState()
}
