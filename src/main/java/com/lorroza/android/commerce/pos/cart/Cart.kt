/*
 * Holds the cart as an immutable value: each operation builds modified copies of the collections
 * and returns a new Cart, leaving the receiver unchanged. Products and custom sales are each kept
 * in two places: in order, which fixes the sequence of cart lines, and in a map keyed by the same
 * item that holds the quantity, or the amount and description. Methods that add or remove lines
 * update both structures so that they stay in step. The discount is independent of the lines and
 * is changed only by addDiscount, removeAllDiscounts and clear.
 */
package com.lorroza.android.commerce.pos.cart

import com.lorroza.android.commerce.pos.cart.CartItem.CustomSale
import com.lorroza.android.commerce.pos.cart.CartItem.Product
import com.lorroza.android.commerce.pos.discount.Discount
import com.lorroza.android.money.Money
import java.util.UUID

data class Cart(
    val order: List<CartItem> = emptyList(),
    val products: Map<Product, Int> = emptyMap(),
    val customSaleItems: Map<CustomSale, Pair<Money, String>> = emptyMap(),
    val discount: Discount? = null
) {

    /**
     * A product line is identified by its productId together with its sku. Adding the same pair
     * again adds to the quantity and keeps the line's original position: add(p, s, 2) and then
     * add(p, s, 3) leaves quantity 5 and a single entry in order.
     */
    fun addProduct(productId: String, sku: String, quantity: Int): Cart {
        val updatedProducts = products.toMutableMap()
        val updatedOrder = order.toMutableList()
        val product = Product(productId, sku)

        if (products.containsKey(product)) {
            updatedProducts[product] = products.getValue(product) + quantity
        } else {
            updatedProducts[product] = quantity
            updatedOrder.add(product)
        }

        return copy(
            order = updatedOrder,
            products = updatedProducts
        )
    }

    fun updateProduct(productId: String, oldSku: String, newSku: String, quantity: Int): Cart {
        val updatedProducts = products.toMutableMap()
        val updatedOrder = order.toMutableList()

        // With an unchanged sku, the given quantity replaces the stored quantity rather than
        // adding to it, and order is not touched.
        if (oldSku == newSku) {
            updatedProducts[Product(productId, oldSku)] = quantity
        } else {
            val newProduct = Product(productId, newSku)
            val oldProduct = Product(productId, oldSku)
            if (updatedProducts.containsKey(newProduct)) {
                // It's already in the cart under the new sku.
                // Add the quantity to it and remove the old product from
                // the order.
                updatedProducts[newProduct] = updatedProducts[newProduct]!! + quantity
                // This merges the line into the existing newSku line, so that line keeps its
                // earlier position and the total quantity.
                updatedOrder.remove(oldProduct)
            } else {
                // It's not in the cart yet; replace the old product at its
                // position in the order.
                val itemIndex = order.indexOf(oldProduct)
                // oldProduct must already be in order: if it is not, indexOf returns -1 and this
                // assignment throws.
                updatedOrder[itemIndex] = newProduct
                updatedProducts[newProduct] = quantity
            }
            // Remove the old product from the map, regardless of which branch was taken
            updatedProducts.remove(oldProduct)
        }

        return copy(
            order = updatedOrder,
            products = updatedProducts
        )
    }

    /**
     * Removing a pair that is not in the cart gives back an equal cart.
     */
    fun removeProduct(productId: String, sku: String): Cart {
        val updatedProducts = products.toMutableMap()
        val updatedOrder = order.toMutableList()
        val product = Product(productId, sku)

        updatedProducts.remove(product)
        updatedOrder.remove(product)

        return copy(
            order = updatedOrder,
            products = updatedProducts
        )
    }

    fun addCustomSale(amount: Money, description: String): Cart {
        val updatedCustomSales = customSaleItems.toMutableMap()
        val updatedOrder = order.toMutableList()
        // A random id makes each call create a separate line, even when the amount and description
        // match an existing custom sale.
        val id = UUID.randomUUID().toString()
        val newCustomSale = CustomSale(id)

        updatedCustomSales[newCustomSale] = Pair(amount, description)
        updatedOrder.add(newCustomSale)

        return copy(
            order = updatedOrder,
            customSaleItems = updatedCustomSales
        )
    }

    /**
     * Only the map is rewritten, so the line keeps its place in order.
     */
    fun updateCustomSale(customSaleId: String, amount: Money, description: String): Cart {
        val updatedCustomSales = customSaleItems.toMutableMap()
        updatedCustomSales[CustomSale(customSaleId)] = Pair(amount, description)
        return copy(
            customSaleItems = updatedCustomSales
        )
    }

    fun removeCustomSale(customSaleId: String): Cart {
        val updatedCustomSales = customSaleItems.toMutableMap()
        val updatedOrder = order.toMutableList()
        val customSale = CustomSale(customSaleId)

        updatedCustomSales.remove(customSale)
        updatedOrder.remove(customSale)

        return copy(
            order = updatedOrder,
            customSaleItems = updatedCustomSales
        )
    }

    /**
     * This empties the product and custom-sale lines but keeps the discount; clear also drops the
     * discount.
     */
    fun removeAllProducts(): Cart {
        return copy(
            order = emptyList(),
            products = emptyMap(),
            customSaleItems = emptyMap()
        )
    }

    /**
     * Only one discount is held, so a new one replaces any earlier discount.
     */
    fun addDiscount(newDiscount: Discount): Cart = copy(discount = newDiscount)

    fun removeAllDiscounts(): Cart = copy(discount = null)

    fun clear(): Cart = Cart()
}
