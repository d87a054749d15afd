/*
 * Wraps blocking productApiClient and storage calls in RxJava Single and Completable values, so
 * the work runs only when a caller subscribes, on the subscriber's thread unless a scheduler is
 * applied. Credentials come from authStore. pullCategories and uploadProductImage capture the auth
 * id at call time. referenceProductImage checks its ids at call time and returns an error Single
 * if any is missing. deleteProductImages reads the auth id only on subscription.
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

/**
 * - [uploadProductImage] - uploads the given cached image file to the product
 *
 * - [referenceProductImage] - stores the reference of the uploaded image to the product
 *
 * - [pullCategories] - gets categories of the current website
 *
 * - [deleteProductImages] - deletes the given images of the product given by productId
*/
@Singleton
class ProductImagesRepository @Inject constructor(
    private val productApiClient: ProductApiClient,
    private val storageAccessor: StorageAccessor,
    private val authStore: AuthStore,
) {

    /** Performs API call to get the list of categories. */
    fun pullCategories(): Single<List<String>> {
        val authId = authStore.currentAuthId

        return Single.fromCallable {
            // A null identifier makes requireNotNull throw inside the callable, and that reaches
            // the subscriber as an error.
            productApiClient.getCategories(requireNotNull(authId.identifier))
        }
    }

    /** Uploads product image file to product given by [productId]. */
    fun uploadProductImage(
        productId: String,
        fileId: String,
        mimeType: String,
        listener: ProgressListener,
    ): Single<ProductImageUploadData> {
        val authId = authStore.currentAuthId

        return Single.fromCallable {
            // The cached file is read lazily on subscription, and a read failure ends the chain
            // before any upload starts.
            storageAccessor.readCachedImage(fileId)
        }.flatMap { imageFile ->
            try {
                productApiClient.uploadProductImage(
                    requireNotNull(authId.identifier),
                    productId,
                    imageFile,
                    mimeType,
                    listener,
                )
            } catch (ex: Exception) {
                // Turns a synchronous throw from the client, including a missing identifier, into
                // an error Single for the subscriber.
                Single.error(ex)
            }
        }.map {
            // Keeps the caller's local fileId next to the id returned by the upload, so the result
            // can be matched to its cached file.
            ProductImageUploadData(fileId = fileId, id = it.id)
        }
    }

    /** Performs API call to bind the uploaded product image to the product given by [productId]. */
    fun referenceProductImage(
        collectionId: String,
        productId: String,
        assetId: String,
    ): Single<ProductImageReferenceResult> {
        val accountId = authStore.currentAuthId.accountId

        // These checks run when the method is called, not on subscription, and each one returns an
        // error Single with its own message.
        if (accountId == null) {
            return Single.error(
                IllegalStateException("The account ID is missing!")
            )
        }

        val websiteId = authStore.currentAuthId.identifier

        if (websiteId == null) {
            return Single.error(
                IllegalStateException("The website identifier is missing!")
            )
        }

        // Both the auth id's identifier and this authenticated website id are sent, and the
        // request body carries accountId and the asset id.
        val authenticatedWebsiteId = authStore.getAuthenticatedWebsiteId()

        if (authenticatedWebsiteId == null) {
            return Single.error(
                IllegalStateException("The website ID is missing!")
            )
        }

        return Single.fromCallable {
            productApiClient.referenceProductImage(
                websiteId,
                authenticatedWebsiteId,
                collectionId,
                productId,
                ImageReferenceRequest(
                    accountId,
                    assetId,
                )
            )
        }
    }

    fun deleteProductImages(
        productId: String,
        imageIds: List<String>,
    ): Completable {

        // An empty list completes without any API call.
        return Completable.fromCallable {
            deleteProductImagesInternal(
                productId = productId,
                imageIds = imageIds
            )
        }
    }

    private fun deleteProductImagesInternal(
        productId: String,
        imageIds: List<String>,
    ) {
        val authId = authStore.currentAuthId

        // A failed delete is logged and the loop moves on to the next id, so per-image errors are
        // not passed to the Completable's subscriber.
        imageIds.forEach { id ->
            try {
                productApiClient.deleteProductImage(
                    requireNotNull(authId.identifier),
                    productId,
                    id
                )
            } catch (ex: Exception) {
                LOG.error("Error deleting product image", ex)
            }
        }
    }

    /**
     * id is the value from the upload response, and fileId is the caller's cached file id.
     */
    class ProductImageUploadData(
        val id: String,
        val fileId: String,
    )

    companion object {

        private val LOG = Logger(ProductImagesRepository::class.java)
    }

}
