/*
 * Base adapter that diffs ListItemRenderable lists asynchronously and lets each item decide
 * whether it is the same item as another and whether its content is equal.
 */
package com.lorroza.android.commerce.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.lorroza.android.commerce.ui.adapters.renderables.ListItemRenderable

abstract class ListItemRenderableAsyncListAdapter :
    AsyncListDifferDelegationAdapter<ListItemRenderable>(DiffCallback()) {

    /**
     * Both checks are asked of the old item, with the new item passed as the argument.
     */
    class DiffCallback : DiffUtil.ItemCallback<ListItemRenderable>() {
        override fun areItemsTheSame(old: ListItemRenderable, renderable: ListItemRenderable) = old.areItemsTheSame(renderable)

        override fun areContentsTheSame(old: ListItemRenderable, renderable: ListItemRenderable) = old.areContentsTheSame(renderable)
    }
}
