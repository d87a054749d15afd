/*
 * Drives the receipt screen shown after an order is submitted. `start` pairs the submission with
 * the latest email text, and on the computation scheduler `ReceiptConverter` turns each pair into
 * a `ReceiptRenderable`, which is pushed on the main scheduler through `renderableObservable`. The
 * renderable carries this class's callbacks, so send, skip, close and link taps all come back
 * here. Sending (after the request succeeds) or skipping runs a mailing-list settings check, which
 * may route to a prompt and then closes the screen. Text typed before `start` is kept by
 * `emailText` but only rendered once `start` subscribes.
 */
package com.lorroza.android.commerce.pos.aftersale.receipt

import com.lorroza.android.commerce.pos.aftersale.AfterSaleRepository
import com.lorroza.android.commerce.pos.aftersale.processing.OrderSubmission
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListRepository
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

@HiltViewModel
class ReceiptViewModel @Inject constructor
(
    internal val schedulerProvider: SchedulerProvider,
    private val posRoutePublisher: PosRoutePublisher,
    internal val receiptConverter: ReceiptConverter,
    private val afterSaleRepository: AfterSaleRepository,
    private val mailingListRepository: MailingListRepository,
    private val eventTracker: EventTracker
) : RxViewModel() {
    // As a `BehaviorSubject`, it replays the latest renderable to a view that subscribes later.
    val renderableObservable: Subject<ReceiptRenderable> = BehaviorSubject.create()
    // The empty default lets `combineLatest` in `start` emit a first renderable before any typing;
    // each later `onTextChanged` value yields a new renderable.
    internal val emailText: Subject<String> = BehaviorSubject.createDefault("")

    companion object {
        val LOG = Logger(ReceiptViewModel::class)
    }

    fun start(orderSubmission: OrderSubmission) {
        initialize {
            // `Observable.just` emits the submission once, so every further emission is triggered
            // by `emailText`; the pair is read as `it.first` and `it.second`.
            Observables.combineLatest(Observable.just(orderSubmission), emailText)
                .observeOn(schedulerProvider.computation)
                .map {
                    receiptConverter.convert(
                        submission = it.first,
                        emailText = it.second,
                        sendEmail = ::sendEmail,
                        onSkip = ::skipReceipt,
                        onCloseClicked = ::onCloseClicked,
                        onSquareLinkClicked = ::onGoToSquareClicked
                    )
                }
                .observeOn(schedulerProvider.main)
                .subscribe({
                    renderableObservable.onNext(it)
                }, {
                    // An error here ends the stream, so later text changes no longer produce
                    // renderables.
                    LOG.error("Error creating receipt renderable", it)
                })
                .addTo(this)
        }
    }

    fun onTextChanged(value: String) {
        emailText.onNext(value)
    }

    private fun onCloseClicked() {
        posRoutePublisher.closeReceiptScreen()
    }

    private fun onGoToSquareClicked(externalSquareLink: String) {
        posRoutePublisher.showExternalLink(externalSquareLink)
    }

    private fun skipReceipt(orderId: String) {
        // A null email is passed because no address was given when the receipt is skipped.
        performMailingListCheck(
            email = null,
            orderId = orderId
        )
        trackReceiptSkipped()
    }

    private fun sendEmail(
        email: String,
        orderId: String
    ) {
        // The mailing-list check runs only after the receipt request succeeds; on failure it is
        // logged and the screen is not closed by this path.
        afterSaleRepository.sendReceipt(email, orderId)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe({
                performMailingListCheck(
                    email = email,
                    orderId = orderId
                )
            }, {
                LOG.error("Error sending receipt", it)
            })
            .addTo(this)
        // Tracked at once, before the send completes, so a failed send is still counted as sent.
        trackReceiptSent()
    }

    // The receipt screen is closed whether or not the settings could be loaded
    private fun performMailingListCheck(email: String?, orderId: String) {
        mailingListRepository
            .getMailingListSettings()
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doFinally {
                posRoutePublisher.closeReceiptScreen()
            }
            .subscribe({
                if (it.isEnabled) {
                    posRoutePublisher.showMailingListPrompt(email, orderId)
                }
            }, {
                // A failure to load settings is logged at debug level only and shows no prompt.
                LOG.debug("No mailing list settings", it)
            })
            .addTo(this)
    }

    private fun trackReceiptSkipped() {
        // The skip and send events differ only in their `action` value.
        eventTracker.interact(
            productArea = ProductArea.POS,
            productPage = PosProductPage.CHECKOUT,
            action = PosAction.SKIP,
            objectType = PosObjectType.RECEIPT,
            objectIdentifier = PosObjectIdentifier.RECEIPT
        )
    }

    private fun trackReceiptSent() {
        eventTracker.interact(
            productArea = ProductArea.POS,
            productPage = PosProductPage.CHECKOUT,
            action = PosAction.SEND,
            objectType = PosObjectType.RECEIPT,
            objectIdentifier = PosObjectIdentifier.RECEIPT
        )
    }
}
