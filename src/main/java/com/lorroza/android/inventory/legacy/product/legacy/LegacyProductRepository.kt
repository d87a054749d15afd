/*
 * Wraps the product API client in RxJava types and adds the current auth identifiers to each call.
 * Each network call runs only when the returned stream is subscribed. Most methods read the auth
 * ID when they are called, and referenceProductImage fails at once if any ID is missing. Image
 * upload first reads a cached file from storage and then uploads it. Image deletion runs once per
 * image and logs failures instead of stopping.
 */
package com.lorroza.android.inventory.legacy.product.legacy

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.inventory.internal.StorageAccessor
import com.lorroza.android.inventory.picker.ImageReferenceRequest
import com.lorroza.android.squarespaceapi.ProgressListener
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LegacyProductRepository @Inject constructor(
    private val productApiClient: ProductApiClient,
    private val storageAccessor: StorageAccessor,
    private val authStore: AuthStore
) {

    fun pullCategories(): Single<List<String>> {
        val authId = authStore.currentAuthId
        // The auth ID is captured at call time, but a null identifier only fails on subscription,
        // as an error from requireNotNull.
        return Single.fromCallable { productApiClient.getCategories(requireNotNull(authId.identifier)) }
    }

    fun uploadProductImage(
        productId: String,
        fileId: String,
        mimeType: String,
        listener: ProgressListener
    ): Single<ProductImageUploadData> {
        val authId = authStore.currentAuthId
        // The final map pairs the uploaded item's id with the local fileId, so callers can match
        // results to cached files.
        return Single
            .fromCallable { storageAccessor.readCachedImage(fileId) }
            .flatMap { imageFile ->
                try {
                    return@flatMap productApiClient.uploadProductImage(
                        requireNotNull(authId.identifier),
                        productId,
                        imageFile,
                        mimeType,
                        listener
                    )
                } catch (e: Exception) {
                    // Turns a synchronous failure, including a null identifier, into an error
                    // Single instead of a throw.
                    return@flatMap Single.error<ProductImageContentItem>(e)
                }
            }
            .map { item -> ProductImageUploadData(item.id, fileId) }
    }

    fun referenceProductImage(collectionId: String, productId: String, assetId: String): Single<ProductImageReferenceResult> {
        // Each missing ID returns an error Single at once, before any request is built.
        val accountId = authStore.currentAuthId.accountId
            ?: return Single.error(IllegalStateException("The account ID is missing!"))
        val identifier = authStore.currentAuthId.identifier
            ?: return Single.error(IllegalStateException("The website identifier is missing!"))
        val websiteId = authStore.authenticatedWebsiteId
            ?: return Single.error(IllegalStateException("The website ID is missing!"))
        return Single.fromCallable {
            productApiClient.referenceProductImage(
                identifier,
                websiteId,
                collectionId,
                productId,
                ImageReferenceRequest(
                    accountId,
                    assetId
                )
            )
        }
    }

    fun deleteProductImages(productId: String, imageIds: List<String>): Completable {
        return Completable.fromCallable { deleteProductImagesInternal(productId, imageIds) }
    }

    private fun deleteProductImagesInternal(productId: String, imageIds: List<String>) {
        val authId = authStore.currentAuthId
        // Each image is deleted on its own; a failure is logged and the loop continues, so the
        // Completable still completes. An empty list makes no calls.
        for (imageId in imageIds) {
            try {
                productApiClient.deleteProductImage(requireNotNull(authId.identifier), productId, imageId)
            } catch (e: Exception) {
                LOG.error("Error deleting product image", e)
            }
        }
    }

    /**
     * Links a server image id to the cached file id it was uploaded from.
     */
    class ProductImageUploadData(
        val id: String,
        val fileId: String
    )

    companion object {
        private val LOG = Logger(LegacyProductRepository::class.java)
    }
}
