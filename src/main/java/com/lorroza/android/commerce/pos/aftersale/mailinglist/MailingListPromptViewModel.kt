/*
 * Drives the post-sale mailing-list prompt. start emits a one-off setup event carrying the
 * starting email, then turns every value pushed into emailText into a MailingListPromptRenderable
 * on the io scheduler and republishes it on main. Each renderable carries skip and join callbacks:
 * skip hides the prompt, while join looks up the selected mailing list, signs the email up against
 * the order and hides the prompt only on success. Subscriptions are tied to the view model through
 * addTo.
 */
package com.lorroza.android.commerce.pos.aftersale.mailinglist

import com.lorroza.android.commerce.pos.aftersale.AfterSaleRepository
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListRepository
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

@HiltViewModel
class MailingListPromptViewModel @Inject constructor(
    private val posRoutePublisher: PosRoutePublisher,
    val converter: MailingListPromptConverter,
    private val mailingListRepository: MailingListRepository,
    private val afterSaleRepository: AfterSaleRepository,
    val schedulerProvider: SchedulerProvider
) : RxViewModel() {

    /**
     * Assigned only inside start's initialize block, so calling onTextInput before that block has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var emailText: Subject<String>

    /**
     * A BehaviorSubject, so a view that subscribes late still receives the latest renderable.
     */
    val renderableObservable: Subject<MailingListPromptRenderable> = BehaviorSubject.create()
    val initializationObservable: Subject<MailingListInitializationRenderable> = PublishSubject.create()

    fun start(email: String?, orderId: String) {
        initialize {
            // A null email becomes an empty string for the field and the subject's first value,
            // but converter still receives the original nullable email.
            val defaultEmail = email.orEmpty()

            initializationObservable.onNext(
                MailingListInitializationRenderable(defaultEmail).apply {
                    onTextChanged = {
                        onTextInput(it)
                    }
                }
            )

            // Seeding with defaultEmail produces the first renderable before any typing.
            emailText = BehaviorSubject.createDefault(defaultEmail)
            // Each renderable's join callback captures the text it was built from, so the latest
            // renderable signs up the latest typed email.
            emailText
                .subscribeOn(schedulerProvider.io)
                .map { typedText ->
                    converter.convert(
                        email,
                        typedText,
                        onSkipClicked = {
                            skipMailingList()
                        },
                        onJoinNewsletterClicked = {
                            joinNewsletter(typedText, orderId)
                        }
                    )
                }
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { renderable -> renderableObservable.onNext(renderable) },
                    { LOG.error("Error creating renderable", it) }
                ).addTo(this)
        }
    }

    internal fun onTextInput(value: String?) {
        // Null input is dropped, and the last renderable stays in place.
        value?.let {
            emailText.onNext(it)
        }
    }

    internal fun skipMailingList() {
        posRoutePublisher.hideMailingListPrompt()
    }

    internal fun joinNewsletter(email: String, orderId: String) {
        // Any failure, including one in the settings lookup, is only logged and the prompt stays
        // open.
        mailingListRepository.getMailingListSettings()
            .toSingle()
            .flatMapCompletable { settings ->
                afterSaleRepository.signUpForMailingList(
                    email = email,
                    orderId = orderId,
                    mailingListId = settings.selectedMailingListId
                )
            }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { posRoutePublisher.hideMailingListPrompt() },
                { LOG.error("Error signing up for mailing list", it) }
            ).addTo(this)
    }

    companion object {
        private val LOG = Logger(MailingListPromptViewModel::class)
    }
}
