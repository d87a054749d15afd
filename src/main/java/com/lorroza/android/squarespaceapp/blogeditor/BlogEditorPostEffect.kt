/*
 * One-shot effects the blog post editor can emit alongside its state: closing the editor,
 * reporting an added block, opening pickers or menus, showing an alert, or launching the AI
 * writer.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.core.Effect
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable

sealed interface BlogEditorPostEffect : Effect {
    object CloseBlogEditor : BlogEditorPostEffect

    data class BlockAdded(val blockId: BlockId) : BlogEditorPostEffect

    object ShowImagePicker : BlogEditorPostEffect
    object ShowVideoPicker : BlogEditorPostEffect

    object ShowUpdateImageMenu : BlogEditorPostEffect
    object ShowUpdateVideoMenu : BlogEditorPostEffect
    object ShowAddBlockMenu : BlogEditorPostEffect
    data class ShowAlert(val alertRenderable: AlertRenderable) : BlogEditorPostEffect

    /**
     * Because selectedText has a default but comes first, callers that leave it out must pass
     * blockId and blogId as named arguments.
     */
    data class ShowAiWriter(
        val selectedText: String? = null,
        val blockId: BlockId,
        val blogId: String
    ) : BlogEditorPostEffect
}
