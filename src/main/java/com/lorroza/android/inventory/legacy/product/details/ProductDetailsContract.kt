/*
 * Splits the product-details screen into a view and a presenter. The presenter takes user events
 * through its on… callbacks and drives the view through properties and show, hide, push and pop
 * calls. The view keeps sub-screens it can push, pop or update in place. Most dialogs the view can
 * show have a matching hide call.
 */
package com.lorroza.android.inventory.legacy.product.details

import android.net.Uri
import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpPresenter
import com.lorroza.android.inventory.legacy.common.ui.mvp.MvpView
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSaveInvalidityReason
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSubScreen
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsUpActionViewState
import com.lorroza.android.inventory.picker.AssetLibraryPickerResponse
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductImage
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.android.squarespaceapi.inventory.model.ProductType

interface ProductDetailsContract {

  interface View : MvpView<Presenter> {

    /**
     * The presenter assigns toolbar state directly as mutable properties, not through method
     * calls.
     */
    var upActionState: ProductDetailsUpActionViewState

    var isShareVisible: Boolean

    var isDeleteVisible: Boolean

    var isSaveVisible: Boolean

    var isSaveEnabled: Boolean

    fun updateSubScreen(screen: ProductDetailsSubScreen)

    fun pushSubScreen(screen: ProductDetailsSubScreen)

    /**
     * Receives both the removed screen and the one now on top, so the view need not track the
     * earlier screen itself.
     */
    fun popSubScreen(poppedScreen: ProductDetailsSubScreen, previousScreen: ProductDetailsSubScreen)

    /**
     * Passes freshly picked device image URIs on to the sub-screens.
     */
    fun notifySubScreensOfPickedImages(imageUris: List<Uri>)

    fun notifySubScreensOfAssetLibraryImages(imageList: List<AssetLibraryPickerResponse>)

    fun showProductShareChooser(productId: String)

    fun showLoading()

    fun hideLoading()

    fun showSaveError(errorTitle: String, errorMessage: String)

    fun hideSaveError()

    /**
     * Takes the product so the dialog can refer to it. The user's answer comes back as
     * onDeleteConfirmed or onDeleteDeclined.
     */
    fun showDeleteConfirmation(product: Product)

    fun hideDeleteConfirmation()

    fun showDiscardChangesConfirmation()

    fun hideDiscardChangesConfirmation()

    fun notifyProductSaved()

    fun notifyWithMessage(message: String)

    fun showImagePicker()

    fun close()
  }

  interface Presenter : MvpPresenter {

    /**
     * websiteId may be null, matching the optional field on ProductDetailsAction.ViewProduct.
     */
    fun start(websiteId: String?)

    /**
     * Implementations inherit the null variantSku default, because Kotlin does not let an
     * overriding function restate default values.
     */
    fun onViewProduct(productId: String, variantSku: String? = null)

    fun onCreateProduct(collectionId: String, productType: ProductType)

    fun onBackNavigationRequested()

    fun onShareClicked()

    fun onDeleteClicked()

    fun onDeleteConfirmed()

    fun onDeleteDeclined()

    fun onSaveClicked()

    fun onSaveErrorConfirmed()

    fun onNameUpdated(name: String)

    fun onDescriptionClicked()

    fun onDescriptionUpdated(description: String)

    fun onValueUpdated(value: Money)

    fun onRegularPriceUpdated(regularPrice: Money)

    fun onSalePriceUpdated(salePrice: Money)

    fun onSaleStatusUpdated(isOnSale: Boolean)

    fun onSkuUpdated(sku: String)

    fun onStockUpdated(stock: ProductStock)

    fun onAddImageClicked()

    /**
     * The source arrives with the URIs so it can be reported, for example through toTrackedSource.
     */
    fun onImagesPicked(imageUris: List<Uri>, source: LocalImageSource)

    fun onAssetLibraryImagesPicked(imageList: List<AssetLibraryPickerResponse>)

    fun onImagesUpdated(images: List<ProductImage>)

    fun onDiscardChangesConfirmed()

    fun onOrganizationClicked()

    fun onOrganizationCategoriesClicked()

    fun onOrganizationCategoriesUpdated(categories: List<String>)

    fun onOrganizationTagsClicked()

    fun onOrganizationTagsUpdated(tags: List<String>)

    fun onVisibilityClicked()

    fun onVisibilityUpdated(visibility: ProductVisibility)

    fun onVariantsClicked()

    fun onVariantClicked(variant: ProductVariant)

    /**
     * Supplies the original variant beside its edited copy, so the presenter can tell which
     * variant changed.
     */
    fun onVariantUpdated(originalVariant: ProductVariant, updatedVariant: ProductVariant)

    /**
     * Problems that block saving are reported one reason at a time, first as added and later as
     * fixed.
     */
    fun onSaveInvalidityReasonAdded(reason: ProductDetailsSaveInvalidityReason)

    fun onSaveInvalidityReasonFixed(reason: ProductDetailsSaveInvalidityReason)

    /**
     * pushType may be null, as ViewProduct's pushType defaults to null.
     */
    fun trackNotification(pushType: ProductDetailsActivityExtras.PushType?)
  }

}
