/*
 * Loads one product, shows its images with the first one checked, and keeps exactly one image
 * selected as the user taps. On continue, it builds a shareable from the selected image's URL and
 * shares it. start must run first, since it sets the selection that onImageSelected and
 * onContinueRequested read. Both chains do their work on the io scheduler and touch the view on
 * main, and they share one CompositeDisposable that stop disposes. On any failure the presenter
 * logs, shows the server error message and closes the screen.
 */
package com.lorroza.android.inventory.legacy.product.share.composer

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.core.extensions.disposeSafely
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.share.ProductShareOption
import com.lorroza.android.inventory.legacy.product.share.ProductShareable
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.resourcesresolver.StringResolver

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

class ProductShareComposerPresenter @Inject constructor(
        private val view: ProductShareComposerContract.View,
        private val productRepository: ProductRepository,
        @Named(ProductShareComposerContract.Keys.PRODUCT_ID)
        productId: String,
        @Named(ProductShareComposerContract.Keys.OPTION_NAME)
        optionName: String,
        private val schedulerProvider: SchedulerProvider,
        private val stringResolver: StringResolver,
        private val productShareImageViewModelMapper: ProductShareImageViewModelMapper,
        private val productShareableCreator: ProductShareable.Creator
) : ProductShareComposerContract.Presenter {

    companion object {
        private val LOG = Logger(ProductShareComposerPresenter::class)
    }

    private val productId = productId
    /**
     * valueOf throws IllegalArgumentException when optionName matches no constant, so an unknown
     * name fails as soon as the presenter is constructed.
     */
    private val productShareOption = ProductShareOption.valueOf(optionName)

    private val disposables = CompositeDisposable()

    /**
     * This is set only in start's doOnSuccess. If onImageSelected or onContinueRequested read it
     * before the product loads, they throw UninitializedPropertyAccessException.
     */
    private lateinit var selectedProductShareImageViewModel: ProductShareImageViewModel

    /**
     * doOnSubscribe shows progress before the load begins. doFinally hides it after success, after
     * an error or when the chain is disposed.
     */
    override fun start() {
        // Only the current product is taken, so later updates don't refresh the list. An empty
        // stream errors into onProductRetrievalFailure. images.first() throws
        // NoSuchElementException for a product with no images, which also reaches onProductRetrievalFailure.
        productRepository.observeProduct(productId)
                .firstOrError()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                // The first image starts out checked
                .map { productShareImageViewModelMapper.fromProduct(it, this::onImageSelected) { index, _ -> 0 == index } }
                .doOnSuccess { images -> selectedProductShareImageViewModel = images.first() }
                .subscribe(
                        { images ->
                            view.setImages(images)
                        },
                        { onProductRetrievalFailure(it) }
                )
                .addTo(disposables)
    }

    /**
     * Disposal still runs each pending chain's doFinally, so stopping mid-load hides the progress
     * and stopping mid-share closes the view.
     */
    override fun stop() {
        disposables.disposeSafely()
    }

    override fun onBackNavigationRequested() {
        view.close()
    }

    private fun onProductRetrievalFailure(throwable: Throwable) {
        LOG.error("Failed to retrieve product with id $productId", throwable)
        view.notify(stringResolver.getString(R.string.sqsp_server_error_message))
        view.close()
    }

    /**
     * Unchecks the old selection before checking the new one. Tapping the image that is already
     * selected sets the same object false and then true, so if onCheckedChange is set, it fires
     * twice.
     */
    private fun onImageSelected(productShareImageViewModel: ProductShareImageViewModel) {
        selectedProductShareImageViewModel.isChecked = false
        selectedProductShareImageViewModel = productShareImageViewModel
        productShareImageViewModel.isChecked = true
    }

    /**
     * The selected URL is read inside the callable, on the io thread. doFinally closes the view
     * after share() runs or the error is shown, and also on disposal.
     */
    override fun onContinueRequested() {
        Single.fromCallable {
            productShareableCreator.createShareable(
                    productShareOption,
                    productId,
                    listOf(selectedProductShareImageViewModel.url)
            )
        }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doFinally { view.close() }
                .subscribe(
                        { it.share() },
                        {
                            LOG.error("Product share action failed", it)
                            view.notify(stringResolver.getString(R.string.sqsp_server_error_message))
                        }
                )
                .addTo(disposables)
    }
}
