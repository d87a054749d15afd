/*
 * Runs a feedback submission screen. start stores the chosen option and picks a description,
 * onTextChanged records the typed text and toggles the send menu item, and onMenuItemClick with
 * the send id posts the feedback through the repository. Screen state reaches the view through Rx
 * subjects, each paired with a delegated private property. start must run first, because sending
 * does nothing without a stored option.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.conversion.AlertConverter
import com.lorroza.android.squarespaceapp.datamodel.FeedbackOption
import com.lorroza.android.squarespaceapp.repository.FeedbackRepository
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate
import com.lorroza.android.tracker.operational.OpEventLogger

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

@HiltViewModel
class FeedbackSubmitViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val feedbackRepository: FeedbackRepository,
    private val alertConverter: AlertConverter,
    private val opEventLogger: OpEventLogger
) : BaseRoutingViewModel<Router>() {

    /**
     * Null until start runs, and sendFeedback returns early while it is still null.
     */
    private var feedbackOption: FeedbackOption? = null

    internal val log = Logger(FeedbackSubmitViewModel::class)

    val descriptionObservable: Subject<TextRenderable> = BehaviorSubject.create()
    private var description: TextRenderable? by OptionalSubjectDelegate(descriptionObservable)

    /**
     * A PublishSubject keeps no last value, unlike the BehaviorSubjects here, so a subscriber that
     * joins late misses earlier menu states.
     */
    val menuItemsObservable: Subject<Map<Int, MenuItemRenderable>> = PublishSubject.create<Map<Int, MenuItemRenderable>>().log()
    private var menuItemRenderables: Map<Int, MenuItemRenderable> by ExtendedDelegates.subject(menuItemsObservable, mutableMapOf())

    val alertObservable: BehaviorSubject<AlertRenderable> = BehaviorSubject.create()
    private var alert: AlertRenderable? by OptionalSubjectDelegate(alertObservable)

    val toastObservable: BehaviorSubject<TextRenderable> = BehaviorSubject.create()
    private var toast: TextRenderable? by OptionalSubjectDelegate(toastObservable)

    val indefiniteProgressObservable: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private var progress: Boolean? by OptionalSubjectDelegate(indefiniteProgressObservable)

    /**
     * The empty default keeps the send item hidden until text is typed.
     */
    private var feedbackText: String = ""

    fun start(option: FeedbackOption) = initialize {
        feedbackOption = option

        // POSITIVE and NEUTRAL share the good description, and only NEGATIVE gets the bad one.
        description = TextRenderable.StringRes(when (option) {
            FeedbackOption.POSITIVE, FeedbackOption.NEUTRAL -> R.string.feedback_description_good
            FeedbackOption.NEGATIVE -> R.string.feedback_description_bad
        })
    }

    fun onNavigateUp() {
        route { closeScreen() }
    }

    fun onTextChanged(text: CharSequence?) {
        // Null text is treated as empty, which hides the send item.
        feedbackText = text?.toString() ?: ""

        // Replaces only the action_send entry in the map and keeps any other keys. For example,
        // typing "a" makes it visible, and deleting back to "" hides it again.
        menuItemRenderables += R.id.action_send to MenuItemRenderable(
            isVisible = feedbackText.isNotEmpty()
        )
    }

    /**
     * Returns true only for the send item, marking the click as handled. Any other id returns
     * false.
     */
    fun onMenuItemClick(itemId: Int): Boolean {
        if (itemId == R.id.action_send) {
            sendFeedback()
            return true
        }

        return false
    }

    private fun sendFeedback() {
        // The option's value and the current text are what get sent.
        val option = feedbackOption ?: return
        feedbackRepository.sendFeedback(option.value, feedbackText)
                .compose(schedulerProvider.completable())
                .doOnSubscribe {
                    // Set when the request is subscribed. doAfterTerminate clears it after either
                    // the success or the error callback has run.
                    progress = true
                    opEventLogger.start("native", "feedback", "sendFeedback")
                }.doOnComplete {
                    opEventLogger.success("native", "feedback", "sendFeedback")
                }.doOnError {
                    opEventLogger.fail("native", "feedback", "sendFeedback", it.localizedMessage, it)
                }
                .doAfterTerminate { progress = false }
                .subscribe(
                        {
                            // On success, feedback is marked completed, a success toast is set and
                            // the screen closes.
                            log.info { "Successfully sent feedback message" }
                            feedbackRepository.completedFeedback()
                            toast = TextRenderable.StringRes(R.string.feedback_success)
                            route { closeScreen() }
                        }, {
                    // On failure the screen stays open and shows a no-connection alert, so the
                    // user can try again.
                    log.error("There was an error sending feedback message", it)

                    alert = alertConverter.createSimpleAlert(
                            title = R.string.feedback_failed,
                            message = R.string.error_no_connection,
                            buttonText = R.string.dialog_button_neutral)
                }
                )
                .addTo(this)
    }
}
