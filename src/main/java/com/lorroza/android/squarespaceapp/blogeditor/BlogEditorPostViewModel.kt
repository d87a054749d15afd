/*
 * Runs the focused blog post editor as an MVI view model: handleAction routes each action to a
 * handler, and the handler changes the post kept by inMemoryStorageHelper (an initial copy, a
 * latest copy and undo/redo history). The handler then maps the latest post to UI with
 * blogPostUiFactory and sets a Content state update, or sends one-shot effects such as alerts,
 * pickers and closing the editor. Text blocks are edited in WebViewRteBridge instances registered
 * per block id, and their HTML and formatting state come back through onHtmlChange and
 * onRteStateChange. Media uploads record per-block status in mediaStateDataMap around each UI
 * mapping. The work-in-progress post is debounced into local storage, restored when a draft is
 * created, and discarded after a save or a confirmed discard.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.lorroza.android.asset.model.videoThumbnailUrl
import com.lorroza.android.asset.repository.MediaServiceRepository
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.asResult
import com.lorroza.android.core.MviViewModel
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.files.validation.ValidationException
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.siteconfig.datamodel.shouldEnableCommentingOnNewPost
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ai.AiWriterProductEventLogger
import com.lorroza.android.squarespaceapp.conversion.AlertConverter
import com.lorroza.android.squarespaceapp.datamodel.editor.BlockType
import com.lorroza.android.squarespaceapp.internal.features.Features
import com.lorroza.android.squarespaceapp.repository.BlogPostRepository
import com.lorroza.android.squarespaceapp.ui.renderables.WorkflowState
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte
import com.lorroza.android.squarespaceapp.ui.webview.WebViewRteBridge
import com.lorroza.android.squarespaceapp.viewmodel.editor.RteEventToStateMapper
import com.lorroza.android.threading.di.IoDispatcher
import com.lorroza.android.tracking.product.ProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.FileNotFoundException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Hilt-injected editor view model whose BlogEditorWipStorageHelper interface calls are forwarded
 * to wipStorageHelper through Kotlin delegation, which is how readFile and deleteFile are reached
 * from the handlers below. featureClient is used only once, during construction, to read the
 * video-block flag.
 */
