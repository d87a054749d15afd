/*
 * Defines the closed set of actions that the blog post editor can receive, each of them also an
 * Action. Because the interface is sealed, a when over it can be checked for exhaustiveness.
 * Actions without arguments are singletons, and those with arguments are data classes compared by
 * value.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import android.net.Uri
import com.lorroza.android.core.Action
import com.lorroza.android.squarespaceapp.datamodel.editor.BlockType
import org.joda.time.DateTime

sealed interface BlogEditorPostAction : Action {

    /**
     * blogId is nullable, so a draft can be requested without naming a blog.
     */
    data class CreateBlogPostDraft(val blogId: String?) : BlogEditorPostAction

    object SaveAndPublish : BlogEditorPostAction

    data class Schedule(val alertBody: String, val dateTime: DateTime) : BlogEditorPostAction

    object SaveDraft : BlogEditorPostAction

    object UpdatePublished : BlogEditorPostAction

    object DiscardChanges : BlogEditorPostAction

    object CleanUpWip : BlogEditorPostAction

    object SelectPostTitle : BlogEditorPostAction

    data class ModifyPostTitle(val title: String) : BlogEditorPostAction

    /**
     * Unlike CreateBlogPostDraft, this action requires both ids.
     */
    data class EditBlogPost(val blogId: String, val postId: String) : BlogEditorPostAction

    data class AddBlock(val blockType: BlockType) : BlogEditorPostAction

    /**
     * Actions that also implement ActionRequiresEditor must override blockId, so each one names
     * the block whose editor it targets.
     */
    data class CreateEditor(val hint: String, override val blockId: BlockId) : BlogEditorPostAction, ActionRequiresEditor

    data class SetHtml(val html: String, override val blockId: BlockId) : BlogEditorPostAction, ActionRequiresEditor

    data class BlockToolbarRteButtonClick(val button: BlockToolbarButton, override val blockId: BlockId) : BlogEditorPostAction, ActionRequiresEditor

    /**
     * This action carries no blockId, unlike the rich-text button click above.
     */
    data class BlockToolbarNonRteButtonClick(val buttonType: NonRteButtonType) : BlogEditorPostAction

    data class UploadImage(val imageUri: Uri) : BlogEditorPostAction

    data class UploadVideo(val videoUri: Uri) : BlogEditorPostAction

    data class SelectBlock(val blockId: BlockId) : BlogEditorPostAction

    data class InsertAiGeneratedText(val text: String) : BlogEditorPostAction

    object ShowImagePicker : BlogEditorPostAction

    object ShowVideoPicker : BlogEditorPostAction

    object ReplaceImage : BlogEditorPostAction

    object RemoveImage : BlogEditorPostAction

    object ReplaceVideo : BlogEditorPostAction

    object RemoveVideo : BlogEditorPostAction

    object ViewBlockCatalog : BlogEditorPostAction

    object Undo : BlogEditorPostAction

    object Redo : BlogEditorPostAction

    /**
     * This action is also tied to a block through ActionRequiresEditor.
     */
    data class OnAiWriterClosed(override val blockId: BlockId) : BlogEditorPostAction, ActionRequiresEditor
}
