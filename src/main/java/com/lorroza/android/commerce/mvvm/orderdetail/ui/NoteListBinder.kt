/*
 * Prepares note list rows: as the adapter delegate's setup function, it makes each bound note list
 * renderable fill its own row binding.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.lorroza.android.commerce.databinding.LayoutItemOrderNoteListBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderNoteListRenderable

internal object NoteListBinder :
        (AdapterDelegateViewBindingViewHolder<ListItemOrderNoteListRenderable, LayoutItemOrderNoteListBinding>) -> Unit {
    /**
     * Called once per holder creation; it only registers the callback that runs on each bind.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ListItemOrderNoteListRenderable, LayoutItemOrderNoteListBinding>) {
        holder.bind {
            // Reading holder.item here keeps a recycled holder in step with the renderable it was
            // just given.
            holder.item.bind(holder.binding)
        }
    }
}
