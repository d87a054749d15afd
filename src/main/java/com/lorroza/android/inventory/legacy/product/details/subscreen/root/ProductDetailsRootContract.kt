/*
 * Declares the pairing between the root product details view and its presenter. The view holds one
 * nullable view-state property for each section of the product (name, description, visibility,
 * images, price, value, stock, subscription, variants and SKU). Next to several of these it has
 * notifyOf calls that carry a changed value as a plain model type. The presenter receives user
 * events on images and edits to the product's fields, and both sides build on the MvpView and
 * MvpPresenter bases.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.root

import android.net.Uri
import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpPresenter
import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpView
import com.lorroza.android.inventory.legacy.product.details.state.ProductDescriptionViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSaveInvalidityReason
import com.lorroza.android.inventory.legacy.product.details.state.ProductImageViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductImagesViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductNameViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductPriceViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductSkuViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductSubscriptionViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductValueViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductVariantsViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductVisibilityViewState
import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.inventory.picker.AssetLibraryPickerResponse
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductImage
import com.lorroza.android.products.model.ProductStock

interface ProductDetailsRootContract {
    interface View : MvpView<Presenter> {

        fun notifyOfNameUpdate(name: String)
        /**
         * These two report a ProductDetailsSaveInvalidityReason being fixed or added, one reason
         * per call.
         */
        fun notifyOfSaveInvalidityFix(reason: ProductDetailsSaveInvalidityReason)
        fun notifyOfSaveInvalidityAddition(reason: ProductDetailsSaveInvalidityReason)

        /**
         * Each section's state is nullable, so a view implementation must accept null for any of
         * them.
         */
        var description: ProductDescriptionViewState?

        var visibility: ProductVisibilityViewState?

        var images: ProductImagesViewState?
        fun notifyOfImageUpdate(images: List<ProductImage>)
        /**
         * Image positions here and in onImageMoved are indices into the view's image list.
         */
        fun scrollImagesToPosition(position: Int)
        fun showImagePicker()
        var isImageHelpTooltipVisible: Boolean
        var isImageEditOverlayVisible: Boolean

        var name: ProductNameViewState?

        var price: ProductPriceViewState?
        fun notifyOfRegularPriceUpdate(price: Money)
        fun notifyOfSalePriceUpdate(salePrice: Money)
        fun notifyOfSaleStatusUpdate(isOnSale: Boolean)

        var value: ProductValueViewState?
        fun notifyOfValueUpdate(value: Money)

        var stock: StockViewState?
        fun notifyOfStockUpdate(stock: ProductStock)

        var subscription: ProductSubscriptionViewState?

        var variants: ProductVariantsViewState?

        var sku: ProductSkuViewState?
        fun notifyOfSkuUpdate(sku: String)

    }

    interface Presenter : MvpPresenter {

        fun onImageDragStarted()
        fun onImageDragEnded()
        /**
         * Existing images are named by their view state, while new ones arrive either as asset
         * library responses or as content Uris, each through its own call.
         */
        fun onImageDeleted(image: ProductImageViewState)
        fun onAssetLibraryImagesPickedForAddition(imageList: List<AssetLibraryPickerResponse>)
        fun onImagesPickedForAddition(imageUris: List<Uri>)
        fun onImageMoved(fromPosition: Int, toPosition: Int)
        fun onAddImageClicked()
        fun onImageErrorClicked(image: ProductImageViewState)

        /**
         * Whole-product updates are separate from single-field edits. The field edits take
         * nullable values, so an implementation must handle a null name, SKU, price or value.
         */
        fun onProductUpdated(product: Product)
        fun onNameUpdated(name: String?)
        fun onSkuUpdated(sku: String?)

        fun onRegularPriceUpdated(regularPrice: Money?)
        fun onSalePriceUpdated(salePrice: Money?)
        fun onSaleStatusUpdated(isOnSale: Boolean)
        fun onValueUpdated(value: Money?)

        /**
         * The stock count is nullable and comes with a separate tracking flag, so both arrive
         * together in one call.
         */
        fun onStockUpdated(stock: Int?, isTracked: Boolean)
    }
}
