/*
 * Builds the home screen's suggested action cards and handles taps on them. start pairs each site
 * config emission with the current site, and the converter turns each pair into renderables that
 * are published on dataObservable. Loading and error state live in delegated properties tied to
 * the matching subjects. A tap logs analytics, then either creates a blog, creates a contact page
 * or opens the editor on an existing collection. Every create flow routes to the editor on success
 * and reports through error on failure.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.products.repo.PageCategory
import com.lorroza.android.products.repo.PageCollectionRepository
import com.lorroza.android.siteconfig.datamodel.SuggestedActionType
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapp.conversion.SuggestedActionsConverter
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.squarespaceapp.extensions.combineLatestWith
import com.lorroza.android.squarespaceapp.repository.BlogRepository
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.squarespaceapp.ui.renderables.SuggestedActionRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate
import com.lorroza.android.squarespaceapp.util.SubjectDelegate
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@HiltViewModel
class SuggestedActionsViewModel @Inject constructor(
        private val siteConfigRepository: SiteConfigRepository,
        private val sitesListRepository: SitesListRepository,
        private val blogRepository: BlogRepository,
        private val pageCollectionRepository: PageCollectionRepository,
        private val schedulerProvider: SchedulerProvider,
        private val converter: SuggestedActionsConverter,
        private val eventLogger: LegacyEventLogger,
        private val productEventLogger: ProductEventLogger) : BaseRoutingViewModel<Router>(), Refreshable {

    internal val log = Logger(SuggestedActionsViewModel::class)

    /**
     * BehaviorSubject replays the latest list to each new subscriber, so a view that attaches
     * after loading still gets the current cards.
     */
    val dataObservable: Subject<List<SuggestedActionRenderable>> = BehaviorSubject.create()
    private var data: List<SuggestedActionRenderable>? by OptionalSubjectDelegate(dataObservable)

    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Starts false. onRefresh, onAddBlog and onAddContactPage set it true and clear it in
     * doAfterTerminate, on success and on failure alike.
     */
    private var isLoading: Boolean by SubjectDelegate(loadingObservable, false)

    /**
     * PublishSubject replays nothing, so an error reaches only observers that are already
     * subscribed when it occurs.
     */
    val errorObservable: Subject<Throwable?> = PublishSubject.create()
    private var error: Throwable? by OptionalSubjectDelegate(errorObservable)

    /**
     * onItemClick is bound to onClick, so every renderable built by the converter calls back into
     * this view model when tapped.
     */
    fun start() = initialize {
        val onItemClick: (SuggestedActionRenderable) -> Unit = this::onClick
        // combineLatestWith waits until both sources have emitted, then re-emits on each new site
        // config paired with the latest site. distinctUntilChanged drops lists equal to the
        // previous one.
        siteConfigRepository.observe()
                .combineLatestWith(sitesListRepository.getCurrentSite().toObservable()) { siteConfig, site ->
                    converter.convertSuggestedActions(siteConfig, site.version, onItemClick)
                }
                .distinctUntilChanged()
                .compose(schedulerProvider.observable())
                .subscribe({
                    data = it
                }, {
                    // An error terminates this subscription, so later config changes no longer
                    // reach data through it.
                    error = it
                    log.error("An error occurred when loading suggested actions", it)
                })
                .addTo(this)
    }

    /**
     * isLoading stays true until the refresh completes or fails. On success the refresh only logs.
     */
    override fun onRefresh() {
        isLoading = true
        siteConfigRepository.observeRefresh()
                .compose(schedulerProvider.completable())
                .doAfterTerminate { isLoading = false }
                .subscribe({
                    log.info("Successfully refreshed suggested actions")
                }, {
                    error = it
                    log.error("An error occurred when refreshing suggested actions", it)
                })
                .addTo(this)
    }

    /**
     * Both analytics events fire before dispatch, whatever the action type.
     */
    fun onClick(renderable: SuggestedActionRenderable) {
        productEventLogger.home().onSuggestedActionsCardClick(
                contentType = renderable.templateItemType,
                suggestedActionType = renderable.suggestedActionType
        )
        eventLogger.click("home", "suggestedAction")
        // Any type other than ADD_BLOG and ADD_CONTACT_PAGE is treated as adding an item to an
        // existing collection.
        when (renderable.suggestedActionType) {
            SuggestedActionType.ADD_BLOG -> onAddBlog()
            SuggestedActionType.ADD_CONTACT_PAGE -> onAddContactPage()
            else -> onAddContentItem(renderable)
        }
    }

    fun onAddContentItem(renderable: SuggestedActionRenderable) {
        // Only AddContentItem carries a collectionId, so any other renderable that reaches this
        // branch is ignored without an error.
        if (renderable !is SuggestedActionRenderable.AddContentItem) {
            return
        }
        // Create mode opens a new item inside the given collection, unlike the two create flows
        // below, which open their new collection in Edit mode.
        routeToContent(
                collectionId = renderable.collectionId,
                mode = ContentMode.Create,
                type = renderable.templateItemType
        )
    }

    private fun onAddBlog() {
        isLoading = true
        // On success the created blog's id becomes the collection opened in Edit mode as a BLOG.
        blogRepository.createBlogLegacy()
                .compose(schedulerProvider.single())
                .doAfterTerminate { isLoading = false }
                .subscribe({
                    routeToContent(
                            collectionId = it.id,
                            mode = ContentMode.Edit,
                            type = TemplateItemType.BLOG
                    )
                }, ::onAddContentFailure)
                .addTo(this)
    }

    private fun onAddContactPage() {
        isLoading = true
        // hideAddContactPage runs at subscription, before createPage. If it throws, createPage is
        // skipped and the error goes to onAddContentFailure.
        Completable
                .fromCallable { pageCollectionRepository.hideAddContactPage() }
                .andThen(pageCollectionRepository.createPage(PageCategory.CONTACT))
                .compose(schedulerProvider.single())
                .doAfterTerminate { isLoading = false }
                .subscribe({
                    routeToContent(
                            collectionId = it.id,
                            mode = ContentMode.Edit,
                            type = TemplateItemType.PAGE
                    )
                }, ::onAddContentFailure)
                .addTo(this)
    }

    /**
     * The block runs through the base class's route, where startContent is called on the Router.
     */
    private fun routeToContent(collectionId: String, mode: ContentMode, type: TemplateItemType) = route {
        startContent(type, collectionId, mode = mode)
    }

    /**
     * This is the shared failure path for both create flows: the error is published and then
     * logged. Loading has already been cleared by doAfterTerminate.
     */
    private fun onAddContentFailure(throwable: Throwable) {
        error = throwable
        log.error(throwable) { "An error occurred attempting to create content" }
    }
}
