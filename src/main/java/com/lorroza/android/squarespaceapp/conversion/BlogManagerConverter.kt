/*
 * Builds the renderables for the blog manager screen: one list item per stored blog post, and the
 * confirmation alert for deleting a post. Each post's click and menu callbacks are bound to that
 * post, so the caller's menu handler receives the entity itself. Titles go through
 * getTitleForPost, which decodes HTML entities or falls back to a default string.
 */
package com.lorroza.android.squarespaceapp.conversion

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable.Custom
import com.lorroza.android.mvvm.renderable.TextRenderable.Literal
import com.lorroza.android.mvvm.renderable.TextRenderable.StringRes
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.db.blog.BlogPostEntity
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable.ButtonRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable.Horizontal
import com.lorroza.android.squarespaceapp.ui.renderables.ContentItemRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.WorkflowState
import javax.inject.Inject
import org.apache.commons.lang.StringEscapeUtils

class BlogManagerConverter @Inject constructor(private val timeConverter: TimeConverter) {

    fun convertPost(entity: BlogPostEntity, onClick: () -> Unit, onMenuItemClick: (BlogPostEntity, Int) -> Boolean): ContentItemRenderable {
        // Posts without a publish time are dated by when they were added.
        val timestamp = entity.publishOn ?: entity.addedOn
        return ContentItemRenderable(
                id = entity.id,
                title = getTitleForPost(entity),
                date = Custom { timeConverter.timestampToDate(timestamp) },
                coverImageUrl = entity.coverImageUrl,
                path = entity.path,
                workflowState = WorkflowState.fromRawState(entity.workflowState)!!,
                nextPageKey = entity.nextApiPageKey
        ).apply {
            this.onClick = { onClick() }
            // it is the Int the menu passes in, and the Boolean result comes from onMenuItemClick.
            this.onMenuClick = { onMenuItemClick(entity, it) }
        }
    }

    fun convertDeleteAlertRenderable(onConfirm: () -> Unit, onCancel: () -> Unit): AlertRenderable {
        // Delete is the positive button and Cancel the negative one; there is no neutral button.
        return Horizontal(
                title = StringRes(R.string.dialog_delete_post_title),
                message = StringRes(R.string.dialog_delete_post_message),
                positiveButton = ButtonRenderable(
                        text = StringRes(R.string.dialog_button_delete),
                        onPressed = onConfirm
                ),
                negativeButton = ButtonRenderable(
                        text = StringRes(R.string.dialog_button_cancel),
                        onPressed = onCancel
                )
        )
    }

    /**
     * A null or blank title falls back to the default post title. Any other title has its HTML
     * entities decoded, for example "A &amp; B" becomes "A & B".
     */
    fun getTitleForPost(entity: BlogPostEntity): TextRenderable {
        entity.title?.let {
            if (it.isNotBlank()) {
                // Convert the HTML string from the model to a String with unescaped HTML characters
                return Literal(literal = StringEscapeUtils.unescapeHtml(it))
            }
        }
        return StringRes(R.string.blog_post_default_title)
    }
}
