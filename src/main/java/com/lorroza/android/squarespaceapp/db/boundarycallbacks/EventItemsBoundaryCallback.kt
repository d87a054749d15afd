/*
 * Fetches a filtered event collection page by page as a Paging boundary callback, working like the
 * blog posts callback. It loads when the local list is empty, when its last item is reached, or on
 * refresh. loadPage sets Loading, subscribes to EventRepository.queryPage with the collection id
 * and filter on the given scheduler, then sets Success with the page size or Failed with the
 * error. Status goes through a delegate built on statusObservable, a PublishSubject, so late
 * subscribers miss earlier states.
 */
package com.lorroza.android.squarespaceapp.db.boundarycallbacks

import androidx.paging.PagedList
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.datamodel.Filter
import com.lorroza.android.squarespaceapp.db.boundarycallbacks.BoundaryCallbackStatus.Failed
import com.lorroza.android.squarespaceapp.db.boundarycallbacks.BoundaryCallbackStatus.Loading
import com.lorroza.android.squarespaceapp.db.boundarycallbacks.BoundaryCallbackStatus.Success
import com.lorroza.android.squarespaceapp.repository.EventRepository
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class EventItemsBoundaryCallback<T : Any>(
    private val eventCollectionId: String,
    private val filter: Filter,
    private val eventRepository: EventRepository,
    private val scheduler: Scheduler,
    private val pageKeyMapper: (T) -> String?
) : PagedList.BoundaryCallback<T>() {
    private val log = Logger(EventItemsBoundaryCallback::class)
    val statusObservable: Subject<BoundaryCallbackStatus> = PublishSubject.create()

    private var status by OptionalSubjectDelegate(statusObservable)

    override fun onZeroItemsLoaded() {
        loadPage()
    }

    override fun onItemAtEndLoaded(itemAtEnd: T) {
        // The page key is derived from the last loaded item.
        val nextPageKey = pageKeyMapper(itemAtEnd)
        // Blank page keys are treated like missing ones
        if (!nextPageKey.isNullOrBlank()) {
            log.debug { "Requesting page $nextPageKey" }
            loadPage(nextPageKey)
        }
    }

    /**
     * Reloads the first page (null key) and passes clearOnSuccess = true to the repository.
     */
    val refresh: () -> Unit = { loadPage(clearOnSuccess = true) }

    private fun loadPage(nextPageKey: String? = null, clearOnSuccess: Boolean = false) {
        // The null key from onZeroItemsLoaded and refresh gives Loading(true). A non-blank key
        // gives Loading(false).
        status = Loading(nextPageKey == null)
        eventRepository.queryPage(
            eventCollectionId,
            filter,
            nextPageKey,
            clearOnSuccess
        )
            .subscribeOn(scheduler)
            .subscribe({ onPageLoaded(nextPageKey, it) }, { onPageFailed(it) })
    }

    private fun onPageLoaded(nextPageKey: String?, list: List<*>) {
        status = Success(list.size)
        log.debug { "Successfully loaded ${nextPageKey ?: "initial"} page from API" }
    }

    private fun onPageFailed(e: Throwable) {
        status = Failed(e)
        log.error("An error occurred loading page of event items.", e)
    }
}
