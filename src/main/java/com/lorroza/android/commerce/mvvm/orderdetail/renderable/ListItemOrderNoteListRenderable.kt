/*
 * Binds the seller-notes row, showing the note count and forwarding a tap on the notes container
 * to onClick.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.databinding.LayoutItemOrderNoteListBinding
import com.lorroza.android.renderables.ListItemRenderable

data class ListItemOrderNoteListRenderable(
    val noteCount: Int
) : ListItemRenderable {
    /**
     * This must be assigned before the first tap, or invoking it throws.
     */
    lateinit var onClick: () -> Unit

    fun bind(binding: LayoutItemOrderNoteListBinding) {
        binding.sellerNotesContainer.setOnClickListener {
            onClick.invoke()
        }

        binding.noteCountTextView.text = noteCount.toString()
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    /**
     * Only noteCount takes part in equality; the callback is ignored.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other as? ListItemOrderNoteListRenderable
}
