/*
 * Hosts a page editor built from a WebView and two bottom sheets, one holding a block menu and one
 * holding block-editing forms. Each new view builds an editor bridge over the WebView and hands it
 * to three activity-scoped view models, then resolves both sheets from their CoordinatorLayout
 * behaviors. The fragment subscribes to those view models' observables and renders what they emit,
 * while toolbar, back, drag and picker-result events flow back to them. The steps in onViewCreated
 * depend on their order: the bridge and the sheets must exist before the observers that use them
 * are registered.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.DragEvent
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.media.picker.module.MediaPickerModule.Companion.extractResult
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems
import com.lorroza.android.renderables.SnackbarRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.conversion.toFormConfiguration
import com.lorroza.android.squarespaceapp.databinding.FragmentEditorBinding
import com.lorroza.android.squarespaceapp.extensions.configure
import com.lorroza.android.squarespaceapp.extensions.name
import com.lorroza.android.squarespaceapp.extensions.renderAlert
import com.lorroza.android.squarespaceapp.ui.activities.MainNavigationActivity
import com.lorroza.android.squarespaceapp.ui.adapters.BlockMenuAdapter
import com.lorroza.android.squarespaceapp.ui.animation.animateProgress
import com.lorroza.android.squarespaceapp.ui.behavior.ThemedBottomSheetBehavior
import com.lorroza.android.squarespaceapp.ui.reactviews.FormReactView
import com.lorroza.android.squarespaceapp.ui.renderables.EditorToolbarOverrideButtonRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.TitleRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.ui.webview.EditorBridge
import com.lorroza.android.squarespaceapp.ui.webview.EditorBridgeFactory
import com.lorroza.android.squarespaceapp.ui.webview.SyncEditorBridge
import com.lorroza.android.squarespaceapp.util.DialogProvider
import com.lorroza.android.squarespaceapp.util.GenericErrorDialogFactory
import com.lorroza.android.squarespaceapp.viewmodel.ContentRenderable
import com.lorroza.android.squarespaceapp.viewmodel.RteViewModel
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorSheetViewModel
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorToolbarMode
import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorViewModel
import com.lorroza.android.tracking.Trackable
import com.lorroza.android.ui.dialogs.StyledProgressDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlin.math.min

/**
 * True only in the fully expanded state; collapsed, dragging, settling and hidden all count as not
 * open.
 */
private val BottomSheetBehavior<*>.isOpen get() = state == BottomSheetBehavior.STATE_EXPANDED

/**
 * Both branches write the state only when it differs, so repeating the current flag sets nothing.
 */
internal fun BottomSheetBehavior<*>.setOpen(isOpen: Boolean) =
    if (isOpen) open() else dismiss()

private fun BottomSheetBehavior<*>.dismiss() {
    if (state != BottomSheetBehavior.STATE_HIDDEN) state = BottomSheetBehavior.STATE_HIDDEN
}

// Opening shows the sheet collapsed, not expanded
private fun BottomSheetBehavior<*>.open() {
    if (state != BottomSheetBehavior.STATE_COLLAPSED) state = BottomSheetBehavior.STATE_COLLAPSED
}

/**
 * setBottomSheetCallback replaces any callback registered earlier through it. The callback fires
 * on every entry into STATE_HIDDEN, whether a swipe or dismiss() caused it, so hides requested by
 * the view models are reported back to them too.
 */
internal fun BottomSheetBehavior<*>.setOnDismissListener(callback: () -> Unit) {
    setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) callback()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })
}

@AndroidEntryPoint(BaseFragment::class)
class EditorFragment : Hilt_EditorFragment<Router>(), OnBackPressedDelegate, Trackable {

    /**
     * Binds the fragment's current view through FragmentEditorBinding.bind; the handler classes in
     * this package also reach views through this property.
     */
    internal val binding by viewBinding(FragmentEditorBinding::bind)

    @Inject lateinit var editorBridgeFactory: EditorBridgeFactory
    @Inject lateinit var featureClient: FeatureClient
    @Inject lateinit var syncEditorBridge: SyncEditorBridge

    internal lateinit var blockMenuAdapter: BlockMenuAdapter

    private var formReactView: FormReactView? = null
    private var snackbar: Snackbar? = null
    internal var log = Logger(EditorFragment::class)
    override val trackingName = "pageEditor"

