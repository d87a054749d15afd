/*
 * Holds one discount row for a list: bind fills an ItemDiscountBinding, and the comparisons match
 * rows by id and redraw only when a shown field changes.
 */
package com.lorroza.android.commerce.mvvm.discount

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.databinding.ItemDiscountBinding
import com.lorroza.android.renderables.ListItemRenderable

data class DiscountListItemRenderable(
    val id: String,
    val name: String,
    val description: String,
    val isValid: Boolean,
    val numberOfUses: String,
    val trigger: String
) : ListItemRenderable {

    fun bind(binding: ItemDiscountBinding) {
        binding.title.text = name
        binding.subtitleOne.text = description
        binding.subtitleTwo.text = trigger
        binding.caption.text = numberOfUses
        // An invalid discount shows its label and hides the caption with INVISIBLE, so the caption
        // still keeps its space in the layout.
        binding.invalidLabel.visibility = if (isValid) View.GONE else View.VISIBLE
        binding.caption.visibility = if (isValid) View.VISIBLE else View.INVISIBLE
        // onClick is read only when the row is tapped; if it is still unassigned then, the
        // lateinit access throws.
        binding.root.setOnClickListener { onClick() }
    }

    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        // A row of another type casts to null and never matches, since id is non-null.
        return id == (other as? DiscountListItemRenderable)?.id
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        val areTitlesTheSame = name == (other as? DiscountListItemRenderable)?.name
        val areDescriptionsTheSame = description == (other as? DiscountListItemRenderable)?.description
        val areIsValidTheSame = isValid == (other as? DiscountListItemRenderable)?.isValid
        val areNumUsesTheSame = numberOfUses == (other as? DiscountListItemRenderable)?.numberOfUses
        val areTriggersTheSame = trigger == (other as? DiscountListItemRenderable)?.trigger
        return areTitlesTheSame && areDescriptionsTheSame && areIsValidTheSame && areNumUsesTheSame && areTriggersTheSame
    }

    /**
     * Does nothing; views are filled only through the binding overload.
     */
    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    lateinit var onClick: () -> Unit
}
