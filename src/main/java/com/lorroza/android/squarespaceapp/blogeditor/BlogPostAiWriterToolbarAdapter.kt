/*
 * A list adapter that renders AI writer suggestions. It registers a single view-binding delegate
 * that accepts only AiWriterSuggestionRenderable items and inflates the suggestion item layout for
 * each.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter
import com.lorroza.android.squarespaceapp.ai.UserPromptCommand
import com.lorroza.android.squarespaceapp.databinding.ItemBlogPostAiWriterSuggestionBinding

class BlogPostAiWriterToolbarAdapter(
    onClick: (UserPromptCommand, String) -> Unit
) : ListItemRenderableAsyncListAdapter() {
    init {
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<AiWriterSuggestionRenderable, ListItemRenderable, ItemBlogPostAiWriterSuggestionBinding>(
                { layoutInflater, root -> ItemBlogPostAiWriterSuggestionBinding.inflate(layoutInflater, root, false) },
                on = { item, _, _ -> item is AiWriterSuggestionRenderable }
            ) {
                // Each item binds its own views and wires the click itself; the adapter only
                // passes along the callback, which receives a UserPromptCommand and a String.
                bind {
                    item.bind(binding, onClick)
                }
            }
        )
    }
}
