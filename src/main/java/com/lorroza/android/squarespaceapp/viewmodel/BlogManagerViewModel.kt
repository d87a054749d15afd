/*
 * Backs a blog manager screen: it shows a blog's posts from a paged, database-backed source, turns
 * load status into loading, empty, failed and data visibility flags, and routes to post creation,
 * editing, settings and comments. Each UI value is a property delegated to a subject, so assigning
 * the property pushes the value to whoever observes the matching observable. start must run first,
 * because it sets blogId and postPageResult, which refresh, menu handlers and row callbacks all
 * read. Every subscription is tied to the view model through addTo.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.paging.PagedList
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorSettings
import com.lorroza.android.squarespaceapp.conversion.BlogManagerConverter
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.datamodel.BlogComments
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.squarespaceapp.db.blog.BlogPostEntity
import com.lorroza.android.squarespaceapp.db.boundarycallbacks.BoundaryCallbackStatus
import com.lorroza.android.squarespaceapp.db.boundarycallbacks.PaginationResult
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository
import com.lorroza.android.squarespaceapp.repository.BlogPostRepository
import com.lorroza.android.squarespaceapp.repository.BlogRepository
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.ContentItemRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.WorkflowState
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.AppReviewManager
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate
import com.lorroza.android.squarespaceapp.util.SubjectDelegate
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import kotlin.properties.Delegates

@HiltViewModel
class BlogManagerViewModel @Inject constructor(
        private val blogRepository: BlogRepository,
        private val blogPostRepository: BlogPostRepository,
        private val siteLayoutRepository: SiteLayoutRepository,
        private val schedulerProvider: SchedulerProvider,
        private val eventLogger: LegacyEventLogger,
        private val blogManagerConverter: BlogManagerConverter,
        private val accountPermissionsRepository: AccountPermissionsRepository,
        private val productEventLogger: ProductEventLogger,
        private val blogEditorSettings: BlogEditorSettings,
        private val featureClient: FeatureClient
) : BaseRoutingViewModel<Router>() {

    private val log = Logger(BlogManagerViewModel::class)

    /**
     * Set by start; reading it earlier throws UninitializedPropertyAccessException, so every
     * handler that routes or queries by blog depends on start having run.
     */
    internal lateinit var blogId: String

    /**
     * Built in start; it supplies the paged data stream, the network status stream and the refresh
     * call used by onRefresh.
     */
    internal lateinit var postPageResult: PaginationResult<ContentItemRenderable>

    val dataObservable: Subject<PagedList<ContentItemRenderable>> = BehaviorSubject.create()
    /**
     * Latest paged list; shouldShowHeader, getHeaderStringRes and the network handlers read it to
     * decide headers and empty or failed states.
     */
    private var data: PagedList<ContentItemRenderable>? by OptionalSubjectDelegate(dataObservable)

    val loadingVisibleObservable: Subject<Boolean> = BehaviorSubject.create()
    private var loadingVisible: Boolean by SubjectDelegate(loadingVisibleObservable, false)

    val emptyVisibleObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Nullable so it stays unset until the first network result arrives, rather than starting as
     * false.
     */
    private var emptyVisible: Boolean? by OptionalSubjectDelegate(emptyVisibleObservable)

    val failedVisibleObservable: Subject<Boolean> = BehaviorSubject.create()
    private var failedVisible: Boolean? by OptionalSubjectDelegate(failedVisibleObservable)

    val dataVisibleObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Also nullable: the check in start compares it with false, which only matches after an empty
     * or failed result has set it, not while it is still null.
     */
    private var dataVisible: Boolean? by OptionalSubjectDelegate(dataVisibleObservable)

    val titleObservable: Subject<String> = BehaviorSubject.create()
    internal var title: String? by OptionalSubjectDelegate(titleObservable)

    val menuItemsObservable: Subject<Map<Int, MenuItemRenderable>> = BehaviorSubject.create()
    /**
     * Assigning with += builds a new map and goes through the delegate's setter, so each menu
     * change is emitted to menuItemsObservable.
     */
    private var menuItemRenderables: Map<Int, MenuItemRenderable> by ExtendedDelegates.subject(
            subject = menuItemsObservable,
            default = mutableMapOf())

    val alertObservable: Subject<AlertRenderable> = BehaviorSubject.create()
    private var alert: AlertRenderable? by OptionalSubjectDelegate(alertObservable)

    /**
     * A PublishSubject, so errors reach only current subscribers and are not replayed to a later
     * one.
     */
    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error: Throwable? by OptionalSubjectDelegate(errorObservable)

    /**
     * The comments item is visible only when this flag and shouldDisplayMoreMenu are both true;
     * each observer rereads the other flag, so the order in which they arrive does not matter.
     * Example: FULL_ACCESS arrives first, so settings shows and comments stays hidden; when
     * comments are found later, comments shows too.
     */
    internal var hasBlogComments: Boolean by Delegates.observable(false) { _, _, newValue ->
        menuItemRenderables += R.id.action_comments to MenuItemRenderable(
                isVisible = shouldDisplayMoreMenu && newValue)
    }

    internal var shouldDisplayMoreMenu: Boolean by Delegates.observable(false) { _, _, newValue ->
        menuItemRenderables += mutableMapOf(
                R.id.action_settings to MenuItemRenderable(isVisible = newValue),
                R.id.action_comments to MenuItemRenderable(isVisible = hasBlogComments && newValue)
        )
    }

    /**
     * Wires every stream for the given blog: title, paged posts, save events, network status and
     * permissions. When startWithNewPost is true, the create flow runs after this wiring.
     */
    fun start(blogId: String, startWithNewPost: Boolean = false) = initialize {
        this.blogId = blogId

        // Each site layout emission is reduced to this blog's collection state and handed to
        // handleCollectionState.
        siteLayoutRepository.observe()
                .map { it.findCollectionById(blogId).toManagerCollectionState() }
                .compose(schedulerProvider.observable())
                .subscribe(
                        { this.handleCollectionState(it) },
                        {
                            error = it
                            log.error("Error getting the blog title", it)
                        }
                )
                .addTo(this)

        // Post entities are mapped to renderables with toRenderable, and each entity's nextPageKey
        // drives paging.
        postPageResult = blogPostRepository.pagedPosts(
                blogId = blogId,
                scheduler = schedulerProvider.getSubscribeScheduler(),
                mapper = { it.toRenderable() },
                pageKeyMapper = { it.nextPageKey })

        // The second element of each saved pair is its workflow state; saving as scheduled,
        // published or draft asks the router for an app review prompt.
        blogPostRepository.saveBlogPostObservable
                .map { it.second }
                .filter { it in listOf(WorkflowState.SCHEDULED, WorkflowState.PUBLISHED, WorkflowState.DRAFT) }
                .subscribe { route { requestAppReview(source = AppReviewManager.Source.BLOG_PUBLISHED) } }
                .addTo(this)

        // Observe database source of truth for posts, even though page list load manages getting data
        postPageResult.data
                .compose(schedulerProvider.observable())
                .subscribe(
                        {
                            data = it

                            // Data may change even if there is no network request, so update this when observed pagedlist updates
                            if (dataVisible == false) {
                                onNetworkStatus(BoundaryCallbackStatus.Success(numItems = it.size))
                            }
                        },
                        { log.error("Error loading blog posts from database", it) }
                )
                .addTo(this)

        // Handle network request state
        postPageResult.status
                .compose(schedulerProvider.observable())
                .subscribe { this.onNetworkStatus(it) }
                .addTo(this)

        accountPermissionsRepository
                .observe()
                .compose(schedulerProvider.observable())
                .subscribe(
                        {
                            // Only FULL_ACCESS shows the settings item, and with it any comments
                            // item.
                            this.shouldDisplayMoreMenu = it == AccountPermission.FULL_ACCESS
                        },
                        {
                            log.error(
                                    message = "An error occurred retrieving the users account permission",
                                    e = it)
                        }
                ).addTo(this)

        if (startWithNewPost) {
            onCreatePost()
        }
        checkForBlogComments()
    }

    /**
     * A header goes above an item when its workflow state differs from the previous one; for index
     * 0, getOrNull(-1) is null, so the first item gets a header whenever its state is non-null.
     * Example: states DRAFT, DRAFT, PUBLISHED give headers at 0 and 2. With no data, both sides
     * are null and the result is false.
     */
    fun shouldShowHeader(index: Int): Boolean =
            data?.getOrNull(index)?.workflowState != data?.getOrNull(index - 1)?.workflowState

    @StringRes
    fun getHeaderStringRes(index: Int): Int? = data?.getOrNull(index)?.workflowState?.titleRes

    private fun handleCollectionState(collectionState: ManagerCollectionState) {
        when (collectionState) {
            ManagerCollectionState.NotAvailable -> {
                // A null title means no Available state has been seen yet. Then a missing
                // collection is an error, but once a title has been set, a missing collection
                // closes the screen instead.
                if (title == null) {
                    // Error out when collection is unavailable on initial screen launch
                    error = IllegalStateException("Blog Collection with id $blogId is not found on initial launch")
                    log.error("Unable to load Blog Collection", error)
                } else {
                    // When collection is no longer available after screen launch, exit the screen
                    log.info { "Blog Collection with id $blogId is no longer available" }
                    route { closeManager() }
                }
            }
            is ManagerCollectionState.Available -> {
                title = collectionState.collection.title
            }
        }
    }

    /**
     * Loading shows the spinner only for the initial page, so later page loads do not cover the
     * list.
     */
    private fun onNetworkStatus(status: BoundaryCallbackStatus) {
        log.debug { "Page loading status: $status" }
        when (status) {
            is BoundaryCallbackStatus.Success -> onNetworkSuccess(status)
            is BoundaryCallbackStatus.Failed -> onNetworkFailed()
            is BoundaryCallbackStatus.Loading -> loadingVisible = status.isInitialPage
        }
    }

    /**
     * Each renderable captures its entity, so a row tap opens that post and its menu acts on that
     * entity.
     */
    private fun BlogPostEntity.toRenderable(): ContentItemRenderable =
            blogManagerConverter.convertPost(
                    entity = this,
                    onClick = { onPostSelected(itemId = this.id) },
                    onMenuItemClick = { item, menuItemId -> onRowMenuItemClick(item = item, menuItemId = menuItemId) }
            )

    private fun onNetworkSuccess(status: BoundaryCallbackStatus.Success) {
        // Empty only if both the current list and the result are empty. Example: 5 cached posts
        // and Success(0) give isEmpty false, so the list stays visible.
        val isEmpty: Boolean = (data.isNullOrEmpty()) && (status.numItems == 0)
        loadingVisible = false
        failedVisible = false
        emptyVisible = isEmpty
        dataVisible = !isEmpty
    }

    private fun onNetworkFailed() {
        // A failure shows the failed view only when nothing is cached; with cached posts the list
        // stays up and the failure view is hidden.
        val hasData = !data.isNullOrEmpty()
        loadingVisible = false
        emptyVisible = false
        failedVisible = !hasData
        dataVisible = hasData
    }

    /**
     * Refreshes comments, the paged posts and the site layout that supplies the title; it needs
     * start to have set blogId and postPageResult.
     */
    fun onRefresh() {
        checkForBlogComments()

        postPageResult.refresh()

        siteLayoutRepository.observeRefresh()
                .compose(schedulerProvider.completable())
                .subscribe(
                        {
                            log.debug("Successfully refreshed blog title")
                        },
                        {
                            log.error("Error getting blog title", it)
                        }
                )
                .addTo(this)
    }

    /**
     * Returns true for the delete and settings actions it handles, and false otherwise, so other
     * handlers can take the click.
     */
    internal fun onRowMenuItemClick(item: BlogPostEntity, @IdRes menuItemId: Int): Boolean =
            when (menuItemId) {
                R.id.action_delete -> {
                    onPostDelete(item)
                    true
                }
                R.id.action_settings -> {
                    onBlogPostSettingsSelected(item)
                    true
                }
                else -> false
            }

    internal fun onPostSelected(itemId: String) {
        eventLogger.click("blog", "post")
        route {
            startContent(
                    type = TemplateItemType.BLOG,
                    collectionId = blogId,
                    contentItemId = itemId)
        }
    }

    /**
     * Deleting is not immediate: it publishes a confirm alert, and only its confirm callback calls
     * onPostDeleteConfirmed.
     */
    private fun onPostDelete(item: BlogPostEntity) {
        alert = blogManagerConverter.convertDeleteAlertRenderable(
                onConfirm = { onPostDeleteConfirmed(item) },
                onCancel = { eventLogger.click("deletePost", "cancel") }
        )
        eventLogger.view("deletePost")
    }

    private fun onBlogPostSettingsSelected(item: BlogPostEntity) {
        route { startSettings().forBlogPost(item.collectionId, item.id) }
    }

    private fun onBlogSettingsSelected() {
        route { startSettings().forBlog(blogId) }
    }

    private fun onPostDeleteConfirmed(item: BlogPostEntity) {
        eventLogger.click("deletePost", "ok")

        // The list is not touched here; success only writes a debug log, and a failure is
        // published through error.
        blogPostRepository.deletePost(item)
                .compose(schedulerProvider.completable())
                .subscribe(
                        {
                            log.debug { "Successfully deleted post ${item.id} - ${item.title}" }
                        },
                        {
                            error = it
                            log.error("Error occurred deleting blog post", it)
                        })
                .addTo(this)
    }

    private fun onCreatePost() {
        // If new blogger experience is enabled, route to it with out checking for opt in
        val newBlog = featureClient.valueForFeature(Features.SUNSET_LEGACY_BLOGGER_ENABLED, Boolean::class, false)
        // With the flag on, the new editor opens directly and creation is logged here, because
        // this path skips routeToCreateNewBlogPost, which logs it for the legacy path.
        if (newBlog) {
            route { startBlogEditorPostScreen(blogId) }
            productEventLogger.pages().onBlogPostCreated()
        } else {
            // Else, check if new editor is feature flagged
            if (blogEditorSettings.isFeatureEnabled()) {
                // If user opted in, route
                if (blogEditorSettings.hasOptedIn()) {
                    route { startBlogEditorPostScreen(blogId) }
                    return
                }

                // Prompt to opt in to new editor if it's the first time opening manager
                if (blogEditorSettings.shouldShowOptInDialog()) {
                    // Dismissing the opt-in dialog falls back to the legacy editor, so a post is
                    // still created.
                    route {
                        showBlogEditorOptDialog(blogId,
                                onDismiss = { createPostWithLegacyEditor() }) }
                    return
                }
            }
            // If new editor isn't feature / allowlisted or opted in, create new post
            createPostWithLegacyEditor()
        }
    }

    /**
     * Shows loading and disables the add item until the request ends; doAfterTerminate restores
     * both on success or error, so repeated taps cannot start a second creation meanwhile.
     */
    private fun createPostWithLegacyEditor() {
        loadingVisible = true
        menuItemRenderables += R.id.action_add to MenuItemRenderable(isEnabled = false)

        blogPostRepository.createNewEmptyPost(blogId)
                .compose(schedulerProvider.single())
                .doAfterTerminate {
                    loadingVisible = false
                    menuItemRenderables += R.id.action_add to MenuItemRenderable(isEnabled = true)
                }
                .subscribe(
                        { routeToCreateNewBlogPost(it) },
                        {
                            error = it
                            log.error(
                                    message = "Error occurred creating a new post.",
                                    e = it)

                        })
                .addTo(this)
    }

    /**
     * Logs the press before dispatching; ids it does not handle return false.
     */
    fun onMenuItemPressed(@IdRes itemId: Int): Boolean {
        trackMenuItemPress(itemId)
        return when (itemId) {
            R.id.action_add -> {
                onCreatePost()
                true
            }
            R.id.action_settings -> {
                onBlogSettingsSelected()
                true
            }
            R.id.action_comments -> {
                route { startBlogCommentsScreen(blogId) }
                true
            }
            else -> false
        }
    }

    /**
     * Opens the newly created empty post in Create mode, passing its url id and item id.
     */
    private fun routeToCreateNewBlogPost(blogPost: BlogPostEntity) {
        route {
            productEventLogger.pages().onBlogPostCreated()
            startContent(
                    type = TemplateItemType.BLOG,
                    collectionId = blogId,
                    urlId = blogPost.urlId,
                    contentItemId = blogPost.id,
                    mode = ContentMode.Create)
        }
    }

    /**
     * Ids with no event name return early, so nothing is logged for them.
     */
    private fun trackMenuItemPress(@IdRes itemId: Int) {
        val eventItemString = when (itemId) {
            R.id.action_add -> "addButton"
            R.id.action_settings -> "settingsButton"
            R.id.action_comments -> "commentsButton"
            else -> return
        }
        eventLogger.click("blog", eventItemString)
    }

    /**
     * On failure only a log entry is written, and hasBlogComments keeps its previous value.
     */
    private fun checkForBlogComments() {
        blogRepository.getBlogComments(blogId)
                .compose(schedulerProvider.single())
                .subscribe(
                        {
                            hasBlogComments = it.hasComments()
                        },
                        {
                            log.error(
                                    message = "An error occurred retrieving the users account permission",
                                    e = it)
                        }
                ).addTo(this)
    }

    /**
     * Only comments whose collection id matches this blog count, so comments on other collections
     * leave the comments item hidden.
     */
    private fun BlogComments.hasComments(): Boolean =
            comments.any { it.comment.collectionId == blogId }

    /**
     * A view event is logged only when the screen becomes visible; becoming hidden logs nothing.
     */
    fun onVisibleChange(isVisible: Boolean) {
        if (isVisible) {
            eventLogger.view("blog")
        }
    }
}
