/*
 * Builds the fixed list of product-type choices for a screen and turns a tapped choice into a
 * product-creation request. start stores the collection and publishes the list on dataSubject.
 * Each selector item's onClick calls onProductTypeSelected, which needs both that stored
 * collection and the authenticated website id, so start must run before any selection. Results
 * leave through four streams: loading flags, errors, the rendered list, and the id of the created
 * product.
 */
package com.lorroza.android.commerce.viewmodel

import com.lorroza.android.auth.AuthStore
import com.lorroza.android.auth.NullWebsiteIdException
import com.lorroza.android.commerce.BaseViewModel
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.addTo
import com.lorroza.android.commerce.product.ProductTypeSelectorRenderable
import com.lorroza.android.commerce.schedulers.SchedulerProvider
import com.lorroza.android.inventory.tracking.ProductEventLogger
import com.lorroza.android.commerce.ui.adapters.renderables.ListItemRenderable
import com.lorroza.android.commerce.ui.adapters.renderables.text.TextListItemRenderable
import com.lorroza.android.commerce.ui.adapters.renderables.text.TextListItemType
import com.lorroza.android.commerce.util.plusAssign
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.model.ProductId
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ProductTypeSelectionViewModel @Inject constructor(
        private val productRepository: ProductRepository,
        internal val schedulerProvider: SchedulerProvider,
        private val authStore: AuthStore,
        private val productEventLogger: ProductEventLogger
) : BaseViewModel() {

    /**
     * Null until start assigns it; onProductTypeSelected throws if it is still null.
     */
    var collection: String? = null

    /**
     * A PublishSubject, so a subscriber attaching late misses earlier flags; true is sent before
     * addProduct and false after either outcome.
     */
    private val loadingSubject: Subject<Boolean> = PublishSubject.create()
    val loadingObservable = loadingSubject as Observable<Boolean>

    internal val errorSubject: Subject<Throwable> = PublishSubject.create()
    val errorObservable: Observable<Throwable> = errorSubject

    /**
     * A BehaviorSubject replays the latest list to each new subscriber, so a view that subscribes
     * after start still receives the items.
     */
    internal val dataSubject = BehaviorSubject.create<List<ListItemRenderable>>()
    val dataObservable = dataSubject.observeOn(AndroidSchedulers.mainThread())

    private val productCreatedSubject: Subject<ProductId> = PublishSubject.create()
    val productCreatedObservable: Observable<ProductId> = productCreatedSubject

    /**
     * The qualified assignment is needed because the parameter shadows the property; it runs
     * before the list is built so later clicks find the collection set.
     */
    fun start(collection: String) = initialize {
        this@ProductTypeSelectionViewModel.collection = collection
        initItems()
                .compose(schedulerProvider.single())
                .subscribe(Consumer { dataSubject += it }, Consumer {
                    // The failure is logged and then forwarded as is.
                    errorSubject += it.also { LOG.error("Failed fetching products!", it) }
                })
    }

    fun onNavigateUp() = route {
        closeScreen()
    }

    /**
     * Throws synchronously, inside the click handler, when the website id or collection is
     * missing; in those cases no loading flag is emitted and no request starts.
     */
    internal fun onProductTypeSelected(type: ProductType) {
        val websiteId = authStore.authenticatedWebsiteId
        val collection = collection

        when {
            websiteId == null -> throw NullWebsiteIdException("")
            collection == null -> throw Exception("Could not find the collection id!")
            else -> {
                // Sent before the request starts; both consumers below reset it to false.
                loadingSubject += true

                productRepository
                        .addProduct(collection, websiteId, type)
                        .doOnSubscribe {
                            // Logs the selection when the subscription starts, so the event is
                            // recorded even if the request later fails.
                            productEventLogger
                                    .productTypeSelection()
                                    .onSelect(type)
                        }
                        .doOnComplete {
                            // Logs the addition only when the source completes, so a failed
                            // request logs nothing here.
                            productEventLogger
                                    .productTypeSelection()
                                    .onAddProduct(type)
                        }
                        .map { ProductId(it) }
                        .compose(schedulerProvider.observable())
                        .subscribe(Consumer {
                            loadingSubject += false
                            productCreatedSubject.onNext(it)
                        }, Consumer {
                            loadingSubject += false
                            LOG.error(it.localizedMessage, it)
                            errorSubject += it
                        }).addTo(this)
            }
        }
    }

    /**
     * Builds six items in display order: heading, caption, physical selector, service selector,
     * disclaimer. Single.just wraps a list that is already built, so the items exist as soon as
     * this is called, before anyone subscribes.
     */
    internal fun initItems(): Single<List<ListItemRenderable>> = mutableListOf<ListItemRenderable>().apply {
        add(TextListItemRenderable(TextRenderable.StringRes(R.string.product_details_product_type_title),
                TextListItemType.DISPLAY))

        add(TextListItemRenderable(TextRenderable.StringRes(R.string.product_details_product_type_caption),
                TextListItemType.TITLE))

        add(ProductTypeSelectorRenderable(
                TextRenderable.StringRes(R.string.product_details_product_type_item_physical_title),
                TextRenderable.StringRes(R.string.product_details_product_type_item_physical_subtitle),
                ProductType.PHYSICAL).apply { onClick = { onProductTypeSelected(type) } })

        add(ProductTypeSelectorRenderable(
                TextRenderable.StringRes(R.string.product_details_product_type_item_service_title),
                TextRenderable.StringRes(R.string.product_details_product_type_item_service_subtitle),
                ProductType.SERVICE).apply { onClick = { onProductTypeSelected(type) } })

        add(TextListItemRenderable(TextRenderable.StringRes(R.string.product_details_product_type_disclaimer),
                TextListItemType.CAPTION))
    }.let { Single.just(it) }

    companion object {
        /**
         * Shared by every instance for error logging.
         */
        val LOG = Logger(ProductTypeSelectionViewModel::class)
    }
}
