/*
 * Renders a blog post editor and forwards user input, such as title edits, block selection,
 * toolbar buttons, menu items, pickers and back presses, as actions to two view models: one for
 * the post and one for the AI writer. It redraws from their state and effect streams while the
 * view is started. onViewCreated wires the recycler views and observers before it dispatches the
 * load action, so the first state emission is rendered. Cursor positions from the post state
 * travel through a channel back into scroll adjustments. Keyboard and toolbar layout listeners are
 * attached only between onResume and onPause. Scheduling runs through the date picker, then the
 * time picker, with the chosen date held in a field between the two callbacks.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import com.skydoves.balloon.Balloon
import com.lorroza.android.core.fragment.FragmentDelegates.optionalArgument
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.core.ui.dialog.DatePickerFragment
import com.lorroza.android.core.ui.dialog.TimePickerFragment
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.lifecycle.repeatOnLifecycleStarted
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.resourcesresolver.ColorResolver
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.FragmentBlogEditorBinding
import com.lorroza.android.squarespaceapp.extensions.renderAlert
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.ui.webview.WebViewRteBridgeFactory
import com.lorroza.android.squarespaceapp.util.DateTimeFormatter
import com.lorroza.android.ui.toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlin.properties.Delegates
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.LocalTime

private const val ARG_BLOG_ID = "arg_blogEditor_blogId"
private const val ARG_POST_ID = "arg_blogEditor_postId"
private const val ARG_IS_WIP = "arg_blogEditor_isWip"
private const val TEXT_CURSOR_POSITION_DEBOUNCE = 100L

@AndroidEntryPoint(Fragment::class)
class BlogEditorFragment : Hilt_BlogEditorFragment(),
    DatePickerFragment.DatePickerFragmentCallback,
    TimePickerFragment.TimePickerFragmentCallback {

    companion object {

        /**
         * The activity uses this tag to find an already restored editor after re-creation.
         */
        val TAG: String = BlogEditorFragment::class.java.simpleName

        /**
         * Prepares a new instance of [BlogEditorFragment].
         *
         * [postId] can only be provided together with [blogId].
         */
        fun create(blogId: String?, postId: String?, isWip: Boolean = false) =
            BlogEditorFragment().apply {
                // The allowed argument pairs are both null, blogId only, or both set; for example
                // create(null, "p1") throws IllegalArgumentException before any argument is
                // stored.
                require(!(postId != null && blogId == null)) {
                    "postId cannot be provided without blogId"
                }
                putArgument(ARG_BLOG_ID, blogId)
                putArgument(ARG_POST_ID, postId)
                putArgument(ARG_IS_WIP, isWip)
            }
    }

    @Inject
    lateinit var blogEditorSettings: BlogEditorSettings

    @Inject
    lateinit var colorResolver: ColorResolver

    @Inject
    lateinit var dateTimeFormatter: DateTimeFormatter

    @Inject
    lateinit var featureClient: FeatureClient

    @Inject
    lateinit var webViewRteBridgeFactory: WebViewRteBridgeFactory

    private lateinit var blogPostBlockAdapter: BlogPostBlockAdapter

    internal val binding by viewBinding(FragmentBlogEditorBinding::bind)

    internal val blogEditorPostViewModel: BlogEditorPostViewModel by viewModels()

    internal val blogAiWriterViewModel: BlogAiWriterViewModel by viewModels()

    private var aiWriterTooltip: Balloon? = null

    /**
     * Created with the fragment, so the same adapter instance survives view re-creation; each tap
     * sends the prompt text together with the chosen command.
     */
    private val aiWriterToolbarAdapter = BlogPostAiWriterToolbarAdapter { command, promptText ->
        blogAiWriterViewModel.dispatchAction(BlogAiWriterAction.SelectAiSuggestion(promptText, command))
    }

    /**
     * Computed on first read as the window Y of the block toolbar's top edge, then cached for the
     * rest of this fragment instance; later layout changes are not picked up.
     */
    private val aiWriterToolbarTopLocation: Int by lazy {
        IntArray(2).let {
            binding.blockToolbar.getLocationInWindow(it)
            return@lazy it[1]
        }
    }

    /**
     * Only onTextChanged reports, sending the range of new characters; typing one character at
     * index 4 sends start 4 and end 5.
     */
    private val aiPromptTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(editable: Editable) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            blogAiWriterViewModel.dispatchAction(BlogAiWriterAction.PromptTextChanged(s.toString(), start, start + count))
        }
    }

    /**
     * This is the overlap between the scroll view's bottom and the toolbar's top, and it is also
     * cached after the first read. Example: a scroll view with window top 200 and height 1000 ends
     * at 1200; with the toolbar at 1100 the margin is 100, and with the toolbar at 1300 it is 0.
     */
    internal val scrollViewBottomMargin: Int by lazy {
        IntArray(2).let {
            binding.scrollView.getLocationInWindow(it)
            val scrollViewBottom = it[1] + binding.scrollView.height
            return@lazy if (aiWriterToolbarTopLocation < scrollViewBottom) {
                scrollViewBottom - aiWriterToolbarTopLocation
            } else {
                0
            }
        }
    }

    // Keeps the scroll view clear of the AI writer toolbar while it is shown.
    private var isAiWriterToolbarVisible by Delegates.observable(false) { _, _, isVisible ->
        updateScrollViewBottomMargin(if (isVisible) scrollViewBottomMargin else 0)
    }

    /**
     * A default Channel is rendezvous, so each send suspends until the collector in
     * observeTextCursorPosition takes the value; receiveAsFlow hands each value to one collector
     * only.
     */
    internal val textCursorPositionChannel = Channel<Pair<BlockId, Float>>()
    internal val textCursorPositionFlow = textCursorPositionChannel.receiveAsFlow()

    /**
     * The callback starts disabled, and renderContentState enables it only while the post is
     * dirty, so a clean post leaves back handling to the default. It disables itself after
     * dispatching, so the next back press goes through.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.DiscardChanges)
            isEnabled = false
        }
    }

    /**
     * Activity result launchers must be registered before the fragment reaches STARTED, hence
     * field initializers; a null Uri means the picker was cancelled and nothing is dispatched.
     */
    private val getImageContent =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            if (it != null) {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.UploadImage(it))
            }
        }
    private val getVideoContent =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            if (it != null) {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.UploadVideo(it))
            }
        }

    private val blogId: String? by optionalArgument(ARG_BLOG_ID)

    private val postId: String? by optionalArgument(ARG_POST_ID)

    /**
     * Defaults to false when the argument is missing.
     */
    private val isWip: Boolean by optionalArgument(ARG_IS_WIP, false)

    /**
     * This is the animator that updateBlocks attaches, separate from the one set during recycler
     * setup.
     */
    private val blockItemAnimator: BlockItemAnimator =
        BlockItemAnimator()

    // Shows the discard changes menu item in red.
    private val styleRed: (MenuItem) -> Unit = {
        val title = getString(R.string.blog_post_discard_changes)
        val color = colorResolver.getColor(R.color.dark_red_500)
        val styledTitle = SpannableString(title)
        styledTitle.setSpan(ForegroundColorSpan(color), 0, title.length, 0)
        it.title = styledTitle
    }

    // Toggles the block toolbar when its layout changes.
    private val blockToolbarLayoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            toggleBlockToolbarVisibility()
        }

    /**
     * Keyboard height is estimated as the root height minus the visible frame height, and the
     * keyboard counts as shown when that height is over a third of the screen and under the scroll
     * view height. Example: root 2400 with visible frame 1400 gives 1000, which is over 800, so
     * the keyboard counts as shown when the scroll view is taller than 1000. The tooltip needs the
     * keyboard, its own shouldShowUp and a visible block toolbar.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        binding.scrollView.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.scrollView.rootView.height
        val keypadHeight = screenHeight - (r.bottom - r.top)
        val isKeyboardShown = keypadHeight > (screenHeight / 3) && keypadHeight < binding.scrollView.height
        val shouldShowAiTooltip = aiWriterTooltip?.shouldShowUp()
        val isBlockToolbarVisible = binding.blockToolbar.visibility == View.VISIBLE

        if (isKeyboardShown && shouldShowAiTooltip == true && isBlockToolbarVisible) {
            // Only attached toolbar children are searched by tag, so a scrolled-off AI writer
            // button is not found and no tooltip appears.
            val aiWriterButton = binding.blockToolbarRecyclerView.children.firstOrNull { it.tag == NonRteButtonType.AI_WRITER.value }
            aiWriterButton?.let { aiWriterTooltip?.showAlignTop(aiWriterButton) }
        }
    }

    /**
     * Assumes the scroll view sits in a FrameLayout, otherwise the cast throws; only the bottom
     * margin is changed, and assigning layoutParams back requests a new layout.
     */
    internal fun updateScrollViewBottomMargin(bottomMargin: Int) {
        val params = (binding.scrollView.layoutParams as FrameLayout.LayoutParams)
        params.setMargins(0, 0, 0, bottomMargin)
        binding.scrollView.layoutParams = params
    }

    /**
     * Sizes come from measured dimensions, so the scrim matches the prompt's height and the
     * loading icon takes the AI icon's width; renderContentState calls this after switching
     * between the editing and loading views.
     */
    private fun adjustAiWriterLoadingStateWidth() {
        val scrimViewParams = binding.aiWriterToolbarPromptScrim.layoutParams
        scrimViewParams.height = binding.aiWriterToolbarPrompt.measuredHeight
        binding.aiWriterToolbarPromptScrim.layoutParams = scrimViewParams

        val loadingIconParams = binding.aiWriterToolbarLoadingIcon.layoutParams
        loadingIconParams.width = binding.aiWriterToolbarIcon.measuredWidth
        binding.aiWriterToolbarLoadingIcon.layoutParams = loadingIconParams
    }

    /**
     * A new layout manager is set on each call, capturing shouldScroll so horizontal scrolling is
     * off when all suggestions fit.
     */
    private fun renderAiWriterRecyclerView(shouldScroll: Boolean) {
        binding.aiWriterToolbarRecyclerView.apply {
            layoutManager = object : LinearLayoutManager(requireContext(), HORIZONTAL, false) {
                override fun canScrollHorizontally() = shouldScroll
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the menu callbacks below would not be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_blog_editor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerViews()
        manageBlogPostTitle()
        observeBlogEditorPost()
        observeAiWriter()
        observeTextCursorPosition()

        // The flag defaults to false when unset; with no tooltip, aiWriterTooltip stays null and
        // the global layout listener never shows one.
        if (featureClient.valueForFeature(Features.AI_WRITER_TOOLTIP_ENABLED, Boolean::class, false)) {
            aiWriterTooltip = this.initAiWriterTooltip(blogEditorPostViewModel)
        }

        // Triggers initial data load.
        if (blogId != null && postId != null && !isWip) {
            // An existing post is loaded only when both ids are present and isWip is false; for
            // example blogId "b", postId "p" and isWip true dispatch CreateBlogPostDraft("b")
            // instead. The delegated properties cannot be smart-cast, hence the !! operators.
            blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.EditBlogPost(blogId = blogId!!, postId = postId!!))
        } else {
            blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.CreateBlogPostDraft(blogId))
        }
    }

    private fun setUpRecyclerViews() {
        setUpBlocksRecyclerView()
        setUpBlockToolbarRecyclerView()
        setUpAiWriterToolbarRecyclerView()
    }

    private fun observeTextCursorPosition() {
        // Collection stops when the view stops and restarts on the next start, so pending cursor
        // sends wait until the view is visible again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                textCursorPositionFlow.collect { (blockId, relativeCursorPosition) ->
                    scrollToRevealTextBlock(blockId, relativeCursorPosition)
                }
            }
        }
    }

    private fun observeBlogEditorPost() {

        // Every state emission redraws the whole screen through one of the three renderers.
        repeatOnLifecycleStarted(blogEditorPostViewModel.state) {

            when (it) {
                is BlogEditorPostState.Content -> renderContentState(it)
                is BlogEditorPostState.Error -> renderErrorState()
                BlogEditorPostState.Loading -> renderLoadingState()
            }
        }

        // Effects are one-off commands; the pickers reuse the launchers registered above, filtered
        // by MIME type.
        repeatOnLifecycleStarted(blogEditorPostViewModel.effect) {

            when (it) {
                is BlogEditorPostEffect.CloseBlogEditor -> requireActivity().finish()
                is BlogEditorPostEffect.BlockAdded -> onBlockAddedOrSelected(it.blockId)
                is BlogEditorPostEffect.ShowAlert -> this.renderAlert(it.alertRenderable)
                BlogEditorPostEffect.ShowImagePicker -> getImageContent.launch("image/*")
                BlogEditorPostEffect.ShowVideoPicker -> getVideoContent.launch("video/*")
                BlogEditorPostEffect.ShowUpdateImageMenu -> showUpdateImageMenu()
                BlogEditorPostEffect.ShowUpdateVideoMenu -> showUpdateVideoMenu()
                BlogEditorPostEffect.ShowAddBlockMenu -> this.renderAddBlockMenu(blogEditorPostViewModel)
                is BlogEditorPostEffect.ShowAiWriter -> showAiWriter(it)
            }
        }

        // Invalidation re-runs onPrepareOptionsMenu, which reads undoRedoState.value; the emitted
        // value itself is not used here.
        repeatOnLifecycleStarted(blogEditorPostViewModel.undoRedoState) {
            // Refreshes option menu undo/redo buttons with the right state.
            activity?.invalidateOptionsMenu()
        }
    }

    /**
     * Throws IllegalArgumentException when the Update Image button is not among the currently
     * attached toolbar children.
     */
    private fun showUpdateImageMenu() {
        // Draw menu right above the Update Image button.
        val buttonView = binding.blockToolbarRecyclerView.children
            .firstOrNull { it.tag == NonRteButtonType.UPDATE_IMAGE.value }
            ?: throw IllegalArgumentException("Unable to find view with tag ${NonRteButtonType.UPDATE_IMAGE.value}.")
        this.showUpdateImageMenu(buttonView, blogEditorPostViewModel)
    }

    /**
     * Same lookup as the image menu, keyed by the Update Video button's tag.
     */
    private fun showUpdateVideoMenu() {
        // Draw menu right above the Update Video button.
        val buttonView = binding.blockToolbarRecyclerView.children
            .firstOrNull { it.tag == NonRteButtonType.UPDATE_VIDEO.value }
            ?: throw IllegalArgumentException("Unable to find view with tag ${NonRteButtonType.UPDATE_VIDEO.value}.")
        this.showUpdateVideoMenu(buttonView, blogEditorPostViewModel)
    }

    private fun observeAiWriter() {
        // Error and Loading leave the AI writer views as they were.
        repeatOnLifecycleStarted(blogAiWriterViewModel.state) {
            when (it) {
                is BlogAiWriterState.Content -> renderContentState(it)
                is BlogAiWriterState.Error -> {}
                BlogAiWriterState.Loading -> {}
            }
        }

        repeatOnLifecycleStarted(blogAiWriterViewModel.effect) {
            when (it) {
                is BlogAiWriterEffect.ShowAlert -> renderAlert(it.alertRenderable)
                is BlogAiWriterEffect.AiResponseText -> {
                    onAiResponseTextReceived(it.text)
                }
            }
        }
    }

    private fun onAiResponseTextReceived(text: String) {
        // The post view model performs the insertion; the AI writer view model only produces the
        // text.
        blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.InsertAiGeneratedText(text))
    }

    private fun showAiWriter(it: BlogEditorPostEffect.ShowAiWriter) {
        // The post view model supplies the selected text and the block and blog ids, and this
        // hands them over to the AI writer view model.
        blogAiWriterViewModel.dispatchAction(
            BlogAiWriterAction.ShowAiWriter(
                it.selectedText,
                it.blockId,
                it.blogId
            )
        )
    }

    private fun setUpAiWriterToolbarRecyclerView() {
        binding.aiWriterToolbarRecyclerView.adapter = aiWriterToolbarAdapter
        // The custom divider drawable replaces the default one only when the resource resolves.
        val dividerItemDecoration = object : DividerItemDecoration(requireContext(), HORIZONTAL) {}
        ContextCompat.getDrawable(requireContext(), R.drawable.ai_writer_button_divider)?.let { drawable ->
            dividerItemDecoration.setDrawable(drawable)
        }
        binding.aiWriterToolbarRecyclerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * This is the look while a request is in flight: the button reads stop, the prompt greys out
     * without a cursor, and the loading icon and scrim cover the AI icon.
     */
    private fun disableAiWriterEditing() {
        binding.aiWriterSubmitButton.apply {
            visibility = View.VISIBLE
            text = resources.getString(R.string.ai_writer_toolbar_stop_button_text)
        }
        binding.aiWriterToolbarPrompt.apply {
            isCursorVisible = false
            setTextColor(colorResolver.getColor(R.color.lightest_gray_300))
        }
        binding.aiWriterToolbarLoadingIcon.visibility = View.VISIBLE
        binding.aiWriterToolbarIcon.visibility = View.GONE
        binding.aiWriterToolbarPromptScrim.visibility = View.VISIBLE
    }

    /**
     * This reverses disableAiWriterEditing, restoring the submit text, cursor, bright text colour
     * and the static icon.
     */
    private fun enableAiWriterEditing() {
        binding.aiWriterSubmitButton.apply {
            visibility = View.VISIBLE
            text = resources.getString(R.string.ai_writer_toolbar_submit_button_text)
        }
        binding.aiWriterToolbarPrompt.apply {
            isCursorVisible = true
            setTextColor(colorResolver.getColor(R.color.lightest_gray_100))
        }

        binding.aiWriterToolbarLoadingIcon.visibility = View.GONE
        binding.aiWriterToolbarIcon.visibility = View.VISIBLE
        binding.aiWriterToolbarPromptScrim.visibility = View.GONE
    }

    private fun onAiWriterPromptFocusChange(selectedBlockId: BlockId?) {
        // With no selected block, the prompt keeps whatever focus listener it had.
        selectedBlockId ?: return
        binding.aiWriterToolbarPrompt.onFocusChangeListener = aiPromptOnFocusChangeListener(selectedBlockId)
    }

    /**
     * Creates a focus listener for the AI writer prompt that mirrors the prompt's focus
     * as the selected state of the text block view with the given block id.
     */
    private val aiPromptOnFocusChangeListener: (BlockId) -> View.OnFocusChangeListener = { blockId ->
        View.OnFocusChangeListener { _, hasFocus ->
            val textBlock = binding.blocksRecyclerView.children
                .filter { view ->
                    view.id == R.id.textBlockView && blockId.value == view.tag
                }.firstOrNull()
            // Only attached text block views are searched, so a recycled-away block is not marked.
            textBlock?.isSelected = hasFocus
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_blog_editor, menu)

        // Undo & redo are only shown when enabled in the blog editor settings.
        val isUndoEnabled = blogEditorSettings.isUndoEnabled
        // Visibility comes from the settings, while the enabled state is set separately in
        // onPrepareOptionsMenu.
        menu.findItem(R.id.opt_undo).isVisible = isUndoEnabled
        menu.findItem(R.id.opt_redo).isVisible = isUndoEnabled
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.showIcons()

        // Locking undo & redo button according to undo stack status.
        menu.findItem(R.id.opt_undo).isEnabled = blogEditorPostViewModel.undoRedoState.value.canUndo
        // Reads the current undo stack state, so the buttons follow every undoRedoState emission
        // through invalidateOptionsMenu.
        menu.findItem(R.id.opt_redo).isEnabled = blogEditorPostViewModel.undoRedoState.value.canRedo

        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Returning true consumes the tap; unknown ids fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.opt_add -> {
            blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.ViewBlockCatalog)
            true
        }
        R.id.opt_redo -> {
            blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.Redo)
            true
        }
        R.id.opt_undo -> {
            blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.Undo)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The fragment is passed as the lifecycle owner, so the callback is removed when the fragment
     * is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Handles back press.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * This runs on every state save, including when the app only goes to the background, not just
     * before re-creation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Cleans up local WIPs when the instance state is saved.
        blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.CleanUpWip)
    }

    /**
     * Adding here and removing in onPause keeps the listeners live only while resumed and avoids
     * registering them twice.
     */
    override fun onResume() {
        super.onResume()
        binding.blockToolbar.addOnLayoutChangeListener(blockToolbarLayoutChangeListener)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onPause() {
        binding.blockToolbar.removeOnLayoutChangeListener(blockToolbarLayoutChangeListener)
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onPause()
    }

    /**
     * Set when the navigation button is tapped for a scheduled post, and passed to the done menus
     * and the time picker as the starting value; it stays null for other post types.
     */
    private var currentScheduleDateTimeMillis: Long? = null
    private var inFlightScheduleDate: LocalDate? = null

    /**
     * This is the first step of scheduling: the date is kept until onTimePicked combines it with a
     * time.
     */
    override fun onDatePicked(date: LocalDate) {
        inFlightScheduleDate = date

        hideDatePicker()
        showTimePicker(currentScheduleDateTimeMillis)
    }

    /**
     * If no date was stored first, nothing is dispatched.
     */
    override fun onTimePicked(time: LocalTime) {
        hideTimePicker()

        // Joda's LocalDate.toDateTime(LocalTime) resolves the result in the default time zone.
        val selectedDateTime = inFlightScheduleDate?.toDateTime(time)
        selectedDateTime?.let {
            val formattedDate = dateTimeFormatter.formatDate(it)
            val bodyText = String.format(resources.getString(R.string.confirm_schedule_body), formattedDate)
            blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.Schedule(bodyText, it))
        }
    }

    /**
     * Steps run in order, and renderAiWriterSubmitButton runs after renderAiWriterSuggestions, so
     * its visibility for the suggestions list is the one that stays. Example: a request in flight
     * with a non-blank prompt leaves the list gone and the stop button visible.
     */
    private fun renderContentState(aiWriter: BlogAiWriterState.Content) {
        renderAiWriterSuggestions(aiWriter)
        if (aiWriter.isRequestInFlight) disableAiWriterEditing() else enableAiWriterEditing()
        adjustAiWriterLoadingStateWidth()
        renderAiWriterPrompt(aiWriter.promptText)
        renderAiWriterSubmitButton(aiWriter)
        renderAiWriterCharCounter(aiWriter)
    }

    private fun renderAiWriterCharCounter(aiWriter: BlogAiWriterState.Content) {
        val charCounter = aiWriter.charCounter
        // The counter is hidden when there is no counter or while a request is in flight.
        binding.aiWriterCharCountText.visibility = if (charCounter != null && !aiWriter.isRequestInFlight) {
            View.VISIBLE
        } else {
            View.GONE
        }

        charCounter ?: return

        binding.aiWriterCharCountText.apply {
            text = charCounter.remainingCharCount.toString()
            setTextColor(colorResolver.getColor(charCounter.color.colorResId))
        }
    }

    /**
     * The same button stops a running request with CloseAiWriter(true) and otherwise submits the
     * EditText's current text rather than the state's promptText.
     */
    private fun handleAiRequestButtonTap(aiWriter: BlogAiWriterState.Content) {
        if (aiWriter.isRequestInFlight) {
            blogAiWriterViewModel.dispatchAction(BlogAiWriterAction.CloseAiWriter(true))
        } else {
            blogAiWriterViewModel.dispatchAction(BlogAiWriterAction.SubmitAiRequest(binding.aiWriterToolbarPrompt.text.toString()))
        }
    }

    private fun renderAiWriterSubmitButton(aiWriter: BlogAiWriterState.Content) {
        val isPromptInputBlank = aiWriter.promptText.isBlank()
        // A typed prompt shows the submit button, a blank prompt shows the suggestions instead.
        binding.aiWriterSubmitButton.apply {
            visibility = if (!isPromptInputBlank) View.VISIBLE else View.GONE
            // Submission is disabled if we have no chars left in the limit counter.
            isEnabled = aiWriter.charCounter.hasAvailableChars
            // The listener is rebound on each render, so a tap acts on the in-flight flag of the
            // last rendered state.
            setOnClickListener {
                handleAiRequestButtonTap(aiWriter)
            }
        }
        binding.aiWriterToolbarRecyclerView.visibility = if (!isPromptInputBlank) View.GONE else View.VISIBLE
    }

    private fun renderAiWriterPrompt(promptText: String) {
        binding.aiWriterToolbarPrompt.apply {
            // The watcher is detached so the programmatic setText does not echo back as a
            // PromptTextChanged action, then it is reattached at the end.
            removeTextChangedListener(aiPromptTextWatcher)
            // The selection is read before setText, which resets it.
            val start = selectionStart
            val end = selectionEnd
            if (promptText.isNotBlank()) {
                setText(promptText)
                // End 0 means the cursor is still at the start, so it jumps to the end; for
                // example with prompt "hello" the selection becomes 5.
                if (end == 0) {
                    // If the cursor wasn't placed yet, move it to the end of the text.
                    setSelection(text.length)
                } else {
                    // Keeping cursor position.
                    setSelection(start, end)
                }
            } else {
                // Clearing the text shows the hint.
                setText(null)
            }
            addTextChangedListener(aiPromptTextWatcher)
        }
    }

    private fun renderAiWriterSuggestions(aiWriter: BlogAiWriterState.Content) {
        // Hiding the recyclerView while a request is in flight.
        binding.aiWriterToolbarRecyclerView.visibility = if (!aiWriter.isRequestInFlight) View.VISIBLE else View.GONE
        // While a request runs, the suggestion items are left untouched.
        if (aiWriter.isRequestInFlight) return

        // The adapter's list is updated first so the measurement below is valid.
        val adapter = (binding.aiWriterToolbarRecyclerView.adapter as BlogPostAiWriterToolbarAdapter)
        // Items are set before the empty check, so an empty suggestion list still clears the
        // adapter.
        adapter.setItems(aiWriter.suggestions)

        if (aiWriter.suggestions.isEmpty()) return

        // Measuring the aiWriterToolbarRecyclerView without size constraints to get the width its content needs.
        binding.aiWriterToolbarRecyclerView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        // An UNSPECIFIED measure gives the full content width; for example 1500 px of suggestions
        // in a 1080 px window turns scrolling on.
        val recyclerViewWidth = binding.aiWriterToolbarRecyclerView.measuredWidth

        val screenWidth = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity()).bounds.width()
        // The suggestions only scroll when they are wider than the window.
        val canRecyclerViewScroll = recyclerViewWidth > screenWidth

        renderAiWriterRecyclerView(canRecyclerViewScroll)
    }

    /**
     * Reached both from the BlockAdded effect and from a block selection in the adapter.
     */
    private fun onBlockAddedOrSelected(blockId: BlockId) {
        // Title field clears focus.
        if (binding.title.isFocused) {
            binding.title.clearFocus()
        }

        deselectBlocksOtherThan(blockId)
    }

    private fun setUpBlocksRecyclerView() {
        binding.blocksRecyclerView.apply {
            // Lets the RecyclerView resize its height according to its content.
            setHasFixedSize(false)
            // updateBlocks later swaps this animator for blockItemAnimator or null.
            itemAnimator = BlockItemAnimator()

            blogPostBlockAdapter = createBlockPostBlockAdapter()
            adapter = blogPostBlockAdapter
        }
    }

    private fun setUpBlockToolbarRecyclerView() {
        binding.blockToolbarRecyclerView.apply {
            layoutManager = object : LinearLayoutManager(requireContext(), HORIZONTAL, false) {}
        }
    }

    private fun manageBlogPostTitle() {
        binding.title.apply {
            // Only edits made while the title has focus are forwarded, so setText from updateTitle
            // does not loop back as ModifyPostTitle.
            doAfterTextChanged { text ->
                if (hasFocus()) {
                    blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.ModifyPostTitle(text.toString()))
                }
            }

            // Gaining focus selects the title in the view model, and losing it hides the keyboard.
            setOnFocusChangeListener { _, hasFocus ->

                if (hasFocus) {
                    blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.SelectPostTitle)
                } else {
                    hideKeyboard()
                }
            }
        }
    }

    private fun createBlockPostBlockAdapter(): BlogPostBlockAdapter {
        // Each callback turns an adapter event into a view model call; text block web views also
        // get an RTE bridge that is registered with the post view model.
        return BlogPostBlockAdapter(
            onTextBlockWebViewInflated = { webView, blockId ->
                val rteContentEditable = webViewRteBridgeFactory.create(
                    webView,
                    blogEditorPostViewModel,
                    blockId.value
                )
                blogEditorPostViewModel.addEditor(rteContentEditable)
            },
            onTextBlockCreateEditor = { blockId ->
                blogEditorPostViewModel.dispatchAction(
                    BlogEditorPostAction.CreateEditor(
                        resources.getString(R.string.blog_post_content_hint),
                        blockId = blockId
                    )
                )
            },
            onTextBlockSetHtml = { html, blockId ->
                blogEditorPostViewModel.dispatchAction(
                    BlogEditorPostAction.SetHtml(
                        html,
                        blockId = blockId
                    )
                )
            },
            onAddImageRequested = {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.ShowImagePicker)
            },
            onAddVideoRequested = {
                blogEditorPostViewModel.dispatchAction(
                    BlogEditorPostAction.ShowVideoPicker
                )
            },
            onRetryImageUploadRequested = {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.UploadImage(it))
            },
            onRetryVideoUploadRequested = {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.UploadVideo(it))
            },
            onReplaceVideoUploadRequest = {
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.ReplaceVideo)
            },
            onTextBlockFocusLost = {
                if (!isAiWriterToolbarVisible) {
                    // The keyboard stays up while the AI writer toolbar is visible.
                    hideKeyboard()
                }
            },
            onBlockSelected = { blockId ->
                onBlockAddedOrSelected(blockId)
                blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.SelectBlock(
                    blockId = blockId
                ))
            }
        )
    }

    /**
     * Shows the content, then applies the title, blocks, toolbars and cursor reveal; back
     * interception is turned on exactly when the post is dirty.
     */
    private fun renderContentState(state: BlogEditorPostState.Content) {
        // Updates view visibility.
        binding.loadingState.visibility = View.GONE
        binding.errorState.visibility = View.GONE
        binding.blogPostContent.visibility = View.VISIBLE

        updateTitle(state.blogPost.title)
        updateBlocks(state.blogPost.blocks)
        updateBlockToolbarState(state)
        updateBlogToolbarState(state.blogPostType, state.blogPostDirtyState)
        revealTextCursorIfNeeded(state)

        onBackPressedCallback.isEnabled = state.blogPostDirtyState
    }

    private fun renderLoadingState() {
        binding.blogPostContent.visibility = View.GONE
        binding.errorState.visibility = View.GONE
        binding.loadingState.visibility = View.VISIBLE
    }

    private fun renderErrorState() {
        binding.loadingState.visibility = View.GONE
        binding.blogPostContent.visibility = View.GONE
        binding.errorState.visibility = View.VISIBLE
    }

    private fun updateBlogToolbarState(blogPostType: PostType, blogPostDirtyState: Boolean) {
        // The toolbar is looked up in the activity's view, not in this fragment's binding.
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)

        // A dirty post shows a check icon that opens a done menu, and a clean post shows a back
        // arrow that closes the editor.
        val icon = when (blogPostDirtyState) {
            true -> R.drawable.ic_check
            false -> R.drawable.ic_arrow_back
        }

        toolbar.apply {
            setNavigationIcon(icon)

            // The listener captures the post type and dirty flag of this render, so it is replaced
            // on every content state.
            setNavigationOnClickListener { view ->
                when (blogPostDirtyState) {
                    true ->
                        when (blogPostType) {
                            PostType.NewDraft ->
                                renderNewDraftPostDoneMenu(view)
                            PostType.ExistingDraft ->
                                renderExistingDraftPostDoneMenu(view)
                            is PostType.Scheduled -> {
                                // Populates the current schedule values of a scheduled blog post.
                                currentScheduleDateTimeMillis = blogPostType.dateTimeMillis
                                // currentScheduleDateTimeMillis is stored first, so the schedule
                                // menu and the time picker start from the post's current schedule.
                                renderSchedulePostDoneMenu(view)
                            }
                            PostType.Published ->
                                renderPublishedPostDoneMenu(view)
                        }
                    false -> requireActivity().finish()
                }
            }
        }
    }

    private fun renderNewDraftPostDoneMenu(view: View) {
        this.renderNewDraftPostDoneMenu(
            view,
            blogEditorPostViewModel,
            currentScheduleDateTimeMillis,
            styleRed
        )
    }

    private fun renderExistingDraftPostDoneMenu(view: View) {
        this.renderExistingDraftPostDoneMenu(
            view,
            blogEditorPostViewModel,
            currentScheduleDateTimeMillis,
            styleRed
        )
    }

    private fun renderSchedulePostDoneMenu(view: View) {
        this.renderSchedulePostDoneMenu(
            view,
            blogEditorPostViewModel,
            currentScheduleDateTimeMillis,
            styleRed
        )
    }

    private fun renderPublishedPostDoneMenu(view: View) {
        this.renderPublishedPostDoneMenu(
            view,
            blogEditorPostViewModel,
            styleRed
        )
    }

    private fun updateTitle(title: String) {
        // Setting only on change avoids resetting the cursor while the user types the title.
        if (title != binding.title.text.toString()) {
            binding.title.setText(title)
        }
    }

    private fun updateBlocks(blocks: List<BlockRenderable>) {
        // Setting an item animator doesn't make sense when the list has no items.
        blogPostBlockAdapter.items.apply {
            // The animator is chosen from the list before the update, so the first load from an
            // empty list runs without animation and does not trigger BlockItemAnimator's scroll.
            val animator = if (this.isNotEmpty()) blockItemAnimator else null
            // The animator is never swapped while one is running.
            if (!(binding.blocksRecyclerView.itemAnimator?.isRunning == true)) {
                binding.blocksRecyclerView.itemAnimator = animator
            }
        }
        blogPostBlockAdapter.setItems(blocks)
    }

    /**
     * Setting isAiWriterToolbarVisible fires its observer on every render, reapplying the scroll
     * margin even when the value did not change.
     */
    private fun updateBlockToolbarState(state: BlogEditorPostState.Content) {
        when (state.blockToolbar) {
            is BlockToolbar.AiWriter -> isAiWriterToolbarVisible = true
            else -> isAiWriterToolbarVisible = false
        }

        // The AI writer toolbar and the block toolbar are mutually exclusive.
        binding.aiWriterToolbar.visibility = if (isAiWriterToolbarVisible) View.VISIBLE else View.GONE
        binding.blockToolbar.visibility = if (!isAiWriterToolbarVisible) View.VISIBLE else View.GONE

        when (state.blockToolbar) {
            is BlockToolbar.AiWriter -> onAiWriterPromptFocusChange(state.selectedBlockId)
            else -> {}
        }

        // If AI Writer is showing, we're done configuring, exit early before we update the adapter
        if (isAiWriterToolbarVisible) return

        binding.blockToolbarRecyclerView.visibility = View.VISIBLE

        // Our cases below will provide the adapter with listeners which should have access to the `BlockId`,
        // so we capture it here once and check it explicitly for non-null in the `if` checks.
        val selectedBlockId = state.selectedBlockId
        // With nothing selected, every callback is a no-op, so toolbar taps do nothing.
        val adapter: BlogPostBlockToolbarAdapter = if (selectedBlockId == null) {
            BlogPostBlockToolbarAdapter(
                onRteButtonClick = {},
                onNonRteButtonClick = {},
                onDisabledAiWriterClick = {}
            )
        } else {
            BlogPostBlockToolbarAdapter(
                onRteButtonClick = { button ->
                    blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.BlockToolbarRteButtonClick(
                        button = button,
                        blockId = selectedBlockId
                    ))
                },
                onNonRteButtonClick = { button ->
                    blogEditorPostViewModel.dispatchAction(BlogEditorPostAction.BlockToolbarNonRteButtonClick(
                        buttonType = (button as BlockToolbarButton.NonRte).type
                    ))
                },
                onDisabledAiWriterClick = {
                    ToastUtils.show(
                        activity, R.string.ai_writer_text_selection_too_long_text
                    )
                }
            )
        }

        // A new adapter is created and set on every content render.
        binding.blockToolbarRecyclerView.adapter = adapter

        when (val blockToolbar = state.blockToolbar) {
            is BlockToolbar.Default -> adapter.setItems(blockToolbar.buttons)
            is BlockToolbar.AiWriter -> { } // AiWriter always takes precedence, other cases should have early return
            // An empty list leaves the toolbar with no children, so toggleBlockToolbarVisibility
            // makes it invisible.
            null -> adapter.setItems(emptyList())
        }
    }

    /**
     * Reveals the text cursor of the selected block once its cursor position and block height are known.
     */
    private fun revealTextCursorIfNeeded(state: BlogEditorPostState.Content) {
        val selectedBlockId = state.selectedBlockId
        val textCursorPos = state.textCursorPos
        // A zero block height would make the relative cursor position meaningless, so nothing is
        // sent.
        if ((selectedBlockId == null) || (textCursorPos == null) || (textCursorPos.blockHeight == 0)) return

        val (_, relativeCursorPosition) = textCursorPos

        // Sending suspends until collection, so it runs in the view's lifecycle scope, which
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            textCursorPositionChannel.send(selectedBlockId to relativeCursorPosition)
        }
    }

    private fun toggleBlockToolbarVisibility() {
        val totalToolbarItems = binding.blockToolbarRecyclerView.childCount
        // Toggled on each layout of the toolbar; INVISIBLE keeps its space in the layout, and it
        // shows only when the title is unfocused and at least one button is attached.
        binding.blockToolbar.visibility =
            if (!binding.title.hasFocus() && totalToolbarItems > 0) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Example: a block with its top at screen Y 300, height 400 (shorter than the scroll view) and
     * relative position 0.5 puts the cursor at 500; with the toolbar top at 450 the view scrolls
     * by 50. A 3000 px block with its top at 200 in a 1800 px scroll view uses height 2800.
     */
    private fun scrollToRevealTextBlock(blockId: BlockId, relativeCursorPosition: Float) {
        // If none of the views in the recycler view belongs to the given block, no-op.
        val selectedView = binding.blocksRecyclerView.children
            .filter { view -> view.id == R.id.textBlockView && blockId.value == view.tag }
            .firstOrNull()
            ?: return
        val viewLocation = IntArray(2)
        selectedView.getLocationOnScreen(viewLocation)

        // start at the top of the block
        val distanceFromBlockTopToScreenTop = viewLocation[1]

        val blockHeight = if (selectedView.height > binding.scrollView.height) {
            // For a block taller than the scroll view, the view height is reduced
            // by the amount the view is away from the top of the screen.
            selectedView.height - distanceFromBlockTopToScreenTop.coerceAtLeast(0)
        } else {
            selectedView.height
        }

        // Both branches equal blockHeight times relativeCursorPosition plus the signed top; for
        // example top -500, height 3000 and position 0.2 give 100.
        val cursorRelativePosToScreenTop = if (distanceFromBlockTopToScreenTop < 0) {
            // The block top is scrolled above the screen top.
            blockHeight * relativeCursorPosition - abs(distanceFromBlockTopToScreenTop)
        } else {
            blockHeight * relativeCursorPosition + distanceFromBlockTopToScreenTop
        }

        val toolbarLocation = IntArray(2)
        binding.blockToolbar.getLocationOnScreen(toolbarLocation)
        val maxViewBottomYPos = toolbarLocation[1]

        // Scrolls only when the cursor would be below the top of the block toolbar.
        val cursorYPos = cursorRelativePosToScreenTop.toInt()
        if (cursorYPos > maxViewBottomYPos) {
            binding.scrollView.smoothScrollBy(0, cursorYPos - maxViewBottomYPos)
        }
    }

    /**
     * Calls setSelected(false) and clearFocus() on each visible block view other than the given block.
     */
    private fun deselectBlocksOtherThan(blockId: BlockId) {
        binding.blocksRecyclerView.apply {
            // Any attached child whose tag differs from the id is deselected and loses focus.
            children.filter { view -> blockId.value != view.tag }.forEach {
                it.isSelected = false
                it.clearFocus()
            }
        }
    }

    // Scrolls to the bottom once the last block has been added.
    private inner class BlockItemAnimator : DefaultItemAnimator() {

        override fun onAddFinished(item: RecyclerView.ViewHolder) {
            super.onAddFinished(item)

            // The position is 0 when no adapter is set and -1 for an empty adapter.
            var maxPosition = 0
            binding.blocksRecyclerView.adapter?.let {
                maxPosition = it.itemCount - 1
            }
            // Only the addition of the last item scrolls; scrolling to the recycler's height
            // reaches the bottom of the scroll view.
            if (item.absoluteAdapterPosition == maxPosition) {
                binding.scrollView.smoothScrollTo(0, binding.blocksRecyclerView.height)
            }
        }
    }
}
