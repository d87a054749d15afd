/*
 * Converts image entries in both directions between the screen's view-state classes and the image
 * view model, mapping each state subclass to one Status value and back. tempId, id, productId,
 * imageUrl and collectionId pass through unchanged both ways. Progress and error id are not kept
 * exactly: uploaded states get 100, failed states get 0, and a missing error id becomes the
 * general upload error.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.details.image.ProductImageViewModel
import com.lorroza.android.inventory.legacy.product.details.image.Status
import com.lorroza.android.inventory.legacy.product.details.state.ProductImageViewState

import javax.inject.Inject

class ProductDetailsImageViewModelConverter @Inject constructor() {

    /**
     * The when over status has no else, so every Status value needs a branch; errorMessageId is
     * read only for the two error statuses.
     */
    fun productImageViewStateFrom(model: ProductImageViewModel): ProductImageViewState = with(model) {
        when (status) {
            // uploadProgress is dropped here, so a SUCCESS model with progress 40 still becomes a
            // plain Uploaded state.
            Status.SUCCESS -> ProductImageViewState.Uploaded(tempId = tempId, id = id, productId = productId, imageUrl = imageUrl, collectionId = collectionId)
            Status.IN_PROGRESS -> ProductImageViewState.UploadInProgress(
                tempId = tempId, id = id, productId = productId, imageUrl = imageUrl, collectionId = collectionId, uploadProgress = uploadProgress)
            Status.ERROR_WITH_RETRY_OPTION -> ProductImageViewState.UploadFailedRetryable(
                tempId = tempId, id = id, productId = productId, imageUrl = imageUrl, collectionId = collectionId,
                failureReasonId = failureReasonIdFrom(errorMessageId))
            Status.ERROR_NO_RETRY_OPTION -> ProductImageViewState.UploadFailedFatally(
                tempId = tempId, id = id, productId = productId, imageUrl = imageUrl, collectionId = collectionId,
                failureReasonId = failureReasonIdFrom(errorMessageId))
        }
    }

    /**
     * For example, an errorMessageId of 0 gives the general upload error, while any other id is
     * passed on unchanged.
     */
    private fun failureReasonIdFrom(errorMessageId: Int) = if (errorMessageId != NO_ERROR_RES_ID) {
        errorMessageId
    } else {
        R.string.product_image_upload_error_general
    }

    /**
     * Uploaded and failed states carry no progress, so fixed values are written here;
     * errorMessageId is set only for failed states, and the others take the view model's default.
     */
    fun productImageViewModelFrom(state: ProductImageViewState): ProductImageViewModel = with(state) {
        when (this) {
            is ProductImageViewState.Uploaded -> ProductImageViewModel(
                tempId = tempId, id = id, productId = productId,
                collectionId = collectionId, imageUrl = imageUrl,
                uploadProgress = UPLOAD_COMPLETE_PROGRESS, status = Status.SUCCESS)
            is ProductImageViewState.UploadInProgress -> ProductImageViewModel(
                tempId = tempId, id = id, productId = productId,
                collectionId = collectionId, imageUrl = imageUrl,
                uploadProgress = uploadProgress, status = Status.IN_PROGRESS)
            is ProductImageViewState.UploadFailedRetryable -> ProductImageViewModel(
                tempId = tempId, id = id, productId = productId,
                collectionId = collectionId, imageUrl = imageUrl,
                uploadProgress = UPLOAD_FAILED_PROGRESS, status = Status.ERROR_WITH_RETRY_OPTION, errorMessageId = failureReasonId)
            is ProductImageViewState.UploadFailedFatally -> ProductImageViewModel(
                tempId = tempId, id = id, productId = productId,
                collectionId = collectionId, imageUrl = imageUrl,
                uploadProgress = UPLOAD_FAILED_PROGRESS, status = Status.ERROR_NO_RETRY_OPTION, errorMessageId = failureReasonId)
        }
    }

    companion object {

        /**
         * 0 is never a valid Android resource id, so it marks a model that has no error message.
         */
        private const val NO_ERROR_RES_ID = 0
        private const val UPLOAD_COMPLETE_PROGRESS = 100
        private const val UPLOAD_FAILED_PROGRESS = 0
    }
}
