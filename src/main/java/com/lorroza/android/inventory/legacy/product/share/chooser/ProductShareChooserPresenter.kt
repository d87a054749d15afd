/*
 * Loads the website ID and the product together, builds a product page link and an image URL list
 * from them, and hands the view a list of share options. start must succeed before any option
 * click, because the click handler reads the link and image list set on success. Each click
 * creates a shareable off the main thread, shares it, and closes the view whether sharing
 * succeeded or failed. All subscriptions go into one composite that stop disposes.
 */
package com.lorroza.android.inventory.legacy.product.share.chooser

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.core.extensions.disposeSafely
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.share.ProductShareOption
import com.lorroza.android.inventory.legacy.product.share.ProductShareable
import com.lorroza.android.inventory.util.SiteHelper
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.resourcesresolver.StringResolver

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles

import javax.inject.Inject
import javax.inject.Named

class ProductShareChooserPresenter @Inject constructor(
        private val view: ProductShareChooserContract.View,
        /**
         * The ID of the product being presented via the view.
         */
        @Named(ProductShareChooserContract.Keys.PRODUCT_ID) val productId: String,
        private val schedulerProvider: SchedulerProvider,
        private val authStore: AuthStore,
        private val productRepository: ProductRepository,
        private val siteHelper: SiteHelper,
        private val stringResolver: StringResolver,
        private val productShareOptionViewModelMapper: ProductShareOptionViewModelMapper,
        private val productShareableCreator: ProductShareable.Creator
) : ProductShareChooserContract.Presenter {

    companion object {
        private val LOG: Logger = Logger(ProductShareChooserPresenter::class)
    }

    private val disposables = CompositeDisposable()

    /**
     * Set only in onRetrievalSuccess; it is lateinit, so reading it earlier throws.
     */
    private lateinit var productPageLink: String

    private lateinit var productImageUris: List<String>

    override fun start() {
        // The !! makes a missing identifier fail inside the Single, so it reaches the error branch
        // below instead of crashing the caller.
        val websiteId =
                Single.fromCallable { authStore.currentAuthId.identifier!! }

        // Only the first emission is used; if the stream completes without one, firstOrError
        // signals an error.
        val product =
                productRepository.observeProduct(productId).firstOrError()

        // Both values are needed, so an error from either source goes to the error handler, which
        // notifies the user and closes the screen.
        Singles.zip(websiteId, product)
                .observeOn(schedulerProvider.main)
                .subscribeOn(schedulerProvider.io)
                .subscribe(
                        { (websiteId, product) -> onRetrievalSuccess(websiteId, product) },
                        {
                            LOG.error("Failed to retrieve required entities", it)

                            view.notify(stringResolver.getString(R.string.sqsp_server_error_message))
                            view.close()
                        }
                ).addTo(disposables)
    }

    private fun onRetrievalSuccess(websiteId: String, product: Product) {
        // Plain concatenation with no separator, so any slash between domain and path must come
        // from one of the two values.
        productPageLink = "${siteHelper.getPrimaryDomain(websiteId)}${product.url}"
        productImageUris =
                product.images
                        .map { it.url }

        // The image count lets the mapper disable the Instagram option when the product has no
        // images, and the mapper may drop options the device cannot handle.
        view.shareOptions =
                productShareOptionViewModelMapper.fromOptions(
                        listOf(
                                ProductShareOption.INSTAGRAM_FEED,
                                ProductShareOption.COPY_LINK,
                                ProductShareOption.SYSTEM_CHOOSER
                        ),
                        productImageUris.size,
                        ::onShareOptionClicked
                )
    }

    /**
     * Disposing cancels a pending load or share, so neither callback runs after stop.
     */
    override fun stop() {
        disposables.disposeSafely()
    }

    /**
     * If start has not succeeded, the lateinit fields are unset and reading them inside
     * fromCallable fails, which lands in the error branch.
     */
    internal fun onShareOptionClicked(option: ProductShareOption) {
        Single.fromCallable {
            productShareableCreator.createShareable(
                    option,
                    productId,
                    productImageUris,
                    productPageLink
            )
        }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doFinally { view.close() }
                .subscribe(
                        {
                            // Runs on the main thread because observeOn moves the result there.
                            it.share()

                            // Only copy-link gets a confirmation message; the other options close
                            // without one.
                            if (option == ProductShareOption.COPY_LINK)
                                view.notify(stringResolver.getString(R.string.product_share_link_copy_confirmation))
                        },
                        {
                            // The view still closes afterwards through doFinally.
                            LOG.error("Product share action failed", it)
                            view.notify(stringResolver.getString(R.string.sqsp_server_error_message))
                        }
                ).addTo(disposables)
    }

}
