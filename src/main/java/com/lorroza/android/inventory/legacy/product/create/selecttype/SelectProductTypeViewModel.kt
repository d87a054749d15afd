/*
 * Supplies the two fixed product type choices, physical and service, and reacts when one is
 * picked. start stores the collection id and, inside initialize, assigns the list to data, whose
 * delegate is bound to dataObservable, which is how the activity gets it. Each item's click
 * handler passes its own type to onItemSelected. That method logs a tracking event with the mapped
 * type and then routes to the new-product details screen before closing this one. start must run
 * before any click, because the stored collection id is required at that point.
 */
package com.lorroza.android.inventory.legacy.product.create.selecttype

import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.tracking.TrackingProductTypeMapper
import com.lorroza.android.inventory.ui.router.Router
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SelectProductTypeViewModel @Inject constructor(
    private val commerceProductEventLogger: CommerceProductEventLogger,
    private val trackingProductTypeMapper: TrackingProductTypeMapper
) : BaseRoutingViewModel<Router>() {
    private var collectionId: String? = null
    val dataObservable: Subject<List<ListItemRenderable>> = PublishSubject.create()

    /**
     * Writes to data go through the delegate bound to dataObservable, with an empty list as the
     * starting value.
     */
    private var data: List<ListItemRenderable> by ExtendedDelegates.subject(dataObservable, emptyList())

    fun start(collectionId: String) {
        this.collectionId = collectionId
        initialize {
            data = listOf(
                createPhysicalProduct(),
                createServiceProduct()
            )
        }
    }

    private fun onProductTypeSelect(productType: ProductType) {
        commerceProductEventLogger.inventory()
            .onProductTypeSelect(
                trackingProductTypeMapper.mapProductTypeToTrackingType(productType)
            )
    }

    private fun onItemSelected(productType: ProductType) {
        // Throws IllegalArgumentException if an item is clicked before start has stored a
        // collection id.
        val collectionId = requireNotNull(collectionId)
        // The selection is logged before navigation, so it is recorded even though the screen then
        // closes.
        onProductTypeSelect(productType)
        navigateToProductDetail(collectionId, productType)
    }

    private fun navigateToProductDetail(collectionId: String, productType: ProductType) {
        route {
            startProductDetailsActivityNewProduct(collectionId, productType)
            closeScreen()
        }
    }

    private fun createPhysicalProduct() = ProductTypeRenderable(
        type = ProductType.PHYSICAL,
        title = TextRenderable.StringRes(R.string.select_product_type_item_physical_title),
        subtitle = TextRenderable.StringRes(R.string.select_product_type_item_physical_subtitle)
    ).apply {
        // Inside apply, type resolves to this renderable's own property, so the handler always
        // passes this item's type, here PHYSICAL.
        onClick = {
            onItemSelected(type)
        }
    }

    private fun createServiceProduct() = ProductTypeRenderable(
        type = ProductType.SERVICE,
        title = TextRenderable.StringRes(R.string.select_product_type_item_service_title),
        subtitle = TextRenderable.StringRes(R.string.select_product_type_item_service_subtitle)
    ).apply {
        onClick = {
            onItemSelected(type)
        }
    }
}
