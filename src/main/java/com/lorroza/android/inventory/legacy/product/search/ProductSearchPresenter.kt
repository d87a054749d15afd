/*
 * Presenter for product search. It combines the repository's product stream with the latest query,
 * keeps the products whose name or description contains the query (ignoring case), converts the
 * matches to list rows and hands them to the view. Query text enters through onSearchQueryUpdated.
 * getProducts must be called to start the subscription, and nothing is emitted until a first query
 * arrives. Clicking a row records an interaction and opens that product's details.
 */
package com.lorroza.android.inventory.legacy.product.search

import androidx.annotation.VisibleForTesting
import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.inventory.di.qualifier.IoThreaded
import com.lorroza.android.inventory.di.qualifier.UiThreaded
import com.lorroza.android.inventory.legacy.common.util.navigation.Router
import com.lorroza.android.inventory.legacy.tracking.CommerceEventTracker
import com.lorroza.android.inventory.legacy.ui.MvpPresenter
import com.lorroza.android.inventory.legacy.ui.SubscribingPresenter
import com.lorroza.android.inventory.product.InventoryListConverter
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.repo.ProductRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class ProductSearchPresenter @Inject constructor(
    @IoThreaded private val subscribeOnScheduler: Scheduler,
    @UiThreaded private val observeOnScheduler: Scheduler,
    private val productRepository: ProductRepository,
    private val tracker: CommerceEventTracker,
    private val router: Router,
    private val inventoryListConverter: InventoryListConverter,
) : SubscribingPresenter<InventorySearchView>(), MvpPresenter<InventorySearchView> {

    /**
     * BehaviorRelay keeps the latest query, so a subscription started after a query was sent still
     * receives it; a relay never emits an error or completion.
     */
    private val queryRelay: BehaviorRelay<CharSequence> = BehaviorRelay.create()

    fun getProducts() {
        // combineLatest filters again whenever either the product list or the query changes, but
        // only once each source has emitted at least once.
        val observables = Observable.combineLatest(productRepository.observeProducts(), queryRelay,
            BiFunction { list: List<Product>, query: CharSequence ->
                filterByQuery(list, query)
            })
        addSubscription(observables
            .map {
                // Each row is bound to onProductClicked, so a tap tracks the interaction and
                // routes for that row's product.
                inventoryListConverter.convertToItemViewModelList(it, ::onProductClicked)
            }
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribe({
                // view is null-checked, so results emitted after the view detaches are dropped.
                view?.showSearchedProducts(it)
            }, {
                // An error is logged and ends this subscription; later queries produce no results
                // until getProducts is called again.
                LOG.error("Error when fetching products", it)
            })
        )
    }

    private fun filterByQuery(products: List<Product>, query: CharSequence): List<Product> {
        // A blank query, whether empty or whitespace only, yields no results rather than the full
        // list.
        return if (query.isBlank()) {
            emptyList()
        } else {
            products.filter { product ->
                val productName = product.name ?: ""
                val productDescription = product.description ?: ""
                // For example, the query "cap" matches a product named "Baseball Cap" or one whose
                // description mentions "capacity".
                productName.contains(query, true) || productDescription.contains(query, true)
            }
        }
    }

    fun onSearchQueryUpdated(query: CharSequence) {
        queryRelay.accept(query)
    }

    @VisibleForTesting
    internal fun onProductClicked(product: Product) {
        // Each click is tracked under a fixed element name before the details screen is opened for
        // the product's id.
        tracker.recordInteract(
            CommerceEventTracker.Interaction.CLICK, "inventorySearch_productCell"
        )
        router.showProductDetails(product.id)
    }

    companion object {
        private val LOG = Logger(ProductSearchPresenter::class.java)
    }
}
