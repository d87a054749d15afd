/*
 * Declares the after-sale operations: emailing an order receipt and adding a customer to a mailing
 * list.
 */
package com.lorroza.android.commerce.pos.aftersale

import io.reactivex.Completable

interface AfterSaleRepository {
    fun sendReceipt(email: String, orderId: String): Completable
    fun signUpForMailingList(email: String, orderId: String, mailingListId: String): Completable

}