@HiltViewModel
class BlogEditorPostViewModel @Inject constructor(
    private val blogPostUiFactory: BlogPostUiFactory,
    private val blogPostBlockFactory: BlogPostBlockFactory,
    private val blogPostRepository: BlogPostRepository,
    private val eventToStateMapper: RteEventToStateMapper,
    private val mediaServiceRepository: MediaServiceRepository,
    private val alertConverter: AlertConverter,
    private val wipStorageHelper: BlogEditorWipStorageHelper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val imageUploader: BlogPostMediaUploader,
    private val siteConfigRepository: SiteConfigRepository,
    internal val blockToolbarButtonFactory: BlockToolbarButtonFactory,
    internal val productEventLogger: ProductEventLogger,
    private val gleapTracker: GleapTracker,
    internal val inMemoryStorageHelper: BlogPostInMemoryStorageHelper,
    private val aiWriterRequestHelper: AiWriterRequestHelper,
    private val aiWriterProductEventLogger: AiWriterProductEventLogger,
    private val blogEditorSettings: BlogEditorSettings,
    private val mediaStateDataMap: MediaStateDataMap,
    private val aiWriterSupportUrlProvider: AiWriterSupportUrlProvider,
    featureClient: FeatureClient,
) : MviViewModel<BlogEditorPostAction, BlogEditorPostState, BlogEditorPostEffect>(),
    BlogEditorWipStorageHelper by wipStorageHelper {

    /**
     * Map of block ID to RTE editor implementation.
     */
    internal val blockEditorMap = mutableMapOf<BlockId, WebViewRteBridge>()

    override val savedStateHandleKey = null

    /**
     * Last text reported as selected, set by onRteStateChange and onInsertAiGeneratedText. It is
     * passed to the AI Writer effect and compared in getTextBlockToolbar to spot a changed range
     * selection.
     */
    private var selectedText: String? = null
    /**
     * Default Channel() is a rendezvous channel, so each send from saveWip suspends in its own
     * coroutine until the collector launched in init receives the post.
     */
    private val wipBlogPostJsonChannel = Channel<BlogEditorPost>()
    private val wipBlogPostJsonFlow = wipBlogPostJsonChannel.receiveAsFlow()

    /**
     * Collects WIP snapshots on the IO dispatcher for the whole lifetime of viewModelScope.
     * distinctUntilChanged drops a post equal to the one before it, and debounce(2000 ms) passes
     * on only a post followed by two quiet seconds. For example, saveWip calls at 0 s, 0.5 s and
     * 1.0 s lead to one write of the 1.0 s post at about 3.0 s.
     */
    init {
        viewModelScope.launch(ioDispatcher) {
            wipBlogPostJsonFlow
                .distinctUntilChanged()
                .debounce((2 * 1000).toLong())
                .collect(WipBlogPostCollector(this@BlogEditorPostViewModel))
        }
    }

    /**
     * Starts in Loading; contentState throws until a draft-creation or edit handler sets a Content
     * state.
     */
    override fun initState() = BlogEditorPostState.Loading

    /**
     * Read once at construction, so a change to the feature value later does not reach an existing
     * view model.
     */
    internal val videoBlocksEnabled: Boolean = featureClient.valueForFeature(
        Features.FOCUSED_BLOG_EDITOR_VIDEO_BLOCKS_ENABLED
    )

    val undoRedoState = inMemoryStorageHelper.undoRedoState

    fun getVideoBlocksEnabled(): Boolean {
        return videoBlocksEnabled
    }

    /**
     * Set only when onCreateBlogPostDraft restores a stored WIP post, so a restored post counts as
     * dirty even when it equals the initial post.
     */
    internal var loadedFromWip = false

    /**
     * True if the content was restored from a local draft or differs from the initial post.
     */
    internal val isDirty
        get() = loadedFromWip || (inMemoryStorageHelper.initial != inMemoryStorageHelper.latest)

    /**
     * Lazily derived from the initial post on first access and then cached, so it reflects the
     * post the editor opened with. A DRAFT without an id is a new draft, and unknown workflow
     * states fall back to NewDraft.
     */
    internal val postType: PostType by lazy {
        val initialPost = inMemoryStorageHelper.initial
        when (initialPost.workflowState.rawState) {
            WorkflowState.PUBLISHED.rawState -> PostType.Published
            WorkflowState.DRAFT.rawState -> {
                if (initialPost.id != null) {
                    PostType.ExistingDraft
                } else {
                    PostType.NewDraft
                }
            }
            // A scheduled post must carry publishOn; the non-null assertion throws
            // NullPointerException otherwise.
            WorkflowState.SCHEDULED.rawState -> PostType.Scheduled(initialPost.publishOn!!)
            else -> PostType.NewDraft
        }
    }

    /**
     * Block ids mapped to the type of their most recent edit. Being a map, repeated edits to one
     * block produce a single analytics event in sendEditEvents.
     */
    private val editedBlockEvents = mutableMapOf<BlockId, BlockType>()

    internal val log = Logger(BlogEditorPostViewModel::class)

    /**
     * Throws IllegalStateException naming the actual state class when the screen is not showing
     * content, for example while still Loading.
     */
    private val contentState: BlogEditorPostState.Content
        get() = state.value as? BlogEditorPostState.Content
            ?: throw IllegalStateException("Invalid BlogEditorPostState! The state should be of type BlogEditorPostState.Content but is currently ${state.value.javaClass.simpleName}")

    /**
     * Looks up the editor for any action implementing ActionRequiresEditor before dispatching.
     * Such an action with no editor registered under its blockId fails fast through error(), an
     * IllegalStateException, so the branches below can rely on editor being present for those
     * actions.
     */
    override fun handleAction(action: BlogEditorPostAction) {
        val editorAction = action as? ActionRequiresEditor
        val editor: WebViewRteBridge? = editorAction?.let {
            blockEditorMap[it.blockId]
        }

        if (editorAction != null && editor == null) {
            error("This action requires editor being set: $action")
        }

        when (action) {
            is BlogEditorPostAction.CreateBlogPostDraft -> onCreateBlogPostDraft(action)
            is BlogEditorPostAction.ModifyPostTitle -> onModifyPostTitle(action)
            is BlogEditorPostAction.EditBlogPost -> onEditBlogPost(action)
            is BlogEditorPostAction.AddBlock -> onAddBlock(action)
            is BlogEditorPostAction.CreateEditor -> editor?.createEditor(action.hint)
            is BlogEditorPostAction.SetHtml -> editor?.let { onSetHtml(editor, action) }
            is BlogEditorPostAction.InsertAiGeneratedText -> onInsertAiGeneratedText(action)
            is BlogEditorPostAction.UploadImage -> onUploadImage(action)
            is BlogEditorPostAction.UploadVideo -> onUploadVideo(action)
            is BlogEditorPostAction.SelectBlock -> onSelectBlock(action.blockId)
            is BlogEditorPostAction.BlockToolbarRteButtonClick -> onRteButtonClick(
                action.button,
                editor
            )
            is BlogEditorPostAction.BlockToolbarNonRteButtonClick -> onNonRteButtonClick(
                action.buttonType
            )
            // Saving a draft and both publish actions share onSaveBlogPost; only the workflow
            // state passed differs, and scheduling goes through a confirmation alert first.
            BlogEditorPostAction.SaveDraft -> onSaveBlogPost(WorkflowState.DRAFT)
            BlogEditorPostAction.UpdatePublished -> onSaveBlogPost(WorkflowState.PUBLISHED)
            BlogEditorPostAction.SaveAndPublish -> onSaveBlogPost(WorkflowState.PUBLISHED)
            is BlogEditorPostAction.Schedule -> onSchedulePostRequest(action)
            BlogEditorPostAction.DiscardChanges -> discardChangesRequest()
            BlogEditorPostAction.CleanUpWip -> onCleanUpWip()
            BlogEditorPostAction.SelectPostTitle -> onSelectPostTitle()
            BlogEditorPostAction.ShowImagePicker -> onShowImagePicker()
            BlogEditorPostAction.ShowVideoPicker -> onShowVideoPicker()
            BlogEditorPostAction.ReplaceImage -> onReplaceImage()
            BlogEditorPostAction.RemoveImage -> onRemoveImage()
            BlogEditorPostAction.ReplaceVideo -> onReplaceVideo()
            BlogEditorPostAction.RemoveVideo -> onRemoveVideo()
            BlogEditorPostAction.ViewBlockCatalog -> onViewBlockCatalog()
            BlogEditorPostAction.Redo -> onRedo()
            BlogEditorPostAction.Undo -> onUndo()
            is BlogEditorPostAction.OnAiWriterClosed -> editor?.let { onAiWriterClosed(it) }
        }
    }

    /**
     * Clears the highlight that onAiWriterForRangeRequested added to the range selection when the
     * AI Writer opened.
     */
    private fun onAiWriterClosed(editor: WebViewRteBridge) {
        editor.removeHighlightFromSelection()
    }

    /**
     * Requires a selected block that has a registered text editor; each missing piece throws
     * IllegalArgumentException. The inserted markdown is selected in the editor, and selectedText
     * is set to it so a follow-up AI Writer launch starts from the inserted text.
     */
    private fun onInsertAiGeneratedText(action: BlogEditorPostAction.InsertAiGeneratedText) {
        val selectedBlockId = contentState.selectedBlockId
            ?: throw IllegalArgumentException("$action requires a block being selected")
        val editor = blockEditorMap[selectedBlockId]
            ?: throw IllegalArgumentException("AI Writer requires an existing text block editor")
        selectedText = action.text
        editor.insertMarkdown(action.text, selectInserted = true)
    }

    /**
     * Registers or replaces the editor for its block id. Editor-bound actions and
     * refreshAllTextBlockHtml only reach blocks registered here.
     */
    fun addEditor(editor: WebViewRteBridge) {
        blockEditorMap[BlockId(editor.blockId)] = editor
    }

    /**
     * undo returns null when there is nothing to undo, in which case state is left untouched.
     * Otherwise the UI is rebuilt from the undone post and the editors are reloaded, because web
     * views keep their own HTML and would otherwise show the pre-undo text.
     */
    private fun onUndo() {
        val undonePost = inMemoryStorageHelper.undo()
        val currentState = contentState
        undonePost?.let {
            val newPost = toBlockPostUi(it)
            setState(UndoStateUpdate(currentState, newPost, this))
            refreshAllTextBlockHtml()
        }
    }

    /**
     * Mirrors onUndo for redo: a null result means nothing to redo, otherwise the state is
     * replaced and every text editor is reloaded.
     */
    private fun onRedo() {
        val redonePost = inMemoryStorageHelper.redo()
        val currentState = contentState
        redonePost?.let {
            val newPost = toBlockPostUi(it)
            setState(RedoStateUpdate(currentState, newPost, this))
            refreshAllTextBlockHtml()
        }
    }

    /**
     * Pushes the HTML of every text block in the current Content state into its registered editor.
     * Blocks without an editor or with null HTML are skipped, and a non-Content state makes this a
     * no-op instead of throwing.
     */
    private fun refreshAllTextBlockHtml() {
        (state.value as? BlogEditorPostState.Content)?.blogPost?.blocks
            ?.filterIsInstance<BlockRenderable.Text>()
            ?.forEach {
                blockEditorMap[it.blockId]?.let { editor ->
                    if (it.html != null) {
                        editor.setContent(it.html)
                    }
                }
            }
    }

    /**
     * Handles a formatting/selection event from a block's web editor. The event is mapped to
     * toolbar buttons and selected text, a text block with this id must exist
     * (IllegalArgumentException otherwise), and the toolbar is rebuilt for that block.
     */
    fun onRteStateChange(event: WebViewRte, blockId: BlockId) {
        val currentState = contentState
        val newState = eventToStateMapper.mapToState(event)

        // We shouldn't change the toolbar if the focus is on another view, so show the toolbar
        // with the current block ID
        val editedBlock = currentState.blogPost.blocks
            .firstOrNull { it.blockId == blockId && it is BlockRenderable.Text }
            ?: throw IllegalArgumentException("Unable to locate text block to edit with blockId $blockId")
        val textBlockEditedBlockId = if (event.viewFocused) {
            // This instance (id) is in focus, so we should show focused block ID
            blockId
        } else {
            // This block ID is not in focus, so we should show current (id) block ID
            editedBlock.blockId
        }
        // Must run before selectedText is overwritten below, because getTextBlockToolbar compares
        // the new selection against the previous value of that field.
        val toolbar = getTextBlockToolbar(
            textBlockEditedBlockId,
            event.viewFocused,
            event.selectionType,
            newState.buttons,
            currentState.blockToolbar,
            newState.selectedText
        )
        selectedText = newState.selectedText

        // The state update combines the rebuilt toolbar with the mapped RTE state for the whole
        // screen.
        setState(RteStateUpdate(currentState, toolbar, newState))
    }

    /**
     * Applies HTML reported by a text block's editor. The block must be a text block in the
     * current UI and also exist in the latest post; either lookup throws when it is missing.
     */
    fun onHtmlChange(
        html: String,
        blockId: BlockId
    ) {
        val currentState = contentState
        val block = currentState.blogPost.blocks
            .firstOrNull { it.blockId == blockId && it is BlockRenderable.Text }
            ?: throw IllegalArgumentException("Unable to locate text block to edit with blockId $blockId")
        // Compared against the HTML currently shown in the UI, so an editor echoing back identical
        // content is not counted as an edit.
        val htmlChanged = (block as BlockRenderable.Text).html != html

        if (htmlChanged) {
            editedBlockEvents[blockId] = BlockType.HTML
        }

        // The new HTML is always stored, but htmlChanged is passed to setLatest so the storage
        // helper learns whether the content really differs, and the block stays selected in the
        // rebuilt UI.
        val latestPost = inMemoryStorageHelper.latest
        val editedTextBlock = (latestPost.block(blockId)
            ?: error("Unable to fund block with block id $blockId")) as Block.Text
        val updatedBlock = editedTextBlock.copy(value = editedTextBlock.value.copy(html = html))
        val updatedPost = inMemoryStorageHelper.setLatest(latestPost.update(updatedBlock), htmlChanged)
        val updatedUi = toBlockPostUi(updatedPost, block.blockId)

        setState(HtmlChangeUpdate(currentState, updatedUi, this))
    }

    /**
     * Chooses the toolbar for a text block from the current toolbar and the focus/selection
     * details. Buttons always combine the RTE buttons with shared block buttons, and the AI Writer
     * button depends on aiWriterRequestHelper judging the new selection.
     */
    private fun getTextBlockToolbar(
        blockId: BlockId,
        viewFocused: Boolean,
        selectionType: WebViewRte.SelectionType,
        rteButtons: List<BlockToolbarButton>,
        currentBlockToolbar: BlockToolbar?,
        newSelectedText: String? = null
    ): BlockToolbar {
        val buttons = getBlockToolbarButtons(
            blockType = BlockType.HTML,
            blockId = blockId,
            blockSpecificButtons = rteButtons,
            isAiWriterAvailable = aiWriterRequestHelper.isAiWriterAvailable(
                selectedText = newSelectedText
            )
        )
        // Default toolbar: refresh its buttons only when this editor has focus, so an unfocused
        // editor's events never overwrite another view's toolbar.
        return when (currentBlockToolbar) {
            is BlockToolbar.Default -> {
                if (!viewFocused) {
                    // We shouldn't change the toolbar if the focus is on another view
                    currentBlockToolbar
                } else {
                    currentBlockToolbar.copy(buttons = buttons)
                }
            }
            is BlockToolbar.AiWriter -> {
                // AI Writer toolbar: return to the default toolbar when the focused editor has a
                // plain cursor, or a range selection whose text differs from the last recorded
                // selection. A range with the same text keeps the AI Writer toolbar, for example
                // the highlight re-reported while the writer is open.
                if (viewFocused && selectionType == WebViewRte.SelectionType.CURSOR) {
                    BlockToolbar.Default(buttons = buttons)
                } else if (viewFocused && selectionType == WebViewRte.SelectionType.RANGE && selectedText != newSelectedText) {
                    BlockToolbar.Default(buttons = buttons)
                } else {
                    currentBlockToolbar
                }
            }
            // With no toolbar yet, the first RTE event creates the default one.
            null -> BlockToolbar.Default(buttons = buttons)
        }
    }

    /**
     * Builds toolbar items for a block of the given type. Move availability comes from the latest
     * stored post, so callers must store a new post before calling this for it.
     */
    internal fun getBlockToolbarButtons(
        blockType: BlockType,
        blockId: BlockId,
        blockSpecificButtons: List<BlockToolbarItemRenderable>? = null,
        isAiWriterAvailable: Boolean = true
    ): List<BlockToolbarItemRenderable> {
        val post = inMemoryStorageHelper.latest
        val canMoveUp = post.canMoveUp(blockId)
        val canMoveDown = post.canMoveDown(blockId)
        return when (blockType) {
            BlockType.HTML -> blockToolbarButtonFactory.getTextBlockButtons(
                blockSpecificButtons = blockSpecificButtons,
                canMoveDown = canMoveDown,
                canMoveUp = canMoveUp,
                isAiWriterAvailable = isAiWriterAvailable
            )
            // Image update and delete are disabled while this block's image is uploading. A block
            // that is not an image, or has no Uploading status, leaves both enabled.
            BlockType.IMAGE -> blockToolbarButtonFactory.getImageBlockButtons(
                canMoveDown = canMoveDown,
                canMoveUp = canMoveUp,
                canUpdate = !contentState.blogPost.blocks.any {
                    it.blockId == blockId &&
                            it is BlockRenderable.Image &&
                            it.status is MediaStatus.Uploading
                },
                canDelete = !contentState.blogPost.blocks.any {
                    it.blockId == blockId &&
                            it is BlockRenderable.Image &&
                            it.status is MediaStatus.Uploading
                }
            )
            // Same rule as for images: a video block that is uploading cannot be updated or
            // deleted.
            BlockType.VIDEO -> blockToolbarButtonFactory.getVideoBlockButtons(
                canMoveDown = canMoveDown,
                canMoveUp = canMoveUp,
                canUpdate = !contentState.blogPost.blocks.any {
                    it.blockId == blockId &&
                        it is BlockRenderable.Video &&
                        it.status is MediaStatus.Uploading
                },
                canDelete = !contentState.blogPost.blocks.any {
                    it.blockId == blockId &&
                        it is BlockRenderable.Video &&
                        it.status is MediaStatus.Uploading
                }
            )
            else -> blockToolbarButtonFactory.getGenericBlockButtons(
                canMoveDown = canMoveDown,
                canMoveUp = canMoveUp
            )
        }
    }

    /**
     * Requires an editor, an Rte button and a non-empty Default toolbar; each require throws
     * IllegalArgumentException otherwise. Each button sends the command for the next state in its
     * cycle instead of its own state.
     */
    private fun onRteButtonClick(
        button: BlockToolbarButton,
        editor: WebViewRteBridge?
    ) {
        requireNotNull(editor) { "Editor must be present to respond to RTE button click" }
        require(button is BlockToolbarButton.Rte)
        val currentState = contentState
        val toolbar = currentState.blockToolbar
        require(toolbar is BlockToolbar.Default && toolbar.buttons.isNotEmpty())

        when (button.type) {
            WebViewRte.ItemStateType.BOLD -> editor.execCommand(
                WebViewRte.ItemStateType.BOLD.value
            )
            WebViewRte.ItemStateType.ITALIC -> editor.execCommand(
                WebViewRte.ItemStateType.ITALIC.value
            )
            // Alignment cycles left, center, right, then back to left: the button reflecting the
            // current alignment sends the following one.
            WebViewRte.ItemStateType.LEFT_ALIGN -> editor.execCommand(
                WebViewRte.ItemStateType.CENTER_ALIGN.value
            )
            WebViewRte.ItemStateType.CENTER_ALIGN -> editor.execCommand(
                WebViewRte.ItemStateType.RIGHT_ALIGN.value
            )
            WebViewRte.ItemStateType.RIGHT_ALIGN -> editor.execCommand(
                WebViewRte.ItemStateType.LEFT_ALIGN.value
            )
            // Paragraph style cycles P1, H1, H2, H3 and back to P1, one step per click.
            WebViewRte.ItemStateType.P1 -> editor.execCommand(
                WebViewRte.ItemStateType.H1.value
            )
            WebViewRte.ItemStateType.H1 -> editor.execCommand(
                WebViewRte.ItemStateType.H2.value
            )
            WebViewRte.ItemStateType.H2 -> editor.execCommand(
                WebViewRte.ItemStateType.H3.value
            )
            WebViewRte.ItemStateType.H3 -> editor.execCommand(
                WebViewRte.ItemStateType.P1.value
            )
            // When the bulleted list is active, the bullet button sends the numbered-list command,
            // switching list type; otherwise it turns the bulleted list on.
            WebViewRte.ItemStateType.BULLETED_LIST -> editor.execCommand(
                if ((currentState.blockToolbar as BlockToolbar.Default).buttons.isBulletedListActive()) {
                    WebViewRte.ItemStateType.NUMBERED_LIST
                } else {
                    WebViewRte.ItemStateType.BULLETED_LIST
                }.value
            )
            WebViewRte.ItemStateType.NUMBERED_LIST -> editor.execCommand(
                WebViewRte.ItemStateType.NUMBERED_LIST.value
            )
            else -> Unit // No-op
        }
    }

    /**
     * Routes toolbar buttons that act on the block instead of on text formatting; types not listed
     * here do nothing.
     */
    private fun onNonRteButtonClick(buttonType: NonRteButtonType) {
        when (buttonType) {
            NonRteButtonType.DOWN -> onMoveBlockDown()
            NonRteButtonType.UP -> onMoveBlockUp()
            NonRteButtonType.DELETE -> onDeleteBlockRequest()
            NonRteButtonType.UPDATE_IMAGE -> onUpdateImage()
            NonRteButtonType.AI_WRITER -> onAiWriterRequested()
            NonRteButtonType.UPDATE_VIDEO -> onUpdateVideo()
            else -> Unit // No-op
        }
    }

    /**
     * Needs a selected block, or it throws IllegalArgumentException. A missing selection type
     * counts as CURSOR, so only an explicit RANGE selection is highlighted and logged as having
     * selected text.
     */
    private fun onAiWriterRequested() {
        // Get information needed for AI Writer screen -
        // selected block id, blog id and the selection type
        val blockId = contentState.selectedBlockId
            ?: throw IllegalArgumentException("This action requires a block being selected")
        val blogId = inMemoryStorageHelper.latest.collectionId
        val selectionType =
            contentState.textSelectionType ?: WebViewRte.SelectionType.CURSOR
        if (selectionType == WebViewRte.SelectionType.RANGE) {
            onAiWriterForRangeRequested(blockId, blogId)
            aiWriterProductEventLogger.onLaunchButtonClick(hasSelectedText = true)
        } else {
            onAiWriterRequested(blockId, blogId)
            aiWriterProductEventLogger.onLaunchButtonClick(hasSelectedText = false)
        }
    }

    /**
     * Highlights the range in the block's editor, if one is registered, before the terms check, so
     * the highlight is visible behind the terms alert too.
     */
    private fun onAiWriterForRangeRequested(blockId: BlockId, blogId: String) {
        blockEditorMap[blockId]?.addHighlightToSelection()
        onAiWriterRequested(blockId, blogId)
    }

    /**
     * Shows the AI Writer at once if its terms were accepted earlier. Otherwise it shows an HTML
     * alert with the support URL, whose OK button records acceptance and then opens the writer;
     * Cancel only closes the alert.
     */
    private fun onAiWriterRequested(blockId: BlockId, blogId: String) {
        if (blogEditorSettings.hasAcceptedAiWriterTerms()) {
            showAiWriter(blockId, blogId)
        } else {
            sendEffect(
                BlogEditorPostEffect.ShowAlert(
                    alertConverter.createHtmlAlert(
                        R.string.ai_writer_terms_dialog_title,
                        R.string.ai_writer_terms_dialog_message,
                        listOf(aiWriterSupportUrlProvider.getUrl()),
                        alertConverter.createButton(R.string.dialog_button_ok) {
                            blogEditorSettings.acceptAiWriterTerms()
                            showAiWriter(blockId, blogId)
                        },
                        alertConverter.createButton(R.string.dialog_button_cancel),
                    ),
                ),
            )
        }
    }

    /**
     * Captures the state before sending the effect. The effect carries the last selected text,
     * which may be null when nothing was selected.
     */
    private fun showAiWriter(blockId: BlockId, blogId: String) {
        val currentState = contentState
        sendEffect(BlogEditorPostEffect.ShowAiWriter(selectedText, blockId, blogId))
        setState(AiWriterShownUpdate(currentState))
    }

    /**
     * Shared by draft save, publish and scheduled save. Analytics are sent first, then the save
     * runs in viewModelScope. scheduledDate is only set for SCHEDULED and is sent as epoch
     * milliseconds.
     */
    private fun onSaveBlogPost(workflowState: WorkflowState, scheduledDate: DateTime? = null) {
        sendEditEvents()
        productEventLogger.pageEditor().onFocusedBloggingSaveChanges()
        gleapTracker.trackEvent("showMobileFocusedBloggingSurvey")
        when (workflowState) {
            WorkflowState.DRAFT -> {
                productEventLogger.pageEditor().onFocusedBloggingSaveChanges()
            }
            WorkflowState.PUBLISHED -> {
                productEventLogger.pageEditor().onFocusedBloggingPublish()
            }
            else -> Unit
        }

        // Comments on the saved post follow the site setting for new posts. If the site config
        // cannot be fetched, or lacks website settings, commenting is off and the failure is
        // logged.
        viewModelScope.launch {
            val siteConfigResult = siteConfigRepository.getConfig()
            val enableComments = if (siteConfigResult.isSuccess) {
                val siteConfig = siteConfigResult.getOrNull()
                siteConfig?.websiteSettings?.shouldEnableCommentingOnNewPost() ?: false
            } else {
                log.error(siteConfigResult.exceptionOrNull()) {
                    "Unable to fetch site config"
                }
                false
            }
            // Reads the latest post inside the coroutine, after the config fetch, so it saves the
            // post as it is at that moment.
            val newPost = inMemoryStorageHelper.latest
            val result: Result<Unit> = blogPostRepository.saveBlogPost(
                blogId = newPost.collectionId,
                blogPost = newPost,
                commentsEnabled = enableComments,
                workflowState = workflowState,
                publishOn = scheduledDate?.millis
            )
            // After a successful save the WIP is deleted and the editor closes, and the blog is
            // refreshed in a separate coroutine.
            if (result.isSuccess) {
                log.info { "Saved blog post with state $workflowState" }
                discardWipAndCloseEditor()
                refreshBlog(newPost.collectionId)
            }

            // For a Result<Unit>, getOrNull is non-null on success, so this branch runs only on
            // failure: it logs and shows a no-connection alert while the editor stays open.
            result.getOrNull() ?: result.exceptionOrNull()?.let { exception ->
                log.error(exception) { "Unable to save blog post with state $workflowState" }
                sendEffect(
                    BlogEditorPostEffect.ShowAlert(
                        alertConverter.createSimpleAlert(
                            title = R.string.error_no_connection_label,
                            message = R.string.error_no_connection,
                            buttonText = R.string.dialog_button_neutral
                        )
                    )
                )
            }
        }
    }

    /**
     * Sends one edit-block event per edited block, using the BlockType value from the last
     * recorded edit of that block.
     */
    private fun sendEditEvents() {
        for (editedBlock in editedBlockEvents) {
            productEventLogger.pageEditor().onFocusedBloggingEditBlock(editedBlock.value.value)
        }
    }

    /**
     * False when the list has no bulleted-list RTE button.
     */
    private fun List<BlockToolbarItemRenderable>.isBulletedListActive(): Boolean {
        val toolbarRteButton = this.firstOrNull {
            (it as? BlockToolbarButton.Rte)?.type == WebViewRte.ItemStateType.BULLETED_LIST
        } as? BlockToolbarButton.Rte
        return toolbarRteButton?.active ?: false
    }

    /**
     * Refreshes the blog in its own coroutine; on failure the error is only logged.
     */
    private fun refreshBlog(blogId: String) {
        viewModelScope.launch {
            val result = blogPostRepository.refreshBlog(blogId)
            if (result.isSuccess) {
                log.info { "Refreshed blog $blogId" }
            }

            result.getOrNull() ?: result.exceptionOrNull()?.let { exception ->
                log.error(exception) { "Unable to refresh blog $blogId" }
            }
        }
    }

    /**
     * Loads HTML into the block's editor and then stores it in the latest post. The text block
     * must exist in the latest post; a missing block throws and a non-text block fails the cast.
     */
    private fun onSetHtml(editor: WebViewRteBridge, action: BlogEditorPostAction.SetHtml) {
        editor.setContent(action.html)
        val currentState = contentState
        val latestPost = inMemoryStorageHelper.latest
        val editedTextBlock = (latestPost.block(action.blockId)
            ?: error("Unable to find block with block id ${action.blockId}")) as Block.Text
        val updatedBlock = editedTextBlock.copy(value = editedTextBlock.value.copy(html = action.html))
        val updatedPost = latestPost.update(updatedBlock)
        val storedInInMemoryStorage = inMemoryStorageHelper.setLatest(updatedPost)
        val updatedUi = toBlockPostUi(storedInInMemoryStorage, action.blockId)

        setState(SetHtmlUpdate(currentState, updatedUi, this))
    }

    /**
     * Tries to restore a locally stored WIP post before making a new one, working on the IO
     * dispatcher.
     */
    private fun onCreateBlogPostDraft(action: BlogEditorPostAction.CreateBlogPostDraft) {
        // Log metric that the user entered the focused blog editor.
        productEventLogger.pageEditor().onFocusedBloggingEditorView()

        viewModelScope.launch(ioDispatcher) {
            val result = readFile()

            if (result.isSuccess) {
                // If a recoverable blog post exists, create the editor UI state with the
                // recoverable blog post as the current one.
                val recoverableBlogPost = result.getOrThrow()
                // Marks the post dirty even if the restored copy matches the server version, then
                // fills in image and thumbnail URLs that were not stored, before showing it.
                loadedFromWip = true
                val storedInInMemoryStorage =
                    inMemoryStorageHelper.setLatest(updateImageUrls(recoverableBlogPost))
                val updatedUi = toBlockPostUi(storedInInMemoryStorage)
                setState(CreateDraftRestoredUpdate(updatedUi, this@BlogEditorPostViewModel))
                return@launch
            }

            // Runs only on failure. FileNotFoundException means no WIP exists and is not logged;
            // other read errors are logged but still fall through to a fresh post.
            result.getOrNull() ?: result.exceptionOrNull()?.let { exception ->
                if (exception !is FileNotFoundException) {
                    log.error(exception) { "Unable to read WIP blog post" }
                }

                // If a recoverable blog post does not exist, construct a new blog post and set it as the
                // current blog post.
                val blogId =
                    action.blogId ?: throw IllegalArgumentException("blogId is required to create a new blog post")
                // A new post requires action.blogId, otherwise IllegalArgumentException. Its last
                // block id is passed to the state update, and last() throws NoSuchElementException
                // if the factory returns a post with no blocks.
                val newPost = blogPostUiFactory.createNewBlogPost(blogId)
                val storedInInMemoryStorage =
                    inMemoryStorageHelper.setLatest(newPost)
                val blockId = storedInInMemoryStorage.getAllBlocks().last().id
                setState(
                    CreateDraftNewUpdate(
                        this@BlogEditorPostViewModel,
                        storedInInMemoryStorage,
                        blockId
                    )
                )
                return@launch
            }
        }
    }

    /**
     * Returns early when the title is unchanged, so neither storage nor state is touched;
     * otherwise the post with the new title is stored as modified.
     */
    private fun onModifyPostTitle(action: BlogEditorPostAction.ModifyPostTitle) {
        val currentState = contentState
        val newTitle = action.title
        val oldPost = inMemoryStorageHelper.latest
        val newPost = if (newTitle != oldPost?.title) {
            inMemoryStorageHelper.latest.copy(title = action.title)
        } else {
            return
        }
        val storedInInMemoryStorage =
            inMemoryStorageHelper.setLatest(newPost, markAsModified = true)
        val updatedUi = toBlockPostUi(storedInInMemoryStorage)

        setState(ModifyTitleUpdate(currentState, updatedUi, this))
    }

    /**
     * Collects the post flow for as long as viewModelScope lives; identical consecutive emissions
     * are dropped and each value is wrapped as a result for EditBlogPostCollector. Each
     * EditBlogPost action starts another collector.
     */
    private fun onEditBlogPost(action: BlogEditorPostAction.EditBlogPost) {
        val blogId = action.blogId
        val postId = action.postId
        viewModelScope.launch {
            blogPostRepository.getBlogEditorPost(blogId, postId)
                .distinctUntilChanged()
                .asResult()
                .collect(EditBlogPostCollector(this@BlogEditorPostViewModel))
        }
    }

    /**
     * Logs the block type, creates the block, and inserts it into the latest post.
     */
    private fun onAddBlock(action: BlogEditorPostAction.AddBlock) {
        val currentState = contentState

        productEventLogger.pageEditor().onFocusedBloggingAddBlock(action.blockType.value)

        val blockRenderable = blogPostBlockFactory.createBlock(action.blockType)
        val currentPost = inMemoryStorageHelper.latest

        // An empty post takes the block as its first one. Otherwise it goes after the selected
        // block, or after the last block when none is selected.
        val newPost = if (currentPost.getAllBlocks().isEmpty()) {
            currentPost.addFirstBlock(blockRenderable)
        } else {
            // If the current state does not have a selected block ID,
            // then insert after the last block of the post
            val selectedBlockId = currentState.selectedBlockId
                ?: currentPost.getAllBlocks().lastOrNull()?.id
                ?: return
            currentPost.insertAfter(blockRenderable, selectedBlockId)
        }

        // The new post is stored before the toolbar buttons are built, because
        // getBlockToolbarButtons reads canMoveUp/canMoveDown from the latest stored post.
        inMemoryStorageHelper.setLatest(newPost, markAsModified = true)
        val buttonsWithIsWipEnabled = getBlockToolbarButtons(
            blockType = action.blockType,
            blockId = blockRenderable.id
        )

        val updatedUi = toBlockPostUi(newPost, blockRenderable.id)
        // The BlockAdded effect carries the new block id and is sent before the state that selects
        // the new block.
        sendEffect(BlogEditorPostEffect.BlockAdded(blockRenderable.id))

        setState(
            AddBlockUpdate(
                currentState,
                updatedUi,
                this,
                buttonsWithIsWipEnabled
            )
        )
    }

    /**
     * Rebuilds the UI with the given block selected. The non-null assertion assumes mapToUi marks
     * that block as selected, and throws NullPointerException otherwise.
     */
    private fun onSelectBlock(blockId: BlockId) {
        val currentState = contentState
        val updatedUi = toBlockPostUi(inMemoryStorageHelper.latest, blockId)

        // Text blocks get null here, since their toolbar buttons come from their editor's RTE
        // events in onRteStateChange; other block types get their type's buttons at once.
        val buttonsWithIsWipEnabled = updatedUi.blocks.firstOrNull { it.selected }!!.let {
            when (it) {
                is BlockRenderable.Text -> null
                is BlockRenderable.Image -> getBlockToolbarButtons(
                    blockType = BlockType.IMAGE,
                    blockId = blockId
                )
                is BlockRenderable.Video -> getBlockToolbarButtons(
                    blockType = BlockType.VIDEO,
                    blockId = blockId
                )
                is BlockRenderable.Line -> getBlockToolbarButtons(
                    blockType = BlockType.HORIZONTAL_RULE,
                    blockId = blockId
                )
                is BlockRenderable.Unsupported -> getBlockToolbarButtons(
                    blockType = it.type,
                    blockId = blockId
                )
            }
        }

        setState(SelectBlockUpdate(currentState, updatedUi, buttonsWithIsWipEnabled))
    }

    /**
     * The state is captured now, but the UI is rebuilt inside a launched coroutine, so the update
     * is applied after this call returns.
     */
    private fun onSelectPostTitle() {
        val currentState = contentState
        viewModelScope.launch {
            val updatedUi = toBlockPostUi(inMemoryStorageHelper.latest)
            setState(SelectPostTitleUpdate(currentState, updatedUi))
        }
    }

    /**
     * Requires a selected block that exists in the latest post. The block is read before the move
     * so its type can be logged, and it stays selected in the moved post.
     */
    private fun onMoveBlockDown() {
        val blockId = contentState.selectedBlockId
            ?: throw IllegalArgumentException("Move down action requires a block being selected")

        val currentPost = inMemoryStorageHelper.latest
        val editedTextBlock = currentPost.block(blockId)
            ?: error("Unable to fund block with block id $blockId")
        val updatedPost = currentPost.moveBlockDown(blockId)
        val storedInInMemoryStorage =
            inMemoryStorageHelper.setLatest(updatedPost, markAsModified = true)
        val updatedUi = toBlockPostUi(storedInInMemoryStorage, blockId)
        updateStateAfterBlockMove(updatedUi, editedTextBlock)
    }

    /**
     * Same steps as onMoveBlockDown but moving the selected block one position up.
     */
    private fun onMoveBlockUp() {
        val blockId = contentState.selectedBlockId
            ?: throw IllegalArgumentException("Move up action requires a block being selected")

        val currentPost = inMemoryStorageHelper.latest
        val editedTextBlock = currentPost.block(blockId)
            ?: error("Unable to fund block with block id $blockId")
        val updatedPost = currentPost.moveBlockUp(blockId)
        val storedInInMemoryStorage =
            inMemoryStorageHelper.setLatest(updatedPost, markAsModified = true)
        val updatedUi = toBlockPostUi(storedInInMemoryStorage, blockId)

        updateStateAfterBlockMove(updatedUi, editedTextBlock)
    }

    /**
     * Requires a Default toolbar; the cast throws ClassCastException otherwise. A moved text block
     * keeps only its RTE buttons, which are passed on as its button list, while other block types
     * pass null.
     */
    private fun updateStateAfterBlockMove(blogPostUi: BlogPostUi, movedBlock: Block) {
        val currentState = contentState
        val blockToolbar = currentState.blockToolbar as BlockToolbar.Default

        productEventLogger.pageEditor().onFocusedBloggingMoveBlock(movedBlock.type)

        val buttons =
            if (movedBlock is Block.Text) blockToolbar.buttons.filterIsInstance<BlockToolbarButton.Rte>() else null

        setState(MoveBlockUpdate(currentState, blogPostUi, this, blockToolbar, movedBlock, buttons))
    }

    /**
     * Alert shown when the uploader rejects an image with a ValidationException.
     */
    private fun onImageTypeNotSupported() {
        sendEffect(
            BlogEditorPostEffect.ShowAlert(
                alertConverter.createSimpleAlert(
                    title = R.string.error_image_type_not_supported_title,
                    message = R.string.error_image_type_not_supported_desccription,
                    buttonText = R.string.dialog_button_neutral
                )
            )
        )
    }

    /**
     * Deletion happens only after the user confirms in the alert; Cancel does nothing.
     */
    private fun onDeleteBlockRequest() {
        val alert = alertConverter.createAlert(
            title = R.string.delete_block_confirmation_title_text,
            message = R.string.delete_block_confirmation_message_text,
            buttons = arrayOf(
                alertConverter.createButton(R.string.delete_block_confirmation_positive_button_text) {
                    onDeleteBlockConfirmation()
                },
                alertConverter.createButton(R.string.dialog_button_cancel)
            )
        )
        sendEffect(BlogEditorPostEffect.ShowAlert(alert))
    }

    /**
     * Reads the selected block and latest post when the user confirms, not when the alert was
     * shown, and then deletes in a coroutine.
     */
    private fun onDeleteBlockConfirmation() {
        val currentState = contentState
        val blockId = currentState.selectedBlockId
            ?: throw IllegalArgumentException("Delete action requires a block being selected")

        val currentPost = inMemoryStorageHelper.latest
        viewModelScope.launch {
            deleteBlockConfirmation(currentPost, blockId, currentState)
        }
    }

    /**
     * The alert body text comes from the action. OK saves the latest post as SCHEDULED at the
     * action's date and time.
     */
    private fun onSchedulePostRequest(action: BlogEditorPostAction.Schedule) {
        val alert = alertConverter.createAlert(
            title = TextRenderable.StringRes(R.string.confirm_schedule_title),
            message = TextRenderable.Literal(action.alertBody),
            buttons = arrayOf(
                alertConverter.createButton(R.string.dialog_button_ok) {
                    onSchedulePostConfirmation(action.dateTime)
                },
                alertConverter.createButton(R.string.dialog_button_cancel)
            )
        )
        sendEffect(BlogEditorPostEffect.ShowAlert(alert))
    }

    private fun onSchedulePostConfirmation(scheduleDateTime: DateTime) {
        onSaveBlogPost(WorkflowState.SCHEDULED, scheduleDateTime)
    }

    /**
     * Asks for confirmation; only the Discard button leaves the editor.
     */
    private fun discardChangesRequest() {
        val alert = alertConverter.createAlert(
            title = R.string.blog_post_discard_changes,
            message = R.string.discard_confirmation_text,
            buttons = arrayOf(
                alertConverter.createButton(R.string.dialog_button_discard) {
                    onDiscardChangesConfirmation()
                },
                alertConverter.createButton(R.string.dialog_button_cancel)
            )
        )
        sendEffect(BlogEditorPostEffect.ShowAlert(alert))
    }

    /**
     * Sends the edit-block analytics and the discard event, then deletes the WIP and closes the
     * editor.
     */
    private fun onDiscardChangesConfirmation() {
        sendEditEvents()
        productEventLogger.pageEditor().onFocusedBloggingDiscardChanges()
        gleapTracker.trackEvent("showMobileFocusedBloggingSurvey")
        discardWipAndCloseEditor()
    }

    /**
     * The IO work finishes before the close effect is sent, so the WIP cleanup is not cut short by
     * closing the screen.
     */
    private fun discardWipAndCloseEditor() {
        viewModelScope.launch {
            withContext(context = ioDispatcher) {
                discardWipAndCloseEditorWork(this@BlogEditorPostViewModel)
            }
            sendEffect(BlogEditorPostEffect.CloseBlogEditor)
        }
    }

    /**
     * A non-Content state is logged and ignored here instead of thrown. The upload still needs a
     * Default toolbar and a selected block, checked by check and error, both
     * IllegalStateException.
     */
    private fun onUploadImage(uploadImage: BlogEditorPostAction.UploadImage) {
        val currentState: BlogEditorPostState.Content
        try {
            currentState = contentState
        } catch (e: IllegalStateException) {
            log.error(e) { "Unable to upload image, invalid state: ${e.message}" }
            return
        }
        check(currentState.blockToolbar is BlockToolbar.Default)
        val blockId = currentState.selectedBlockId
            ?: error("This action requires an image block being selected")
        // Marks the block as an image edit for analytics and records an Uploading status before
        // building the UI, so the started state shows the block as uploading.
        editedBlockEvents[blockId] = BlockType.IMAGE

        mediaStateDataMap.addOrUpdate(blockId, MediaStatus.Uploading(uploadImage.imageUri))

        val updatedUi = toBlockPostUi(inMemoryStorageHelper.latest, blockId)

        setState(UploadImageStartedUpdate(currentState, updatedUi, this))
        // The upload runs in viewModelScope. On success the latest post gets the new image id and
        // URL and is stored as modified. A Media status is added only while the UI is built and
        // then removed, and the selection current at completion is kept. On failure the block's
        // current URI, or the picked one, is marked UploadFailed so the block can show the error.
        imageUploader.uploadImage(blockId, uploadImage.imageUri, onProgressUpdate = { id, progress ->
            log.info { "Uploading image for block $id: $progress" }
        }, onImageUploadSuccess = { id, imageId, imageUrl ->
            log.info { "Uploaded image $imageId for block $id" }
            val currentPost = inMemoryStorageHelper.latest
            val currentContentState = this.contentState as? BlogEditorPostState.Content ?: return@uploadImage
            val currentToolbar = currentContentState.blockToolbar as? BlockToolbar.Default
            val imageBlock = currentPost.block(id) ?: return@uploadImage
            val newPost = currentPost.updateImage(imageBlock, ImageId(imageId), imageUrl)
            val storedInInMemoryStorage =
                inMemoryStorageHelper.setLatest(newPost, markAsModified = true)

            mediaStateDataMap.addOrUpdate(blockId, MediaStatus.Media(uri = uploadImage.imageUri))
            val newUi = toBlockPostUi(storedInInMemoryStorage, currentContentState.selectedBlockId)
            mediaStateDataMap.remove(blockId)

            setState(
                UploadImageDoneUpdate(
                    currentContentState,
                    newUi,
                    this,
                    currentToolbar,
                    currentContentState
                )
            )
        }, onImageUploadFailed = { id, e ->
            log.error(e) { "Unable to upload image for block $id" }

            if (e is ValidationException) {
                // An unsupported image type is not marked failed: an alert is shown and the
                // selected block's image is cleared instead.
                onImageTypeNotSupported()
                onRemoveImage()
                return@uploadImage
            }
            val currentPost = this.contentState as? BlogEditorPostState.Content ?: return@uploadImage
            val currentToolbar = currentPost.blockToolbar as? BlockToolbar.Default
            val imageBlock = currentPost.blogPost.blocks
                .firstOrNull { it.blockId == id } as? BlockRenderable.Image
                ?: return@uploadImage
            val imageUri = imageBlock.status.uri ?: uploadImage.imageUri
            mediaStateDataMap.addOrUpdate(blockId, MediaStatus.UploadFailed(imageUri))

            val updatedUi = toBlockPostUi(inMemoryStorageHelper.latest, currentPost.selectedBlockId)
            setState(UploadImageFailedUpdate(currentPost, updatedUi, currentToolbar, this))
        }, coroutineScope = viewModelScope)
    }

    /**
     * Same steps as onUploadImage for a video. On success the post gets the video id, asset id and
     * thumbnail URL, and the thumbnail URL is the Media URI used while the UI is built. A failure
     * stores the status reported by the uploader with the picked video URI.
     */
    private fun onUploadVideo(uploadVideo: BlogEditorPostAction.UploadVideo) {
        val currentState: BlogEditorPostState.Content
        try {
            currentState = contentState
        } catch (e: IllegalStateException) {
            log.error(e) { "Unable to upload video, invalid state: ${e.message}" }
            return
        }
        // Like image uploads, a video upload needs a Default toolbar and a selected block; either
        // missing throws IllegalStateException.
        check(currentState.blockToolbar is BlockToolbar.Default)
        val blockId = currentState.selectedBlockId
            ?: error("This action requires an image block being selected")
        editedBlockEvents[blockId] = BlockType.VIDEO

        mediaStateDataMap.addOrUpdate(blockId, MediaStatus.Uploading(uploadVideo.videoUri))

        val updatedUi = toBlockPostUi(inMemoryStorageHelper.latest, blockId)

        setState(UploadVideoStartedUpdate(currentState, updatedUi, this))
        imageUploader.uploadVideo(blockId, uploadVideo.videoUri, onVideoUploadSuccess = { id, videoId, assetId, thumbnailUrl ->
            log.info { "Uploaded video $videoId ($assetId) for block $id" }
            val currentPost = inMemoryStorageHelper.latest
            val currentContentState = this.contentState as? BlogEditorPostState.Content ?: return@uploadVideo
            val currentToolbar = currentContentState.blockToolbar as? BlockToolbar.Default
            val videoBlock = currentPost.block(id) ?: return@uploadVideo
            val newPost = currentPost.updateVideo(videoBlock, videoId, assetId, thumbnailUrl)
            val storedInInMemoryStorage =
                inMemoryStorageHelper.setLatest(newPost, markAsModified = true)

            mediaStateDataMap.addOrUpdate(blockId, MediaStatus.Media(uri = Uri.parse(thumbnailUrl)))
            val newUi = toBlockPostUi(storedInInMemoryStorage, currentContentState.selectedBlockId)
            mediaStateDataMap.remove(blockId)

            setState(
                UploadVideoDoneUpdate(
                    currentContentState,
                    newUi,
                    this,
                    currentToolbar,
                    currentContentState
                )
            )
        }, onVideoUploadFailed = { id, exception, status ->
            log.error(exception) { "Unable to upload video for block $id" }

            val currentPost = this.contentState as? BlogEditorPostState.Content ?: return@uploadVideo
            val currentToolbar = currentPost.blockToolbar as? BlockToolbar.Default
            mediaStateDataMap.addOrUpdate(blockId, MediaStatus.UploadFailed(uploadVideo.videoUri, status))

            val updatedUi = toBlockPostUi(inMemoryStorageHelper.latest, currentPost.selectedBlockId)
            setState(UploadVideoFailedUpdate(currentPost, updatedUi, this, currentToolbar))
        }, coroutineScope = viewModelScope)
    }

    /**
     * Deletes the stored WIP when it equals the initial post. A missing file is normal and not
     * logged, and other read errors are logged.
     */
    private fun onCleanUpWip() {
        viewModelScope.launch(ioDispatcher) {
            val result = readFile()

            if (result.isSuccess) {
                // A saved WIP equal to the initial blog post holds no local changes.
                if (result.getOrNull() == inMemoryStorageHelper.initial) {
                    deleteWip()
                }
            } else {
                result.getOrNull() ?: result.exceptionOrNull()?.let { exception ->
                    // If the file doesn't exist the user has no WIP
                    if (exception !is FileNotFoundException) {
                        log.error(exception) { "Unable to clean up WIP" }
                    }
                }
            }
        }
    }

    /**
     * Sends the latest post to the debounced WIP flow from init; the launched coroutine waits
     * until the collector takes it.
     */
    internal fun saveWip() {
        viewModelScope.launch { wipBlogPostJsonChannel.send(inMemoryStorageHelper.latest) }
    }

    /**
     * deleteFile reports success as a Boolean; either way only a log line results.
     */
    internal fun deleteWip() {
        if (deleteFile()) {
            log.info { "Deleted WIP" }
        } else {
            log.error { "Unable to delete WIP" }
        }
    }

    private fun onShowImagePicker() {
        sendEffect(BlogEditorPostEffect.ShowImagePicker)
    }

    private fun onShowVideoPicker() {
        sendEffect(BlogEditorPostEffect.ShowVideoPicker)
    }

    private fun onShowUpdateImageMenu() {
        sendEffect(BlogEditorPostEffect.ShowUpdateImageMenu)
    }

    private fun onShowUpdateVideoMenu() {
        sendEffect(BlogEditorPostEffect.ShowUpdateVideoMenu)
    }

    /**
     * The image is cleared first, so the block is empty if the picker is closed without a choice.
     */
    private fun onReplaceImage() {
        onRemoveImage()
        onShowImagePicker()
    }

    /**
     * Clears the selected image block's image id and URL and drops its media status. A missing
     * block throws, and a non-image block fails the cast. The change is stored through setLatest
     * without the modified flag.
     */
    private fun onRemoveImage() {
        val currentState = contentState
        val blockId = currentState.selectedBlockId
            ?: error("This action requires a block being selected")

        editedBlockEvents[blockId] = BlockType.IMAGE
        mediaStateDataMap.remove(blockId)

        val currentPost = inMemoryStorageHelper.latest
        val imageBlock = (currentPost.block(blockId)
            ?: error("Unable to fund block with block id ${currentState}.selectedBlockId")) as Block.Image
        val updatedBlock = imageBlock.copy(value = imageBlock.value.copy(imageId = null, imageUrl = null))
        val updatedPost = currentPost.update(updatedBlock)
        val storedInInMemoryStorage =
            inMemoryStorageHelper.setLatest(updatedPost)
        val updatedUi = toBlockPostUi(storedInInMemoryStorage, currentState.selectedBlockId)

        setState(RemoveImageUpdate(currentState, updatedUi, this))
    }

    /**
     * The video is cleared first, so the block is empty if the picker is closed without a choice.
     */
    private fun onReplaceVideo() {
        onRemoveVideo()
        onShowVideoPicker()
    }

    /**
     * Clears all four video fields of the selected block, including any custom thumbnail, and
     * drops its media status. A non-video block fails the cast.
     */
    private fun onRemoveVideo() {
        val currentState = contentState
        val blockId = currentState.selectedBlockId
            ?: error("This action requires a block being selected")

        editedBlockEvents[blockId] = BlockType.VIDEO
        mediaStateDataMap.remove(blockId)

        val currentPost = inMemoryStorageHelper.latest
        val videoBlock = (currentPost.block(blockId)
            ?: error("Unable to fund block with block id ${currentState}.selectedBlockId")) as Block.Video
        val updatedBlock = videoBlock.copy(
            value = videoBlock.value.copy(
                nativeVideo = null,
                nativeVideoAssetId = null,
                thumbnailUrl = null,
                customThumb = null
            )
        )
        val updatedPost = currentPost.update(updatedBlock)
        val storedInInMemoryStorage =
            inMemoryStorageHelper.setLatest(updatedPost)
        val updatedUi = toBlockPostUi(storedInInMemoryStorage, currentState.selectedBlockId)

        setState(RemoveVideoUpdate(currentState, updatedUi, this))
    }

    /**
     * A selected image block is required; error throws if none is selected or it is not an image.
     * An image id means an image exists, so replace/remove options are shown, otherwise the picker
     * opens directly.
     */
    private fun onUpdateImage() {
        val currentState = contentState
        val blockId = currentState.selectedBlockId
            ?: error("This action requires an image block being selected")

        val imageBlock =
            currentState.blogPost.blocks.firstOrNull { it.blockId == blockId } as? BlockRenderable.Image
                ?: error("Block selected must be an image block")

        if (imageBlock.imageId != null) {
            // There is an existing image block. Show replace or remove options
            onShowUpdateImageMenu()
        } else {
            onShowImagePicker()
        }
    }

    /**
     * Like onUpdateImage for video, except that a selected block which is not a video is logged
     * and ignored instead of thrown.
     */
    private fun onUpdateVideo() {
        val currentState = contentState
        val blockId = currentState.selectedBlockId
            ?: error("This action requires an video block being selected")

        val videoBlock =
            currentState.blogPost.blocks.firstOrNull { it.blockId == blockId } as? BlockRenderable.Video
                ?: run {
                    log.error { "Selected video block not found" }
                    return
                }

        if (videoBlock.videoId != null) {
            // There is an existing video block. Show replace or remove options
            onShowUpdateVideoMenu()
        } else {
            onShowVideoPicker()
        }
    }

    /**
     * Logs that the block catalog was viewed and asks the UI to show the add-block menu.
     */
    private fun onViewBlockCatalog() {
        productEventLogger.pageEditor().onFocusedBloggingViewBlockCatalog()
        sendEffect(BlogEditorPostEffect.ShowAddBlockMenu)
    }

    /**
     * Maps a post to UI with an optional selected block; calls above use it to rebuild the whole
     * screen after each change.
     */
    internal fun toBlockPostUi(
        blogEditorPost: BlogEditorPost,
        selectedBlockId: BlockId? = null
    ) = blogPostUiFactory.mapToUi(blogEditorPost, selectedBlockId)

    /**
     * Fetches missing media URLs for a restored post, one request per block, one after another.
     * Filters run on the original post while updates build up on a copy. A failed fetch is logged
     * and leaves that block unchanged, so this never throws for a single block.
     */
    internal suspend fun updateImageUrls(post: BlogEditorPost): BlogEditorPost {
        // Fetch the URL of image blocks that have an image ID but no image URL.
        val imageBlocks = post.getAllBlocks().filterIsInstance<Block.Image>().filter {
            // Targets image blocks that have an id but no usable URL (null, empty or blank); each
            // gets the content item's asset URL.
            it.value.imageId != null && (it.value.imageUrl == null || it.value.imageUrl.isNullOrBlank())
        }
        var postWithUpdatedImages = post
        for (imageBlock in imageBlocks) {
            val contentItemResult = mediaServiceRepository.getContentItem(imageBlock.value.imageId!!.s)
            if (contentItemResult.isSuccess) {
                val contentItem = contentItemResult.getOrThrow()
                val updatedBlock = imageBlock.copy(value = imageBlock.value.copy(imageUrl = contentItem.assetUrl))
                postWithUpdatedImages = postWithUpdatedImages.update(updatedBlock)
            }

            contentItemResult.getOrNull() ?: contentItemResult.exceptionOrNull()?.let { throwable ->
                log.error(throwable) { "Unable to fetch image URL for block ${imageBlock.id}" }
            }
        }

        // We update the thumbnail URLs for restored video blocks.
        val videoBlocks = post.getAllBlocks().filterIsInstance<Block.Video>().filter {
            // Targets video blocks with a native video but a null or blank thumbnail URL.
            it.value.nativeVideo != null && (it.value.thumbnailUrl.isNullOrBlank())
        }

        for (videoBlock in videoBlocks) {
            val customThumbPresent = videoBlock.value.customThumb != null
            // A custom thumbnail takes priority and uses its asset URL directly. Otherwise the
            // native video's item is fetched and its thumbnail URL is derived from alexandriaUrl
            // through videoThumbnailUrl.
            val thumbId = videoBlock.value.customThumb ?: videoBlock.value.nativeVideo!!
            val contentItemResult = mediaServiceRepository.getContentItem(thumbId)
            if (contentItemResult.isSuccess) {
                val contentItem = contentItemResult.getOrThrow()

                val thumbnailUrl = if (customThumbPresent) {
                    contentItem.assetUrl
                } else {
                    contentItem.alexandriaUrl.videoThumbnailUrl()
                }
                val updatedBlock = videoBlock.copy(value = videoBlock.value.copy(thumbnailUrl = thumbnailUrl))
                postWithUpdatedImages = postWithUpdatedImages.update(updatedBlock)
            }

            contentItemResult.getOrNull() ?: contentItemResult.exceptionOrNull()?.let { throwable ->
                log.error(throwable) { "Unable to fetch thumbnail URL for block ${videoBlock.id}" }
            }
        }

        // Blocks whose fetch failed keep their original values in the returned post.
        return postWithUpdatedImages
    }
}
