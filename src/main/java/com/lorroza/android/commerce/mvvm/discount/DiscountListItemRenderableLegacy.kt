/*
 * Row model for a discount in a RecyclerView list: bind writes its fields into the holder's views
 * and hooks row taps to onClick. The two comparison methods let another renderable be matched by
 * id first and then checked field by field.
 */
package com.lorroza.android.commerce.mvvm.discount

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.R
import com.lorroza.android.renderables.ListItemRenderable

data class DiscountListItemRenderableLegacy(
    val id: String,
    val name: String,
    val description: String,
    val isValid: Boolean,
    val numberOfUses: String,
    val trigger: String
) : ListItemRenderable {

    /**
     * Outside the constructor, so equals, hashCode and copy ignore it; a tap before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onClick: (() -> Unit)

    override fun bind(holder: RecyclerView.ViewHolder) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.title).text = name
            findViewById<TextView>(R.id.subtitleOne).text = description
            findViewById<TextView>(R.id.subtitleTwo).text = trigger
            findViewById<TextView>(R.id.caption).text = numberOfUses

            // Invalid discounts show the invalid label and hide the use-count caption; valid ones
            // do the reverse.
            findViewById<TextView>(R.id.invalidLabel).visibility = if (isValid) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.caption).visibility = if (isValid) View.VISIBLE else View.GONE

            setOnClickListener { onClick() }
        }
    }

    /**
     * Any other renderable type compares false; identity rests on id alone.
     */
    override fun areItemsTheSame(other: ListItemRenderable): Boolean =
        (other as? DiscountListItemRenderableLegacy)?.let {
            this.id == it.id
        } ?: false

    /**
     * Checks each displayed field; id is left to areItemsTheSame.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean =
        (other as? DiscountListItemRenderableLegacy)?.let {
            this.name == it.name &&
                    this.description == it.description &&
                    this.isValid == it.isValid &&
                    this.numberOfUses == it.numberOfUses &&
                    this.trigger == it.trigger
        } ?: false
}
