/*
 * Asks the repository to attach existing library images to a product and publishes each request's
 * state through the shared bridge. Each request is queued and given Progress(0.0) before the queue
 * head is polled, set to Progress(1.0) and sent to the repository on the IO scheduler. The outcome
 * is handled on the UI scheduler as Success with the result id, or Error. After each call ends,
 * the next queued request is taken if any remain. Every state change pushes a full copy of the
 * state map.
 */
package com.lorroza.android.inventory.legacy.product.details.image.upload

import com.lorroza.android.inventory.di.qualifier.IoThreaded
import com.lorroza.android.inventory.di.qualifier.UiThreaded
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadState.Error
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadState.Progress
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadState.Success
import com.lorroza.android.inventory.legacy.product.legacy.ProductImagesRepository
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject

@ActivityScoped
class ProductImageReferenceHandler @Inject constructor(
        private var productImagesRepository: ProductImagesRepository,
        private var productImageUpdateBridge: ProductImageUploadBridge,
        @IoThreaded private var subscribeOnScheduler: Scheduler,
        @UiThreaded private var observeOnScheduler: Scheduler,
        loggerFactory: Logger.Factory) {

    private val logger: Logger = loggerFactory.create(this)
    private val imageReferenceRequestQueue = ConcurrentLinkedQueue<ProductImageUploadRequest>()

    /**
     * Entries are never removed here, so each emission carries every request seen since this
     * handler was created.
     */
    private val imageReferenceState = mutableMapOf<ProductImageUploadRequest, ProductImageUploadState>()
    private var compositeDisposable = CompositeDisposable()

    /**
     * Processing starts on each call without checking whether another reference is still in
     * flight.
     */
    fun reference(request: ProductImageUploadRequest) {
        imageReferenceRequestQueue.add(request)
        updateRequestState(request, Progress(0.0))

        processAssetLibraryImagesRequest()
    }

    /**
     * Disposes in-flight calls. Recorded states and any queued requests are left as they are.
     */
    fun clearSubscriptions() {
        compositeDisposable.clear()
    }

    private fun processAssetLibraryImagesRequest() {
        val requestToProcess: ProductImageUploadRequest = imageReferenceRequestQueue.poll()

        updateRequestState(requestToProcess, Progress(1.0))
        // The image's collection, product and image ids identify what to reference. The returned
        // object's id becomes the Success value.
        productImagesRepository.referenceProductImage(
                requestToProcess.image.collectionId,
                requestToProcess.image.productId,
                requestToProcess.image.id
        )
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .doAfterTerminate { onReferenceRequestProcessed() }
                .subscribe(
                        { referenceResult -> updateRequestState(requestToProcess, Success(referenceResult.id)) },
                        { throwable ->
                            logger.error(throwable) { "Asset Image reference failed" }
                            // Failures are logged and kept as Error, so the request stays visible
                            // with its cause.
                            updateRequestState(requestToProcess, Error(throwable))
                        }
                )
                .addTo(compositeDisposable)

    }

    private fun updateRequestState(request: ProductImageUploadRequest, state: ProductImageUploadState) {
        imageReferenceState[request] = state
        // hashMapOf builds a new map from the pairs, so subscribers get a snapshot rather than the
        // live mutable map.
        productImageUpdateBridge.productImageUploadState.onNext(hashMapOf(*imageReferenceState.toList().toTypedArray()))
    }

    private fun onReferenceRequestProcessed() {
        if (imageReferenceRequestQueue.isNotEmpty()) {
            processAssetLibraryImagesRequest()
        }
    }
}
