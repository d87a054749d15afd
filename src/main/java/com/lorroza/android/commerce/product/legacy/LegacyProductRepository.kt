/*
 * Wraps blocking product API calls in RxJava types to fetch categories, upload a cached image and
 * delete images. Each public method reads the current auth identity when it is called, not when
 * the result is subscribed, so the request uses the account that was active at creation. The work
 * inside runs on whichever scheduler the caller subscribes on.
 */
package com.lorroza.android.commerce.product.legacy

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commerce.external.api.inventory.ProductApiClient
import com.lorroza.android.commerce.external.api.inventory.ProductImageContentItem
import com.lorroza.android.commerce.internal.StorageAccessor
import com.lorroza.android.commons.util.Logger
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
        return Single.fromCallable { productApiClient.getCategories(authId.identifier) }
    }

    /**
     * Reads the given image from the local (disk) cache and uploads it to the remote location.
     */
    fun uploadProductImage(productId: String, fileId: String, mimeType: String, listener: ProgressListener): Single<ProductImageUploadData> {
        val authId = authStore.currentAuthId
        // Reading the cached file inside fromCallable delays disk access until subscription and
        // turns a failed read into an error emission.
        return Single.fromCallable { storageAccessor.readCachedImage(fileId) }
            .flatMap { file ->
                try {
                    // An exception thrown while building the upload call is caught and sent down
                    // the stream as an error, and the map step is then skipped.
                    productApiClient.uploadProductImage(authId.identifier, productId, file, mimeType, listener)
                } catch (e: Exception) {
                    return@flatMap Single.error<ProductImageContentItem>(e)
                }
            }.map { item -> ProductImageUploadData(item.id, fileId) }
    }

    fun deleteProductImages(productId: String, imageIds: List<String>): Completable {
        return Completable.fromCallable { deleteProductImagesInternal(productId, imageIds) }
    }

    private fun deleteProductImagesInternal(productId: String, imageIds: List<String>) {
        val authId = authStore.currentAuthId
        // Images are deleted one at a time; a failure is logged and skipped, so the Completable
        // completes even if some or all deletions fail. An empty list makes no calls.
        imageIds.forEach {
            try {
                productApiClient.deleteProductImage(authId.identifier, productId, it)
            } catch (e: Exception) {
                LOG.error("Error deleting product image", e)
            }
        }
    }

    /**
     * Pairs the image id returned by the server with the id of the local cached file it was
     * uploaded from.
     */
    class ProductImageUploadData(val id: String, val fileId: String)

    companion object {
        private val LOG = Logger(LegacyProductRepository::class.java)
    }

}
