/*
 * Shows one selectable row with a title, an optional subtitle and a radio button, and reports
 * check changes to the onSelected callback. bind fills the views from the constructor values.
 * areItemsTheSame and areContentsTheSame let the list match rows by id and rebind them when any
 * value changes.
 */
package com.lorroza.android.commerce.product

import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.adapters.renderables.ListItemRenderable
import com.lorroza.android.commerce.util.setCheckedWithoutCallbacks
import com.lorroza.android.mvvm.renderable.TextRenderable

data class RadioButtonListItemRenderable(
    val id: Int,
    val title: TextRenderable,
    val subtitle: TextRenderable? = null,
    val isSelected: Boolean
) : ListItemRenderable {
    /**
     * This is set after construction and sits outside the constructor, so equality and copy()
     * ignore it. A copy starts with it unassigned, and reading it before assignment throws.
     */
    @Suppress("LateinitUsage")
    lateinit var onSelected: (Pair<RadioButtonListItemRenderable, Boolean>) -> Unit

    override fun bind(holder: RecyclerView.ViewHolder) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.radioInputTitle).text = title.resolve(context)

            findViewById<TextView>(R.id.radioInputSubtitle).apply {
                val subtitleText = subtitle?.resolve(context)
                // A null subtitle hides the subtitle view, so the row shows only the title.
                isVisible = subtitleText != null
                text = subtitleText
            }

            findViewById<RadioButton>(R.id.radioInputRadioButton).apply {
                // The checked state comes from isSelected, and the listener sends this item with
                // the new checked value to onSelected.
                setCheckedWithoutCallbacks(this@RadioButtonListItemRenderable.isSelected) { _, isChecked ->
                    onSelected(this@RadioButtonListItemRenderable to isChecked)
                }
            }
        }
    }

    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        // A row of another type casts to null, and an Int id never equals null, so it never
        // matches.
        return id == (other as? RadioButtonListItemRenderable)?.id
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        // Data-class equality compares id, title, subtitle and isSelected, so a change in
        // selection counts as new content.
        return this == (other as? RadioButtonListItemRenderable)
    }
}
