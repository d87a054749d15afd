/*
 * Builds the inventory list or grid the screen renders from products, display settings and the
 * cart. convert lays the items out in a fixed order: a custom sale tile when there is no query,
 * then the products that pass the settings filter, then a progress row while paging, then a footer
 * once the cart has an order. getLastAddedItemIndex runs the same settings filter, so the index it
 * returns lines up with the positions convert gives when the custom sale tile is present. The
 * stock helpers total each product's variant stock to decide whether it is listed, whether it is
 * enabled and what stock label it shows.
 */
package com.lorroza.android.commerce.pos.inventory.list

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.pos.cart.Cart
import com.lorroza.android.commerce.pos.cart.CartItem
import com.lorroza.android.commerce.pos.cart.LastAddedItem
import com.lorroza.android.commerce.pos.common.ProductPriceFormatter
import com.lorroza.android.commerce.pos.settings.display.DisplaySettings
import com.lorroza.android.commerce.pos.settings.display.DisplayType
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ServiceProduct
import com.lorroza.android.products.model.SupportsStock
import com.lorroza.android.products.model.SupportsSubscriptions
import com.lorroza.android.products.model.SupportsVariants

import javax.inject.Inject

/**
 * Count of custom sale tiles placed ahead of the products; product positions are shifted by this
 * much whenever the tile is shown.
 */
private const val NUM_CUSTOM_SALE = 1

