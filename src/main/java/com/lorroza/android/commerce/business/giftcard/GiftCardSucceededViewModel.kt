/*
 * Fetches a gift card's value and publishes its remaining amount as a formatted string. start runs
 * the fetch inside initialize on the io scheduler, keeps only Valid responses, formats the amount,
 * and pushes the result to remainingAmountObservable on the main scheduler. The subscription is
 * passed to addTo with this view model.
 */
package com.lorroza.android.commerce.business.giftcard

import com.lorroza.android.commerce.external.api.giftcard.GiftCardResponseItem
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.mvvm.rx.RxViewModel
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class GiftCardSucceededViewModel @Inject constructor(
        val repository: GiftCardRedemptionRepository, val moneyFormatter: MoneyNewFormatter,
        private val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    companion object {
        private val LOG = Logger(GiftCardSucceededViewModel::class)
    }

    /**
     * BehaviorSubject replays its latest value, so a later subscriber still gets the last amount.
     */
    val remainingAmountObservable: Subject<String> = BehaviorSubject.create()

    fun start(giftCardCode: String) {
        initialize {
            repository
                .getGiftCardValue(giftCardCode)
                .filter { it is GiftCardResponseItem.Valid }
                .map {
                    it as GiftCardResponseItem.Valid
                }
                .map { moneyFormatter.format(it.remainingAmount, true) }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { remainingAmountObservable.onNext(it) },
                    { LOG.error { "Could not get remaining amount on $giftCardCode" } }
                )
                .addTo(this)
        }
    }
}
