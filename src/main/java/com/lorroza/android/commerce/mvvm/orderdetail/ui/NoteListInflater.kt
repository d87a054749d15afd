/*
 * Creates the note list row binding for new holders, as a function object that fills the adapter
 * delegate's inflate slot.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroza.android.commerce.databinding.LayoutItemOrderNoteListBinding

internal object NoteListInflater : (LayoutInflater, ViewGroup) -> LayoutItemOrderNoteListBinding {
    /**
     * False leaves attaching to the RecyclerView; the parent is only used for layout params.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): LayoutItemOrderNoteListBinding =
            LayoutItemOrderNoteListBinding.inflate(layoutInflater, root, false)
}