    companion object {
        /**
         * Progress is multiplied by this to get the bar's alpha, so the bar is fully opaque from
         * 10% loaded onward.
         */
        private const val PROGRESS_ALPHA_MULTIPLIER = 10f
        private const val PROGRESS_ALPHA_OPAQUE = 1f
        /**
         * A negative direction for canScrollVertically asks whether the list can still scroll back
         * toward its top.
         */
        private const val SCROLL_DIRECTION_UP = -1

        val TAG = EditorFragment::class.name

        fun newInstance() = EditorFragment()
    }

    /**
     * Built in onViewCreated for each new view, so it always holds the current WebView.
     */
    private lateinit var editorBridge: EditorBridge

    /**
     * Reads binding, so it can only run once the view exists. The three view models are first
     * touched here, and they come from the activity's store.
     */
    private fun createEditorBridge(): EditorBridge =
        editorBridgeFactory.create(binding.editorWebView, editorViewModel, editorSheetViewModel, rteViewModel)

    /**
     * These are shared through the activity's view model store, so they outlive both this view and
     * the fragment.
     */
    private val editorViewModel: EditorViewModel by activityViewModels()
    private val editorSheetViewModel: EditorSheetViewModel by activityViewModels()
    private val rteViewModel: RteViewModel by activityViewModels()

    /**
     * The dialog cannot be dismissed by a back press or an outside touch. It stays up until code
     * clears visible, as the blockProgressObservable handler does.
     */
    internal val progressDialog = DialogProvider {
        StyledProgressDialog(requireContext(), R.style.StyledProgressTranslucentNoText)
            .apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
    }

    /**
     * Throws IllegalArgumentException unless the view is a direct CoordinatorLayout child with a
     * ThemedBottomSheetBehavior. It is resolved and configured for each new view.
     */
    internal lateinit var blockEditorSheet: ThemedBottomSheetBehavior<*>
        private set

    /**
     * Finds the sheet behavior on the form container. Its CoordinatorLayout params must carry a
     * ThemedBottomSheetBehavior, which gets the BlockEditor style before it is returned.
     */
    private fun resolveBlockEditorSheet(): ThemedBottomSheetBehavior<*> {
        val view = binding.navigationController
        val params = view.layoutParams as? CoordinatorLayout.LayoutParams
            ?: throw IllegalArgumentException("The view is not a child of ${CoordinatorLayout::class.name}")
        val behavior = params.behavior as? ThemedBottomSheetBehavior<*>
            ?: throw IllegalArgumentException(
                "The view is not associated with ${ThemedBottomSheetBehavior::class.name}"
            )
        behavior.configure(view, R.style.BlockEditor)
        return behavior
    }

    /**
     * Resolved in the same way as blockEditorSheet, but from the block menu layout, and rebuilt
     * for each new view.
     */
    private lateinit var blockMenuSheet: ThemedBottomSheetBehavior<*>

    private fun resolveBlockMenuSheet(): ThemedBottomSheetBehavior<*> {
        val view = binding.blockMenuLayout
        val params = view.layoutParams as? CoordinatorLayout.LayoutParams
            ?: throw IllegalArgumentException("The view is not a child of ${CoordinatorLayout::class.name}")
        val behavior = params.behavior as? ThemedBottomSheetBehavior<*>
            ?: throw IllegalArgumentException(
                "The view is not associated with ${ThemedBottomSheetBehavior::class.name}"
            )
        behavior.configure(view, R.style.BlockEditor)
        return behavior
    }

    /**
     * Shared by the preview, edit and override toolbars.
     */
    private val menuItemClickListener = Toolbar.OnMenuItemClickListener { item ->
        binding.parentLayout.requestFocus()
        // Both view models receive the press; it counts as handled if either of them consumes it.
        listOf(
            editorViewModel.onMenuItemPressed(item.itemId),
            editorSheetViewModel.onMenuItemPressed(item.itemId)
        ).any { it }
    }

    /**
     * Fixed at first read. renderPreviewToolbarMenu and PreviewToolbarLayoutListener read it only
     * inside layout callbacks, once the toolbar has a measured width.
     */
    internal val previewToolbarMenuWidth by lazy {
        binding.toolbarLayout.toolbarPreview.width.toFloat()
    }

