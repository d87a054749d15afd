/*
 * Loads the repository's collections, keeps the product-type ones, and exposes them as sorted,
 * clickable rows for the page-picker screen. start logs a page-list view event and subscribes to
 * observeCollections on the io scheduler. It maps each emission off the main thread and delivers
 * it on the main scheduler into the data or error property, each backed by a PublishSubject that
 * the screen observes. Tapping a row logs a select event, routes to product-type selection with
 * that collection's id, and closes the screen.
 */
package com.lorroza.android.inventory.legacy.product.create.selectpage

import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.inventory.ui.router.Router
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.model.collections.Collection
import com.lorroza.android.products.model.collections.CollectionList
import com.lorroza.android.products.model.collections.CollectionType
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SelectProductPageViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val productRepository: ProductRepository,
    private val commerceProductEventLogger: CommerceProductEventLogger,
    loggerFactory: Logger.Factory
) : BaseRoutingViewModel<Router>() {

    private val logger = loggerFactory.create(this)

    /**
     * A PublishSubject replays nothing, so a subscriber sees only the lists emitted after it
     * subscribes.
     */
    val dataObservable: Subject<List<ListItemRenderable>> = PublishSubject.create()
    private var data by ExtendedDelegates.subject(dataObservable, emptyList())

    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error by ExtendedDelegates.optionalSubject(errorObservable)

    fun start() {
        initialize {
            onProductPageListView()
            productRepository.observeCollections()
                .subscribeOn(schedulerProvider.io)
                .map(::filterProductPages)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { data = it },
                    {
                        // An onError ends this subscription, so later repository emissions are no
                        // longer mapped or delivered.
                        logger.error(it, "Failed fetching product pages")
                        error = it
                    }
                )
                .addTo(this)
        }
    }

    private fun onProductPageListView() {
        commerceProductEventLogger.inventory().onProductPageListView()
    }

    private fun onProductPageSelect() {
        commerceProductEventLogger.inventory().onProductPageSelect()
    }

    /**
     * For example, PRODUCTS collections titled "Shoes" and "Bags" plus one collection of another
     * type give two rows ordered Bags, Shoes, and each row's id is its collection's id.
     */
    private fun filterProductPages(collectionList: CollectionList): List<ListItemRenderable> {
        return collectionList.collections.values
            .filter { it.type == CollectionType.PRODUCTS }
            .sortedBy { it.title }
            .map { cell ->
                ProductPageRenderable(
                    cell.id,
                    TextRenderable.Literal(cell.title)
                ).apply {
                    // The lambda captures this row's own collection, so a tap routes with that
                    // collection's id.
                    onClick = { onItemSelected(cell) }
                }
            }
    }

    private fun onItemSelected(collection: Collection) {
        // The select event is logged before routing starts.
        onProductPageSelect()
        route {
            startSelectProductTypeActivity(collection.id)
            closeScreen()
        }
    }
}
