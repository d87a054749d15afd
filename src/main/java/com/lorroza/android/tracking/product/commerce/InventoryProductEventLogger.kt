/*
 * Reports inventory and product screen views and product edits to the injected tracker, all under
 * the commerce category. Product events turn the TrackingProductType into a content type string
 * through the private mapper at the bottom. Most detail-screen events turn the isNewProduct flag
 * into the new-product or existing-product subcategory. Views use trackView with the screen object
 * type and pass the product id as extra. Interactions use trackInteract and pass the id as
 * primaryIdentifier. The class holds no state beyond the tracker.
 */
package com.lorroza.android.tracking.product.commerce

import com.lorroza.android.tracking.product.ProductEventTracker

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InventoryProductEventLogger @Inject constructor(
    private val tracker: ProductEventTracker
) {
    // Inventory
    fun onInventoryListView(inventoryListType: InventoryListType) {
        // This when has no else and covers all three list types, so adding a list type fails to
        // compile until it gets a string here. HIDDEN, for example, sends hidden.
        val subCategoryIdentifier =
            when (inventoryListType) {
                InventoryListType.VISIBLE -> "visible"
                InventoryListType.SCHEDULED -> "scheduled"
                InventoryListType.HIDDEN -> "hidden"
            }

        tracker.trackView(
            objectType = "screen",
            objectCategory = "commerce",
            objectIdentifier = "inventory-list",
            subCategoryIdentifier = subCategoryIdentifier,
        )
    }

    /**
     * The add product tap is attributed to the inventory list and carries no product type or id.
     */
    fun onAddProductTap() {
        tracker.trackInteract(
            actionType = "tap",
            objectType = "add-product",
            objectCategory = "commerce",
            objectIdentifier = "inventory-list"
        )
    }

    /**
     * The product page list view and the selection below send no content type or subcategory.
     */
    fun onProductPageListView() {
        tracker.trackView(
            objectType = "screen",
            objectCategory = "commerce",
            objectIdentifier = "product-page-list"
        )
    }

    fun onProductPageSelect() {
        tracker.trackInteract(
            actionType = "select",
            objectType = "product-page",
            objectCategory = "commerce",
            objectIdentifier = "product-page-list"
        )
    }

    /**
     * Selecting from the product type list sends only the mapped content type, so SERVICE becomes
     * service.
     */
    fun onProductTypeSelect(productType: TrackingProductType) {
        tracker.trackInteract(
            actionType = "select",
            objectType = "product-type",
            objectCategory = "commerce",
            objectIdentifier = "product-type-list",
            contentType = mapProductTypeToContentType(productType)
        )
    }

    /**
     * isNewProduct picks the subcategory: true sends new-product and false sends existing-product.
     * The id is sent as extra in both cases.
     */
    fun onProductDetailView(productId: String, productType: TrackingProductType, isNewProduct: Boolean) {
        tracker.trackView(
            objectType = "screen",
            objectCategory = "commerce",
            objectIdentifier = "product-detail",
            subCategoryIdentifier = if (isNewProduct) "new-product" else "existing-product",
            contentType = mapProductTypeToContentType(productType),
            extra = productId
        )
    }

    /**
     * Unlike onAddImage below, adding or removing an image here sends no subcategory and no image
     * source.
     */
    fun onProductImageAdd(productId: String, productType: TrackingProductType) {
        tracker.trackInteract(
            actionType = "add",
            objectType = "product-image",
            objectCategory = "commerce",
            objectIdentifier = "product-detail",
            contentType = mapProductTypeToContentType(productType),
            primaryIdentifier = productId
        )
    }

    fun onProductImageRemove(productId: String, productType: TrackingProductType) {
        tracker.trackInteract(
            actionType = "remove",
            objectType = "product-image",
            objectCategory = "commerce",
            objectIdentifier = "product-detail",
            contentType = mapProductTypeToContentType(productType),
            primaryIdentifier = productId
        )
    }

    /**
     * Save, delete and tweak all derive the subcategory from isNewProduct in the same way, so the
     * three events stay comparable.
     */
    fun onProductSave(productId: String, productType: TrackingProductType, isNewProduct: Boolean) {
        tracker.trackInteract(
            actionType = "save",
            objectType = "product",
            objectCategory = "commerce",
            objectIdentifier = "product-detail",
            contentType = mapProductTypeToContentType(productType),
            subCategoryIdentifier = if (isNewProduct) "new-product" else "existing-product",
            primaryIdentifier = productId
        )
    }

    fun onProductDelete(productId: String, productType: TrackingProductType, isNewProduct: Boolean) {
        tracker.trackInteract(
            actionType = "delete",
            objectType = "product",
            objectCategory = "commerce",
            objectIdentifier = "product-detail",
            contentType = mapProductTypeToContentType(productType),
            subCategoryIdentifier = if (isNewProduct) "new-product" else "existing-product",
            primaryIdentifier = productId
        )
    }

    /**
     * Share omits the subcategory, unlike save, delete and tweak.
     */
    fun onProductShare(productId: String, productType: TrackingProductType) {
        tracker.trackInteract(
            actionType = "share",
            objectType = "product",
            objectCategory = "commerce",
            objectIdentifier = "product-detail",
            contentType = mapProductTypeToContentType(productType),
            primaryIdentifier = productId
        )
    }

    /**
     * The tweak name becomes contentSubType through an exhaustive when, so a new TrackingTweakName
     * constant needs a string here before the code compiles.
     */
    fun onProductTweak(tweakName: TrackingTweakName, productId: String, productType: TrackingProductType, isNewProduct: Boolean) {
        tracker.trackInteract(
            actionType = "tweak",
            objectType = "product",
            objectCategory = "commerce",
            objectIdentifier = "product-detail",
            contentType = mapProductTypeToContentType(productType),
            contentSubType = when (tweakName) {
                // These subtype strings are camelCase, unlike the hyphenated strings elsewhere in
                // these loggers. For example, SALE_PRICE sends salePrice.
                TrackingTweakName.PRODUCT_TYPE -> "productType"
                TrackingTweakName.VISIBILITY -> "visibility"
                TrackingTweakName.PATH -> "path"
                TrackingTweakName.NAME -> "name"
                TrackingTweakName.PRICE -> "price"
                TrackingTweakName.SALE_PRICE -> "salePrice"
                TrackingTweakName.ON_SALE -> "onSale"
                TrackingTweakName.DESCRIPTION -> "description"
                TrackingTweakName.SUBSCRIPTION_PLAN -> "subscriptionPlan"
                TrackingTweakName.TAGS -> "tags"
                TrackingTweakName.CATEGORIES -> "categories"
                // Turning stock tracking on and off are separate tweak names, so the event itself
                // records which way the switch moved.
                TrackingTweakName.TRACK_STOCK_ON -> "trackStockOn"
                TrackingTweakName.TRACK_STOCK_OFF -> "trackStockOff"
                TrackingTweakName.QUANTITY -> "quantity"
            },
            subCategoryIdentifier = if (isNewProduct) "new-product" else "existing-product",
            primaryIdentifier = productId
        )
    }

    /**
     * Sends the same add action and product-image object as onProductImageAdd. It also sends the
     * new-product or existing-product subcategory, and it puts the caller's source string in
     * extraProperties under the object_value key.
     */
    fun onAddImage(source: String, productId: String, productType: TrackingProductType, isNewProduct: Boolean) {
        tracker.trackInteract(
            actionType = "add",
            objectType = "product-image",
            objectCategory = "commerce",
            objectIdentifier = "product-detail",
            contentType = mapProductTypeToContentType(productType),
            subCategoryIdentifier = if (isNewProduct) "new-product" else "existing-product",
            primaryIdentifier = productId,
            extraProperties = mapOf("object_value" to source)
        )
    }

    /**
     * Every product event in this class uses this mapper. The when has no else, so adding a
     * TrackingProductType constant forces a matching string. For example, GIFTCARD maps to
     * giftcard.
     */
    private fun mapProductTypeToContentType(productType: TrackingProductType): String {
        return when (productType) {
            TrackingProductType.PHYSICAL -> "physical"
            TrackingProductType.DIGITAL -> "digital"
            TrackingProductType.SERVICE -> "service"
            TrackingProductType.GIFTCARD -> "giftcard"
            TrackingProductType.CUSTOM -> "custom"
            TrackingProductType.PAYWALL -> "paywall"
        }
    }
}