    /**
     * Only hands the content to the shared editor view model; anything visible results from its
     * observables once registerViews has subscribed.
     */
    fun loadContent(contentRenderable: ContentRenderable) {
        editorViewModel.start(contentRenderable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment rather than per view, so the adapter and its long-click hook
        // survive view recreation; onViewCreated reattaches it to each new list.
        blockMenuAdapter = BlockMenuAdapter(
            resources,
            ::onBlockLongClick
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_editor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy lets the lifecycle observer capture this view's binding instead of
        // reading the property again later.
        val binding = binding
        // Registered on the view lifecycle, so the observer goes away with this view and a
        // recreated view registers its own.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                binding.editorWebView.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                binding.editorWebView.onPause()
            }
        })
        // The bridge and both sheets must exist before the view models receive the bridge and
        // before registerViews subscribes handlers that touch them.
        editorBridge = createEditorBridge()
        blockEditorSheet = resolveBlockEditorSheet()
        blockMenuSheet = resolveBlockMenuSheet()
        // The view models outlive the view, so each new view replaces their editor with a bridge
        // bound to the new WebView.
        rteViewModel.editor = editorBridge
        editorViewModel.editor = editorBridge
        editorSheetViewModel.editor = editorBridge
        binding.blockMenuRecyclerView.apply {
            adapter = blockMenuAdapter
        }
        // The editor view model handles the WebView's request interception, loading events and
        // media selection, and syncEditorBridge is exposed to page scripts under a fixed name.
        binding.editorWebView.apply {
            requestInterceptor = editorViewModel
            loadingEventHooks = editorViewModel
            mediaSelectionCallback = editorViewModel
            addJavascriptInterface(syncEditorBridge, "SQUARESPACE_APP_ENV")
        }
        binding.rteToolbar.apply {
            messages = rteViewModel
        }

