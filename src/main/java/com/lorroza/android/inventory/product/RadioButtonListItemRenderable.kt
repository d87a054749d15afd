/*
 * List row for one option in a single-choice list. bind fills the title and the optional subtitle.
 * It then passes isSelected and a listener to setCheckedWithoutCallbacks, and the listener reports
 * this row and its new checked state through onSelected. areItemsTheSame matches rows by id alone.
 * areContentsTheSame compares every constructor value.
 */
package com.lorroza.android.inventory.product

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.util.setCheckedWithoutCallbacks
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.ListItemRenderable

data class RadioButtonListItemRenderable(val id: Int,
                                         val title: TextRenderable,
                                         val subtitle: TextRenderable? = null,
                                         val isSelected: Boolean) : ListItemRenderable {

    /**
     * onSelected is kept outside the constructor, so it plays no part in equality or copy. Like
     * any lateinit, it must be set before the radio button reports a change.
     */
    lateinit var onSelected: (Pair<RadioButtonListItemRenderable, Boolean>) -> Unit

    override fun bind(holder: RecyclerView.ViewHolder) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.radioInputTitle).apply { text = this@RadioButtonListItemRenderable.title.resolve(context) }

            findViewById<TextView>(R.id.radioInputSubtitle).apply {
                val subtitleText = subtitle?.resolve(context)
                // A null subtitle hides the view with GONE, so rows with no subtitle show no empty
                // line.
                visibility = if (subtitleText == null) View.GONE else View.VISIBLE
                text = subtitleText
            }

            findViewById<RadioButton>(R.id.radioInputRadioButton).apply {
                setCheckedWithoutCallbacks(checked = this@RadioButtonListItemRenderable.isSelected) { _, isChecked ->
                    onSelected(this@RadioButtonListItemRenderable to isChecked)
                }
            }
        }
    }

    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        return other is RadioButtonListItemRenderable && id == other.id
    }

    /**
     * Data-class equality covers id, title, subtitle and isSelected. For example, if the same id
     * changes from false to true, the row counts as changed and is rebound, which refreshes the
     * button.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean = this == other
}
