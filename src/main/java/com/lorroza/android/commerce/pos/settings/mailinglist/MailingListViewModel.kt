/*
 * Drives the mailing list settings screen. start triggers a refresh of the lists and, separately,
 * watches the stored settings and the lists, turning each matching pair into a renderable pushed
 * on the main scheduler. Switch toggles come back through the converter's callback and are saved
 * to the repository, so the screen updates when the settings stream emits again.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist

import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.mvvm.rx.RxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@HiltViewModel
class MailingListViewModel @Inject constructor(
    private val mailingListRepository: MailingListRepository,
    private val schedulerProvider: SchedulerProvider,
    private val converter: MailingListConverter,
    private val posRoutePublisher: PosRoutePublisher
) : RxViewModel() {

    /**
     * A BehaviorSubject lets a view that subscribes late still get the latest renderable; it stays
     * empty until the first settings and lists pair passes the filters.
     */
    val renderableObservable: BehaviorSubject<MailingListsRenderable> = BehaviorSubject.create()

    fun start() {
        initialize {
            // The refresh outcome is only logged; fresh lists reach the screen through the observe
            // streams below.
            mailingListRepository
                .refreshMailingLists()
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    {
                        LOG.debug("Successfully refreshed mailing lists")
                    },
                    { throwable ->
                        LOG.error("Error refreshing mailing lists", throwable)
                    }
                ).addTo(this)

            val mailingListSettingsObservable = mailingListRepository.observeMailingListSettings()
            // Empty emissions are dropped, so nothing renders until at least one list is loaded.
            val mailingListsObservable = mailingListRepository
                .observeMailingLists()
                .filter { mailingList ->
                    mailingList.isNotEmpty()
                }

            // combineLatest waits for one value from each stream, then emits again when either one
            // changes, so a saved toggle is paired with the last loaded lists.
            Observables.combineLatest(mailingListSettingsObservable, mailingListsObservable)
                // Only render once the selected mailing list is among the loaded lists
                .filter { (mailingListSettings, mailingList) ->
                    mailingList.any { it.id == mailingListSettings.selectedMailingListId }
                }
                .map { (mailingListSettings, mailingList) ->
                    converter.convert(mailingList, mailingListSettings, ::onSwitchToggled)
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { renderable ->
                        renderableObservable.onNext(renderable)
                    },
                    { throwable ->
                        LOG.error("Error subscribing to mailing list", throwable)
                    }
                )
                .addTo(this)
        }
    }

    fun onNavigateUpPressed() {
        posRoutePublisher.navigateUp()
    }

    /**
     * Writes the enabled flag and the selected id as one settings object; only the save outcome is
     * logged here.
     */
    private fun onSwitchToggled(isEnabled: Boolean, selectedMailingListId: String) {
        mailingListRepository.saveMailingListSettings(MailingListSettings(isEnabled, selectedMailingListId))
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                {
                    LOG.debug("Successfully saved mailing list settings")
                },
                { throwable ->
                    LOG.error("Error saving mailing list settings", throwable)
                }
            )
            .addTo(this)
    }

    companion object {
        private val LOG = Logger(MailingListViewModel::class)
    }
}
