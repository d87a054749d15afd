/*
 * Keeps the preview bar's open, locked and content state in step with an EditorViewModel and a
 * PreviewRouter. start must be called first: it stores the editor and, inside initialize,
 * subscribes to the editor's edit-mode, preview-toggle and focused-editing streams and to router
 * preview requests, all observed on the main scheduler. The state is held in three
 * BehaviorSubjects, each backing a delegated property. Router requests either change the mode of
 * the current content or replace the content and decide whether the bar opens. Back presses and
 * slide gestures can also open or close the bar.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities
import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.squarespaceapp.featureflags.ProductPagesFeatureFlag
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.ui.fragments.OnBackPressedDelegate
import com.lorroza.android.squarespaceapp.ui.router.PreviewContent
import com.lorroza.android.squarespaceapp.ui.router.PreviewRouter
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.router.isProductPage
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorViewModel
import com.lorroza.android.tracking.LegacyEventLogger
import com.lorroza.android.tracking.product.ProductEventLogger

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Named

@HiltViewModel
class PreviewBarViewModel @Inject constructor(
    private val previewRouter: PreviewRouter,
    private val eventLogger: LegacyEventLogger,
    private val productEventLogger: ProductEventLogger,
    private val contentCapabilities: ContentCapabilities,
    @Named("scheduler_main") private val mainScheduler: Scheduler,
    @Named("scheduler_io") private val ioScheduler: Scheduler,
    private val productPagesFeatureFlag: ProductPagesFeatureFlag,
    private val featureClient: FeatureClient
) : BaseRoutingViewModel<Router>(), OnBackPressedDelegate {
    /**
     * Set by start and cleared in onCleared, so every later use goes through a null-safe call.
     */
    internal var editorViewModel: EditorViewModel? = null

    val openObservable: Subject<Boolean> = BehaviorSubject.create<Boolean>().log()
    /**
     * Read with "== true" and "!= true" elsewhere, so it is handled as a nullable Boolean even
     * though false is passed as its initial value.
     */
    internal var isOpen by ExtendedDelegates.subject(openObservable, false)
    val lockObservable: Subject<Boolean> = BehaviorSubject.create()
    internal var isLocked by ExtendedDelegates.subject(lockObservable, false)
    val contentObservable: Subject<ContentRenderable> = BehaviorSubject.create<ContentRenderable>().log()
    /**
     * Has no initial value, so it stays null until the first PreviewContent.New arrives. Until
     * then the blog handlers and logIsOpenEvent do nothing.
     */
    private var content by ExtendedDelegates.optionalSubject(contentObservable)

    internal var log = Logger(PreviewBarViewModel::class)

    fun start(editorViewModel: EditorViewModel) {
        this.editorViewModel = editorViewModel
        initialize {
            // distinctUntilChanged plus filter tracks one view per switch to open. For example,
            // true, true, false, true logs the page editor view twice.
            openObservable.distinctUntilChanged()
                .filter { it }
                .observeOn(ioScheduler)
                .subscribe {
                    trackPageEditorView()
                }
                .addTo(this)

            editorViewModel.mobileFocusedEditingObservable
                .observeOn(mainScheduler)
                .subscribe { itemType: TemplateItemType ->

                    if (itemType == TemplateItemType.BLOG) {
                        // Closes the current preview content before routing to the blog post
                        // editor for the same collection and item.
                        previewRouter.forCurrentContent(ContentMode.Close)
                        content?.let { current ->
                            route { startBlogEditorPostScreen(current.collectionId, current.itemId) }
                        }
                    }
                }
                .addTo(this)

            editorViewModel.mobileFocusedEditRequestObservable
                .observeOn(mainScheduler)
                .subscribe { itemType: TemplateItemType ->

                    if (itemType == TemplateItemType.BLOG) {
                        content?.let { current ->
                            if (featureClient.valueForFeature(Features.SUNSET_LEGACY_BLOGGER_ENABLED, Boolean::class, false)) {
                                route { startBlogEditorPostScreen(current.collectionId, current.itemId) }
                            } else {
                                route {
                                    showBlogEditorOptDialog(current.collectionId, current.itemId) {
                                        editorViewModel.onModeChangeRequested(ContentMode.EditIgnoreFocused)
                                    }
                                }
                            }
                        }
                    }
                }
                .addTo(this)

            editorViewModel.editModeObservable
                .observeOn(mainScheduler)
                .subscribe {
                    // Entering edit mode forces the bar open and locks it. Leaving edit mode only
                    // unlocks it and leaves it open.
                    if (it && isOpen != true) {
                        isOpen = true
                    }
                    isLocked = it
                }
                .addTo(this)

            editorViewModel.previewToggleObservable
                .observeOn(mainScheduler)
                .subscribe {
                    // The toggle sets the open state directly, whatever the lock state.
                    isOpen = it
                }
                .addTo(this)

            // In RxJava an error ends the stream, so after a logged failure no further preview
            // requests are handled.
            previewRouter.observe()
                .observeOn(mainScheduler)
                .subscribe(
                    { onContentChanged(it) },
                    { log.error("Failed to receive preview request", it) }
                )
                .addTo(this)
        }
    }

    fun closePreview() {
        isOpen = false
    }

    private fun trackPageEditorView() {
        eventLogger.view("pageEditor")
    }

    /**
     * Logs the content type only when the bar is open and content exists.
     */
    private fun logIsOpenEvent() {
        if (isOpen == true) {
            content?.let {
                productEventLogger.pageEditor().onView(it.type)
            }
        }
    }

    /**
     * Forwards the mode to the editor first. The bar then stays open for every mode except Close.
     */
    private fun onNewMode(mode: ContentMode) {
        editorViewModel?.onModeChangeRequested(mode)
        isOpen = mode != ContentMode.Close
        logIsOpenEvent()
    }

    /**
     * The parameter shadows the property, which is why the assignment uses this.isOpen.
     */
    private fun onNewContent(previewContent: PreviewContent.New, isOpen: Boolean) {
        content = previewContent.toContentRenderable()
        this.isOpen = isOpen
        logIsOpenEvent()
    }

    private fun onContentChanged(previewContent: PreviewContent) {
        when (previewContent) {
            is PreviewContent.Current -> {
                onNewMode(previewContent.mode)
            }
            is PreviewContent.New -> {
                // For product pages the store-manager flag is read on the IO scheduler and handled
                // on main. The bar opens only when that flag is false, and every such request adds
                // a new subscription.
                if (previewContent.isProductPage()) {
                    productPagesFeatureFlag.isEnabledStoreManager
                        .observeOn(mainScheduler)
                        .subscribeOn(ioScheduler)
                        .subscribe(
                            { onNewContent(previewContent, !it) },
                            { log.error(it.localizedMessage, it) }
                        )
                        .addTo(this)
                } else {
                    // Other content opens if it already has an itemId, is a demo preview, or its
                    // type has no manager. For example, a new item in a collection that has a
                    // manager stays closed.
                    onNewContent(previewContent, previewContent.isExistingContent || previewContent.isDemoContent || !previewContent.hasManager)
                }
            }
        }
    }

    private fun PreviewContent.New.toContentRenderable() =
        ContentRenderable(type, collectionId, itemId, mode)

    private val PreviewContent.New.isExistingContent
        get() = itemId != null

    /**
     * Only Preview mode carries isDemo, so every other mode counts as not demo.
     */
    private val PreviewContent.New.isDemoContent
        get() = (mode as? ContentMode.Preview)?.isDemo ?: false

    private val PreviewContent.New.hasManager
        get() = contentCapabilities.collectionHasManager(type)

    /**
     * Lets the editor handle the press first. If it does not, an open bar is closed and the press
     * is consumed. In the last branch editorHandledIt is always false.
     */
    override fun onBackPressed(): Boolean {
        val editorHandledIt = editorViewModel?.onBackPressed() ?: false
        return when {
            editorHandledIt -> true
            isOpen == true -> {
                isOpen = false
                true
            }
            else -> editorHandledIt
        }
    }

    /**
     * Out-of-range offsets are clamped with a warning. For example, 1.2 becomes 1.0 and opens the
     * bar, while -0.3 becomes 0.0 and closes it.
     */
    fun onPreviewSlide(slideOffset: Float) {
        var offset = slideOffset

        if (offset !in PREVIEW_CLOSED_BOUND..PREVIEW_OPEN_BOUND) {
            val roundedOffset = offset.coerceIn(PREVIEW_CLOSED_BOUND, PREVIEW_OPEN_BOUND)
            log.warn("Slide offset must be between 0.0 and 1.0. Rounding from $offset to $roundedOffset.")
            offset = roundedOffset
        }

        // Uses exact float equality, so only the two bounds change isOpen. A value such as 0.5
        // leaves it unchanged.
        when (offset) {
            PREVIEW_CLOSED_BOUND -> {
                isOpen = false
            }
            PREVIEW_OPEN_BOUND -> {
                isOpen = true
            }
            else -> {
                // Just allow the middle values
            }
        }

        // The editor always receives the clamped offset.
        editorViewModel?.onPreviewSlide(offset)
    }

    override fun onCleared() {
        super.onCleared()

        // Drops the editor reference so later back presses and slides skip it.
        editorViewModel = null
    }

    companion object {
        /**
         * The slide offset range, with 0 meaning fully closed and 1 meaning fully open.
         */
        private const val PREVIEW_CLOSED_BOUND = 0.0f
        private const val PREVIEW_OPEN_BOUND = 1.0f
    }
}