        setUpToolbars()
        // Tells both sheet-related view models that the block editor closed, for any hide of the
        // sheet.
        blockEditorSheet.setOnDismissListener {
            editorSheetViewModel.onBlockEditorDismissed()
            editorViewModel.onBlockEditorDismissed()
        }
        blockMenuSheet.setOnDismissListener {
            editorSheetViewModel.onBlockMenuDismissed()
        }
        registerViews()
        toggleBlockMenuToolbarElevation()
    }

    override fun onStop() {
        super.onStop()
        editorViewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to view-bound objects. The lateinit sheets and bridge are not cleared
        // here; the next onViewCreated overwrites them.
        formReactView = null
        snackbar = null
    }

    /** The image picker's answer to the page's file chooser, which the main screen hands on to its fragments. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the image picker request is handled; other request codes return after super.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != MainNavigationActivity.IMAGE_PICKER_REQUEST) return
        // Counts as a selection only with RESULT_OK and images that could be extracted. A cancel,
        // any other result code or missing data is reported as a cancellation, so every result for
        // this request reaches the view model one way or the other.
        val images = data.extractResult()
        if (resultCode == Activity.RESULT_OK && images != null) {
            editorViewModel.onMediaSelected(images)
        } else {
            editorViewModel.onMediaSelectionCancelled()
        }
    }

    /**
     * Menu items on all three toolbars go through the shared listener. The preview toolbar's
     * navigation icon toggles preview mode and a tap on its body reports a toolbar press. The edit
     * toolbar's navigation icon counts as Done for the editor view model first, then the sheet
     * view model.
     */
    private fun setUpToolbars() {
        binding.toolbarLayout.toolbarPreview.apply {
            setOnMenuItemClickListener(menuItemClickListener)
        }
        binding.toolbarLayout.toolbarEdit.apply {
            setOnMenuItemClickListener(menuItemClickListener)
        }
        binding.toolbarLayout.toolbarPreview.setNavigationOnClickListener {
            editorViewModel.onPreviewTogglePressed()
        }
        binding.toolbarLayout.toolbarPreview.setOnClickListener {
            editorViewModel.onToolbarPressed()
        }
        binding.toolbarLayout.toolbarEdit.setNavigationOnClickListener {
            editorViewModel.onDonePressed()
            editorSheetViewModel.onDonePressed()
        }

        binding.toolbarLayout.toolbarPreview.apply {
            setOnMenuItemClickListener(menuItemClickListener)
        }

        binding.toolbarLayout.toolbarEdit.apply {
            setOnMenuItemClickListener(menuItemClickListener)
        }

        binding.toolbarLayout.toolbarEditOverride.apply {
            setOnMenuItemClickListener(menuItemClickListener)
        }

        binding.toolbarLayout.toolbarPreview.setNavigationOnClickListener {
            editorViewModel.onPreviewTogglePressed()
        }

        binding.toolbarLayout.toolbarPreview.setOnClickListener {
            editorViewModel.onToolbarPressed()
        }
    }

    /**
     * Each bind block registers its observers, then start begins delivery; the last one passes the
     * rich-text toolbar's uuid string to start.
     */
    private fun registerViews() {
        bind(editorSheetViewModel) {
            register(blockMenuVisibilityObservable) { onBlockMenuVisibilityChanged(it) }
            register(blockRenderablesObservable) { blockMenuAdapter.submitList(it) }
            // blockEditorSheet is driven by this observable and by the editor view model's
            // formVisibilityObservable, and whichever emits last decides its state.
            register(blockEditorVisibilityObservable) { blockEditorSheet.setOpen(it) }
            register(rootFormObservable) { renderForm(it) }
            register(performHapticFeedbackObservable) { performHapticFeedback() }
            register(formEventObservable) { onFormEvent(it) }
        }.start()

        bind(editorViewModel) {
            // Duplicate values are filtered, so an unchanged progress does not restart the bar
            // animation.
            register(progressObservable.distinctUntilChanged()) {
                renderProgress(it)
                renderProgressOpacity(it)
            }
            register(progressVisibilityObservable) { binding.toolbarLayout.webViewProgressBar.isVisible = it }
            register(blockProgressObservable) { progressDialog.visible = it }
            register(webContainerVisibilityObservable) { binding.webviewContainer.isVisible = it }
            register(webViewVisibilityObservable) { binding.editorWebView.isVisible = it }
            register(webViewFailureVisibilityObservable) { binding.failedView.genericError.isVisible = it }
            register(performHapticFeedbackObservable) { performHapticFeedback() }
            register(formVisibilityObservable) { blockEditorSheet.setOpen(it) }
            register(urlObservable) { binding.editorWebView.loadUrl(it) }
            register(hintObservable) { renderHint(it) }
            // The sheet's slide offset drives two things: the rich-text toolbar is initialized
            // once the offset is above 0, and the preview menu slides with it.
            register(slideOffsetObservable) {
                initializeRte(it)
                renderPreviewToolbarMenu(it)
            }
            register(toolbarModeObservable) { renderToolbarMode(it) }
            register(toolbarEnabledObservable) { binding.toolbarLayout.toolbarPreview.isEnabled = it }
            register(titleObservable) { renderTitle(it) }
            register(menuItemsObservable) { renderMenuItems(it) }
            register(editorToolbarOverrideNavButtonObservable) { renderToolbarOverrideNavButton(it) }
            register(editorToolbarOverrideMenuButtonObservable) { renderToolbarOverrideMenuButtons(it) }
            register(alertObservable) { renderAlert(it) }
            register(errorObservable) { renderError(it) }
        }.start()

        bind(rteViewModel) {
            register(visibilityObservable) { renderRteToolbar(it) }
        }.start(binding.rteToolbar.uuid.toString())
    }

    /**
     * Replaces the override toolbar's navigation icon and click action with those of the latest
     * renderable.
     */
    internal fun renderToolbarOverrideNavButton(button: EditorToolbarOverrideButtonRenderable): Unit = with(binding.toolbarLayout.toolbarEditOverride) {
        setNavigationIcon(button.icon)
        setNavigationOnClickListener { button.onClick() }
    }

    /**
     * Rebuilds the override menu from scratch on each emission, clearing it first so items don't
     * pile up. It then adds one always-visible item per renderable, and each click is reported as
     * consumed.
     */
    internal fun renderToolbarOverrideMenuButtons(buttons: List<EditorToolbarOverrideButtonRenderable>) : Unit = with(binding.toolbarLayout.toolbarEditOverride) {
        menu.clear()
        buttons.forEach { renderable ->
            menu.add(renderable.buttonText).apply {
                setIcon(renderable.icon)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener {
                    renderable.onClick()
                    true
                }
            }}
    }

    /**
     * canScrollVertically(-1) is true exactly when the list is scrolled away from its top, so the
     * toolbar is raised only then. It is checked only after a scroll event, so the toolbar keeps
     * its layout elevation until the first scroll.
     */
    private fun toggleBlockMenuToolbarElevation() {
        val toolbarElevationInPx = resources.getDimension(R.dimen.elevation_app_bar_raised)
        binding.blockMenuRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val canScrollVertically = binding.blockMenuRecyclerView.canScrollVertically(SCROLL_DIRECTION_UP)
                binding.blockMenuToolbar.elevation = if (canScrollVertically) toolbarElevationInPx else 0f
            }
        })
    }

    /**
     * Runs on each emitted offset; for example, 0.3 and 1 both call initialize, while 0 does not.
     */
    internal fun initializeRte(offset: Float) {
        if (offset > 0f) {
            binding.rteToolbar.initialize()
        }
    }

    internal fun renderRteToolbar(isVisible: Boolean) {
        binding.rteToolbar.isVisible = isVisible

        // Pads the web content by the toolbar's height while the toolbar is shown so nothing hides
        // behind it (its height is known once it is laid out), and by 0 when it is hidden.
        if (isVisible) {
            binding.rteToolbar.doOnLayout { binding.webviewContainer.setPadding(0, 0, 0, it.height) }
        } else {
            binding.webviewContainer.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Fades the progress bar in as the page loads; it is fully opaque once the progress
     * reaches 1 / [PROGRESS_ALPHA_MULTIPLIER].
     */
    internal fun renderProgressOpacity(progress: Float) = with(binding.toolbarLayout.webViewProgressBar) {
        // For example, progress 0.05 gives alpha 0.5, and 0.4 gives 4, which is capped at 1.
        alpha = min(progress * PROGRESS_ALPHA_MULTIPLIER, PROGRESS_ALPHA_OPAQUE)
    }

    /**
     * Never animates downward. With max 100, current 60 and progress 0.8, the bar animates from 60
     * to 80. With progress 0.3 it runs from 30 to 30, so the bar simply jumps back to 30.
     */
    internal fun renderProgress(progress: Float) {
        val toProgress = (binding.toolbarLayout.webViewProgressBar.max * progress).toInt()
        val fromProgress = toProgress.coerceAtMost(binding.toolbarLayout.webViewProgressBar.progress)
        binding.toolbarLayout.webViewProgressBar.animateProgress(fromProgress, toProgress).start()
    }

    /**
     * doOnLayout runs at once if the toolbar is already laid out, otherwise after the next layout.
     * With width 120 and offset 0.5 the menu shifts 60px right; offset 1 leaves it in place and
     * offset 0 pushes it a full width out.
     */
    internal fun renderPreviewToolbarMenu(offset: Float) = binding.toolbarLayout.toolbarPreview.doOnLayout {
        // The chevron points up when the sheet is collapsed and down when it is expanded.
        when (offset) {
            0f -> binding.toolbarLayout.toolbarPreview.setNavigationIcon(R.drawable.ic_chevron_up)
            1f -> binding.toolbarLayout.toolbarPreview.setNavigationIcon(R.drawable.ic_chevron_down)
        }
        binding.toolbarLayout.toolbarPreview.menuView?.apply {
            translationX = (previewToolbarMenuWidth * (1 - offset)).coerceIn(0f, previewToolbarMenuWidth)
        }
    }

    /**
     * Replaces whatever the form container holds with a new form view built from the pushed
     * renderable, whose interactions go to the sheet view model. Nothing is rendered if the
     * fragment has no context.
     */
    internal fun renderForm(pushRenderable: FormNavigationRenderable.Push) {
        val context = context ?: return
        val view = FormReactView(context).apply {
            formConfiguration = pushRenderable.formRenderable.toFormConfiguration(context)
            interaction = editorSheetViewModel
        }
        binding.navigationController.clearAllViews()
        binding.navigationController.addView(view)
        // Kept so that onFormEvent can read its uuid; it is cleared in onDestroyView.
        formReactView = view
    }

    /**
     * The preview and edit menus get the same map. The override toolbar's menu is built separately
     * by renderToolbarOverrideMenuButtons.
     */
    internal fun renderMenuItems(items: Map<Int, MenuItemRenderable>) {
        binding.toolbarLayout.toolbarPreview.menu.renderMenuItems(items)
        binding.toolbarLayout.toolbarEdit.menu.renderMenuItems(items)
    }

    /**
     * Sets the same title and subtitle on all three toolbars, so the text does not change when the
     * mode switches.
     */
    internal fun renderTitle(renderable: TitleRenderable) {
        listOf(
            binding.toolbarLayout.toolbarEdit,
            binding.toolbarLayout.toolbarPreview,
            binding.toolbarLayout.toolbarEditOverride
        ).forEach { toolbar ->
            toolbar.title = renderable.title
            toolbar.subtitle = renderable.subtitle
        }
    }

    /**
     * Back is offered to handlers in priority order, and the first one to consume it ends the
     * chain. The order is the form navigation stack, then the sheet view model, then the editor
     * view model; false leaves the press to the host.
     */
    override fun onBackPressed(): Boolean {
        return when {
            binding.navigationController.onBackPressed() -> true
            editorSheetViewModel.onBackPressed() -> true
            editorViewModel.onBackPressed() -> true
            else -> false
        }
    }

    /**
     * At most one snackbar is tracked. A shown one is dismissed first, so a hint marked not
     * visible just clears the current snackbar.
     */
    internal fun renderHint(hint: SnackbarRenderable) {
        val currentSnackbar = snackbar
        if (currentSnackbar != null && currentSnackbar.isShown) {
            currentSnackbar.dismiss()
        }

        if (hint.isVisible) {
            val message = hint.message.resolve(binding.webviewContainer.context)
            val newSnackbar = Snackbar.make(
                /* view = */ binding.webviewContainer,
                /* text = */ message,
                /* duration = */ hint.duration
            ).also { it.show() }

            snackbar = newSnackbar
        }
    }

    /**
     * Each toolbar is visible only in its matching mode. Any mode other than EDIT also empties the
     * form container.
     */
    internal fun renderToolbarMode(editorToolbarMode: EditorToolbarMode) {
        binding.toolbarLayout.toolbarEdit.isVisible = editorToolbarMode == EditorToolbarMode.EDIT
        binding.toolbarLayout.toolbarPreview.isVisible = editorToolbarMode == EditorToolbarMode.PREVIEW
        binding.toolbarLayout.toolbarEditOverride.isVisible = editorToolbarMode == EditorToolbarMode.EDIT_OVERRIDE
        if (editorToolbarMode != EditorToolbarMode.EDIT) {
            binding.navigationController.clearAllViews()
        }
    }

    /**
     * The error is logged even when the fragment is detached; the dialog is shown only while a
     * context exists.
     */
    internal fun renderError(throwable: Throwable) {
        log.error("Displaying generic error.", throwable)
        val context = context ?: return
        GenericErrorDialogFactory(context, throwable).build().show()
    }

    /**
     * FLAG_IGNORE_VIEW_SETTING plays the feedback even if the view has haptics turned off. Nothing
     * happens when there is no view.
     */
    internal fun performHapticFeedback() {
        view?.performHapticFeedback(
            /* feedbackConstant = */ HapticFeedbackConstants.LONG_PRESS,
            /* flags = */ HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
        )
    }

    /**
     * Opening the menu scrolls its list back to the top and clears any form in the editor
     * container; closing only hides the sheet.
     */
    internal fun onBlockMenuVisibilityChanged(isBlockMenuVisible: Boolean) {
        blockMenuSheet.setOpen(isBlockMenuVisible)
        if (isBlockMenuVisible) {
            binding.blockMenuRecyclerView.scrollToPosition(0)
            binding.navigationController.clearAllViews()
        }
    }

    /**
     * The callback receives the current form view's uuid as a string, and it is not called if no
     * form has been rendered since the view was created.
     */
    internal fun onFormEvent(callback: (uuid: String) -> Unit) {
        formReactView?.let {
            callback.invoke(it.uuid.toString())
        }
    }

    /**
     * Starts a platform drag with a shadow of the pressed block and no clip data. It then sets a
     * new drag listener on the WebView, so drag events there carry this block type. Returning true
     * consumes the long click.
     */
    internal fun onBlockLongClick(view: View, blockType: String): Boolean {
        ViewCompat.startDragAndDrop(view, null, View.DragShadowBuilder(view), null, 0)
        binding.editorWebView.setOnDragListener(BlockDragListener(blockType))
        return true
    }

    /**
     * Each listener holds its own random session id, so every long press starts a separate drag
     * session. Each event's action and coordinates go to the sheet view model, and its answer is
     * returned to the platform.
     */
    inner class BlockDragListener(private val blockType: String) :
        View.OnDragListener {

        private val dragSessionId: String = UUID.randomUUID().toString()

        override fun onDrag(view: View, event: DragEvent): Boolean {
            return editorSheetViewModel.handleDragAction(dragSessionId, blockType, event.action, event.x, event.y)
        }
    }
}
