/*
 * Drives a web-based page editor: it resolves a Behavior for the requested content, loads its
 * URLs, and turns web view and editor bridge callbacks into state that the UI reads from Rx
 * subjects. Most state sits in delegated properties paired with a subject, and many setters call
 * updateMenuItems, so the menu follows readiness, permission, mode and the open form. Content
 * flows from start(renderable) to start(), then contentUrls, then displayWebpage: the first URL
 * goes out on urlObservable, and later ones go through editor.setPage once
 * onEditorBundleInitialized has run. Edit and form requests made before the editor is ready wait
 * in pendingEditorReadyRequest.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.editor.LoadingEventHooks
import com.lorroza.android.core.editor.MediaSelectionCallback
import com.lorroza.android.core.editor.RequestInterceptor
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.SnackbarRenderable
import com.lorroza.android.siteconfig.datamodel.SiteConfig
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorSettings
import com.lorroza.android.squarespaceapp.conversion.AlertConverter
import com.lorroza.android.squarespaceapp.conversion.EditorToolbarButtonConverter
import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.squarespaceapp.datamodel.editor.templateItemType
import com.lorroza.android.squarespaceapp.extensions.asRenderable
import com.lorroza.android.squarespaceapp.extensions.toSingleOrError
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.notifications.unsavedchanges.UnsavedChangesNotificationManager
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository
import com.lorroza.android.squarespaceapp.schedulers.SchedulerProvider
import com.lorroza.android.squarespaceapp.ui.fragments.OnBackPressedDelegate
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.EditorToolbarOverrideButtonRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.TitleRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.supplementary.EditorRequestInterceptor
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.Alert
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorContext
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorForm
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorMode
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorState
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorToolbarOverride
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.ExternalApp
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.ExternalAppRequest
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.NetworkRequest
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PageContext
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PageEditorEvent
import com.lorroza.android.squarespaceapp.ui.webview.EditMode
import com.lorroza.android.squarespaceapp.ui.webview.EditorBridge
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.util.OptionalSubjectDelegate
import com.lorroza.android.squarespaceapp.util.SubjectDelegate
import com.lorroza.android.squarespaceapp.viewmodel.ContentRenderable
import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.Behavior
import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.Behavior.ContentUrls
import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.BehaviorFactory
import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.CompositeBehavior
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.net.URL
import javax.inject.Inject
import javax.inject.Named
import kotlin.properties.Delegates

/**
 * Cap for reported load progress: onProgress divides min(progress, 99) by 100, so 45 gives 0.45
 * and 100 gives 0.99; progress alone never fills the bar.
 */
private const val MAX_VISIBLE_PROGRESS = 99

/**
 * The web view layer calls into this class through the implemented interfaces. Networking, query
 * params and whitelist checks pass straight to editorNetworking and requestInterceptor, while load
 * events, media selection and back presses change the state below. mainScheduler and ioScheduler
 * are injected by name and used where a step must run on a given thread.
 */