class InventoryConverter @Inject constructor(
    private val productPriceFormatter: ProductPriceFormatter,
    private val stringResolver: StringResolver
) {
    /**
     * Positions run on from one item to the next. With an empty query, three products passing the
     * filter, paging under way and a non-empty order, the products get positions 1, 2 and 3, the
     * progress row gets 4 and the footer gets 5.
     */
    fun convert(
        products: List<Product>,
        query: String,
        settings: DisplaySettings,
        cart: Cart,
        onProductClicked: (product: Product) -> Unit,
        onCustomSaleClicked: () -> Unit,
        loadingState: InventoryViewModel.LoadingState
    ): InventoryRenderable {
        val isGridView = settings.displayType == DisplayType.GRID

        // The custom sale tile is offered only while the query is empty.
        val customSaleItem =
            if (query.isEmpty()) {
                convertCustomSale(onCustomSaleClicked, isGridView)
            } else {
                null
            }

      // Zero when the tile is absent, so the first product then takes position 0.
      val numCustomSale = if (customSaleItem == null) { 0 } else { NUM_CUSTOM_SALE }

        val productItems = products
            .asSequence()
            .let { filterForSettings(it, settings) }
            .mapIndexed() { index, product -> convertProduct(index + numCustomSale, product, settings, cart, onProductClicked) }
            .toList()

        val items = mutableListOf<InventoryItem>()

        if (customSaleItem != null) {
            items.add(customSaleItem)
        }

        items.addAll(productItems)

        // Starts right after the last product position; the post-increments below keep the
        // progress and footer positions distinct from each other.
        var nextId = numCustomSale + productItems.size.toLong()

        if (loadingState == InventoryViewModel.LoadingState.Paging) {
            items.add(InventoryItem.ProgressRenderable(position = nextId++))
        }

        if (cart.order.isNotEmpty()) {
            items.add(InventoryItem.FooterRenderable(position = nextId++))
        }

        return InventoryRenderable(
            inventoryItems = items,
            isGrid = isGridView
        )
    }

    /**
     * A custom sale is always at index 0, its fixed slot at the head of the list.
     */
    fun getLastAddedItemIndex(
        item: LastAddedItem,
        products: List<Product>,
        settings: DisplaySettings
    ): Int {
        return when (item) {
            is LastAddedItem.CustomSale -> 0
            is LastAddedItem.Product -> getLastAddedProductIndex(item, products, settings)
        }
    }

    private fun getLastAddedProductIndex(
        product: LastAddedItem.Product,
        products: List<Product>,
        displaySettings: DisplaySettings
    ): Int {
        // Uses the same filter as convert so the index matches, plus one for the custom sale slot.
        // Returns -1 when the product id is absent or the product was filtered out.
        products.asSequence()
            .let { filterForSettings(it, displaySettings) }
            .forEachIndexed { index, it ->
                if (it.id == product.productId) {
                    return index + NUM_CUSTOM_SALE
                }
            }

        return -1
    }

    private fun convertProduct(
        index: Int,
        product: Product,
        displaySettings: DisplaySettings,
        cart: Cart,
        onProductClicked: (product: Product) -> Unit
    ): InventoryItem.ProductRenderable {
        // A null or empty name falls back to a localized placeholder string.
        val nameResource = product.name
        val name = nameResource.let {
            if (nameResource.isNullOrEmpty()) {
                stringResolver.getString(R.string.inventory_unnamed_product)
            } else {
                nameResource
            }
        }
        val price = productPriceFormatter.getProductDisplayPrice(product)
        val imageUrl = product.images.firstOrNull()?.url
        // The item is disabled once the cart has used up the product's remaining stock.
        val enabled = !isOutOfRemainingStock(product, cart)
        val stockText = getStockText(product, displaySettings, cart)
        val isGridView = displaySettings.displayType == DisplayType.GRID

        return InventoryItem.ProductRenderable(
            position = index.toLong(),
            name = name,
            price = price,
            imageUrl = imageUrl,
            isEnabled = enabled,
            stock = stockText,
            isGrid = isGridView
        ).apply {
            // The click handler is set after construction and captures this product, so each item
            // reports its own product.
            onClick = { onProductClicked.invoke(product) }
        }
    }

    private fun convertCustomSale(
        onCustomSaleClicked: () -> Unit,
        isGridView: Boolean
    ): InventoryItem.CustomSaleRenderable {
        return InventoryItem.CustomSaleRenderable(
            title = stringResolver.getString(R.string.inventory_list_custom_amount),
            isGrid = isGridView
        ).apply {
            // Set after construction so the tile forwards clicks to the supplied callback.
            onClick = { onCustomSaleClicked.invoke() }
        }
    }

    private fun filterForQuery(products: Sequence<Product>, query: String): Sequence<Product> {
        return if (query.isEmpty()) {
            products
        } else {
            products.filter { (it.name ?: "").contains(query, ignoreCase = true) }
        }
    }

    /**
     * Keeps physical and service products only and drops any with a subscription plan.
     * Out-of-stock products are also dropped unless the settings ask for sold-out products to be
     * shown.
     */
    private fun filterForSettings(products: Sequence<Product>, displaySettings: DisplaySettings): Sequence<Product> {
        return products
            .filter { it is PhysicalProduct || it is ServiceProduct }
            .filter { it !is SupportsSubscriptions || it.subscriptionPlan == null }
            .filter { shouldShowBasedOnAvailability(it, displaySettings) }
    }

    private fun shouldShowBasedOnAvailability(product: Product, displaySettings: DisplaySettings): Boolean {
        return when {
            displaySettings.showSoldOutProducts -> true
            else -> isInStock(product)
        }
    }

    private fun isInStock(product: Product): Boolean {
        val stockCount = getStockCount(product)

        // -1 marks a product without variants and 0 marks no stock at all; both count as not in
        // stock.
        return when (stockCount) {
            -1 -> false
            0 -> false
            else -> true
        }
    }

    /**
     * Sums stock over the variants that carry stock. Tracked counts add their count, unknown adds
     * 0 and untracked adds 1, so a single untracked variant makes the product in stock. For
     * example, tracked 3 plus one untracked variant gives 4. Products without variants give -1.
     */
    private fun getStockCount(product: Product): Int {
        return when (product) {
            is SupportsVariants -> product.variants
                .filterIsInstance<SupportsStock>()
                .map {
                    when (val stock = it.stock) {
                        is ProductStock.Tracked -> stock.count
                        ProductStock.Unknown -> 0
                        ProductStock.Untracked -> 1
                    }
                }
                .sum()
            else -> return -1
        }
    }

    /**
     * Products without variants always count as out. For variant products, the return inside the
     * map leaves the whole function with false as soon as it meets an untracked variant or a
     * variant without stock. Otherwise the product is out only when every variant is used up.
     */
    private fun isOutOfRemainingStock(product: Product, cart: Cart): Boolean {
        return when (product) {
            is SupportsVariants -> {
                when {
                    !isInStock(product) -> true
                    product.variants.map {
                        when (it) {
                            is SupportsStock -> {
                                // Untracked stock never runs out
                                if (it.stock is ProductStock.Untracked) {
                                    return false
                                }

                                // The cart is keyed by product id and sku, so the quantity is
                                // looked up per variant.
                                val cartItem = CartItem.Product(
                                    productId = it.productId,
                                    sku = it.sku
                                )

                                // Compares this variant's stock with its quantity in the cart.
                                // For example, a stock of 5 with 5 or more of this sku in the cart
                                // counts as exhausted.
                                if (cart.products.containsKey(cartItem)) {
                                    val quantity = cart.products.getValue(cartItem)
                                    ((it.stock as? ProductStock.Tracked)?.count ?: 0) <= quantity
                                } else {
                                    ((it.stock as? ProductStock.Tracked)?.count ?: 0) == 0
                                }
                            }
                            else -> {
                                return false
                            }
                        }
                    }.all { it } -> true
                    else -> false
                }
            }
            else -> true
        }
    }

    private fun getStockText(product: Product, displaySettings: DisplaySettings, cart: Cart): String? {
        return when (product) {
            is SupportsVariants -> when {
                // Any untracked variant means there is no finite count to show, so no label is
                // shown.
                product.variants.filterIsInstance<SupportsStock>().any { it.stock is ProductStock.Untracked } -> null
                else -> {
                    product.variants
                        .filterIsInstance<SupportsStock>()
                        .map { it.stock }
                        .filterIsInstance<ProductStock.Tracked>()
                        .map { it.count }
                        .sum()
                        .let { count ->
                            val stockCount = count
                            when {
                                // Shows sold out when the tracked total is 0 or the cart has used
                                // up the remaining stock. Otherwise the count appears only if the
                                // setting is on. For example, tracked variants of 2 and 3 give a
                                // plural label for 5.
                                stockCount == 0 || isOutOfRemainingStock(product, cart) -> stringResolver.getString(R.string.inventory_sold_out)
                                displaySettings.showStockCounts -> stringResolver.getQuantityString(R.plurals.inventory_list_unit_count, stockCount, stockCount)
                                else -> null
                            }
                        }
                }
            }
            else -> null
        }
    }
}
