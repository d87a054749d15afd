/*
 * Looks up and redeems gift cards through GiftCardClient on behalf of the current auth identifier.
 * Both methods read the identifier when subscribed, fail with NullIdentifierException if it is
 * absent, call the client bound to that identifier, then unwrap the response body with
 * extractBody. A lookup converts the body through the converter, while a redemption builds its
 * request with requestGenerator and discards the body.
 */
package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullIdentifierException
import com.lorroza.android.commerce.common.extensions.rx.extractBody
import com.lorroza.android.commerce.common.extensions.rx.toSingleOrError
import com.lorroza.android.commerce.external.api.giftcard.GiftCardClient
import com.lorroza.android.commerce.external.api.giftcard.GiftCardResponseItem
import com.lorroza.android.money.Money
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class GiftCardRedemptionRepositoryImpl @Inject constructor(
  private val authStore: AuthStore,
  private val giftCardClient: GiftCardClient,
  private val converter: GiftCardRedemptionRepoConverter,
  private val requestGenerator: GiftCardRequestGenerator
) : GiftCardRedemptionRepository {

  override fun getGiftCardValue(giftCardCode: String): Single<GiftCardResponseItem> {
    // fromCallable reads the identifier only at subscription, and a null result gives an empty
    // Maybe, which toSingleOrError turns into the error before any client call.
    return Maybe.fromCallable { authStore.currentAuthId.identifier }
      .toSingleOrError(NullIdentifierException())
      .flatMap { identifier ->
        giftCardClient.withIdentifier(identifier).getGiftCardValue(giftCardCode)
      }.extractBody()
      .map { converter.convertGiftCard(it) }
  }

  override fun redeemGiftCard(giftCardCode: String, redeemingAmount: Money): Completable {
    // The request is built inside flatMap, so nothing is generated without an identifier;
    // ignoreElement then drops the body, leaving callers only completion or error.
    return Maybe.fromCallable { authStore.currentAuthId.identifier }
      .toSingleOrError(NullIdentifierException())
      .flatMap { identifier ->
        val request = requestGenerator.generateGiftCardRedemptionRequest(giftCardCode, redeemingAmount)
        giftCardClient.withIdentifier(identifier).redeemGiftCard(request)
      }.extractBody()
      .ignoreElement()
  }
}
