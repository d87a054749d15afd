/*
 * Loads one product, turns it into variant list rows and exposes loading, error and row state as
 * Rx subjects for a view to observe. start runs the pipeline: it raises loading, converts each
 * emitted product, applies the scheduler provider's transformer, and on either outcome clears
 * loading before publishing rows or the error.
 */
package com.lorroza.android.commerce.viewmodel

import com.lorroza.android.commerce.BaseViewModel
import com.lorroza.android.commerce.addTo
import com.lorroza.android.commerce.product.ProductVariantListItemRenderable
import com.lorroza.android.commerce.product.variants.converters.ProductVariantDetailsConverter
import com.lorroza.android.commerce.schedulers.SchedulerProvider
import com.lorroza.android.commerce.util.ExtendedDelegates
import com.lorroza.android.products.model.ProductId
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ProductVariantsListViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val productVariantDetailsConverter: ProductVariantDetailsConverter,
    private val schedulerProvider: SchedulerProvider,
    loggerFactory: Logger.Factory
) : BaseViewModel() {

    private val log = loggerFactory.create(this)

    /**
     * A BehaviorSubject replays its latest value, so a view subscribing late still gets the
     * current loading flag and last row list.
     */
    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    private var isLoading: Boolean by ExtendedDelegates.subject(loadingObservable, false)

    /**
     * A PublishSubject replays nothing, so only views already subscribed see an error.
     */
    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error: Throwable? by ExtendedDelegates.optionalSubject(errorObservable)

    val dataObservable: Subject<List<ProductVariantListItemRenderable>> = BehaviorSubject.create()
    private var data: List<ProductVariantListItemRenderable>? by ExtendedDelegates.optionalSubject(dataObservable)

    fun start(id: ProductId) {
        initialize {
            isLoading = true
            // Each product the repository emits is converted again, with onItemClicked passed as
            // the row click handler.
            productRepository.observeProduct(id.value)
                .map { productVariantDetailsConverter.convert(it, this::onItemClicked) }
                .compose(schedulerProvider.observable<List<ProductVariantListItemRenderable>>())
                .subscribe({
                    // Loading is cleared before the rows are set.
                    isLoading = false
                    data = it
                }, {
                    // In Rx an error ends the stream, so no later product updates arrive after
                    // this.
                    isLoading = false
                    log.error(it, it.localizedMessage.orEmpty())
                    error = it
                })
                .addTo(this)
        }
    }

    fun onNavigateUp() {
        route { it.popFragment() }
    }

    private fun onItemClicked(item: ProductVariantListItemRenderable) {
        route {

        }
    }
}
