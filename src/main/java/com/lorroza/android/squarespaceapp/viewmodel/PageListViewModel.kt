/*
 * Drives the page list screen by merging site configuration, the current site and account
 * permissions into a sectioned, collapsible list of renderables, and by turning user actions on
 * that list into routing, analytics and repository writes. Once start() subscribes its streams,
 * PageListConverter converts each emission. The result refreshes the list along with the reorder
 * rules, index path resolver and template id that later moves and removals depend on. UI state
 * leaves through the public subjects, each paired with a delegated property that the methods
 * assign. Moves are applied locally in onPageMove, then confirmed and sent from onPageMoveComplete
 * through updateNavigation, which rewrites the cached site layout once the server request
 * completes.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.featureflags.annotations.UpdateNavViaBffFeatureFlag
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.siteconfig.datamodel.PagePermissionType
import com.lorroza.android.siteconfig.datamodel.SiteLayout
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode.Collection
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.datamodel.isFolder
import com.lorroza.android.siteconfig.datamodel.isMemberArea
import com.lorroza.android.siteconfig.datamodel.toJson
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapi.model.SiteVersion
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.conversion.AlertConverter
import com.lorroza.android.squarespaceapp.conversion.NavigationContextConverter
import com.lorroza.android.squarespaceapp.conversion.PageListConverter
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.datamodel.NavigationContext
import com.lorroza.android.squarespaceapp.datamodel.NavigationSections
import com.lorroza.android.squarespaceapp.extensions.combineLatestWith
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.featureflags.ProductPagesFeatureFlag
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable.Item
import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable.Section
import com.lorroza.android.squarespaceapp.ui.renderables.PageListRenderableIndentable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.CollectionReorderRulesUtil
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.util.IndexPathResolver
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate
import com.lorroza.android.squarespaceapp.util.SectionalCollapsibleList
import com.lorroza.android.squarespaceapp.util.SubjectDelegate
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@Suppress("TooManyFunctions", "LongParameterList")
@HiltViewModel
class PageListViewModel @Inject constructor(
        private val siteConfigRepository: SiteConfigRepository,
        private val sitesListRepository: SitesListRepository,
        private val siteLayoutRepository: SiteLayoutRepository,
        private val accountPermissionsRepository: AccountPermissionsRepository,
        private val schedulerProvider: SchedulerProvider,
        private val pageConverter: PageListConverter,
        private val alertConverter: AlertConverter,
        private val eventLogger: LegacyEventLogger,
        private val productEventLogger: ProductEventLogger,
        private val opEventLogger: OpEventLogger,
        private val featureClient: FeatureClient,
        private val productPagesFeatureFlag: ProductPagesFeatureFlag,
        @UpdateNavViaBffFeatureFlag private val updateNavViaBffFeatureFlag: Boolean
) : BaseRoutingViewModel<Router>() {
    /**
     * Published after a link is removed so the view can drop rows starting at startPosition; count
     * is whatever removeGroup reported for that link's group.
     */
    data class DataRemoved(val item: Item, val startPosition: Int, val count: Int)

    private val log = Logger(this::class)

    /**
     * A BehaviorSubject, so a view that subscribes late still receives the most recent list; the
     * data property below reads and writes through the delegate bound to it.
     */
    val dataObservable: Subject<SectionalCollapsibleList<PageListItemRenderable>> = BehaviorSubject.create()
    internal var data: SectionalCollapsibleList<PageListItemRenderable>? by OptionalSubjectDelegate(dataObservable)

    val isRefreshEnabledObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Starts true; only toggleManageMode changes it, turning refresh off while managing pages.
     */
    private var isRefreshEnabled by SubjectDelegate(isRefreshEnabledObservable, true)

    /**
     * A PublishSubject: removals reach only observers subscribed at that moment and are not
     * replayed.
     */
    val dataRemovedObservable: Subject<DataRemoved> = PublishSubject.create()
    internal var dataRemoved: DataRemoved? by OptionalSubjectDelegate(dataRemovedObservable)

    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    private var isLoading by SubjectDelegate(loadingObservable, false)

    /**
     * Errors are published without replay, so a view subscribing after a failure does not see it.
     */
    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error: Throwable? by OptionalSubjectDelegate(errorObservable)

    /**
     * Keyed by menu item resource id; each += builds a new map with the given ids replaced and
     * every other id kept as it was.
     */
    val menuItemsObservable: Subject<Map<Int, MenuItemRenderable>> = BehaviorSubject.create()
    private var menuItemRenderables: Map<Int, MenuItemRenderable> by ExtendedDelegates.subject(menuItemsObservable, mutableMapOf())

    /**
     * Set to true when the initial site layout fetch fails, and back to false on each successful
     * list emission.
     */
    val isFailedVisibleObservable: Subject<Boolean> = PublishSubject.create()
    private var isFailedVisible: Boolean? by OptionalSubjectDelegate(isFailedVisibleObservable)

    /**
     * Delete confirmation, move-to-member-area confirmation and retryable error dialogs all go
     * through this one subject, and the last one is replayed to a new subscriber.
     */
    val alertObservable: BehaviorSubject<AlertRenderable> = BehaviorSubject.create()
    private var alert by OptionalSubjectDelegate(alertObservable)

    val toolbarLockObservable: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Mirrors isInManageMode, set together with it in toggleManageMode.
     */
    private var shouldLockToolbar by ExtendedDelegates.subject(toolbarLockObservable, false)

    val blockProgressObservable: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * True only while a demo collection conversion is running.
     */
    private var shouldBlockProgress by ExtendedDelegates.subject(blockProgressObservable, false)

    /**
     * Read whenever the list is rebuilt, so list emissions arriving during manage mode are also
     * built in edit mode.
     */
    internal var isInManageMode = false
    /**
     * Built from each list emission's template rules; while it is null, canPageMoveBetween refuses
     * every move.
     */
    private var reorderRulesUtil: CollectionReorderRulesUtil? = null
    /**
     * Rebuilt from the section order of each list emission; showSettingsForLink needs it to locate
     * external links.
     */
    internal var indexPathResolver: IndexPathResolver? = null

    /**
     * Cached from the filtered site config stream and replaced after each successful section
     * update; updateNavigation fails with NullSiteLayoutException while it is null.
     */
    internal var siteLayout: SiteLayout? = null
    /**
     * Needed for every navigation payload: while it is null, link removal does nothing and section
     * payload creation throws.
     */
    internal var templateId: String? = null

    /**
     * Runs its body through initialize and sets up three subscriptions owned by this view model: a
     * one-shot site layout fetch, the combined page list stream and the permission stream.
     */
    fun start() = initialize {
        // The fetched value is not read here; only a failure changes state, by showing the failed
        // view.
        siteLayoutRepository.get()
            .compose(schedulerProvider.maybe())
            .toSingle()
            .subscribe({
                log.info("Successfully fetched site layout")
            }, { error: Throwable ->
                isFailedVisible = true
                log.error("An error occurred when trying to look up site layout", error)
            })
            .addTo(this)

        // With the member areas feature off, sections for which isMemberArea() is true are removed
        // before anything downstream sees the config, including the cached siteLayout.
        val siteSharingInvite = siteConfigRepository.observe()
                .map { siteConfig ->
                    // Filter out member area sections if member areas are disabled
                    if (featureClient.valueForFeature(Features.MEMBER_AREAS_ENABLED, Boolean::class, false)) {
                        siteConfig
                    } else {
                        siteConfig.copy(
                            siteLayout = siteConfig.siteLayout.copy(
                                layout = siteConfig.siteLayout.layout.filter { !it.isMemberArea() }
                            )
                        )
                    }
                }
                .doOnNext { siteLayout = it.siteLayout }

        // Re-converts whenever the config, the current site or the permission emits.
        // distinctUntilChanged then drops a conversion equal to the previous one, so the list is
        // not rebuilt for nothing.
        siteSharingInvite.combineLatestWith(sitesListRepository.getCurrentSite().toObservable()) { siteConfig, currentSite ->
            Pair(siteConfig, currentSite)
        }.combineLatestWith(accountPermissionsRepository.observe()) { pair, permission ->
            pageConverter.convertPagesList(
                SiteMetadataFactory(pair.first, pair.second), permission,
                this@PageListViewModel::onItemSelected, this@PageListViewModel::onMenuItemClick,
                this@PageListViewModel::isPageCollapsed, this@PageListViewModel::onCollapsePage,
                this@PageListViewModel::onExpandPage, this@PageListViewModel::onRecycleBinClicked,
                this@PageListViewModel::onAddCollection
            )
        }
                .distinctUntilChanged()
                .compose(schedulerProvider.observable())
                .subscribe({ renderable ->
                    isFailedVisible = false
                    // The converter received isPageCollapsed, which queries the list current at
                    // conversion time, that is, the one being replaced here.
                    data = buildSectionalListData(renderable.renderables, isInManageMode)
                    reorderRulesUtil = CollectionReorderRulesUtil(renderable.templateRules)
                    indexPathResolver = IndexPathResolver(renderable.sectionIdRawOrder)
                    templateId = renderable.templateId
                }, { error: Throwable ->
                    this.error = error
                    log.error("An error occurred when trying to load the list of pages", error)
                })
                .addTo(this)

        // A separate subscription, so the manage menu item follows permission changes even before
        // the combined list stream has emitted.
        accountPermissionsRepository.observe()
                .compose(schedulerProvider.observable())
                .subscribe({ permission ->
                    onPermissionsUpdate(permission)
                }, { error: Throwable ->
                    log.error("An error occurred when observing account permission repository", error)
                })
                .addTo(this)
    }

    /**
     * Each call starts its own refresh and is not merged with a running one. Every subscription
     * clears isLoading when it terminates, so with two overlapping refreshes the first to finish
     * already hides the indicator.
     */
    fun onRefresh() {
        isLoading = true

        siteConfigRepository.observeRefresh()
            .compose(schedulerProvider.completable())
            .doOnSubscribe { opEventLogger.start("native", "pages", "refresh") }
            .doOnComplete { opEventLogger.success("native", "pages", "refresh") }
            .doOnError { error -> opEventLogger.fail("native", "pages", "refresh", error.localizedMessage, error) }
            .doAfterTerminate { isLoading = false }
            .subscribe({ log.info("Successfully refreshed page list.") }, { error: Throwable ->
                log.error("An error occurred when trying to refresh page list", error)
            })
            .addTo(this)
    }

    /**
     * Toolbar handler: manage and done both toggle manage mode and differ only in the analytics
     * they send; false leaves unknown ids to other handlers.
     */
    fun onMenuItemClick(itemId: Int): Boolean = when (itemId) {
        R.id.action_manage -> {
            trackManageButtonClick()
            toggleManageMode()
            true
        }
        R.id.action_done -> {
            trackDoneButtonClick()
            toggleManageMode()
            true
        }
        else -> false
    }

    /**
     * Only updates the manage entry; toggleManageMode owns the done entry. Example: FULL_ACCESS
     * outside manage mode shows manage, while any other permission hides it.
     */
    private fun onPermissionsUpdate(permissionLevel: AccountPermission) {
        // The edit menu item is only available if we have full access permission.
        val hasFullAccess = permissionLevel == AccountPermission.FULL_ACCESS
        menuItemRenderables += R.id.action_manage to MenuItemRenderable(
                isVisible = hasFullAccess && !isInManageMode
        )
    }

    @Suppress("ComplexMethod")
    private fun toggleManageMode() {
        // Flips the mode, then derives all dependent UI state from the new value: the toolbar
        // lock, the swapped manage and done items, and pull-to-refresh, which is disabled while
        // managing.
        isInManageMode = !isInManageMode
        shouldLockToolbar = isInManageMode
        menuItemRenderables += arrayOf(
            R.id.action_manage to MenuItemRenderable(isVisible = !isInManageMode),
            R.id.action_done to MenuItemRenderable(isVisible = isInManageMode)
        )
        isRefreshEnabled = !isInManageMode

        // Leaving manage mode expands every collapsed group before the rebuild, so the normal list
        // never appears with hidden children.
        if (!isInManageMode) {
            data?.expandAll()
        }

        // The current items are run back through the converter in the new mode; if no list has
        // loaded yet, data stays null.
        data = data?.let {
            buildSectionalListData(it, isInManageMode)
        }
    }

    private fun trackManageButtonClick() {
        productEventLogger.pages().onManageClick()
        eventLogger.click("pages", "editButton")
    }

    private fun trackDoneButtonClick() {
        productEventLogger.pages().onDoneClick()
        eventLogger.click("pages", "doneButton")
    }

    /**
     * Only becoming visible is tracked; hiding sends nothing.
     */
    fun onVisibleChange(isVisible: Boolean) {
        if (isVisible) {
            productEventLogger.pages().onView()
            eventLogger.view("pages")
        }
    }

    /**
     * Tap handler handed to the converter: collections take the collection path, and every other
     * node opens link settings through its index path.
     */
    internal fun onItemSelected(item: Item) {
        productEventLogger.pages().onOpenItemClick(item.itemType)
        eventLogger.click("pages", "pageItemCell")

        val model = item.model
        if (model is SiteLayoutNode.Collection) {
            handleCollectionClick(model)
        } else {
            showSettingsForLink(item)
        }
    }

    /**
     * Demo folders must be converted first, and convertDemo opens settings once that succeeds. For
     * products collections the settings route is issued first; the products page is routed as well
     * only if the store manager flag emits true, and a false value is filtered out.
     */
    private fun handleCollectionClick(item: Collection) {
        if (item.isDemo && item.type.isFolder()) {
            convertDemo(item.collectionId)
        } else {
            route { startSettings(item.type, item.collectionId) }
            if (item.type == TemplateItemType.PRODUCTS) {
                productPagesFeatureFlag.isEnabledStoreManager
                    .filter { it }
                    .compose(schedulerProvider.maybe())
                    .subscribe({ route { startProductsPage(item.collectionId, item.title) } },
                        { it.printStackTrace() })
                    .addTo(this)
            }
        }
    }

    /**
     * Per-item overflow menu handler, told apart from the toolbar overload by its extra item
     * argument.
     */
    internal fun onMenuItemClick(menuItemId: Int, item: Item): Boolean = when (menuItemId) {
        R.id.action_settings -> {
            trackItemSettingsMenuClick(item)
            val model = item.model
            if (model is SiteLayoutNode.Collection) {
                showSettingsForCollection(model)
            } else {
                showSettingsForLink(item)
            }
            true
        }
        R.id.action_delete -> {
            trackItemDeleteMenuClick(item)
            onDeleteItem(item)
            true
        }
        else -> false
    }

    /**
     * Unlike handleCollectionClick, every demo collection, not only folders, is converted before
     * settings open.
     */
    internal fun showSettingsForCollection(item: Collection) {
        // Demo collections are converted first; the conversion then opens their settings.
        if (item.isDemo) {
            convertDemo(item.collectionId)
        } else {
            route { startSettings(item.type, item.collectionId) }
        }
    }

    /**
     * Assumes the list has loaded, since data!! throws otherwise. If the resolver is missing or
     * cannot place the item, only an error is logged and no screen opens.
     */
    internal fun showSettingsForLink(item: Item) {
        val indexPath = indexPathResolver?.createIndexPath(item, data!!)

        indexPath?.let { path ->
            log.debug { "Showing settings for \"${item.label}\" at index path $path" }
            route { startSettings().forExternalLink(path) }
        } ?: log.error { "Unable to resolve an index path for \"${item.label}\"." }
    }

    private fun trackItemSettingsMenuClick(item: Item) {
        productEventLogger.pages().onOpenItemSettingsClick(item.itemType)
        eventLogger.click("pages", "pageItemSettings")
    }

    private fun trackItemDeleteMenuClick(item: Item) {
        productEventLogger.pages().onDeleteItemClick(item.itemType)
        eventLogger.click("pages", "pageItemDelete")
    }

    /**
     * Blocks the UI with progress until the conversion ends either way. On success, settings open
     * with the type and id of the collection the repository returned, not those of the demo.
     */
    private fun convertDemo(collectionId: String) {
        shouldBlockProgress = true

        siteLayoutRepository.convertDemoCollection(collectionId)
            .compose(schedulerProvider.single())
            .doAfterTerminate { shouldBlockProgress = false }
            .subscribe({ collection ->
                route {
                    startSettings(collection.type, collection.collectionId)
                }
            }, { error: Throwable ->
                this.error = error
                log.error("An error occurred while checking whether the current page can be deleted.")
            })
            .addTo(this)
    }

    fun onRecycleBinClicked() {
        eventLogger.click("pages", "recycleBin")
        route { startRecycleBinScreen() }
    }

    /**
     * The member areas section id goes to the member area flow, which needs a parent; every other
     * section uses the generic add flow.
     */
    internal fun onAddCollection(sectionId: String, parentCollectionId: String? = null) =
            if (sectionId == "_memberareas") {
                addMemberAreaCollection(parentCollectionId)
            } else {
                addCollection(sectionId, parentCollectionId)
            }

    private fun addMemberAreaCollection(parentCollectionId: String?) {
        // Throws instead of routing, because adding to a member area is only done beneath an
        // existing parent collection id.
        if (parentCollectionId.isNullOrEmpty()) {
            throw IllegalArgumentException(
                "parent collection id is empty, when attempting to add a collection to a member area")
        }

        eventLogger.click("pages", "addPage")
        route { startAddToMemberAreaScreen(parentCollectionId) }
    }

    private fun addCollection(sectionId: String, parentCollectionId: String? = null) {
        // The parent is looked up in the cached layout; an unknown id or a missing layout gives
        // null, and the add screen then opens without a parent id or type.
        val parentCollection = parentCollectionId?.let { siteLayout?.findCollectionById(it) }

        eventLogger.click("pages", "addPage")
        route { startAddNewCollectionScreen(sectionId, parentCollection?.collectionId, parentCollection?.type?.value) }
    }

    internal fun onExpandPage(parentItem: PageListItemRenderable, onResult: (Int, Int) -> Unit) {
        // Rows that are not Items, such as section headers, are tracked as UNKNOWN; onResult is
        // forwarded unchanged to the list's expand call.
        val type = (parentItem as? Item)?.itemType ?: TemplateItemType.UNKNOWN
        productEventLogger.pages().onExpandItemClick(type)
        eventLogger.click("pages", "pageItemExpand")
        data?.expand(parentItem, onResult)
    }

    internal fun onCollapsePage(parentItem: PageListItemRenderable, onResult: (Int, Int) -> Unit) {
        val type = (parentItem as? Item)?.itemType ?: TemplateItemType.UNKNOWN
        productEventLogger.pages().onCollapseItemClick(type)
        eventLogger.click("pages", "pageItemCollapse")
        data?.collapse(parentItem, onResult)
    }

    /**
     * Returns false while no list has loaded.
     */
    internal fun isPageCollapsed(parentItem: PageListItemRenderable) = data?.isCollapsed(parentItem) ?: false

    /**
     * Applies one drag step locally, with no network call. After the removal, toPosition indexes
     * the shortened list, which is what shouldInsertionBeIndented inspects before the item is
     * reinserted there.
     */
    fun onPageMove(fromPosition: Int, toPosition: Int) {
        data?.let { data ->
            var item = (data.removeAt(fromPosition) as? Item) ?: return@let
            val shouldIndent = shouldInsertionBeIndented(toPosition)
            val shouldUpdateIndent = shouldIndent != item.isIndented
            // Indentation follows the drop target: an item dropped among indented children becomes
            // indented, and one dropped elsewhere loses its indent.
            if (shouldUpdateIndent) {
                // The copy is given the original's callbacks and collapse state explicitly, so the
                // moved row keeps its handlers.
                val indentedItem = item.copy(isIndented = shouldIndent)
                indentedItem.onClick = item.onClick
                indentedItem.onMenuItemClick = item.onMenuItemClick
                indentedItem.isCollapsed = item.isCollapsed
                indentedItem.onCollapse = item.onCollapse
                indentedItem.onExpand = item.onExpand
                item = indentedItem
            }
            data.add(toPosition, item)
        }
    }

    /**
     * Called once when a drag ends. Nothing is sent if endPosition lies outside the list or if
     * either position is not inside a section.
     */
    fun onPageMoveComplete(
        startPosition: Int,
        endPosition: Int,
        onRevert: () -> Unit = {},
        onItemDataChanged: () -> Unit = {}
    ) {
        data?.let { data ->
            if (endPosition < 0 || endPosition >= data.size) {
                return
            }

            val item = (data.get(endPosition) as? Item) ?: return
            trackItemMove(item)

            // When the page moved down, the position just before its old one holds the section it came from.
            val parentIndex = if (endPosition > startPosition) startPosition - 1 else startPosition
            val previousSection = (data.getSectionHeadContaining(parentIndex) as? Section) ?: return
            val newSection = (data.getSectionHeadContaining(endPosition) as? Section) ?: return
            // Only a paywalled page crossing from a non-member section into a member area section
            // needs confirmation; every other move, within or across sections, is saved directly.
            val alertNeeded = !previousSection.isMemberAreaSection && newSection.isMemberAreaSection && item.isPaywallLabelVisible

            // The alert path sends nothing until the user confirms; cancel calls onRevert so the
            // view can undo the local move made by onPageMove.
            if (alertNeeded) {
                alert = pageConverter.createMovePagePaywalledToMemberSiteRenderable(
                        onConfirm = {
                            updateNavigation(item, previousSection, newSection)
                            moveItemToMemberSite(item, endPosition)
                            onItemDataChanged()
                        },
                        onCancel = { onRevert() }
                )
            } else {
                updateNavigation(item, previousSection, newSection)
            }
        }
    }

    /**
     * Only collections are rewritten, as a copy with the member site permission and with the
     * paywall label hidden; other items are left as they are.
     */
    private fun moveItemToMemberSite(item: Item, position: Int) {
        data?.let { data ->
            (item.model as? SiteLayoutNode.Collection)?.let { collection ->
                val newModel = collection.copy(_pagePermissionType = PagePermissionType.MEMBER_SITE.value)
                data[position] = item.copy(model = newModel, isPaywallLabelVisible = false)
            }
        }
    }

    private fun trackItemMove(item: Item) {
        productEventLogger.pages().onMoveItemClick(item.itemType)
        eventLogger.click("pages", "pageItemMove")
    }

    /**
     * This does not inform the state of a move; it is only used to determine if a move is allowed.
     */
    fun canPageMoveBetween(currentPosition: Int, targetPosition: Int): Boolean {
        // A move is refused while either the list or the reorder rules have not loaded.
        val data = data ?: return false
        val reorderRulesUtil = reorderRulesUtil ?: return false
        val currPosition = currentPosition
        // Example: moving down from 2 to 5 checks the rows at 5 and 6, and moving up from 5 to 2
        // checks rows 1 and 2. A neighbour outside the list becomes null and the rules decide with
        // what remains.
        val affectedItemIndex = if (currPosition < targetPosition) targetPosition else targetPosition - 1
        val beforeAffectedItemIndex = if (currPosition < targetPosition) targetPosition + 1 else targetPosition
        val currentItem = (data.get(currPosition) as? Item) ?: return false
        val affectedItem = if (affectedItemIndex >= 0) data.get(affectedItemIndex) else null
        val beforeAffectedItem = if (beforeAffectedItemIndex < data.size) data.get(beforeAffectedItemIndex) else null

        // The destination is the section containing affectedItemIndex; if no Section head is
        // found, the move falls through to the refusal below.
        @Suppress("NestedBlockDepth")
        (data.getSectionHeadContaining(affectedItemIndex) as? Section)?.let { section ->
            data.getSection(section)
        }?.let { destinationSection ->
            return reorderRulesUtil.canMoveBetween(currentItem, affectedItem, beforeAffectedItem, destinationSection)
        }

        return false
    }

    /**
     * Saves a completed move, then persists the updated local layout. A failure shows an error
     * alert whose retry calls this method again with the same arguments.
     */
    internal fun updateNavigation(item: Item, previousSection: Section, newSection: Section) {
        log.debug("Moving page \"${item.label}\" ${if (previousSection != newSection) "from ${previousSection.label} to " else "within "}${newSection.label}")
        // Evaluated only after the section request completes, so it reads the layout that
        // updateSectionsRequest stored on success.
        val siteLayoutClosure = { siteLayout ?: throw NullSiteLayoutException() }

        // With the flag, both section payloads go in one request, even when the move stayed within
        // one section. These payloads are built immediately, so a missing template id or section
        // throws before any request exists.
        val updateSectionsRequest: Completable = if (updateNavViaBffFeatureFlag) {
            val previousSectionContext = previousSection.createUpdateSectionPayload()
            val newSectionContext = newSection.createUpdateSectionPayload()
            updateSectionsRequest(NavigationSections(listOf(previousSectionContext, newSectionContext)), updateNavViaBff = true)
        } else {
            // Without the flag, the old section is sent first only if it differs from the new one,
            // then the new section. A move within one section makes one request and a move across
            // sections makes two, in sequence; payload errors here become stream errors.
            Maybe.just(previousSection)
                .filter { it != newSection }
                .map { it.createUpdateSectionPayload() }
                .flatMapCompletable { updateSectionsRequest(NavigationSections(it), updateNavViaBff = false) }
                .andThen(Single.just(newSection))
                .map { it.createUpdateSectionPayload() }
                .flatMapCompletable { updateSectionsRequest(NavigationSections(it), updateNavViaBff = false) }
        }

        // Order matters: the server update must complete before the local layout is read and
        // written to the repository.
        updateSectionsRequest
                .compose(schedulerProvider.completable())
                .andThen(Single.fromCallable(siteLayoutClosure))
                .flatMapCompletable { siteLayoutRepository.update(it) }
                .doOnSubscribe { opEventLogger.start("native", "pages", "move") }
                .doOnComplete { opEventLogger.success("native", "pages", "move") }
                .doOnError { error -> opEventLogger.fail("native", "pages", "move", error.localizedMessage, error) }
                .subscribe({
                    log.debug("Successfully moved page item \"${item.label}.\"")
                }, { error: Throwable ->
                    log.error("An error occurred when attempting to move item \"${item.label}.\"", error)
                    alert = pageConverter.createErrorRenderable(
                            R.string.dialog_pages_reorder_error_title) {
                        updateNavigation(item, previousSection, newSection)
                    }
                })
                .addTo(this)
    }

    @Suppress("ReturnCount")
    private fun shouldInsertionBeIndented(position: Int): Boolean {
        return data?.let {
            val previousPage = (it.getOrNull(position - 1) as? Item) ?: return false
            val currentPageRenderable = (it.getOrNull(position) as? PageListRenderableIndentable) ?: return false
            val previousPageExistsAtTopLevel = previousPage.model is SiteLayoutNode.Collection ||
                    previousPage.model is SiteLayoutNode.MemberArea ||
                    previousPage.isIndented

            previousPageExistsAtTopLevel && currentPageRenderable.isIndented
        } ?: false
    }

    /**
     * Collections need an asynchronous home check before deletion; every other item goes straight
     * to the confirmation dialog.
     */
    private fun onDeleteItem(item: Item) {
        val collection = item.model as? Collection
        if (collection != null) {
            // Read once up front: a collection's own home flag blocks deletion only on V7_1 sites,
            // while matching the repository's home collection blocks it on any version.
            val currentSiteVersion = SiteVersion.fromString(siteConfigRepository.getCachedSiteVersion())

            // An empty result becomes an IllegalStateException, which reaches the error handler
            // and is published as error.
            siteLayoutRepository.getHomeCollection()
                    .toSingleOrError { IllegalStateException("No home collection was found.") }
                    .compose(schedulerProvider.single())
                    .subscribe({ homeCollection ->
                        val isHome = homeCollection.collectionId == collection.collectionId
                        if (isHome || (collection.isHome && currentSiteVersion == SiteVersion.V7_1)) {
                            showCannotDeleteHomeAlert()
                        } else {
                            showDeleteAlert(item)
                        }
                    }, { error: Throwable ->
                        this.error = error
                        log.error("An error occurred while checking whether the current page can be deleted.")
                    })
                    .addTo(this)
        } else {
            showDeleteAlert(item)
        }
    }

    private fun showCannotDeleteHomeAlert() {
        alert = alertConverter.createSimpleAlert(
                title = R.string.dialog_pages_delete_home_title,
                message = R.string.dialog_pages_delete_home_message,
                buttonText = R.string.dialog_button_neutral)
    }

    private fun showDeleteAlert(item: Item) {
        // Removal starts only from the dialog's confirm action.
        alert = pageConverter.createDeletePageRenderable(item.model) {
            removeItem(item)
        }
    }

    private fun removeItem(item: Item) {
        val model = item.model

        if (model is SiteLayoutNode.Collection) {
            removeCollection(model)
        } else {
            removeLink(item)
        }
    }

    internal fun removeCollection(collection: Collection) {
        // On success the list is reloaded through onRefresh rather than edited locally; on failure
        // the error alert's retry repeats the same removal.
        siteLayoutRepository.removeCollection(collection.collectionId)
                .compose(schedulerProvider.completable())
                .doOnSubscribe { opEventLogger.start("native", "pages", "delete") }
                .doOnComplete { opEventLogger.success("native", "pages", "delete") }
                .doOnError { error -> opEventLogger.fail("native", "pages", "delete", error.localizedMessage, error) }
                .subscribe({
                    log.debug { "Successfully deleted ${collection.collectionId}." }
                            onRefresh()
                }, { error: Throwable ->
                    log.error("An error occurred when trying to remove collection ${collection.collectionId}.", error)
                    alert = pageConverter.createErrorRenderable(
                            R.string.dialog_pages_delete_error_title) {
                        removeCollection(collection)
                    }
                })
                .addTo(this)
    }

    private fun removeLink(externalLink: Item) {
        // Does nothing when no payload can be built. The flag picks the BFF endpoint, which takes
        // a NavigationSections wrapper. Local rows are removed only after the server confirms, and
        // the removed range is published through dataRemoved.
        createRemoveLinkPayload(externalLink)?.let { context ->
            (if (updateNavViaBffFeatureFlag) {
                siteLayoutRepository.updateNavigationViaBff(NavigationSections(context))
            } else {
                siteLayoutRepository.updateNavigation(context)
            })
                    .compose(schedulerProvider.completable())
                    .doOnSubscribe { opEventLogger.start("native", "pages", "removeLink") }
                    .doOnComplete { opEventLogger.success("native", "pages", "removeLink") }
                    .doOnError { error -> opEventLogger.fail("native", "pages", "removeLink", error.localizedMessage, error) }
                    .subscribe({
                                        data?.removeGroup(externalLink) { startPosition, count ->
                                            dataRemoved = DataRemoved(externalLink, startPosition, count)
                                        }
                                    }, { error ->
                                        log.error("An error occurred when trying to remove link $externalLink.", error)
                                        this.error = error
                                    })
                    .addTo(this)
        }
    }

    private fun createRemoveLinkPayload(externalLink: Item): NavigationContext? {
        // Needs the template id, the Section row heading the link and that section's raw rows;
        // returns null if any of them is missing.
        val templateId = templateId ?: return null
        val section = data?.getSectionHeadContaining(externalLink) as? Section ?: return null
        val rawSection = data?.let { data -> data.getSection(section) } ?: return null
        return NavigationContextConverter.convertLinkRemoval(externalLink, section.id, templateId, rawSection)
    }

    private fun updateSectionsRequest(navSections: NavigationSections, updateNavViaBff: Boolean = false): Completable {
        // Logs the start event when called, not on subscription. It builds an updated copy of the
        // cached layout in which each section matched by identifier takes its links from the
        // payload, and stores the copy only after the request completes. Without BFF, only the
        // first section in navSections is sent.
        opEventLogger.start("native", "pages", "updateSection")

        val onError: (Throwable) -> Unit = { opEventLogger.error("native", "pages", "updateSection", it.localizedMessage, it) }

        val currentSiteLayout = siteLayout
        return if (currentSiteLayout == null) {
            // A missing layout yields an already failed Completable instead of a throw, so the
            // caller's chain handles it.
            Completable.error(NullSiteLayoutException()).doOnError { onError(it) }
        } else {
            val sections = currentSiteLayout.layout.map { section ->
                val sectionContext = navSections.sections.firstOrNull { it.fieldName == section.identifier }
                if (sectionContext == null) {
                    section
                } else {
                    section.copy(links = sectionContext.navigation.items.map { with(NavigationContextConverter) { it.toSiteLayoutNode() } })
                }
            }

            (if (updateNavViaBff) {
                siteLayoutRepository.updateNavigationViaBff(navSections)
            } else {
                siteLayoutRepository.updateNavigation(navSections.sections.first())
            }).doOnComplete {
                siteLayout = currentSiteLayout.copy(sections, sections.toJson())
                opEventLogger.success("native", "pages", "updateSection")
            }.doOnError { onError(it) }
        }
    }

    /**
     * Section rows mark where each section starts for SectionalCollapsibleList.
     */
    private fun isSectionHeader(): (PageListItemRenderable) -> Boolean = { it is Section }

    @Throws(IllegalStateException::class)
    private fun Section.createUpdateSectionPayload(): NavigationContext {
        val templateId = templateId ?: throw IllegalStateException("Cannot create move page request without a templateId.")
        val rawSection = data?.let { data -> data.getSection(this) } ?: throw IllegalStateException("Cannot create move page request without the section data to work off of.")

        return NavigationContextConverter.convertNavigationContext(
                sectionId = id,
                templateId = templateId,
                items = rawSection.mapNotNull { it as? Item }
        )
    }

    /**
     * The converter applies edit mode before wrapping; indented rows collapse under their parents,
     * and Section rows start sections.
     */
    private fun buildSectionalListData(items: List<PageListItemRenderable>, isInManageMode: Boolean) =
        SectionalCollapsibleList(
            data = pageConverter.onEditModeChanged(
                renderables = items.toMutableList(),
                isEditMode = isInManageMode,
                onClick = this@PageListViewModel::onItemSelected,
                onMenuItemClick = this@PageListViewModel::onMenuItemClick,
                isCollapsed = this@PageListViewModel::isPageCollapsed,
                onCollapse = this@PageListViewModel::onCollapsePage,
                onExpand = this@PageListViewModel::onExpandPage
            ),
            shouldCollapse = isChildPage,
            isSectionHeader = isSectionHeader()
        )

    companion object {
        // True only for indentable rows that are indented, so headers and top-level rows are never
        // collapsed.
        val isChildPage: (PageListItemRenderable) -> Boolean = { (it as? PageListRenderableIndentable)?.isIndented == true }
    }
}
