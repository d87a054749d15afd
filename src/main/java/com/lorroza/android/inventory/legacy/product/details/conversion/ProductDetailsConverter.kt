/*
 * Builds the product details screen state from a domain Product, choosing a layout by product kind
 * and by variant count. The public entry point dispatches on the concrete subtype. Each kind that
 * has variants then splits on whether it has exactly one. Every branch fills a ProductViewState by
 * handing each section to its own injected converter, so the branch chosen decides which sections
 * appear. Single-variant branches read price, stock, SKU or value from the first variant.
 * Multi-variant branches pass the whole product to the variants converter instead. The class keeps
 * no state beyond its converters, so calls can repeat in any order.
 */
package com.lorroza.android.inventory.legacy.product.details.conversion

import com.lorroza.android.inventory.legacy.product.details.state.ProductViewState
import com.lorroza.android.products.model.DigitalProduct
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ServiceProduct

import javax.inject.Inject

/**
 * Each injected converter produces one section of the view state, so adding a section means adding
 * a converter here and passing its result in every branch that should show it.
 */
class ProductDetailsConverter @Inject constructor(
    private val nameConverter: ProductDetailsNameConverter,
    private val descriptionConverter: ProductDetailsDescriptionConverter,
    private val imagesConverter: ProductDetailsImagesConverter,
    private val priceConverter: ProductDetailsPriceConverter,
    private val stockConverter: ProductDetailsStockConverter,
    private val skuConverter: ProductDetailsSkuConverter,
    private val subscriptionConverter: ProductDetailsSubscriptionConverter,
    private val variantsConverter: ProductDetailsVariantsConverter,
    private val valueConverter: ProductDetailsValueConverter,
    private val visibilityConverter: ProductDetailsVisibilityConverter
) {

    fun productDetailsViewStateFrom(product: Product): ProductViewState {
        // The when has no else branch, so it compiles only while it covers every Product subtype,
        // and a new subtype needs its own branch here.
        return when (product) {
            is DigitalProduct -> digitalProductToViewState(product)
            is GiftCardProduct -> giftCardToViewState(product)
            is PhysicalProduct -> physicalProductToViewState(product)
            is ServiceProduct -> serviceProductToViewState(product)
        }
    }

    /**
     * Digital products do not branch on variants: the price comes from the product itself, and the
     * stock, SKU, subscription and variants sections are left out, so they take whatever defaults
     * ProductViewState declares.
     */
    private fun digitalProductToViewState(product: DigitalProduct): ProductViewState = ProductViewState(
        nameState = nameConverter.productNameViewStateFrom(product),
        descriptionState = descriptionConverter.productDescriptionViewStateFrom(product),
        imagesState = imagesConverter.productImagesViewStateFrom(product),
        priceState = priceConverter.productPriceViewStateFrom(product),
        visibilityState = visibilityConverter.productVisibilityViewStateFrom(product)
    )

    private fun giftCardToViewState(product: GiftCardProduct): ProductViewState {
        // Only a size of exactly one takes the single path, and an empty list goes to the
        // multi-value path, so variants[0] below is never read on an empty list.
        return if (product.variants.size == 1) {
            singleValueGiftCardToViewState(product)
        } else {
            multiValueGiftCardToViewState(product)
        }
    }

    private fun singleValueGiftCardToViewState(product: GiftCardProduct): ProductViewState {
        // A single-value gift card shows the SKU and value of its one variant but has no price or
        // stock section.
        val variant = product.variants[0]

        return ProductViewState(
            nameState = nameConverter.productNameViewStateFrom(product),
            descriptionState = descriptionConverter.productDescriptionViewStateFrom(product),
            imagesState = imagesConverter.productImagesViewStateFrom(product),
            skuState = skuConverter.productSkuViewStateFrom(variant = variant),
            valueState = valueConverter.productValueViewStateFrom(variant),
            visibilityState = visibilityConverter.productVisibilityViewStateFrom(product)
        )
    }

    /**
     * With several values, the per-variant details move into the variants section, so SKU and
     * value are omitted.
     */
    private fun multiValueGiftCardToViewState(product: GiftCardProduct): ProductViewState = ProductViewState(
        nameState = nameConverter.productNameViewStateFrom(product),
        descriptionState = descriptionConverter.productDescriptionViewStateFrom(product),
        imagesState = imagesConverter.productImagesViewStateFrom(product),
        variantsState = variantsConverter.productVariantsViewStateFrom(product),
        visibilityState = visibilityConverter.productVisibilityViewStateFrom(product)
    )

    private fun physicalProductToViewState(product: PhysicalProduct): ProductViewState {
        // This is the same split as for gift cards; for example, three variants or none go to the
        // multi-variant path.
        return if (product.variants.size == 1) {
            singleVariantPhysicalProductToViewState(product)
        } else {
            multiVariantPhysicalProductToViewState(product)
        }
    }

    /**
     * Price, stock and SKU all come from the only variant, and stock also receives the product;
     * subscription is built from the product in both physical paths.
     */
    private fun singleVariantPhysicalProductToViewState(product: PhysicalProduct): ProductViewState {
        val variant = product.variants[0]

        return ProductViewState(
            nameState = nameConverter.productNameViewStateFrom(product),
            descriptionState = descriptionConverter.productDescriptionViewStateFrom(product),
            imagesState = imagesConverter.productImagesViewStateFrom(product),
            priceState = priceConverter.productPriceViewStateFrom(variant),
            stockState = stockConverter.productStockViewStateFrom(product, variant),
            skuState = skuConverter.productSkuViewStateFrom(variant),
            subscriptionState = subscriptionConverter.productSubscriptionViewState(product),
            visibilityState = visibilityConverter.productVisibilityViewStateFrom(product)
        )
    }

    /**
     * Price, stock and SKU are dropped here, and the variants converter receives the whole
     * product.
     */
    private fun multiVariantPhysicalProductToViewState(product: PhysicalProduct): ProductViewState = ProductViewState(
        nameState = nameConverter.productNameViewStateFrom(product),
        descriptionState = descriptionConverter.productDescriptionViewStateFrom(product),
        imagesState = imagesConverter.productImagesViewStateFrom(product),
        subscriptionState = subscriptionConverter.productSubscriptionViewState(product),
        variantsState = variantsConverter.productVariantsViewStateFrom(product),
        visibilityState = visibilityConverter.productVisibilityViewStateFrom(product)
    )

    /**
     * Service products follow the same variant split and build the same sections as physical
     * products.
     */
    private fun serviceProductToViewState(product: ServiceProduct): ProductViewState {
        return if (product.variants.size == 1) {
            singleVariantServiceProductToViewState(product)
        } else {
            multiVariantServiceProductToViewState(product)
        }
    }

    private fun singleVariantServiceProductToViewState(product: ServiceProduct): ProductViewState {
        val variant = product.variants[0]

        return ProductViewState(
            nameState = nameConverter.productNameViewStateFrom(product),
            descriptionState = descriptionConverter.productDescriptionViewStateFrom(product),
            imagesState = imagesConverter.productImagesViewStateFrom(product),
            priceState = priceConverter.productPriceViewStateFrom(variant),
            stockState = stockConverter.productStockViewStateFrom(product, variant),
            skuState = skuConverter.productSkuViewStateFrom(variant),
            subscriptionState = subscriptionConverter.productSubscriptionViewState(product),
            visibilityState = visibilityConverter.productVisibilityViewStateFrom(product)
        )
    }

    private fun multiVariantServiceProductToViewState(product: ServiceProduct): ProductViewState = ProductViewState(
        nameState = nameConverter.productNameViewStateFrom(product),
        descriptionState = descriptionConverter.productDescriptionViewStateFrom(product),
        imagesState = imagesConverter.productImagesViewStateFrom(product),
        subscriptionState = subscriptionConverter.productSubscriptionViewState(product),
        variantsState = variantsConverter.productVariantsViewStateFrom(product),
        visibilityState = visibilityConverter.productVisibilityViewStateFrom(product)
    )
}
