/*
 * Keeps the current cart in memory and publishes every change through RxJava subjects. Each
 * mutator returns a deferred Completable. When it is subscribed, it applies the matching Cart
 * operation, stores the result in the cart field, and pushes that result to a BehaviorSubject.
 * Adding a product or a custom sale also emits on a separate PublishSubject. Nothing changes until
 * the Completable is subscribed, and each subscription runs the action again.
 */
package com.lorroza.android.commerce.pos.cart

import com.lorroza.android.commerce.pos.discount.Discount
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.money.Money
import dagger.hilt.android.scopes.ActivityRetainedScoped
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * Hilt provides one instance per activity-retained component, so screens in that scope share the
 * same cart.
 */
@ActivityRetainedScoped
class CartRepositoryImpl @Inject constructor() : CartRepository {

    internal var log = Logger(CartRepositoryImpl::class)
    private var cart: Cart = Cart()
    /**
     * The default value lets a new observer receive the empty cart at once, and later observers
     * receive the latest cart first.
     */
    private val cartSubject: Subject<Cart> = BehaviorSubject.createDefault(cart)
    /**
     * A PublishSubject does not replay, so an observer only sees additions made after it
     * subscribes.
     */
    private val lastAddedItem: Subject<LastAddedItem> = PublishSubject.create()

    override fun observeCart(): Observable<Cart> {
        return cartSubject
    }

    override fun observeLastItemAdded(): Observable<LastAddedItem> {
        return lastAddedItem
    }

    /**
     * Callers assign the field first and then pass it here, so the emitted value always matches
     * the stored cart.
     */
    private fun updateCart(cart: Cart) {
        cartSubject.onNext(cart)
    }

    override fun addProduct(productId: String, sku: String, quantity: Int): Completable {
        // fromAction runs this block on every subscription: subscribing twice adds the quantity
        // twice.
        return Completable.fromAction {
            cart = cart.addProduct(productId, sku, quantity)
            updateCart(cart)
            // The event is sent after the new cart has been pushed, and it carries only the
            // productId, not the sku or the quantity.
            lastAddedItem.onNext(LastAddedItem.Product(productId))
        }
    }

    /**
     * Updates and removals emit only on the cart stream, never on the last-added stream.
     */
    override fun updateProduct(productId: String, oldSku: String, newSku: String, quantity: Int): Completable {
        return Completable.fromAction {
            cart = cart.updateProduct(productId, oldSku, newSku, quantity)
            updateCart(cart)
        }
    }

    override fun removeProduct(productId: String, sku: String): Completable {
        return Completable.fromAction {
            cart = cart.removeProduct(productId, sku)
            updateCart(cart)
        }
    }

    override fun addCustomSale(amount: Money, description: String): Completable {
        return Completable.fromAction {
            cart = cart.addCustomSale(amount, description)
            updateCart(cart)
            // The custom-sale event carries no id or amount.
            lastAddedItem.onNext(LastAddedItem.CustomSale)
        }
    }

    override fun updateCustomSale(customSaleId: String, amount: Money, description: String): Completable {
        return Completable.fromAction {
            cart = cart.updateCustomSale(customSaleId, amount, description)
            updateCart(cart)
        }
    }

    override fun removeCustomSale(customSaleId: String): Completable {
        return Completable.fromAction {
            cart = cart.removeCustomSale(customSaleId)
            updateCart(cart)
        }
    }

    override fun removeAllProducts(): Completable {
        return Completable.fromAction {
            cart = cart.removeAllProducts()
            updateCart(cart)
        }
    }

    override fun addDiscount(discount: Discount): Completable {
        return Completable.fromAction {
            cart = cart.addDiscount(discount)
            updateCart(cart)
        }
    }

    override fun removeAllDiscounts(): Completable {
        return Completable.fromAction {
            cart = cart.removeAllDiscounts()
            updateCart(cart)
        }
    }

    override fun clear(): Completable {
        return Completable.fromAction {
            // Unlike removeAllProducts, this also drops the discount.
            cart = cart.clear()
            updateCart(cart)
        }
    }
}
