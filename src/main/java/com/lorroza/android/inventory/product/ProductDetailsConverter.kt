/*
 * Turns a Product into the ProductDetailsRenderable for the details screen, filling each section
 * from the product's optional getters and the stock and type helpers in ProductDetailsConverterKt.
 * Missing names, descriptions and SKUs become empty text, and the description is passed through
 * the injected HtmlConverter first. Stock flags come from isLowInStock, isTracked and
 * isStockUnknown, so an untracked product is also reported as low in stock. The status subtitle is
 * the runtime class name of the product's visibility value.
 */
package com.lorroza.android.inventory.product

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.inventory.product.variants.converters.ProductDetailsVariantsConverter
import com.lorroza.android.inventory.ui.adapters.ProductImageCarouselItemRenderable
import com.lorroza.android.inventory.ui.adapters.renderables.ProductDetailsRenderable
import com.lorroza.android.inventory.ui.adapters.renderables.ProductDetailsStatusRenderable
import com.lorroza.android.inventory.ui.view.ProductPriceDetailsViewState
import com.lorroza.android.money.Money
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.extensions.getOptionalIsOnSale
import com.lorroza.android.products.extensions.getOptionalPrice
import com.lorroza.android.products.extensions.getOptionalSalePrice
import com.lorroza.android.products.extensions.getOptionalSku
import com.lorroza.android.products.extensions.getTrackedStockCount
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.model.productId
import com.lorroza.android.renderables.ImageRenderable
import javax.inject.Inject

/**
 * Needs both the variants converter and the HTML converter, which Hilt or Dagger supplies through
 * the injected constructor.
 */
class ProductDetailsConverter @Inject constructor(
    private val variantsConverter: ProductDetailsVariantsConverter,
    private val htmlConverter: HtmlConverter
) {

    /***
     * Builds a clearly defined, completed UI model for product details
     */
    fun convert(product: Product, onAddNewImageClicked: Function0<Unit>): ProductDetailsRenderable {
        // getType() throws IllegalArgumentException for any product outside the four handled
        // subclasses, so convert fails for those products as well.
        return ProductDetailsRenderable(
            productId = product.productId,
            productType = product.getType(),
            name = TextRenderable.Literal(product.name ?: ""),
            description = TextRenderable.Literal(htmlConverter.convert(product.description ?: "")),
            sku = TextRenderable.Literal(product.getOptionalSku() ?: ""),
            productImageData = product.images.map {
                // Each product image becomes an async image item from its URL, with image_fallback
                // passed alongside it.
                ProductImageCarouselItemRenderable.Image(
                    ImageRenderable.Async(it.url, R.drawable.image_fallback)
                )
            }
                .toMutableList<ProductImageCarouselItemRenderable>()
                .apply {
                    // The "add image" placeholder always comes last
                    add(
                        size,
                        ProductImageCarouselItemRenderable.PlaceHolder.apply {
                            // PlaceHolder is used without being constructed, so this assignment
                            // changes one shared instance, and it keeps the callback from the
                            // latest convert call.
                            onClick = onAddNewImageClicked
                        }
                    )
                },
            priceState = ProductPriceDetailsViewState(
                zeroMoney = Money.zero("USD"),
                regularPrice = product.getOptionalPrice(),
                salePrice = product.getOptionalSalePrice(),
                isOnSale = product.getOptionalIsOnSale() ?: false
            ),
            stockState = StockViewState(
                stock = product.getTrackedStockCount(),
                isLowInStock = isLowInStock(product),
                isTracked = isTracked(product),
                isUnknown = isStockUnknown(product)
            ),
            variantState = (product as? ProductWithVariants)?.let {
                // A product that is not a ProductWithVariants fails the cast and gives null, which
                // falls back to the idle state with an empty variant list.
                variantsConverter.productVariantsViewStateFrom(it)
            } ?: getIdleProductVariantDetailsViewState(),
            statusRenderable = ProductDetailsStatusRenderable(
                title = TextRenderable.StringRes(R.string.product_details_visibility),
                subtitle = TextRenderable.Literal(product.visibility.javaClass.simpleName),
            )
        )
    }
}
