package com.lorroza.android.commerce.pos.price

import com.lorroza.android.commerce.pos.api.submission.SubmitOrderResult
import com.lorroza.android.squarespaceapi.inventory.model.Money

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface PriceRepository {

    /**
     * Emits priced carts over time from one shared cached stream, so a late subscriber first gets
     * the latest priced cart.
     */
    fun priceCart(): Observable<PricedCart>
    // returns a completable that will force the priceCart() call to reprice and update its subscribers.
    fun repriceCart(): Completable

    fun submitOrder(locationId: String, clientTransactionId: String, transactionId: String?, proposedAmount: Money): Single<SubmitOrderResult>
}
