/*
 * Runs product image uploads one at a time and publishes each request's state through the shared
 * bridge. A submitted request is queued and marked at zero progress. The upload chain caches the
 * image file on the IO scheduler, uploads it through the repository, and handles the outcome on
 * the UI scheduler before it takes the next queued request. When the active upload finishes, fails
 * or is cancelled, the cached file's id, if known, joins a second queue that deletes cache files
 * one at a time. Each state change republishes a copy of the whole state map.
 */
package com.lorroza.android.commerce.product.upload

import android.net.Uri
import com.lorroza.android.commerce.di.qualifier.IoThreaded
import com.lorroza.android.commerce.di.qualifier.UiThreaded
import com.lorroza.android.commerce.internal.StorageAccessor
import com.lorroza.android.commerce.product.legacy.LegacyProductRepository
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.files.mime.MimeTypeEvaluator
import com.lorroza.android.products.model.ProductImage
import com.lorroza.android.squarespaceapi.ProgressListener
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject

class ProductImageUploadHandler @Inject constructor(
        private val productRepository: LegacyProductRepository,
        private val storageAccessor: StorageAccessor,
        private val productImageUpdateBridge: ProductImageUploadBridge,
        @IoThreaded private val subscribeOnScheduler: Scheduler,
        @UiThreaded private val observeOnScheduler: Scheduler) {

    companion object {
        private val LOG = Logger(ProductImageUploadHandler::class.java)
        /**
         * Falls back to image/jpeg when the evaluator returns null, so an image whose url gives no
         * guess still uploads as JPEG.
         */
        fun determineMimeType(file: String, mimeTypeEvaluator: MimeTypeEvaluator): String {
            return mimeTypeEvaluator.guessFrom(file) ?: "image/jpeg"
        }
    }

    /**
     * Requests waiting to upload; the active one has already been polled out and is held in
     * currentlyUploading.
     */
    private val imageUploadRequestQueue = ConcurrentLinkedQueue<ProductImageUploadRequest>()
    /**
     * A cancel can arrive before caching has produced a file id, so a missing id is never queued.
     */
    private val imageCacheToDeleteQueue = ConcurrentLinkedQueue<String?>()
    /**
     * Latest state per request, including finished ones; only cancel and clearSubscriptions remove
     * entries.
     */
    private val imageUploadState = mutableMapOf<ProductImageUploadRequest, ProductImageUploadState>()
    /**
     * Keeps a second upload chain from starting; it is set when a chain starts and cleared only
     * when the queue runs dry or subscriptions are cleared.
     */
    private var uploadInProgress = false
    /**
     * The same kind of guard for the cache deletion chain.
     */
    private var clearingCacheInProgress = false
    private var currentlyUploading: ProductImageUploadRequest? = null
    /**
     * Written inside the IO-scheduler callable in cacheImageFile and read outside it, in cancel
     * and the failure path.
     */
    @Volatile
    private var currentlyUploadingFileId: String? = null
    /**
     * Disposable of the active upload chain, so cancel can stop just that one.
     */
    private var currentDisposable = Disposables.empty()
    private val compositeDisposable = CompositeDisposable()

    /**
     * The state is published before the upload starts, so observers see Progress(0.0) even while
     * another upload is running and this request waits.
     */
    fun submit(request: ProductImageUploadRequest) {
        imageUploadRequestQueue.add(request)
        imageUploadState[request] = ProductImageUploadState.Progress(0.0)
        updateImagesState()
        startImageUploadProcess()
    }

    fun cancel(request: ProductImageUploadRequest) {
        // Removing the active disposable from the composite disposes it and stops the chain. The
        // file id is known only if caching already finished, so an early cancel queues nothing for
        // deletion.
        if (currentlyUploading == request) {
            compositeDisposable.remove(currentDisposable)
            imageUploadState.remove(request)
            addFileIdToClear(currentlyUploadingFileId)
            clearCurrentlyUploadingImage()
            startClearingImageCache()
            onUploadRequestProcessed()
        } else {
            // A waiting request is dropped from the queue; for a request that already finished,
            // only its state entry goes away.
            imageUploadRequestQueue.remove(request)
            imageUploadState.remove(request)
        }
        updateImagesState()
    }

    private fun startImageUploadProcess() {
        if (!uploadInProgress) {
            uploadInProgress = true
            processImageUploadRequest()
        }
    }

    private fun processImageUploadRequest() {
        // Expects a non-empty queue: callers reach here right after submit adds a request or after
        // checking isNotEmpty.
        val request = imageUploadRequestQueue.poll()
        currentlyUploading = request
        val image = request.image
        // Caching runs first so the upload gets a local file id.
        currentDisposable = Single.fromCallable { cacheImageFile(image) }
                .flatMap { fileInfo -> uploadImage(image, request, fileInfo) }
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(
                        { data -> doOnImageUploaded(request, data) },
                        { throwable -> doOnImageUploadFailed(request, throwable) })
                .also { compositeDisposable.add(it) }
    }

    private fun uploadImage(image: ProductImage, request: ProductImageUploadRequest, fileInfo: String): Single<LegacyProductRepository.ProductImageUploadData> {
        val productId = image.productId
        // The MIME type comes from the image's url, not from the cached file id.
        val mimeType = determineMimeType(image.url, MimeTypeEvaluator())
        return productRepository.uploadProductImage(productId, fileInfo, mimeType,
                ProductImageUploadListener(request))
    }

    private fun doOnImageUploaded(request: ProductImageUploadRequest, data: LegacyProductRepository.ProductImageUploadData) {
        // Uses the file id returned with the upload data rather than currentlyUploadingFileId.
        addFileIdToClear(data.fileId)
        startClearingImageCache()
        clearCurrentlyUploadingImage()
        imageUploadState[request] = ProductImageUploadState.Success(data.id)
        updateImagesState()
        onUploadRequestProcessed()
    }

    private fun doOnImageUploadFailed(request: ProductImageUploadRequest, throwable: Throwable) {
        LOG.error("Image upload fail", throwable)
        // If caching itself failed, currentlyUploadingFileId is still null and nothing is queued
        // for deletion.
        addFileIdToClear(currentlyUploadingFileId)
        startClearingImageCache()
        clearCurrentlyUploadingImage()
        imageUploadState[request] = ProductImageUploadState.Error(throwable)
        updateImagesState()
        onUploadRequestProcessed()
    }

    /**
     * Chains uploads: each finished, failed or cancelled request pulls in the next one, and the
     * loop ends by clearing uploadInProgress.
     */
    private fun onUploadRequestProcessed() {
        if (imageUploadRequestQueue.isNotEmpty()) {
            processImageUploadRequest()
        } else {
            uploadInProgress = false
        }
    }

    private fun addFileIdToClear(fileId: String?) {
        fileId?.let { imageCacheToDeleteQueue.add(it) }
    }

    private fun startClearingImageCache() {
        if (!clearingCacheInProgress) {
            clearingCacheInProgress = true
            processClearCacheRequest()
        }
    }

    /**
     * Deletes one file per subscription and continues through doOnImageCacheCleared, so at most
     * one delete runs at a time.
     */
    private fun processClearCacheRequest() {
        val fileId = imageCacheToDeleteQueue.poll()
        Single.fromCallable { clearCacheByFileId(fileId) }
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(
                        { doOnImageCacheCleared(fileId) },
                        { throwable ->
                            LOG.error("Error clearing cache for id: $fileId", throwable)
                            // On failure the id is dropped, and clearing restarts through
                            // startClearingImageCache if more ids are waiting.
                            clearingCacheInProgress = false
                            if (imageCacheToDeleteQueue.isNotEmpty()) startClearingImageCache()
                        })
                .addTo(compositeDisposable)
    }

    private fun doOnImageCacheCleared(fileId: String?) {
        LOG.info("Removed file cache for id: $fileId")
        if (imageCacheToDeleteQueue.isNotEmpty()) {
            processClearCacheRequest()
        } else {
            clearingCacheInProgress = false
        }
    }

    private fun clearCacheByFileId(fileId: String?) {
        storageAccessor.deleteCachedImage(fileId ?: return)
    }

    private fun cacheImageFile(imageToUpload: ProductImage): String {
        val fileid = storageAccessor.cacheImageFromUri(
                imageToUpload.productId,
                Uri.parse(imageToUpload.url))
        currentlyUploadingFileId = fileid
        return fileid
    }

    inner class ProductImageUploadListener(private val request: ProductImageUploadRequest) : ProgressListener {
        /**
         * The listener always reports not cancelled; cancel stops an upload by disposing the chain
         * instead.
         */
        override fun isCancelled() = false
        /**
         * Each progress report overwrites the request's state and republishes the full map.
         */
        override fun update(progress: Double) {
            imageUploadState[request] = ProductImageUploadState.Progress(progress)
            updateImagesState()
        }
    }

    private fun updateImagesState() {
        // Copies the entries into a new HashMap, so later changes to imageUploadState do not alter
        // a map already emitted.
        productImageUpdateBridge.productImageUploadState.onNext(hashMapOf(*imageUploadState.toList().toTypedArray()))
    }

    /**
     * True while a request is active or waiting; finished requests do not count.
     */
    fun isUploadInProgress(): Boolean = currentlyUploading != null || imageUploadRequestQueue.size > 0

    /**
     * Clearing the composite disposes every upload and cache-deletion subscription while leaving
     * it usable for later submits.
     */
    fun clearSubscriptions() {
        compositeDisposable.clear()
        imageUploadState.clear()
        uploadInProgress = false
        clearingCacheInProgress = false
        clearCurrentlyUploadingImage()
        productImageUpdateBridge.productImageUploadState.onNext(mapOf())
    }

    /**
     * Resetting the file id here keeps a later failure from queuing the previous request's cache
     * file.
     */
    private fun clearCurrentlyUploadingImage() {
        currentlyUploading = null
        currentlyUploadingFileId = null
    }

}
