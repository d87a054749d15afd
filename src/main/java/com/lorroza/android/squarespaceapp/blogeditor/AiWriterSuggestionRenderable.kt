/*
 * Holds one suggestion button's label, prompt, command and enabled state, and binds them to its
 * item view with a click callback.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.squarespaceapp.ai.UserPromptCommand
import com.lorroza.android.squarespaceapp.databinding.ItemBlogPostAiWriterSuggestionBinding

class AiWriterSuggestionRenderable(
    val buttonText: String,
    val promptText: String,
    val command: UserPromptCommand,
    val isButtonEnabled: Boolean = true,
) : ListItemRenderable {

    /**
     * Binding happens through the typed overload below, so the generic holder bind does nothing.
     */
    override fun bind(holder: RecyclerView.ViewHolder) {
        // No-op
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        // Casts the other item without checking, so comparing against a different renderable type
        // throws. Only the label is compared.
        return buttonText == (other as AiWriterSuggestionRenderable).buttonText
    }

    fun bind(
        binding: ItemBlogPostAiWriterSuggestionBinding,
        onClick: (UserPromptCommand, String) -> Unit,
    ) {
        binding.buttonText.apply {
            text = buttonText
            isEnabled = isButtonEnabled
            setOnClickListener {
                onClick(command, promptText)
            }
        }
    }
}
