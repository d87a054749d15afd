/*
 * Models one product image as a sealed set of upload states, each carrying the same five
 * identifying strings through the parent's open properties. Callers can read tempId, id,
 * productId, imageUrl and collectionId on any state, and a when over the type can cover all four
 * subclasses.
 */
package com.lorroza.android.inventory.legacy.product.details.state

sealed class ProductImageViewState(
    open val tempId: String,
    open val id: String,
    open val productId: String,
    open val imageUrl: String,
    open val collectionId: String
) {
    data class Uploaded(
        override val tempId: String,
        override val id: String,
        override val productId: String,
        override val imageUrl: String,
        override val collectionId: String
    ) : ProductImageViewState(tempId, id, productId, imageUrl, collectionId)

    /**
     * Only this state carries uploadProgress, so the value is dropped when the image is rebuilt as
     * another state.
     */
    data class UploadInProgress(
        override val tempId: String,
        override val id: String,
        override val productId: String,
        override val imageUrl: String,
        override val collectionId: String,
        val uploadProgress: Int
    ) : ProductImageViewState(tempId, id, productId, imageUrl, collectionId)

    data class UploadFailedRetryable(
        override val tempId: String,
        override val id: String,
        override val productId: String,
        override val imageUrl: String,
        override val collectionId: String,
        val failureReasonId: Int
    ) : ProductImageViewState(tempId, id, productId, imageUrl, collectionId)

    /**
     * This state has the same fields as UploadFailedRetryable, so the two failure outcomes differ
     * only by their type.
     */
    data class UploadFailedFatally(
        override val tempId: String,
        override val id: String,
        override val productId: String,
        override val imageUrl: String,
        override val collectionId: String,
        val failureReasonId: Int
    ) : ProductImageViewState(tempId, id, productId, imageUrl, collectionId)
}
