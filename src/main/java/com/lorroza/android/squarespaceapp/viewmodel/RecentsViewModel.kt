/*
 * Supplies the home screen's recent-pages list, a loading flag and errors as Rx subjects that
 * views subscribe to. start joins the site config stream with the current site, converts each pair
 * through recentsConverter into renderables and writes them to data. Each renderable gets a
 * callback into onPageSelected, which logs click events and routes to the content. onRefresh asks
 * the config repository to refresh and tracks the attempt with isLoading and operational events,
 * but never sets data itself. The list therefore changes only through the stream subscribed in
 * start.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.annotation.VisibleForTesting
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapp.conversion.RecentsConverter
import com.lorroza.android.squarespaceapp.extensions.combineLatestWith
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.squarespaceapp.ui.renderables.RecentRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate
import com.lorroza.android.squarespaceapp.util.SubjectDelegate
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@HiltViewModel
class RecentsViewModel
@Inject constructor(
        private val siteConfigRepository: SiteConfigRepository,
        private val sitesListRepository: SitesListRepository,
        private val schedulerProvider: SchedulerProvider,
        @VisibleForTesting
        internal val recentsConverter: RecentsConverter,
        private val eventLogger: LegacyEventLogger,
        private val productEventLogger: ProductEventLogger,
        private val opEventLogger: OpEventLogger
) : BaseRoutingViewModel<Router>(), Refreshable {

    @VisibleForTesting
    internal val log = Logger(RecentsViewModel::class)

    // region Subjects

    val dataObservable: Subject<List<RecentRenderable>> = BehaviorSubject.create<List<RecentRenderable>>()
    // Nullable, and read back in onRefresh to decide whether a refresh error should be surfaced.
    private var data by OptionalSubjectDelegate(dataObservable)

    val loadingObservable: Subject<Boolean> = BehaviorSubject.create<Boolean>()
    // Starts as false and is set true only while a refresh is running.
    private var isLoading by SubjectDelegate(loadingObservable, false)

    // Unlike the two BehaviorSubjects above, a PublishSubject does not replay, so an error emitted
    // before a view subscribes is never seen by it.
    val errorObservable: Subject<Throwable> = PublishSubject.create<Throwable>()
    private var error by OptionalSubjectDelegate(errorObservable)

    // endregion

    // region Lifecycle

    fun start() {
        initialize {
            // Handed to the converter so that clicks on rendered items come back to onPageSelected
            // with the clicked collection and its template type.
            val onItemClick: (SiteLayoutNode.Collection, TemplateItemType) -> Unit = { item, itemType ->
                onPageSelected(item, itemType)
            }
            siteConfigRepository.observe().
                    combineLatestWith(sitesListRepository.getCurrentSite().toObservable()) { siteConfig, siteDetails ->
                        recentsConverter.convertRecents(siteConfig, siteDetails.version, onItemClick)
                    }
                    .compose(schedulerProvider.observable())
                    .subscribe({
                        data = it
                        log.debug { "start data received, ${it.size}" }
                    }, {
                        // An error from either source terminates this subscription, so no later
                        // config updates reach data after this point.
                        error = it
                        log.error("An error occurred when loading recent pages list", it)
                    })
                    .addTo(this)
        }
    }

    //endregion

    //region Refreshable

    override fun onRefresh() {
        // Set before subscribing; doAfterTerminate clears it after either completion or error.
        isLoading = true
        siteConfigRepository
                .observeRefresh()
                .compose(schedulerProvider.completable())
                .doAfterTerminate { isLoading = false }
                .doOnSubscribe { opEventLogger.start("native", "home", "load", OP_EVENT_SECTION) }
                .doOnComplete { opEventLogger.success("native", "home", "load", OP_EVENT_SECTION) }
                .doOnError { opEventLogger.fail("native", "home", "load", it.localizedMessage, it, OP_EVENT_SECTION) }
                .subscribe({
                    log.info("Successfully refreshed recent pages list")
                }, {
                    // Only surface the error when there is nothing to show
                    if (data.isNullOrEmpty()) {
                        // For example, if start already delivered five renderables, a failed
                        // refresh is only logged and that list is kept; with null or an empty list
                        // the error goes to errorObservable.
                        error = it
                    }
                    log.error("An error occurred when refreshing recent pages list", it)
                })
                .addTo(this)
    }

    // endregion

    // region onClick

    internal fun onPageSelected(item: SiteLayoutNode.Collection, type: TemplateItemType) {
        // Both analytics events are logged before routing.
        productEventLogger.home().onRecentsCardClick(type)
        eventLogger.click("home", "recentCell")
        route { startContent(type, item.collectionId, item.urlId) }
    }

    //endregion

    companion object {
        /**
         * Extra key-value pair attached to the start, success and fail operational events in
         * onRefresh.
         */
        @VisibleForTesting
        internal val OP_EVENT_SECTION = listOf("section" to "recent")
    }

}