@HiltViewModel
class EditorViewModel @Inject constructor(
    private val behaviorFactory: BehaviorFactory,
    private val configRepository: SiteConfigRepository,
    private val accountPermissionsRepository: AccountPermissionsRepository,
    private val unsavedStateManager: EditorUnsavedStateManager,
    private val authStore: AuthStore,
    internal val eventLogger: LegacyEventLogger,
    internal val productEventLogger: ProductEventLogger,
    private val opEventLogger: OpEventLogger,
    private val schedulerProvider: SchedulerProvider,
    private val alertConverter: AlertConverter,
    private val editorToolbarButtonConverter: EditorToolbarButtonConverter,
    private val featureClient: FeatureClient,
    private val unsavedChangesNotificationManager: UnsavedChangesNotificationManager,
    @param:Named("scheduler_main") private val mainScheduler: Scheduler,
    @param:Named("scheduler_io") private val ioScheduler: Scheduler,
    private val editorNetworking: EditorBridgeNetworkDelegate,
    private val requestInterceptor: EditorRequestInterceptor,
    private val userStore: UserStore,
    private val blogEditorSettings: BlogEditorSettings
) :
    BaseRoutingViewModel<Router>(),
    LoadingEventHooks,
    EditorBridge.Networking,
    RequestInterceptor,
    MediaSelectionCallback,
    OnBackPressedDelegate {

    internal var log = Logger(EditorViewModel::class)

    /**
     * Must be assigned before any bridge call such as onPreLoad, setPage, requestEditing or
     * sendAction; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var editor: EditorBridge

    /**
     * A BehaviorSubject, so a subscriber that arrives late still gets the last URL; displayWebpage
     * emits here only until the editor bundle has loaded.
     */
    val urlObservable: Subject<String> = BehaviorSubject.create<String>().log()

    /**
     * Every assignment runs the callback, but only Rendered URLs are displayed; None and other
     * cases are just stored. onEditorBundleInitialized and onSharePressed read the stored value
     * later.
     */
    private var contentUrls: ContentUrls by Delegates.observable<ContentUrls>(
        ContentUrls.None
    ) { _, _, urls ->
        if (urls is ContentUrls.Rendered) {
            displayWebpage(urls.internalUrl)
        }
    }

    val titleObservable: Subject<TitleRenderable> = BehaviorSubject.create()
    /**
     * The callback forwards only non-null titles, so assigning null leaves subscribers with the
     * last title they received.
     */
    private var title: TitleRenderable? by ExtendedDelegates.distinct<TitleRenderable?>(null) { _, _, newValue ->
        newValue?.let(titleObservable::onNext)
    }

    /**
     * From here on, each public subject is paired with a property whose delegate wraps it, and the
     * rest of the class assigns the property. BehaviorSubjects replay their latest value to new
     * subscribers; the PublishSubjects (errors, menu items, toolbar override buttons, alerts,
     * haptic feedback) reach only the subscribers present at the time.
     */
    val hintObservable: Subject<SnackbarRenderable> = BehaviorSubject.create<SnackbarRenderable>().log()
    private var hint: SnackbarRenderable? by OptionalSubjectDelegate(hintObservable)
    val progressVisibilityObservable: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Starts false; onUrlChange sets it true before the iframe has loaded, and onPostLoad and
     * onFailure hide it.
     */
    private var isProgressVisible: Boolean? by ExtendedDelegates.subject(progressVisibilityObservable, false)
    val progressObservable: BehaviorSubject<Float> = BehaviorSubject.create()
    /**
     * A fraction from 0 to 0.99 derived in onProgress. onUrlChange resets it to 0 before the
     * iframe has loaded, and it stops changing once hasLoadedIframe is set.
     */
    private var currentProgress: Float? by ExtendedDelegates.optionalSubject(progressObservable)
    val blockProgressObservable: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * True while removeContent or a demo conversion runs, and cleared when either terminates.
     * applyEditorState also sets it to the inverse of the editor's userInteractionEnabled.
     */
    private var shouldBlockProgress: Boolean by SubjectDelegate(blockProgressObservable, false)

    val errorObservable: Subject<Throwable> = PublishSubject.create<Throwable>().log()
    /**
     * Assigned by the failure handlers that surface errors. Because it is backed by a
     * PublishSubject, an error raised while nothing subscribes is not replayed later.
     */
    private var error: Throwable? by OptionalSubjectDelegate(errorObservable)

    val editModeObservable: Subject<Boolean> = BehaviorSubject.create<Boolean>().log()
    /**
     * Set by onEditorModeChanged, and cleared by onDeleted when the behavior closes on delete.
     * requestPreview, requestFocusedEditing and requestLayoutEditing use it as a guard, and the
     * reload filter in registerForChanges uses it to drop content reloads while editing.
     */
    internal var isEditing: Boolean by SubjectDelegate(editModeObservable, false)
    val mobileFocusedEditingObservable: Subject<TemplateItemType> =
        BehaviorSubject.create<TemplateItemType>().log()
    /**
     * Set with the content type when requestFocusedEditing takes a focused editing branch, at the
     * same moment previewToggle is set false.
     */
    internal var mobileFocusedEditing: TemplateItemType? by ExtendedDelegates.optionalSubject(mobileFocusedEditingObservable)

    val mobileFocusedEditRequestObservable: Subject<TemplateItemType> =
        BehaviorSubject.create<TemplateItemType>().log()
    /**
     * Set instead of mobileFocusedEditing when the blog editor settings call for the opt-in edit
     * dialog first.
     */
    internal var mobileFocusedEditRequest: TemplateItemType? by ExtendedDelegates.optionalSubject(mobileFocusedEditRequestObservable)

    /**
     * Only onEditorModeChanged sets it, and only outside unified mode. Every assignment refreshes
     * the menu items, because this value decides whether the site styles toggle is visible there.
     */
    internal var isEditingSiteStyles: Boolean by Delegates.observable(
        false
    ) { _, _, _ ->
        updateMenuItems()
    }

    val toolbarModeObservable: Subject<EditorToolbarMode> = BehaviorSubject.create<EditorToolbarMode>().log()
    /**
     * PREVIEW by default, EDIT while editing and EDIT_OVERRIDE while the bridge overrides the
     * toolbar; onBackPressed and onClearEditorToolbarOverride branch on it.
     */
    internal var toolbarMode: EditorToolbarMode by SubjectDelegate(toolbarModeObservable, EditorToolbarMode.PREVIEW)

    val menuItemsObservable: Subject<Map<Int, MenuItemRenderable>> =
        PublishSubject.create<Map<Int, MenuItemRenderable>>().log()
    /**
     * Keyed by menu item resource id. Writers use += with new pairs, which builds a new map in
     * which later entries replace those with the same key, then reassigns it, so the delegate
     * receives the whole map each time.
     */
    internal var menuItemRenderables: Map<Int, MenuItemRenderable> by ExtendedDelegates.subject(menuItemsObservable, LinkedHashMap())

    val editorToolbarOverrideNavButtonObservable: Subject<EditorToolbarOverrideButtonRenderable> =
        PublishSubject.create<EditorToolbarOverrideButtonRenderable>().log()
    /**
     * Holds the override's left button, if the override had one; in EDIT_OVERRIDE mode,
     * onBackPressed clicks it.
     */
    internal var editorToolbarOverrideNavButtonRenderable: EditorToolbarOverrideButtonRenderable? by OptionalSubjectDelegate(editorToolbarOverrideNavButtonObservable)

    val editorToolbarOverrideMenuButtonObservable: Subject<List<EditorToolbarOverrideButtonRenderable>> =
        PublishSubject.create<List<EditorToolbarOverrideButtonRenderable>>().log()
    private var editorToolbarOverrideMenuButtonRenderable: List<EditorToolbarOverrideButtonRenderable>? by OptionalSubjectDelegate(editorToolbarOverrideMenuButtonObservable)

    val toolbarEnabledObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Defaults to true; applyEditorState copies toolbarEnabled from each editor state.
     */
    private var isToolbarEnabled: Boolean by SubjectDelegate(toolbarEnabledObservable, true)

    val alertObservable: Subject<AlertRenderable> = PublishSubject.create<AlertRenderable>().log()
    /**
     * Alerts from bridge requests, unsupported page events, demo conversion and the commerce
     * handoff all go out through this one property.
     */
    private var alert: AlertRenderable? by OptionalSubjectDelegate(alertObservable)

    val previewToggleObservable: Subject<Boolean> = BehaviorSubject.create<Boolean>().log()
    /**
     * onPreviewTogglePressed sets it opposite to previewStatus: true when CLOSED, false when OPEN.
     * It is also set true after a stored behavior is restored and after layout editing starts, and
     * false before focused editing.
     */
    private var previewToggle: Boolean? by OptionalSubjectDelegate(previewToggleObservable)

    val slideOffsetObservable: Subject<Float> = BehaviorSubject.create()
    /**
     * The latest drawer position from onPreviewSlide, where 0 is closed and 1 is open.
     */
    private var slideOffset: Float by ExtendedDelegates.subject(slideOffsetObservable, 0f)
    val webContainerVisibilityObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * True once the drawer is open at all (slideOffset above 0) and after a successful setPage.
     */
    private var isWebContainerVisible: Boolean by ExtendedDelegates.subject(webContainerVisibilityObservable, false)
    val webViewVisibilityObservable: Subject<Boolean> = BehaviorSubject.create()
    private var isWebViewVisible: Boolean by ExtendedDelegates.subject(webViewVisibilityObservable, false)
    /**
     * Each emission ends, through takeUntil, every stream that registerForChanges has subscribed
     * up to then; registerForChanges must be called again to resume them.
     */
    private val discardIncomingStreams = PublishProcessor.create<Unit>()
    val webViewFailureVisibilityObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Reset by both start methods, and set by onFailure or a failed setPage.
     */
    private var isWebViewFailureVisible: Boolean by ExtendedDelegates.subject(webViewFailureVisibilityObservable, false)
    val performHapticFeedbackObservable: Subject<Unit> = PublishSubject.create()
    /**
     * Each assignment of Unit is one haptic feedback event.
     */
    private var performHapticFeedback: Unit? by ExtendedDelegates.optionalSubject(performHapticFeedbackObservable)

    /** Whether the editor web view is ready for user interaction. */
    internal var isEditorReady: Boolean by Delegates.observable(
        false
    ) { _, _, isReady ->
        updateMenuItems()
        // The queued action runs once, when readiness is set to true, and is then dropped;
        // assigning false leaves it queued.
        if (isReady) {
            pendingEditorReadyRequest?.invoke()
            pendingEditorReadyRequest = null
        }
    }
    /**
     * Emits true while any form other than NONE is presented.
     */
    val formVisibilityObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Set from each editor state and by local changes such as onBlockEditorDismissed and
     * onToggleSiteStylesPressed. The callback publishes form visibility and rebuilds the menu
     * items, because the site styles toggle depends on the presented form.
     */
    var editorFormPresented: EditorForm by ExtendedDelegates.distinct(
        EditorForm.NONE
    ) { _, _, form ->
        formVisibilityObservable.onNext(form != EditorForm.NONE)
        updateMenuItems()
    }
    /**
     * LIMITED_ACCESS until the permissions repository answers in start(). Through the behavior it
     * gates settings and site styles, and on demo content it also gates the edit menu item.
     */
    private var accountPermission: AccountPermission by Delegates.observable(
        AccountPermission.LIMITED_ACCESS
    ) { _, _, _ ->
        updateMenuItems()
    }

    /** True whenever the editor is in desktop mode. */
    internal var isDesktopMode: Boolean by Delegates.observable(
        false
    ) { _, _, _ ->
        updateMenuItems()
    }

    /**
     * Derived from the slide offset in onPreviewSlide; its callback calls presentPreviewHint,
     * which does nothing unless the status is OPEN.
     */
    internal var previewStatus: EditorPreviewStatus by ExtendedDelegates.distinct(
        EditorPreviewStatus.CLOSED
    ) { _, _, _ ->
        presentPreviewHint()
    }

    /** True whenever there are unsaved changes. */
    internal var isDirty: Boolean? by UnsavedStateDelegate(null, this)

    /**
     * Every assignment updates the title and the menu. Only a non-null behavior registers its
     * route and reload streams, so clearing it, as onUrlChange does, leaves those streams off
     * until a later assignment supplies a behavior.
     */
    internal var currentBehavior: Behavior? by Delegates.observable<Behavior?>(null) { _, _, behavior ->
        updateTitle()
        updateMenuItems()
        if (behavior != null) {
            registerForChanges()
        }
    }

    /**
     * False when there is no behavior. It switches the layout of the site styles menu items and
     * skips the site styles bookkeeping in onEditorModeChanged.
     */
    private val supportsUnifiedMode: Boolean get() {
        return currentBehavior?.supportsUnifiedMode ?: false
    }

    /**
     * Entry point for a new piece of content: it resets the web view flags, derives the mode,
     * builds a behavior through the schedulerProvider transformer, then either loads that behavior
     * or first converts a demo.
     */
    fun start(renderable: ContentRenderable) {
        log.info { "Starting editor with $renderable" }

        // Reset main delegates
        isWebViewVisible = false
        isEditorReady = false
        isWebViewFailureVisible = false
        val isCreating = renderable.mode is ContentMode.Create
        val isEditing = renderable.mode is ContentMode.Edit
        val editorForm = (renderable.mode as? ContentMode.EditOpenForm)?.editorForm
        val shouldOpenStyleTray = editorForm == EditorForm.STYLE_SETTINGS
        val shouldOpenHeaderTray = editorForm == EditorForm.HEADER_SETTINGS
        // isEditRequested is true for Edit and EditOpenForm; while it is set in unified mode, the
        // edit menu item stays hidden until editing starts. Example: Edit mode gives isEditing
        // true and editorForm null, so isEditRequested is true and startInEditMode is set on the
        // behavior.
        isEditRequested = isEditing || editorForm != null
        behaviorFactory.create(renderable.collectionId, renderable.itemId, isCreating)
            .compose(schedulerProvider.single())
            .map { it.apply { startInEditMode = isEditing } }
            .subscribe({ behavior ->
                currentBehavior = behavior

                // Demo content opened for editing is converted first, and the action then asks for
                // editing on the converted behavior; every other case loads the behavior directly.
                if (behavior.isDemo && isEditing) {
                    convertDemo(true) { requestEditing(it, ignoreFocusedEdit = false) }
                } else {
                    start()
                }

                // The forms are requested after currentBehavior is set, and requestOpen defers
                // each request until isEditorReady is true.
                if (shouldOpenStyleTray) {
                    requestOpen(EditorForm.STYLE_SETTINGS)
                } else if (shouldOpenHeaderTray) {
                    requestOpen(EditorForm.HEADER_SETTINGS)
                }
            }, { throwable ->
                log.error(throwable) {
                    "Failed to start with arguments: ${renderable.collectionId} - " +
                        "${renderable.itemId}"
                }
                error = throwable
            }).addTo(this)
    }

    /**
     * Loads the current behavior's content, or falls back to startDefault when there is none.
     * onCleared is called first; then the account permission and the behavior's URLs are fetched
     * in separate subscriptions, and the URLs land in contentUrls, whose observer displays them.
     */
    fun start() {
        isWebViewFailureVisible = false
        onCleared()
        val behavior = currentBehavior ?: return startDefault()
        accountPermissionsRepository.get()
            .compose(schedulerProvider.maybe())
            .subscribe({ permission ->
                accountPermission = permission
            }, {
                error = it
                log.error("An error occurred when getting account permission to control settings",
                    it)
            })
            .addTo(this)
        behavior.loader
            .get()
            .compose(schedulerProvider.single())
            .subscribe({ urls ->
                contentUrls = urls
            }, {
                log.error(it) {
                    "Failed to load content."
                }
                error = it
            }).addTo(this)
    }

    /**
     * Restores a behavior from the stored unsaved state, or uses the default behavior when nothing
     * can be restored. Either way the result becomes currentBehavior, and start() runs again, this
     * time with a behavior.
     */
    private fun startDefault() {
        unsavedStateManager.getStoredState()
            .flatMap {
                // Stored blog content is dropped when the legacy blogger sunset flag is on, which
                // sends the chain to the default behavior. Example: stored type BLOG with the flag
                // true gives an empty Maybe; any other type builds a behavior for the stored
                // collection and item.
                if (it.templateItemType == TemplateItemType.BLOG &&
                    featureClient.valueForFeature(
                        Features.SUNSET_LEGACY_BLOGGER_ENABLED,
                        Boolean::class,
                        false
                    )) {
                    Maybe.empty()
                } else {
                    // A restored behavior also sets previewToggle true on the main scheduler.
                    // Because doOnSuccess sits before switchIfEmpty, the default behavior does not
                    // set it.
                    behaviorFactory.create(it.collectionId, it.contentItemId)
                        .toMaybe()
                }
            }
            .observeOn(mainScheduler)
            .doOnSuccess { previewToggle = true }
            .observeOn(ioScheduler)
            // Falls back to the default behavior when no stored state can be restored.
            .switchIfEmpty(
                behaviorFactory.create()
            )
            .compose(schedulerProvider.single())
            .subscribe({ behavior ->
                currentBehavior = behavior
                start()
            }, {
                log.error(it) {
                    "Failed to recover Editor"
                }
                error = it
            })
            .addTo(this)
    }

    /**
     * Ignored when there is no behavior; Create and any other mode fall into the empty branch.
     */
    fun onModeChangeRequested(mode: ContentMode) {
        val behavior = currentBehavior ?: return

        when (mode) {
            is ContentMode.Preview -> requestPreview()
            is ContentMode.Edit -> requestEditing(behavior, ignoreFocusedEdit = false)
            is ContentMode.EditIgnoreFocused -> requestEditing(behavior, ignoreFocusedEdit = true)
            is ContentMode.EditOpenForm -> requestOpen(mode.editorForm)
            else -> {}
        }
    }

    internal var editorImagesSelectedCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Keeps the web view's file callback and routes to the image picker; the result arrives later
     * through onMediaSelected or onMediaSelectionCancelled.
     */
    override fun onMediaSelectionRequested(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams?) {

        editorImagesSelectedCallback = filePathCallback
        route { showLegacyImagePicker() }
    }

    override fun onMediaSelectionCancelled() {
        // Passing null is how a WebView file chooser callback is told that the choice was
        // cancelled; nothing happens if no callback is stored.
        editorImagesSelectedCallback?.onReceiveValue(null)
    }

    override fun onMediaSelected(mediaList: List<Uri>) {
        // Passes the chosen URIs to the stored callback as an array; nothing happens if no
        // callback is stored.
        editorImagesSelectedCallback?.onReceiveValue(mediaList.toTypedArray())
    }

    /**
     * Subscribes to the current behavior's routes and content reloads, and both end on the next
     * unregister. The first loader emission is skipped, because start() loads through
     * loader.get(), and reloads are ignored while editing.
     */
    internal fun registerForChanges() {
        val loadingStopped = discardIncomingStreams.toObservable()

        currentBehavior?.routeObservable
            ?.takeUntil(loadingStopped)
            ?.subscribe {
                route(it)
            }?.addTo(this)

        currentBehavior?.loader
            ?.observe()
            ?.skip(1)
            ?.filter {
                !isEditing
            }
            ?.takeUntil(loadingStopped)
            ?.compose(schedulerProvider.observable())
            ?.subscribe({ urls ->
                log.info {
                    "Reloading currentPage: $urls"
                }
                // A Rendered reload shows the new URLs, None falls back to startDefault, and any
                // other case is ignored.
                when (urls) {
                    is ContentUrls.Rendered -> contentUrls = urls
                    is ContentUrls.None -> startDefault()
                    else -> {}
                }
            }, {
                // An error terminates this subscription; a reload stream comes back only when
                // registerForChanges runs again.
                log.error(it) {
                    "Error reloading EditorViewModel. Another reload attempt will not occur until " +
                        "the application is restarted."
                }
                error = it
            })
            ?.addTo(this)
    }

    private fun unregister() {
        discardIncomingStreams.onNext(Unit)
    }

    internal fun updateTitle(titleOverride: String? = null) {
        title = getTitleRenderable(titleOverride)
    }

    /**
     * Rebuilds the menu entries it owns and merges them into menuItemRenderables;
     * action_toggle_viewport and action_refresh are left untouched. Items that need the bridge are
     * enabled only once isEditorReady is true, while visibility comes from the behavior, the
     * account permission and feature flags.
     */
    internal fun updateMenuItems() {
        val isPageSettingsSupported = currentBehavior?.isPageEventSupported(PageEditorEvent.EventName.COLLECTION_SETTINGS)
            ?: false
        val behavior = currentBehavior
        val showSettings = behavior?.shouldDisplaySettings(accountPermission) ?: false
        val showAddBlock = behavior?.shouldDisplayAddBlock ?: false && !supportsUnifiedMode && !isEditingSiteStyles
        val showSiteStyles = behavior?.shouldDisplaySiteStyles(accountPermission) ?: false
        val shouldShowShare = featureClient.valueForFeature(Features.SHARE_PAGE_ENABLED,
            Boolean::class,
            false)
        menuItemRenderables += arrayOf(
            R.id.action_edit to MenuItemRenderable(
                isEnabled = isEditorReady,
                isVisible = isEditMenuItemVisible()
            ),
            R.id.action_add to MenuItemRenderable(
                isEnabled = showAddBlock,
                isVisible = showAddBlock
            ),
            if (supportsUnifiedMode) {
                // In unified mode the site styles toggle acts as a checkbox: it is checked while
                // the style form is presented and visible only while editing. Example: unified
                // mode, editing, STYLE_SETTINGS open and styles allowed give a checked, visible
                // toggle, while action_site_styles is hidden.
                R.id.action_toggle_site_styles to MenuItemRenderable(
                    isChecked = showSiteStyles && editorFormPresented == EditorForm.STYLE_SETTINGS,
                    isVisible = showSiteStyles && isEditing == true
                )
            } else {
                // Outside unified mode, the toggle shows only while site styles are being edited.
                R.id.action_toggle_site_styles to MenuItemRenderable(
                    isVisible = showSiteStyles && isEditingSiteStyles
                )
            },
            R.id.action_settings to MenuItemRenderable(
                isEnabled = isPageSettingsSupported && isEditorReady,
                isVisible = showSettings
            ),
            R.id.action_site_styles to MenuItemRenderable(
                isEnabled = showSiteStyles && isEditorReady,
                isVisible = showSiteStyles && !supportsUnifiedMode
            ),
            R.id.action_share to MenuItemRenderable(
                isEnabled = shouldShowShare  && isEditorReady,
                isVisible = shouldShowShare
            )
        )
    }

    /**
     * Cases are checked in order. No behavior hides the item; in unified mode it is hidden while
     * an edit is requested but not yet active; demo content also needs FULL_ACCESS. Example: a
     * demo with shouldDisplayEdit true and LIMITED_ACCESS stays hidden.
     */
    private fun isEditMenuItemVisible() = when {
        currentBehavior == null -> false
        isEditRequested && isEditing != true && supportsUnifiedMode -> false
        currentBehavior!!.isDemo -> {
            currentBehavior!!.shouldDisplayEdit && accountPermission == AccountPermission.FULL_ACCESS
        }
        else -> currentBehavior!!.shouldDisplayEdit
    }

    /**
     * Called when the web view navigates. Before the iframe has loaded, the progress bar is shown
     * from 0, and the behavior's streams are then cut with unregister.
     */
    override fun onUrlChange(url: String, isInternalRequest: Boolean) {
        if (isInternalRequest) {
            // Clearing the behavior empties the title and refreshes the menu through its observer,
            // but registers no streams; they return when a later assignment, such as the one in
            // onPageContextUpdated, sets a behavior.
            currentBehavior = null
        }
        if (!hasLoadedIframe) {
            isProgressVisible = true
            currentProgress = 0F
        }
        unregister()
        // The app's own load keeps its behavior, whose routes (its settings, its manager) and
        // reloads go on; the page names a new one when it navigates.
        if (!isInternalRequest) registerForChanges()
    }

    /**
     * Each page load starts as not ready, resets the bridge and lets the preview hint show again.
     * The load is timed under the same keys that onPostLoad and onFailure close.
     */
    override fun onPreLoad(url: String) {
        isEditorReady = false
        editor.reset()
        hasShownHint = false
        opEventLogger.start("native", "editor", "load")
    }

    override fun onBeginRender(url: String) {
        isWebViewVisible = true
    }

    /**
     * Hides progress and makes sure the web view is visible even if onBeginRender never ran.
     */
    override fun onPostLoad(url: String) {
        isProgressVisible = false
        if (!isWebViewVisible) {
            isWebViewVisible = true
        }
        opEventLogger.success("native", "editor", "load")
    }

    /**
     * Set once the preview hint has been shown for the current page load; onPreLoad clears it.
     */
    internal var hasShownHint = false

    /**
     * Becomes true only in onEditorBundleInitialized and is never reset in this class. It decides
     * between urlObservable and editor.setPage, and it stops progress updates.
     */
    private var hasLoadedIframe = false

    /**
     * Before the editor bundle has loaded, the URL is published for the web view to load directly;
     * afterwards it goes to the bridge through setPage.
     */
    internal fun displayWebpage(url: String) {
        if (hasLoadedIframe) {
            setPage(url)
        } else {
            urlObservable.onNext(url)
        }
    }

    /**
     * The guard covers direct callers; onEditorBundleInitialized sets the flag before calling. The
     * site config context is built, then the bridge receives the URL and the presented form, and
     * on success both the web view and its container are shown. URL(url) throws on a malformed
     * string inside the Rx lambda, so that failure also reaches the error handler and shows the
     * failure view.
     */
    private fun setPage(url: String) {
        if (!hasLoadedIframe) return
        getInitializationContext()
            .flatMapCompletable { context -> editor.setPage(URL(url), context, editorFormPresented) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({
                log.info { "Content successfully set" }
                isWebViewVisible = true
                isWebContainerVisible = true
            }, { error ->
                this.error = error
                log.error(error) { "Exception thrown when invoking bridge set page." }
                isWebViewFailureVisible = true
            }).addTo(this)
    }

    /**
     * A load failure from the web view shows the failure view, hides progress if it was showing
     * and closes the timed load.
     */
    override fun onFailure(message: String) {
        isWebViewFailureVisible = true
        if (isProgressVisible == true) {
            isProgressVisible = false
        }
        opEventLogger.fail(
            "native",
            "editor",
            "load",
            message
        )
    }

    /**
     * Packs the site config with the behavior's initial collection and edit flags; with no
     * behavior the id is null and both flags are false. toSingleOrError is given a
     * NullPointerException for the case where no site config is available.
     */
    fun getInitializationContext(): Single<EditorContext> {
        fun createContext(config: SiteConfig) = EditorContext(
            currentBehavior?.initialCollectionId,
            config,
            currentBehavior?.startInEditMode ?: false,
            currentBehavior?.isNewPage ?: false
        )

        return configRepository.get()
            .toSingleOrError { NullPointerException("Site config not set.") }
            .map { createContext(it) }
            .compose(schedulerProvider.single())
    }

    /**
     * The interface's default handling runs first; progress is shown only before the iframe has
     * loaded.
     */
    override fun onProgress(progress: Int) {
        super<LoadingEventHooks>.onProgress(progress)
        if (!hasLoadedIframe) {
            currentProgress = Math.min(progress, MAX_VISIBLE_PROGRESS).toFloat() / 100
        }
    }

    /**
     * Returns true when the back press is consumed. In EDIT it switches to preview. In
     * EDIT_OVERRIDE it clicks the override's left button if there is one, and the press is
     * consumed either way. In any other mode it returns false, so the caller handles the press.
     */
    override fun onBackPressed(): Boolean {
        return when (toolbarMode) {
            EditorToolbarMode.EDIT -> {
                onDonePressed()
                true
            }
            EditorToolbarMode.EDIT_OVERRIDE -> {
                editorToolbarOverrideNavButtonRenderable?.let {
                    onEditorToolbarOverrideButtonClick(it.id)
                }
                true
            }
            else -> false
        }
    }

    override fun getQueryParams(): Map<String, String> =
        requestInterceptor.getQueryParams()

    override fun isWhitelisted(url: String): Boolean = requestInterceptor.isWhitelisted(url)

    override fun onNetworkRequest(request: NetworkRequest): Single<Any> =
        editorNetworking.onNetworkRequest(request)

    /**
     * Nothing is applied until the caller subscribes; the state is then applied on the main
     * scheduler.
     */
    fun onEditorStateChanged(state: EditorState): Completable = Single.just(state)
            .doOnSuccess { applyEditorState(it) }
            .ignoreElement()
            .subscribeOn(mainScheduler)

    /**
     * Setting isEditorReady to true can run a queued edit or form request before
     * editorFormPresented and the title are updated from this state. A null form means NONE, and a
     * null state title falls back to the behavior's title.
     */
    private fun applyEditorState(state: EditorState) {
        isDirty = state.dirty
        shouldBlockProgress = !state.userInteractionEnabled
        isToolbarEnabled = state.toolbarEnabled
        isEditorReady = state.isReady
        editorFormPresented = state.form?.toEditorForm() ?: EditorForm.NONE
        title = getTitleRenderable(state.title)
    }

    /**
     * Creates a content item for the given collection through the current behavior.
     */
    fun onCreateCollectionItem(collectionId: String): Completable {
        // Without a behavior, the returned Completable fails with IllegalStateException, and that
        // error is built only when subscribed.
        return currentBehavior?.onCreateCollectionItem(collectionId)?.subscribeOn(mainScheduler)
            ?: Completable.error {
                IllegalStateException("Behavior is missing, cannot create content item for " +
                        "collection $collectionId")
            }
    }

    /**
     * Does nothing without a behavior; otherwise it logs the press and hands off to
     * handleSettingsPress.
     */
    private fun onSettingsPressed() {
        val behavior = currentBehavior ?: return

        productEventLogger.pageEditor().onPageSettingsView(behavior.contentType, behavior.isDemo)
        eventLogger.click("pageEditor", "settingsButton")
        handleSettingsPress(behavior)
    }

    /**
     * Demo content must be converted first. The converted behavior is passed back into this
     * method, which then launches that behavior's settings.
     */
    private fun handleSettingsPress(behavior: Behavior) {
        if (behavior.isDemo) {
            convertDemo(action = ::handleSettingsPress)
        } else {
            behavior.launchSettings()
        }
    }

    /**
     * The target mode is captured before the call, and isDesktopMode changes only after the bridge
     * confirms, so a failed toggle leaves the mode and the menu as they were.
     */
    private fun onViewportPressed() {
        val switchToDesktopMode = !isDesktopMode
        eventLogger.click("pageEditor", "viewportButton")
        editor.enableDesktopView(switchToDesktopMode)
            .observeOn(mainScheduler)
            .subscribe({ isDesktopMode = switchToDesktopMode }) {
                error = it
                log.error(it) { "Failed to toggle viewport." }
            }
            .addTo(this)
    }

    fun onDonePressed() {
        eventLogger.click("pageEditor", "doneButton")
        requestPreview()
    }

    /**
     * A single slot: a later request replaces an earlier one that has not run yet. Example:
     * requestOpen(STYLE_SETTINGS) followed by requestOpen(HEADER_SETTINGS) before readiness leaves
     * only the header request, which runs when isEditorReady becomes true.
     */
    internal var pendingEditorReadyRequest: (() -> Unit)? = null

    /**
     * Runs the action at once when the editor is ready; otherwise queues it for the isEditorReady
     * setter.
     */
    internal fun requestWhenEditorReady(action: () -> Unit) {
        if (isEditorReady) {
            action()
        } else {
            pendingEditorReadyRequest = action
        }
    }

    /**
     * A no-op unless editing; it only asks the bridge to leave edit mode and does not change
     * isEditing here.
     */
    private fun requestPreview() {
        if (isEditing != true) return
        editor.requestEditing(false)
            .observeOn(mainScheduler)
            .subscribe({
                log.info("Requested to switch to preview mode.")
            }, {
                error = it
            }).addTo(this)
    }

    /**
     * Returns early while editing. Branches run in order: with the legacy blogger sunset flag on,
     * previewToggle goes false and mobileFocusedEditing is set; when isNATIVEsupported and
     * hasOptedIn, shouldShowOptInEditDialog is true and hasOptedInEditing is false, only
     * mobileFocusedEditRequest is set; when isNATIVEsupported and hasOptedInEditing, it acts as in
     * the first branch; everything else falls back to layout editing.
     */
    internal fun requestFocusedEditing(contentType: TemplateItemType) {
        if (isEditing == true) {
            return
        }

        val isSunsetLegacyBloggerEnabled = featureClient.valueForFeature(
                Features.SUNSET_LEGACY_BLOGGER_ENABLED, Boolean::class, false)
        val isNATIVEsupported = blogEditorSettings.isEditFeatureEnabled()
        val hasOptedIn = blogEditorSettings.hasOptedIn()
        val hasOptedInEditing = blogEditorSettings.hasOptedInEditing()
        val shouldShowOptInEditDialog = blogEditorSettings.shouldShowOptInEditDialog()

        when {
            isSunsetLegacyBloggerEnabled -> {
                previewToggle = false
                mobileFocusedEditing = contentType
            }
            isNATIVEsupported && hasOptedIn && shouldShowOptInEditDialog && !hasOptedInEditing -> {
                mobileFocusedEditRequest = contentType
            }
            isNATIVEsupported && hasOptedInEditing -> {
                previewToggle = false
                mobileFocusedEditing = contentType
            }
            else -> {
                requestLayoutEditing()
            }
        }
    }

    /**
     * The site styles toggle item is hidden right away, before the bridge answers; on success
     * previewToggle is set true.
     */
    fun requestLayoutEditing() {
        if (isEditing == true) {
            return
        }

        menuItemRenderables += arrayOf(
            R.id.action_toggle_site_styles to MenuItemRenderable(
                isVisible = false
            )
        )

        // request layout edit mode
        editor.requestEditing(true)
            .observeOn(mainScheduler)
            .subscribe({
                previewToggle = true
                log.info("Requested to switch to layout edit mode.")
            }, {
                error = it
            }).addTo(this)
    }

    /**
     * Asks the bridge to enter edit mode with a form open. It does not check readiness, so callers
     * that may run early go through requestOpen.
     */
    internal fun requestEditOpenForm(form: EditorForm) {
        editor.requestEditing(true, form)
                .observeOn(mainScheduler)
                .subscribe({
                    log.info("Requested to switch to ${form.value} edit mode.")
                }, {
                    error = it
                }).addTo(this)
    }

    private fun requestOpen(form: EditorForm) =
        requestWhenEditorReady {
            requestEditOpenForm(form)
        }

    /**
     * Only resets the local form; form visibility and the menu follow through the
     * editorFormPresented setter.
     */
    fun onBlockEditorDismissed() {
        editorFormPresented = EditorForm.NONE
    }

    /**
     * Nothing is emitted until subscribed; the haptic event fires on completion, after the
     * schedulerProvider transformer.
     */
    fun onHapticFeedbackRequested(): Completable = Completable.complete()
        .compose(schedulerProvider.completable())
        .doOnComplete { performHapticFeedback = Unit }

    /**
     * Shared by the edit menu item and the bridge's EDIT event; both paths are tracked, and
     * focused editing is never skipped here.
     */
    private fun onEditPressed() {
        val behavior = currentBehavior ?: return

        trackEditPress(behavior)
        requestEditing(behavior, ignoreFocusedEdit = false)
    }

    private fun trackEditPress(behavior: Behavior) {
        productEventLogger.pageEditor().onPageEditClick(behavior.contentType.value,
            behavior.isDemo,
            "page-editor")
        eventLogger.click("pageEditor", "editButton")
    }

    /**
     * Branches are tried in order. With EDIT events supported, a demo with a manager goes to
     * convertDemo, which shows its alert and has no follow-up action; any other demo converts and
     * starts in edit mode; a non-demo with focused edit waits for readiness, then starts focused
     * editing; any other non-demo waits, then starts layout editing. Without EDIT support, a demo
     * with a manager converts and retries on the result, a non-demo with a manager opens the
     * manager, and the rest get the unsupported alert. Example: ignoreFocusedEdit true on a
     * focused-capable non-demo gives layout editing.
     */
    private fun requestEditing(behavior: Behavior, ignoreFocusedEdit: Boolean = false) {
        val isEditEventSupported = behavior.isPageEventSupported(PageEditorEvent.EventName.EDIT)
        val isFocusedEditRequested =
            isEditEventSupported && behavior.supportsFocusedEdit && !ignoreFocusedEdit && !behavior.isDemo
        when {
            isEditEventSupported && behavior.isDemo && behavior.hasManager -> {
                convertDemo()
            }
            isEditEventSupported && behavior.isDemo -> {
                convertDemo(startInEditMode = true)
            }
            isFocusedEditRequested -> {
                requestWhenEditorReady { requestFocusedEditing(behavior.contentType) }
            }
            isEditEventSupported && !behavior.isDemo -> {
                requestWhenEditorReady(this::requestLayoutEditing)
            }
            behavior.hasManager && behavior.isDemo -> {
                convertDemo(action = { requestEditing(it, false) })
            }
            behavior.hasManager && !behavior.isDemo -> {
                behavior.launchManager()
            }
            else -> {
                alert = behavior.getUnsupportedPageEventAlert(PageEditorEvent.EventName.EDIT)
            }
        }
    }

    /**
     * Tracks the press, then reruns start() for the current behavior.
     */
    private fun onRefreshPressed() {
        val behavior = currentBehavior ?: return

        productEventLogger.pageEditor().onRefreshPressed(behavior.contentType)
        eventLogger.click("pageEditor", "refreshButton")
        onRefresh()
    }

    /**
     * Set by start(renderable) for Edit and EditOpenForm modes; while it is true in unified mode,
     * the edit menu item stays hidden until editing begins.
     */
    internal var isEditRequested = false

    /**
     * Blocks progress during removal and always unblocks it when the removal terminates; failures
     * are only logged, not published to errorObservable.
     */
    internal fun removeContent() {
        val behavior = currentBehavior ?: return
        shouldBlockProgress = true
        behavior.removeContent()
            .compose(schedulerProvider.completable())
            .doAfterTerminate { shouldBlockProgress = false }
            .subscribe({
                log.info("Collection removed successfully.")
            }, {
                log.error(it) {
                    "Failed to remove collection."
                }
            })
            .addTo(this)
    }

    /**
     * With a manager, the user first chooses between copying the page, which runs the conversion,
     * and removing the content; without one, conversion starts at once. action receives the
     * converted behavior.
     */
    internal fun convertDemo(startInEditMode: Boolean = false, action: (Behavior) -> Unit = {}) {
        fun convert() = processDemoConversion(startInEditMode, action)

        val behavior = currentBehavior
        if (behavior?.hasManager == true) {
            alert = with(alertConverter) {
                createAlert(
                    R.string.demo_conversion_manager_alert_title,
                    R.string.demo_conversion_manager_alert_message,
                    *arrayOf(
                        createButton(R.string.demo_conversion_dialog_copy_page) {
                            convert()
                        },
                        createButton(R.string.demo_conversion_dialog_remove) {
                            removeContent()
                        }
                    )
                )
            }
        } else {
            convert()
        }
    }

    /**
     * Stops the current behavior's streams before converting, because a new behavior replaces it.
     * On success, the conversion is tracked while currentBehavior is still the demo; then the
     * converted behavior is installed, which registers its streams, action runs, and content
     * reloads through start() unless the converted behavior has a manager.
     */
    internal fun processDemoConversion(
        startInEditMode: Boolean = false,
        action: (Behavior) -> Unit
    ) {
        val behavior = currentBehavior ?: return
        shouldBlockProgress = true
        unregister()
        behavior.convertDemoCollection(startInEditMode)
            .compose(schedulerProvider.single())
            .doAfterTerminate { shouldBlockProgress = false }
            .subscribe({ converted ->
                trackDemoConversion()
                currentBehavior = converted
                action(converted)
                if (!converted.hasManager) {
                    onRefresh()
                }
            }, {
                error = it
                log.error(it) {
                    "An error occurred while trying to convert demo content of type ${behavior.contentType}"
                }
            })
            .addTo(this)
    }

    /**
     * The event name is built from content type values, with a composite naming its child first.
     * Example: a child value of a and an own value of b give convertDemo_a_b.
     */
    private fun trackDemoConversion() {
        val behavior = currentBehavior ?: return
        val demo = if (behavior is CompositeBehavior) {
            behavior.childBehavior.contentType.value + "_" + behavior.contentType.value
        } else {
            behavior.contentType.value
        }
        val convertDemo = "convertDemo_$demo"
        eventLogger.click("pageEditor", convertDemo)
    }

    private fun onRefresh() {
        start()
    }

    /**
     * Shows a bridge alert and returns the chosen button. The Single from singleOrError succeeds
     * only after the subject emits one button and completes; it fails if the subject completes
     * without a button or if the alert cannot be built. The subject is handed to asRenderable, and
     * the building runs on the main scheduler.
     */
    fun onAlert(bridgeAlert: Alert): Single<Alert.Button> {
        val subject = BehaviorSubject.create<Alert.Button>()
        Single.just(bridgeAlert)
            .map { it.asRenderable(subject) }
            .subscribeOn(mainScheduler)
            .doOnSubscribe { opEventLogger.start("native", "editor", "alert") }
            .doOnSuccess { opEventLogger.success("native", "editor", "alert") }
            .doOnError { opEventLogger.fail("native", "editor", "alert", "Failed to show alert", it) }
            .subscribe({
                alert = it
            }, {
                log.error(it) { "Failed to present alert." }
                error = it
                subject.onError(it)
            })
            .addTo(this)
        return subject.singleOrError()
    }

    /**
     * Lazily builds a behavior from the page context. On success it becomes currentBehavior, so
     * the title, menu and streams follow, and the preview hint is re-evaluated; the step is timed
     * under setCurrentPage.
     */
    fun onPageContextUpdated(context: PageContext): Completable = behaviorFactory.create(context)
        .compose(schedulerProvider.single())
        .doOnSubscribe { opEventLogger.start("native", "editor", "setCurrentPage") }
        .doOnSuccess { behavior ->
            currentBehavior = behavior
            presentPreviewHint()
            opEventLogger.success("native", "editor", "setCurrentPage")
        }
        .doOnError {
            opEventLogger.fail("native", "editor", "setCurrentPage", it.localizedMessage, it)
        }.ignoreElement()

    /**
     * Example: with status OPEN and a hint not yet shown, the hint is posted and hasShownHint is
     * set; a second call returns early; a behavior without a hint posts a hidden snackbar even
     * after a hint was shown.
     */
    private fun presentPreviewHint() {
        if (previewStatus != EditorPreviewStatus.OPEN) return
        val previewHint: TextRenderable? = currentBehavior?.previewHint
        // The hint is shown only once, an empty snackbar hides it
        if (previewHint != null && hasShownHint) return
        hint = if (previewHint != null) {
            hasShownHint = true
            SnackbarRenderable(previewHint, 0)
        } else {
            SnackbarRenderable(isVisible = false)
        }
    }

    /**
     * Applies a mode change from the editor. Entering edit mode while the editor is not ready
     * throws inside doOnSuccess, so the Completable fails, nothing is applied and the failure is
     * logged under setEditing.
     */
    fun onEditorModeChanged(it: EditorMode): Completable = Single.fromCallable { it }
        .compose(schedulerProvider.single())
        .doOnSubscribe { opEventLogger.start("native", "editor", "setEditing") }
        .doOnSuccess { mode ->
            if (!isEditorReady && mode.isEditing) {
                throw IllegalStateException("Tried to enter edit mode, but editor is not ready.")
            }
            isEditing = mode.isEditing
            // Entering edit mode also leaves desktop view; leaving edit mode returns the toolbar
            // to preview.
            if (isEditing == true) {
                toolbarMode = EditorToolbarMode.EDIT
                isDesktopMode = false
            } else {
                toolbarMode = EditorToolbarMode.PREVIEW
            }
            // Outside unified mode, edit mode STYLES means site style editing, which opens the
            // style form; any other mode closes it. Both branches end with fresh menu items: here
            // through the setters of isEditingSiteStyles and editorFormPresented, and in unified
            // mode through the direct call.
            if (!supportsUnifiedMode) {
                isEditingSiteStyles = mode.isEditing && mode.mode == EditMode.STYLES
                editorFormPresented =
                    if (isEditingSiteStyles) EditorForm.STYLE_SETTINGS else EditorForm.NONE
            } else {
                updateMenuItems()
            }
            opEventLogger.success("native", "editor", "setEditing")
        }
        .doOnError {
            opEventLogger.fail("native", "editor", "setEditing", it.localizedMessage, it)
        }.ignoreElement()

    fun onToolbarPressed() {
        onPreviewTogglePressed()
    }

    /**
     * Runs on the main scheduler when subscribed. Only the first call that finds Rendered URLs
     * marks the iframe as loaded and sets the page through the bridge; if the URLs are not
     * rendered yet, the flag stays false and later URLs still go out on urlObservable.
     */
    fun onEditorBundleInitialized(): Completable = Completable.complete()
        .doOnComplete {
            contentUrls
                .let { it as? ContentUrls.Rendered }
                ?.internalUrl
                ?.run {
                    if (!hasLoadedIframe) {
                        hasLoadedIframe = true
                        setPage(this)
                    }
                }
        }
        .subscribeOn(mainScheduler)

    /**
     * Returns true for ids handled here and false otherwise, so other menu handlers can take the
     * rest.
     */
    fun onMenuItemPressed(itemId: Int): Boolean {
        when (itemId) {
            R.id.action_add -> onAddPressed()
            R.id.action_edit -> onEditPressed()
            R.id.action_refresh -> onRefreshPressed()
            R.id.action_settings -> onSettingsPressed()
            R.id.action_site_styles -> onSiteStylesPressed()
            R.id.action_toggle_site_styles -> onToggleSiteStylesPressed()
            R.id.action_toggle_viewport -> onViewportPressed()
            R.id.action_share -> onSharePressed()
            else -> return false
        }
        return true
    }

    /**
     * Only logs the click.
     */
    private fun onAddPressed() {
        eventLogger.click("pageEditor", "addButton")
    }

    /**
     * Needs both a behavior and rendered URLs, and shares the external URL, not the internal one.
     */
    private fun onSharePressed() {
        val behavior = currentBehavior ?: return
        val contentUrls = contentUrls as? ContentUrls.Rendered ?: return
        productEventLogger.pageEditor().onSharePressed(behavior.contentType)
        route {
            startExternal().sharePage(contentUrls.externalUrl)
        }
    }

    /**
     * Sent directly, without waiting for readiness; the menu enables this item only when
     * isEditorReady is true.
     */
    private fun onSiteStylesPressed() {
        requestEditOpenForm(EditorForm.STYLE_SETTINGS)
    }

    /**
     * NONE opens the style form once the editor is ready; an open header form is closed and the
     * style form is requested; an open style form is closed locally.
     */
    private fun onToggleSiteStylesPressed() {
        when (editorFormPresented) {
            EditorForm.NONE -> {
                requestOpen(EditorForm.STYLE_SETTINGS)
            }
            EditorForm.HEADER_SETTINGS -> {
                editorFormPresented = EditorForm.NONE
                requestOpen(EditorForm.STYLE_SETTINGS)
            }
            EditorForm.STYLE_SETTINGS -> {
                editorFormPresented = EditorForm.NONE
            }
            else -> {
                // Do not press style button for unrelated editor forms
            }
        }
    }

    fun onPreviewTogglePressed() {
        when (previewStatus) {
            EditorPreviewStatus.OPEN -> {
                previewToggle = false
            }
            EditorPreviewStatus.CLOSED -> {
                previewToggle = true
            }
            else -> {
                // Do not toggle if the drawer is moving
            }
        }
    }

    /**
     * Lazy: the event is handled after subscription, once the schedulerProvider transformer has
     * been applied.
     */
    fun onPageEditorEvent(pageEvent: PageEditorEvent): Completable =
        Single.just(pageEvent)
            .compose(schedulerProvider.single())
            .doOnSuccess { event ->
                handleEvent(event.name)
            }.ignoreElement()

    /**
     * On subscription, on the main scheduler, the toolbar switches to EDIT_OVERRIDE with the
     * override's title. The left button replaces the nav button only when present, and each right
     * button becomes a menu button; every button click sends its id to the editor through
     * onEditorToolbarOverrideButtonClick.
     */
    fun onToolbarOverrideRequested(toolbarOverride: EditorToolbarOverride): Completable {
        log.debug { "onToolbarOverrideRequested: $toolbarOverride" }
        return Completable.complete()
            .doOnComplete {
                toolbarMode = EditorToolbarMode.EDIT_OVERRIDE
                title = getTitleRenderable(toolbarOverride.title)
                toolbarOverride.leftBarButton?.let { leftBarButton ->
                    editorToolbarOverrideNavButtonRenderable = editorToolbarButtonConverter.convertButton(leftBarButton, { onEditorToolbarOverrideButtonClick(leftBarButton.id) })
                }
                editorToolbarOverrideMenuButtonRenderable =
                        toolbarOverride.rightBarButtons.map { button ->
                            editorToolbarButtonConverter.convertButton(button, { onEditorToolbarOverrideButtonClick(button.id) })
                        }
            }
            .subscribeOn(mainScheduler)
    }

    /**
     * The mode check happens at call time, not at subscription: outside EDIT_OVERRIDE a completed
     * Completable is returned, and otherwise EDIT mode and the behavior's title are restored on
     * subscription.
     */
    fun onClearEditorToolbarOverride(): Completable {
        if (toolbarMode != EditorToolbarMode.EDIT_OVERRIDE) {
            return Completable.complete()
        }
        log.debug { "onClearEditorToolbarOverride." }
        return Completable.complete()
                .doOnComplete {
                    toolbarMode = EditorToolbarMode.EDIT
                    title = getTitleRenderable()
                }
                .subscribeOn(mainScheduler)
    }

    /**
     * Sends the button id as an editor action; failures are published and logged.
     */
    internal fun onEditorToolbarOverrideButtonClick(buttonId: String) {
        editor.sendAction(buttonId)
                .observeOn(mainScheduler)
                .subscribe({
                    log.info {
                        "Successfully sent editor toolbar override button click for {$buttonId} to the editor."
                    }
                }, {
                    error = it
                    log.error(it) {
                        "Failed to send editor toolbar override button click for {$buttonId} to the editor."
                    }
                }).addTo(this)
    }

    /**
     * Lazy: the alert is created when subscribed, and errors are logged and still passed on to the
     * subscriber.
     */
    fun onExternalAppRequested(request: ExternalAppRequest): Completable {
        return Completable.fromAction {
            when (request.app) {
                ExternalApp.COMMERCE -> {
                    alert = createRequestCommerceAlert()
                }
            }
        }.doOnError { e ->
            log.error(e) {
                "An error occurred while attempting to prompt user to handoff to external app."
            }
        }
    }

    /**
     * The open button deep links only when the current auth id has a website id, and does nothing
     * otherwise; the cancel button has no action.
     */
    private fun createRequestCommerceAlert() =
        alertConverter.run {
            createAlert(
                R.string.dialog_title_open_commerce,
                R.string.dialog_message_open_commerce,
                *arrayOf(
                    createButton(R.string.dialog_button_open) {
                        val websiteId = authStore.currentAuthId.websiteId
                        if (websiteId != null) {
                            route { startExternal().deepLinkToCommerce(websiteId) }
                        }
                    },
                    createButton(R.string.dialog_button_cancel)
                )
            )
        }

    /**
     * An explicit override wins; with no behavior the result is EMPTY; otherwise it uses the
     * behavior's title (empty if null) with the slug as subtitle, forced to start with a slash.
     * Example: slug blog gives /blog, and /blog stays /blog.
     */
    private fun getTitleRenderable(titleOverride: String? = null): TitleRenderable {
        val behavior = currentBehavior
        return when {
            titleOverride != null -> {
                TitleRenderable(title = titleOverride)
            }
            behavior == null -> {
                TitleRenderable.EMPTY
            }
            else -> {
                val title = behavior.title
                val url = behavior.slug.takeIf { it.startsWith("/") } ?: "/${behavior.slug}"
                TitleRenderable(title = title.orEmpty(), subtitle = url)
            }
        }
    }

    /**
     * Section settings on demo content wait for conversion and then go to the converted behavior;
     * every other event goes to the view model handlers and then to the behavior.
     */
    private fun handleEvent(event: PageEditorEvent.EventName) {
        val behavior = currentBehavior
        if (behavior?.isDemo == true && event == PageEditorEvent.EventName.SECTION_SETTINGS) {
            convertDemo(action = { it.onPageEditorEvent(event) })
        } else {
            editorHandleEvent(event)
            behaviorHandleEvent(event)
        }
    }

    /**
     * View model actions for save, delete, edit and collection settings events; any other event
     * does nothing here.
     */
    private fun editorHandleEvent(event: PageEditorEvent.EventName) {
        when (event) {
            PageEditorEvent.EventName.SAVED -> onSaved()
            PageEditorEvent.EventName.DELETED -> onDeleted()
            PageEditorEvent.EventName.EDIT -> onEditPressed()
            PageEditorEvent.EventName.COLLECTION_SETTINGS -> onSettingsPressed()
            else -> {}
        }
    }

    /**
     * EDIT with a manager stops here, because editorHandleEvent already routed it through
     * requestEditing, which covers manager cases. Supported events go to the behavior; others show
     * the behavior's unsupported alert, if it has one.
     */
    private fun behaviorHandleEvent(event: PageEditorEvent.EventName) {
        val hasManager = currentBehavior?.hasManager ?: false
        val isEdit = event == PageEditorEvent.EventName.EDIT
        val isSupported = currentBehavior?.isPageEventSupported(event) ?: false
        when {
            hasManager && isEdit -> return
            isSupported -> currentBehavior?.onPageEditorEvent(event)
            else -> currentBehavior?.getUnsupportedPageEventAlert(event)?.let { alert = it }
        }
    }

    /**
     * Saves through the behavior on the io scheduler; the outcome is only logged.
     */
    private fun onSaved() {
        val behavior = currentBehavior ?: return
        behavior.onSaveContent()
            .subscribeOn(ioScheduler)
            .subscribe({
                log.info {
                    "GraphQL save request completed."
                }
            }, {
                log.error(it) {
                    "GraphQL save request failed."
                }
            })
            .addTo(this)
    }

    /**
     * When the behavior closes on delete, the edit state is reset locally before removal starts.
     */
    private fun onDeleted() {
        val shouldClearState = currentBehavior?.shouldCloseOnDelete ?: false
        if (shouldClearState) {
            isEditing = false
            toolbarMode = EditorToolbarMode.PREVIEW
            previewToggle = false
        }
        removeContent()
    }

    /**
     * Exact comparisons: 0 gives CLOSED and hides the web container, 1 gives OPEN, and 0.5 gives
     * TRANSITIONING with the container visible.
     */
    fun onPreviewSlide(slideOffset: Float) {
        previewStatus = when (slideOffset) {
            0f -> EditorPreviewStatus.CLOSED
            1f -> EditorPreviewStatus.OPEN
            else -> EditorPreviewStatus.TRANSITIONING
        }
        isWebContainerVisible = slideOffset > 0
        this.slideOffset = slideOffset
    }

    /**
     * A null or false isDirty enqueues nothing.
     */
    fun onStop() {
        if (isDirty == true) {
            unsavedChangesNotificationManager.enqueueNotifications()
        }
    }

    /**
     * Reads the account id on subscription, looks up the named feature for it and logs the
     * experiment entry. A failed lookup is logged as a warning and still fails the Completable.
     */
    fun logPraetorExperiment(feature: String): Completable =
        Single.fromCallable { userStore.accountId }
            .flatMap { featureClient.findByNameAndUser(feature, it) }
            .doOnError { e ->
                log.warn(e) { "Unable to find praetor flag: $feature" }
            }.flatMapCompletable { featureEntity ->
                Completable.fromAction {
                    productEventLogger.experiments().onExperimentEntered(
                        featureEntity.name,
                        featureEntity.value,
                        featureEntity.segmentName)
                }
            }
            .compose(schedulerProvider.completable())
}
