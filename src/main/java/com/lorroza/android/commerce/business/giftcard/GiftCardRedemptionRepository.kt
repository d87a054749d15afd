/*
 * Contract for looking up a gift card's value by code and redeeming an amount against it, both as
 * deferred Rx types.
 */
package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.commerce.external.api.giftcard.GiftCardResponseItem
import com.lorroza.android.money.Money
import io.reactivex.Completable
import io.reactivex.Single

interface GiftCardRedemptionRepository {

  fun getGiftCardValue(giftCardCode: String): Single<GiftCardResponseItem>

  fun redeemGiftCard(giftCardCode: String, redeemingAmount: Money): Completable
}
