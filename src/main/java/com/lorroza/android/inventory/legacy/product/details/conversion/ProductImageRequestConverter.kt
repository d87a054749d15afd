/*
 * Translates between image view states and upload requests in both directions. Outbound, a view
 * state becomes a request keyed by its tempId and carrying a ProductImage built by
 * ProductModelImageConverter. Inbound, a request and an upload state become one of four view
 * states: uploaded, in progress, retryable failure or fatal failure, with the failure kind and
 * reason id supplied by ProductDetailsImageErrorConverter. Every result copies the request id back
 * as tempId, so the view state can be matched to the image whose upload produced it.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadRequest
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadState
import com.lorroza.android.inventory.legacy.product.details.state.ProductImageViewState

import javax.inject.Inject

/**
 * Converts into aspects of ProductImages models to its view state model equivalent
 */
class ProductImageRequestConverter @Inject constructor(
        private val imageModelConverter: ProductModelImageConverter,
        private val imageErrorConverter: ProductDetailsImageErrorConverter
) {

    /**
     * Converts view state to the upload request model
     */
    fun productImageUploadRequestFrom(state: ProductImageViewState): ProductImageUploadRequest {
        // The view state's tempId becomes the request id, which each resulting view state later
        // returns as its tempId.
        return ProductImageUploadRequest(state.tempId, imageModelConverter.productImageFrom(state))
    }

    /**
     * Converts model to view state
     */
    fun productImageViewStateFrom(request: ProductImageUploadRequest, uploadState: ProductImageUploadState): ProductImageViewState {
        // No else branch, so a new upload state must be mapped here before this compiles.
        return when (uploadState) {
            is ProductImageUploadState.Success -> uploadedStateFrom(request, uploadState)
            is ProductImageUploadState.Progress -> inProgressStateFrom(request, uploadState)
            is ProductImageUploadState.Error -> errorStateFrom(request, uploadState)
        }
    }

    /**
     * Only success replaces the image id with the uploaded id; every other state keeps the request
     * image's id.
     */
    private fun uploadedStateFrom(request: ProductImageUploadRequest, state: ProductImageUploadState.Success) =
            ProductImageViewState.Uploaded(
                    tempId = request.id,
                    id = state.uploadedId,
                    productId = request.image.productId,
                    imageUrl = request.image.url,
                    collectionId = request.image.collectionId
            )

    /**
     * Example: a progress of 0.456 becomes 45.6 and is truncated by toInt to 45; 1.0 becomes 100.
     */
    private fun inProgressStateFrom(request: ProductImageUploadRequest, state: ProductImageUploadState.Progress) =
            ProductImageViewState.UploadInProgress(
                    tempId = request.id,
                    id = request.image.id,
                    productId = request.image.productId,
                    imageUrl = request.image.url,
                    collectionId = request.image.collectionId,
                    uploadProgress = (state.progress * PERCENT_MULTIPLIER).toInt()
            )

    /**
     * Differs from the fatal variant only in the resulting view state type.
     */
    private fun retryableErrorStateFrom(request: ProductImageUploadRequest, errorCode: Int) =
            ProductImageViewState.UploadFailedRetryable(
                    tempId = request.id,
                    id = request.image.id,
                    productId = request.image.productId,
                    imageUrl = request.image.url,
                    collectionId = request.image.collectionId,
                    failureReasonId = errorCode
            )

    private fun fatalErrorStateFrom(request: ProductImageUploadRequest, errorCode: Int) =
            ProductImageViewState.UploadFailedFatally(
                    tempId = request.id,
                    id = request.image.id,
                    productId = request.image.productId,
                    imageUrl = request.image.url,
                    collectionId = request.image.collectionId,
                    failureReasonId = errorCode
            )

    private fun errorStateFrom(request: ProductImageUploadRequest, state: ProductImageUploadState.Error): ProductImageViewState {
        // The error converter's result is destructured into whether the failure can be retried and
        // the reason id stored as failureReasonId.
        val (isRetryable, errorCode) = imageErrorConverter.displayableErrorFrom(state.throwable)

        return if (isRetryable) {
            retryableErrorStateFrom(request, errorCode)
        } else {
            fatalErrorStateFrom(request, errorCode)
        }
    }

    companion object {
        /**
         * Scales upload progress into a whole-number percentage.
         */
        private const val PERCENT_MULTIPLIER = 100
    }
}
