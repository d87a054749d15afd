/*
 * Uploads product images one at a time from a queue. For each request, the image is copied into
 * local cache through StorageAccessor, uploaded through the repository with a progress listener,
 * and its cached copy deleted afterwards by a second queue that is also drained one file at a
 * time. Two flags stop a second loop from starting while one runs. Completion callbacks on the UI
 * scheduler chain each loop to its next item. Every state change pushes a snapshot of the whole
 * request-to-state map to the bridge.
 */
package com.lorroza.android.inventory.legacy.product.details.image.upload

import android.net.Uri
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.inventory.di.qualifier.IoThreaded
import com.lorroza.android.inventory.di.qualifier.UiThreaded
import com.lorroza.android.inventory.internal.StorageAccessor
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadState.Error
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadState.Progress
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadState.Success
import com.lorroza.android.inventory.legacy.product.legacy.ProductImagesRepository
import com.lorroza.android.media.mime.MimeTypeEvaluator
import com.lorroza.android.products.model.ProductImage
import com.lorroza.android.squarespaceapi.ProgressListener
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject

@ActivityScoped
class ProductImageUploadHandler @Inject constructor(
        private var productImagesRepository: ProductImagesRepository,
        private var storageAccessor: StorageAccessor,
        private var productImageUpdateBridge: ProductImageUploadBridge,
        @IoThreaded private var subscribeOnScheduler: Scheduler,
        @UiThreaded private var observeOnScheduler: Scheduler
) {
    companion object {
        private val LOG = Logger(ProductImageUploadHandler::class.java)
        /**
         * Falls back to "image/jpeg" whenever the evaluator returns null for the given name.
         */
        fun determineMimeType(file: String, mimeTypeEvaluator: MimeTypeEvaluator): String = mimeTypeEvaluator.guessFrom(file)
                ?: "image/jpeg"
    }

    private val imageUploadRequestQueue = ConcurrentLinkedQueue<ProductImageUploadRequest>()
    /**
     * Holds cached file ids queued for deletion after a success, a failure or a cancel.
     */
    private val imageCacheToDeleteQueue = ConcurrentLinkedQueue<String>()

    /**
     * Success and Error entries stay until cancel or clearSubscriptions removes them.
     */
    private val imageUploadState = mutableMapOf<ProductImageUploadRequest, ProductImageUploadState>()
    /**
     * Set on the first submit and reset only when the queue runs empty, so later submits only
     * enqueue.
     */
    private var uploadInProgress: Boolean = false
    private var clearingCacheInProgress: Boolean = false
    private var currentlyUploading: ProductImageUploadRequest? = null
    /**
     * Written in cacheImageFile on the IO thread and read on the UI thread by cancel and the
     * failure handler.
     */
    @Volatile
    private var currentlyUploadingFileId: String? = null

    /**
     * Holds the subscription of the upload in flight so cancel can stop only that one. It is empty
     * before the first upload.
     */
    private var currentDisposable: Disposable = Disposables.empty()
    private var compositeDisposable = CompositeDisposable()

    fun submit(request: ProductImageUploadRequest) {
        imageUploadRequestQueue.add(request)
        // Progress(0.0) is published at once, so a queued item shows even while another uploads.
        imageUploadState[request] = Progress(0.0)

        updateImagesState()
        startImageUploadProcess()
    }

    fun cancel(request: ProductImageUploadRequest) {
        if (currentlyUploading == request) {
            // RxJava's CompositeDisposable.remove also disposes, which stops the upload and
            // prevents its success or error callbacks from running.
            currentDisposable.run { compositeDisposable.remove(this) }
            // The state is dropped rather than set to Error, so the request vanishes from the next
            // emitted map.
            imageUploadState.run { remove(request) }

            // The image may not have been cached yet, so there may be nothing to clear
            currentlyUploadingFileId?.let { fileId ->
                addFileIdToClear(fileId)
                startClearingImageCache()
            }
            // Cleared before moving on, so the next request does not inherit this file id.
            clearCurrentlyUploadingImage()

            onUploadRequestProcessed()
        } else {
            // For a request that is not current, this drops it from the queue if still waiting. A
            // finished request simply loses its stored state.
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
        // poll returns null on an empty queue. Both callers reach this point only after adding an
        // item or checking that the queue is not empty.
        val requestToProcess = imageUploadRequestQueue.poll()
        currentlyUploading = requestToProcess
        val imageToUpload = requestToProcess.image

        // Caching runs inside fromCallable, so it happens on the IO scheduler. The resulting cache
        // id is what uploadProductImage receives. The mime type comes from the image url.
        val disposable: Disposable = Single.fromCallable { cacheImageFile(imageToUpload) }
                .flatMap { fileId ->
                    productImagesRepository.uploadProductImage(
                            imageToUpload.productId,
                            fileId,
                            determineMimeType(imageToUpload.url, MimeTypeEvaluator()),
                            ProductImageUploadListener(requestToProcess)
                    )
                }
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(
                        { imageUploadData -> doOnImageUploaded(requestToProcess, imageUploadData) },
                        { throwable -> doOnImageUploadFailed(requestToProcess, throwable) }
                )

        currentDisposable = disposable
        compositeDisposable.add(disposable)
    }

    private fun doOnImageUploaded(requestToProcess: ProductImageUploadRequest, imageUploadData: ProductImagesRepository.ProductImageUploadData) {
        // The cached copy is no longer needed once the upload succeeds.
        addFileIdToClear(imageUploadData.fileId)
        startClearingImageCache()
        clearCurrentlyUploadingImage()

        // The result's id is recorded as the Success value.
        imageUploadState[requestToProcess] = Success(imageUploadData.id)
        updateImagesState()
        onUploadRequestProcessed()
    }

    private fun doOnImageUploadFailed(requestToProcess: ProductImageUploadRequest, throwable: Throwable) {
        LOG.error("Image upload fail", throwable)
        // The image may already have been cached, so its copy is queued for deletion.
        currentlyUploadingFileId?.let { fileId ->
            addFileIdToClear(fileId)
            startClearingImageCache()
        }
        clearCurrentlyUploadingImage()

        imageUploadState[requestToProcess] = Error(throwable)
        updateImagesState()
        onUploadRequestProcessed()
    }


    /**
     * Continues the loop, or ends it by resetting the flag so the next submit can restart it.
     */
    private fun onUploadRequestProcessed() {
        if (imageUploadRequestQueue.isNotEmpty()) {
            processImageUploadRequest()
        } else {
            uploadInProgress = false
        }
    }

    private fun addFileIdToClear(fileId: String?) {
        imageCacheToDeleteQueue.add(fileId)
    }

    private fun startClearingImageCache() {
        if (!clearingCacheInProgress) {
            clearingCacheInProgress = true
            // The delete loop mirrors the upload loop. The flag stays true until the delete queue
            // is drained.
            processClearCacheRequest()
        }
    }

    private fun processClearCacheRequest() {
        val fileId = imageCacheToDeleteQueue.poll()
        Single.fromCallable { clearCacheByFileId(fileId) }
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(
                        { doOnImageCacheCleared(fileId) },
                        {
                            // The flag is reset and the loop restarted if ids remain, so one
                            // failed delete does not stall the rest. The failed id is not retried.
                            LOG.error("Error clearing cache for id: $fileId", it)
                            clearingCacheInProgress = false
                            if (imageCacheToDeleteQueue.isNotEmpty()) startClearingImageCache()
                        }
                )
                .addTo(compositeDisposable)

    }

    private fun doOnImageCacheCleared(fileId: String?) {
        LOG.info("Removed file cache for id: $fileId")

        // Takes the next id, or ends the loop when none remain.
        if (!imageCacheToDeleteQueue.isEmpty()) {
            processClearCacheRequest()
        } else {
            clearingCacheInProgress = false
        }
    }

    private fun clearCacheByFileId(fileId: String) {
        storageAccessor.deleteCachedImage(fileId)
    }

    /**
     * The id is stored before returning, so the failure and cancel paths can delete the copy even
     * if the upload never completes.
     */
    private fun cacheImageFile(imageToUpload: ProductImage): String {
        val cacheId = storageAccessor.cacheImageFromUri(imageToUpload.productId, Uri.parse(imageToUpload.url))
        currentlyUploadingFileId = cacheId
        return cacheId
    }

    private fun updateImagesState() {
        productImageUpdateBridge.productImageUploadState.onNext(hashMapOf(*imageUploadState.toList().toTypedArray()))
    }

    /**
     * Reads the current request and the queue directly rather than the uploadInProgress flag.
     */
    fun isUploadInProgress(): Boolean = currentlyUploading != null || imageUploadRequestQueue.size > 0

    /**
     * Disposes uploads and cache deletes and resets the flags. Requests still in either queue
     * remain there.
     */
    fun clearSubscriptions() {
        compositeDisposable.clear()
        imageUploadState.clear()
        uploadInProgress = false
        clearingCacheInProgress = false
        clearCurrentlyUploadingImage()
        // An empty map tells observers to drop every entry.
        productImageUpdateBridge.productImageUploadState.onNext(emptyMap())
    }

    private fun clearCurrentlyUploadingImage() {
        currentlyUploading = null
        currentlyUploadingFileId = null
    }

    /**
     * Writes each reported progress value under its own request. Because isCancelled is always
     * false, cancelling works only by disposing the subscription.
     */
    inner class ProductImageUploadListener(private var request: ProductImageUploadRequest) : ProgressListener {
        override fun update(progress: Double) {
            imageUploadState[request] = Progress(progress)
            updateImagesState()
        }

        override fun isCancelled(): Boolean = false

    }
}
