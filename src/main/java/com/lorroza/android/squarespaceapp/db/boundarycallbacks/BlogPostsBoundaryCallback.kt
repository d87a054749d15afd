/*
 * Fetches a blog's posts page by page as a Paging boundary callback. It loads a page when the
 * local list is empty, when its last item is reached, or on refresh. Every load goes through
 * loadPage, which sets Loading and subscribes to BlogPostRepository.requestPage on the given
 * scheduler. It then sets Success with the page size or Failed with the error. Status is written
 * through a delegate built on statusObservable, a PublishSubject, so observers get only the
 * changes made after they subscribe.
 */
package com.lorroza.android.squarespaceapp.db.boundarycallbacks

import androidx.paging.PagedList
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.db.boundarycallbacks.BoundaryCallbackStatus.Failed
import com.lorroza.android.squarespaceapp.db.boundarycallbacks.BoundaryCallbackStatus.Loading
import com.lorroza.android.squarespaceapp.db.boundarycallbacks.BoundaryCallbackStatus.Success
import com.lorroza.android.squarespaceapp.repository.BlogPostRepository
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * @param pageKeyMapper Given a post item, this lambda returns a page key.
 * If this function returns NULL, the boundary callback does NOT load the next batch of blog posts.
 */
class BlogPostsBoundaryCallback<T : Any>(
    private val blogId: String,
    private val blogPostRepository: BlogPostRepository,
    private val scheduler: Scheduler,
    private val pageKeyMapper: (T) -> String?
) : PagedList.BoundaryCallback<T>() {

    private val log = Logger(BlogPostsBoundaryCallback::class)
    val statusObservable: Subject<BoundaryCallbackStatus> = PublishSubject.create()

    private var status by OptionalSubjectDelegate(statusObservable)

    override fun onZeroItemsLoaded() {
        loadPage()
    }

    override fun onItemAtEndLoaded(itemAtEnd: T) {
        // The key comes from the last loaded post. A null key means there is no further page and
        // nothing is requested, but an empty string is still passed on.
        val nextPageKey = pageKeyMapper(itemAtEnd)
        if (nextPageKey != null) {
            log.debug { "Requesting page $nextPageKey" }
            loadPage(nextPageKey)
        }
    }

    /**
     * Reloads from the first page (null key) with clearOnSuccess set to true in the repository
     * call.
     */
    val refresh: () -> Unit = { loadPage(clearOnSuccess = true) }

    private fun loadPage(nextPageKey: String? = null, clearOnSuccess: Boolean = false) {
        // A null key marks the first page, so an empty list and refresh give Loading(true) while a
        // keyed page gives Loading(false).
        status = Loading(nextPageKey == null)
        blogPostRepository.requestPage(blogId, nextPageKey, clearOnSuccess)
                .subscribeOn(scheduler)
                .subscribe(
                        { onPageLoaded(nextPageKey, it) },
                        { onPageFailed(it) }
                )
    }

    private fun onPageLoaded(nextPageKey: String?, list: List<*>) {
        status = Success(list.size)
        log.debug { "Successfully loaded ${nextPageKey ?: "initial"} page from API" }
    }

    private fun onPageFailed(e: Throwable) {
        status = Failed(e)
        log.error("An error occurred loading page of posts.", e)
    }

}
