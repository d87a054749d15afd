/*
 * Presenter for the variant list screen: it turns the current product into list view state through
 * the converter on start and on every product update. It maps a tapped variant row back to the
 * product's variant by its position. It also reports a screen-view event for this page, using the
 * product's content type.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist

import com.lorroza.android.inventory.legacy.product.details.conversion.VariantItemListConverter
import com.lorroza.android.inventory.legacy.product.details.state.VariantItemViewState
import com.lorroza.android.inventory.legacy.product.tracking.InventoryMode
import com.lorroza.android.inventory.legacy.product.tracking.InventoryObjectType
import com.lorroza.android.inventory.legacy.product.tracking.InventoryProductPage
import com.lorroza.android.inventory.legacy.product.tracking.trackerContentType
import com.lorroza.android.inventory.legacy.tracking.EventTracker
import com.lorroza.android.inventory.legacy.tracking.ProductArea
import com.lorroza.android.products.model.ProductWithVariants

import javax.inject.Inject
import javax.inject.Named

class ProductDetailsVariantListPresenter @Inject constructor(
    private val view: ProductDetailsVariantListContract.View,
    @Named(ProductDetailsVariantsListArguments.PRODUCT) private var product: ProductWithVariants,
    private val variantItemListConverter: VariantItemListConverter,
    private val eventTracker: EventTracker
) : ProductDetailsVariantListContract.Presenter {

    override fun start() {
        // The view state is built from the injected product, so the list shows the product that
        // was passed in as the screen argument until an update arrives.
        view.state = variantItemListConverter.variantItemListViewStateFrom(product)
    }

    override fun onProductUpdated(product: ProductWithVariants) {
        // The new product is stored so that later clicks and the tracking call resolve against it
        // and not against the original argument.
        this.product = product
        view.state = variantItemListConverter.variantItemListViewStateFrom(product)
    }

    override fun onVariantItemClicked(variant: VariantItemViewState) {
        // The row is located by equality within the state the view currently holds. If the view
        // has no state yet, the click is ignored.
        val position = view.state?.variantStates?.indexOf(variant) ?: return

        // This relies on the converter producing the rows in the same order as product.variants.
        // For example, a click on the third row (index 2) notifies with variants[2].
        view.notifyOfVariantClick(product.variants[position])
    }

    override fun onViewCreated() {
        eventTracker.view(ProductArea.INVENTORY,
            InventoryProductPage.PRODUCT_DETAIL_VARIANT_LIST,
            InventoryObjectType.SCREEN,
            InventoryMode.EDIT,
            contentType = product.trackerContentType)
    }
}
