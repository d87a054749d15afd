/*
 * Runs a gift card redemption sheet. Each code edit is stripped, validated and looked up. The
 * result is paired with the current redeeming amount, turned into a renderable and pushed to
 * sheetObservable. A successful lookup feeds the card's remaining balance back into the amount and
 * out to the view. The action button redeems, tracks a completed redemption and then asks for the
 * sheet to close. initObservable has no replay, so observers must subscribe before start().
 */
package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.commerce.business.discount.DiscountProductPage
import com.lorroza.android.commerce.common.extensions.rx.combineLatestWith
import com.lorroza.android.commerce.external.api.giftcard.GiftCardResponseItem
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.TrackerObjectType
import com.lorroza.android.commerce.tracking.TrackerProductArea
import com.lorroza.android.commerce.tracking.TrackerProductPage
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.money.Money
import com.lorroza.android.mvvm.rx.RxViewModel
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class GiftCardRedemptionViewModel @Inject constructor(
    private val preferenceAccessor: PreferenceAccessor,
    private val repository: GiftCardRedemptionRepository,
    private val converter: GiftCardRedemptionConverter,
    private val giftCardValidator: GiftCardRedemptionValidator,
    private val schedulerProvider: SchedulerProvider,
    private val eventTracker: EventTracker,
) : RxViewModel() {
    /**
     * A PublishSubject drops the init renderable for anyone who subscribes after start() emits it.
     */
    val initObservable: Subject<GiftCardRedemptionInitializeRenderable> = PublishSubject.create()
    /**
     * These BehaviorSubjects replay their latest value, so a view that resubscribes gets the
     * current sheet, amount or close signal.
     */
    val sheetObservable: Subject<GiftCardRedemptionRenderable> = BehaviorSubject.create()
    val amountObservable: Subject<Money> = BehaviorSubject.create()
    val closeGiftCardObservable: Subject<String> = BehaviorSubject.create()

    /**
     * The RedeemingAmount(null) default means an amount is already present to pair with the first
     * lookup result.
     */
    private val amountField = BehaviorSubject.createDefault<RedeemingAmount>(RedeemingAmount(null))
    private val giftCardCodeField = BehaviorSubject.createDefault<String>("")
    /**
     * Written only by a successful lookup in fetchGiftCard and forwarded to amountObservable.
     */
    private val giftCardRemainingAmount = BehaviorSubject.create<Money>()

    fun start() {
        initialize {
            val giftCardCurrency = preferenceAccessor.currency

            val initRenderable = converter.convertInitRenderable(
                giftCardCurrency,
                ::onAmountChanged,
                ::onGiftCardCodeChanged
            )
            initObservable.onNext(initRenderable)

            val resultObservable =
                giftCardCodeField
                    .observeOn(schedulerProvider.io)
                    .map {
                        // The stripped code is what gets validated, fetched, shown and later
                        // passed to redeemGiftCard.
                        giftCardValidator.getStrippedGiftCardCode(it)
                    }
                    .switchMapSingle(::fetchGiftCard)
                    .combineLatestWith(amountField)
                    .map { (giftCardResult, redeemableAmount) ->
                        val (giftCardCode, giftCard) = giftCardResult
                        converter.convert(
                            giftCard,
                            redeemableAmount,
                            preferenceAccessor.currency,
                            giftCardCode,
                            ::onActionButtonClicked
                        )
                    }
                    .subscribeOn(schedulerProvider.io)
                    .observeOn(schedulerProvider.main)

            resultObservable.subscribe(
                { renderable ->
                    sheetObservable.onNext(renderable)
                },
                {
                    // After an error this chain terminates, and later code or amount edits no
                    // longer reach sheetObservable.
                    LOG.error { "Error converting editable fields" }
                }
            ).addTo(this)

            /* Updating user field with value from response */
            giftCardRemainingAmount
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    {
                        amountObservable.onNext(it)
                    },
                    {
                        LOG.error { "Error sending response amount to view" }
                    }
                )
                .addTo(this)
        }
    }

    private fun fetchGiftCard(giftCardCode: String): Single<Pair<String, GiftCardResponseItem>> {
        return if (giftCardValidator.isGiftCardCodeValid(giftCardCode)) {
            // Zipping with the code keeps the code and its response together as the Pair that the
            // renderable mapping destructures.
            Single.just(giftCardCode)
                .zipWith(repository.getGiftCardValue(giftCardCode))
                .doOnSuccess { nullableGiftCard ->
                    val response = nullableGiftCard.second as GiftCardResponseItem.Valid
                    val remainingAmount = response.remainingAmount

                    giftCardRemainingAmount.onNext(remainingAmount)
                    // Presets the amount to the full remaining balance, which re-emits amountField
                    // and rebuilds the sheet. A later onAmountChanged overrides it.
                    amountField.onNext(RedeemingAmount(remainingAmount))
                }
                .onErrorResumeNext(Single.just(giftCardCode to GiftCardResponseItem.Invalid))
        } else {
            // Codes that fail validation never hit the repository.
            Single.just(giftCardCode to GiftCardResponseItem.Invalid)
        }
    }

    internal fun onAmountChanged(amount: Money?) {
        // A null amount is still emitted, wrapped, so clearing the field updates the sheet.
        amountField.onNext(RedeemingAmount(amount))
    }

    internal fun onGiftCardCodeChanged(giftCardCode: String?) {
        // A null code is ignored, and the last code stays in effect.
        giftCardCode?.let {
            giftCardCodeField.onNext(it)
        }
    }

    private fun onActionButtonClicked(giftCardCode: String, redeemingAmount: Money) {
        repository
            .redeemGiftCard(giftCardCode, redeemingAmount)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doOnComplete {
                // Tracking runs only when redemption completes without error.
                trackGiftCardRedemptionAction()
            }
            .doFinally {
                // doFinally fires on success, error or disposal, so the sheet is asked to close
                // whatever the outcome.
                closeGiftCardObservable.onNext(giftCardCode)
            }
            .subscribe(
                {
                    LOG.debug("Redeemed $redeemingAmount on gift card")
                },
                { error ->
                    LOG.error("Error redeeming $redeemingAmount on gift card", error)
                }
            ).addTo(this)
    }

    private fun trackGiftCardRedemptionAction() {
        val productArea: TrackerProductArea = ProductArea.GIFT_CARD
        val productPage: TrackerProductPage = DiscountProductPage.DISCOUNTS_LIST
        val objectType: TrackerObjectType = GiftCardRedemptionObjectType.ORDER
        eventTracker.interact(productArea, productPage, GiftCardRedemptionAction.COMPLETE, objectType)
    }

    companion object {
        private val LOG = Logger(GiftCardRedemptionViewModel::class)
    }
}
