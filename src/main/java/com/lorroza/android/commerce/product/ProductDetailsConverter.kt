/*
 * Converts a domain Product into the renderable for the product details screen. The description
 * goes through HtmlConverter and the images become carousel items. The price, stock and variant
 * states come from the product's optional fields. Stock helpers at the bottom of the file decide
 * whether a product is tracked or low in stock. Only products that implement ProductWithVariants
 * get variant attributes, and all others get an empty variant state.
 */
package com.lorroza.android.commerce.product

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.variants.converters.ProductDetailsVariantsConverter
import com.lorroza.android.commerce.ui.adapters.ProductImageCarouselItemRenderable
import com.lorroza.android.commerce.ui.adapters.renderables.ProductDetailsRenderable
import com.lorroza.android.commerce.ui.adapters.renderables.ProductDetailsStatusRenderable
import com.lorroza.android.commerce.ui.view.ProductPriceDetailsViewState
import com.lorroza.android.commerce.ui.view.ProductStockDetailsViewState
import com.lorroza.android.commerce.ui.view.ProductVariantDetailsViewState
import com.lorroza.android.money.CurrencyCode
import com.lorroza.android.money.CurrencyCodeFactory
import com.lorroza.android.money.Money
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.extensions.getOptionalIsOnSale
import com.lorroza.android.products.extensions.getOptionalPrice
import com.lorroza.android.products.extensions.getOptionalSalePrice
import com.lorroza.android.products.extensions.getOptionalSku
import com.lorroza.android.products.extensions.getOptionalStock
import com.lorroza.android.products.extensions.getTrackedStockCount
import com.lorroza.android.products.model.DigitalProduct
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.productId
import com.lorroza.android.renderables.ImageRenderable
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import javax.inject.Inject

/**
 * The default currency from currencyCodeFactory supplies the zero amount the price state uses.
 */
internal class ProductDetailsConverter @Inject constructor(
    private val variantsConverter: ProductDetailsVariantsConverter,
    private val currencyCodeFactory: CurrencyCodeFactory,
    private val htmlConverter: HtmlConverter
) {

    /**
     * A missing name, description or SKU becomes an empty string, and an absent on-sale flag
     * becomes false. getType throws for product subtypes it does not know. The visibility subtitle
     * is the simple class name of the visibility value at runtime.
     */
    fun convert(
        product: Product,
        onAddNewImageClicked: () -> Unit
    ): ProductDetailsRenderable = ProductDetailsRenderable(
        productId = product.productId,
        productType = product.getType(),
        name = TextRenderable.Literal(product.name.orEmpty()),
        description = TextRenderable.Literal(
            htmlConverter.convert(text = product.description.orEmpty())
        ),
        sku = TextRenderable.Literal(product.getOptionalSku().orEmpty()),
        productImageData = product.images.map { image ->
            ProductImageCarouselItemRenderable.Image(
                ImageRenderable.Async(
                    url = image.url,
                    fallbackResId = R.drawable.image_fallback
                )
            )
        }.toMutableList<ProductImageCarouselItemRenderable>().apply {
            // trailing placeholder for adding a new image
            add(
                index = size,
                element = ProductImageCarouselItemRenderable.PlaceHolder.apply {
                    // PlaceHolder is used without construction, so each convert call sets onClick
                    // on that one shared instance, and the most recent callback wins.
                    onClick = onAddNewImageClicked
                }
            )
        },
        priceState = ProductPriceDetailsViewState(
            zeroMoney = currencyCodeFactory.getDefaultCurrencyCode().toMoneyZero(),
            regularPrice = product.getOptionalPrice(),
            salePrice = product.getOptionalSalePrice(),
            isOnSale = product.getOptionalIsOnSale() ?: false
        ),
        stockState = ProductStockDetailsViewState(
            stock = product.getTrackedStockCount(),
            isLowInStock = product.isLowInStock(),
            isTracked = product.isTracked()
        ),
        variantState = (product as? ProductWithVariants)?.let {
            // Only variant-capable products are passed to the variants converter.
            variantsConverter.productVariantsViewStateFrom(product = it)
        } ?: getIdleProductVariantDetailsViewState(),
        statusRenderable = ProductDetailsStatusRenderable(
            title = TextRenderable.StringRes(R.string.product_details_visibility),
            subtitle = TextRenderable.Literal(
                product.visibility.javaClass.simpleName
            )
        )
    )
}

/**
 * This is the variant state for products without variants: no attributes.
 */
private fun getIdleProductVariantDetailsViewState(): ProductVariantDetailsViewState =
    ProductVariantDetailsViewState(
        attributes = listOf()
    )

/**
 * Any other stock value, including a missing one, counts as untracked.
 */
internal fun Product.isTracked(): Boolean = getOptionalStock() is ProductStock.Tracked

/**
 * Untracked or missing stock is treated as a count of 0, so it reports low. For example, a tracked
 * count of 5 returns true and 6 returns false.
 */
internal fun Product.isLowInStock(): Boolean =
    ((getOptionalStock() as? ProductStock.Tracked)?.count ?: 0) <= 5

/**
 * Builds a zero amount from the currency code's name.
 */
private fun CurrencyCode.toMoneyZero(): Money = Money.zero(name)

/**
 * Any product that is not one of these four subtypes throws IllegalArgumentException.
 */
internal fun Product.getType(): ProductType = when (this) {
    is GiftCardProduct -> ProductType.GIFT_CARD
    is DigitalProduct -> ProductType.DIGITAL
    is PhysicalProduct -> ProductType.PHYSICAL
    is ServiceProduct -> ProductType.SERVICE
    else -> throw IllegalArgumentException("Unsupported product")
}
