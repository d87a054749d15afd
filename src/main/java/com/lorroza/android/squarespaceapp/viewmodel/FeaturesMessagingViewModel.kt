/*
 * Backs an inbox of feature messages. start() takes the provider's message list, stores the first
 * message's id as the last one read, and in parallel loads the hidden messages, drops them from
 * the list, attaches click and menu callbacks, and publishes the result through the data and
 * isEmpty subjects. Hiding a message saves it in the repository and only then removes it from the
 * shown list; selecting one logs the press and may route to the in-app browser. Repository work
 * runs on the io scheduler, results are handled on main, and each subscription is registered with
 * the view model through addTo(this).
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.db.featuresmessaging.FeaturesMessagingProvider
import com.lorroza.android.squarespaceapp.db.featuresmessaging.HiddenFeatureMessageEntity
import com.lorroza.android.squarespaceapp.repository.FeatureMessageRepository
import com.lorroza.android.squarespaceapp.ui.renderables.FeaturesMessageRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@HiltViewModel
class FeaturesMessagingViewModel @Inject constructor(private val featuresMessagingProvider: FeaturesMessagingProvider,
                                                     private val featureMessageRepository: FeatureMessageRepository,
                                                     private val schedulerProvider: SchedulerProvider,
                                                     private val productEventLogger: ProductEventLogger) : BaseRoutingViewModel<Router>() {

    internal val log = Logger(FeaturesMessagingViewModel::class)
    /**
     * A BehaviorSubject replays the latest list to any new subscriber; data is backed by it
     * through a delegate that starts from an empty list.
     */
    val dataObservable: Subject<List<FeaturesMessageRenderable>> = BehaviorSubject.create()
    internal var data: List<FeaturesMessageRenderable> by ExtendedDelegates.subject(dataObservable, emptyList())
    val isEmptyObservable: Subject<Boolean> = BehaviorSubject.create()
    private var isEmpty: Boolean by ExtendedDelegates.subject(isEmptyObservable, false)
    /**
     * A PublishSubject, so late subscribers get no earlier errors.
     */
    val errorObservable: Subject<Throwable> = PublishSubject.create<Throwable>().log()
    private var error: Throwable? by ExtendedDelegates.optionalSubject(errorObservable)

    fun start() {
        initialize {
            val featureMessageList = featuresMessagingProvider.getFeatureMessageList()

            Completable
                    .fromAction {
                        // Takes the first provided message's id; with an empty list this index
                        // throws inside fromAction, so the error callback runs and error is set.
                        featureMessageRepository.updateLastMessageIdRead(featureMessageList[0].id)
                    }
                    .subscribeOn(schedulerProvider.io)
                    .observeOn(schedulerProvider.main)
                    .subscribe(
                            { log.info { "Last message read updated successfully." } },
                            {
                                error = it
                                log.warn(it) { "An error occurred when trying to update the last message read" }
                            }
                    )
                    .addTo(this)

            // toSingle turns an empty result into an error, so that case takes the error branch
            // below rather than publishing a list.
            featureMessageRepository.getHiddenFeatureMessages()
                    .map { hiddenMessages ->
                        filterHiddenMessages(hiddenMessages, featureMessageList)
                    }
                    .map {
                        // Callbacks are set on the same renderable objects, which are then passed
                        // on unchanged.
                        attachCallbacks(
                                it,
                                { onMessageSelected(it) },
                                { menuItemId, renderable -> onMenuItemClick(menuItemId, renderable) }
                        )
                    }
                    .subscribeOn(schedulerProvider.io)
                    .observeOn(schedulerProvider.main)
                    .toSingle()
                    .subscribe({
                        // data is assigned first so that isEmpty is computed from the new list.
                        data = it
                        isEmpty = data.isEmpty()
                    }, {
                        // On failure data keeps its previous value, so on a first load isEmpty
                        // becomes true from the initial empty list.
                        isEmpty = data.isEmpty()
                        error = it
                        log.error(it) { "An error occurred when trying to get hidden messages" }
                    })
                    .addTo(this)

            productEventLogger.featuresMessaging().onInboxView()
        }
    }

    fun onNavigateUp() {
        route { closeScreen() }
    }

    /**
     * Returns true only for the hide action, telling the caller the click was handled; any other
     * menu id returns false.
     */
    internal fun onMenuItemClick(menuItemId: Int, renderable: FeaturesMessageRenderable): Boolean {
        return when (menuItemId) {
            R.id.action_hide -> {
                hideMessage(renderable)
                true
            }
            else -> false
        }
    }

    internal fun hideMessage(renderable: FeaturesMessageRenderable) {
        Completable
                .fromAction {
                    // Hide feature message on a background thread
                    featureMessageRepository.hideFeatureMessage(renderable.id)
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe({
                    log.info { "Message, ${renderable.id}, has been hidden successfully." }
                    // Message has been hidden, remove it from the message list immediately
                    data = data.filter { it.id != renderable.id }
                    isEmpty = data.isEmpty()
                    // The hide event is logged only after the repository call succeeds.
                    productEventLogger.featuresMessaging().onMessageHidden(renderable.id)
                }, {
                    error = it
                    log.error(it) { "An error occurred when trying hide the message" }
                })
                .addTo(this)
    }

    /**
     * Keeps each message whose id matches no hidden entry; for example, messages a, b, c with b
     * hidden give a, c.
     */
    private fun filterHiddenMessages(
            hiddenList: List<HiddenFeatureMessageEntity>,
            featureMessages: List<FeaturesMessageRenderable>
    ) = featureMessages.filter { renderable ->
        hiddenList.none { renderable.id == it.id }
    }

    private fun attachCallbacks(
            featureMessages: List<FeaturesMessageRenderable>,
            onClick: (FeaturesMessageRenderable) -> Unit,
            onMenuItemClick: (Int, FeaturesMessageRenderable) -> Boolean
    ) = featureMessages.map { renderable ->
        renderable.onClick = { onClick(renderable) }
        // The renderable is captured here, so the view only supplies the menu item id.
        renderable.onMenuItemClick = { onMenuItemClick(it, renderable) }
        renderable
    }

    internal fun onMessageSelected(renderable: FeaturesMessageRenderable) {
        productEventLogger.featuresMessaging().onMessagePressed(renderable.id)
        // A message without a ctaUrl only logs the press; with one, the screen closes and then the
        // URL opens in the in-app browser.
        renderable.ctaUrl?.let { url ->
            route {
                closeScreen()
                startInAppBrowser(url)
            }
        }
    }
}
