package com.lorroza.android.commerce.pos.onboarding.location

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.databinding.ItemSquareLocationBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable

/**
 * A [ListItemRenderable] for displaying a Square location.
 * @param[locationId] the id of the location.
 * @param[title] user-facing title of the location.
 * @param[subtitle] user-facing subtitle of the location.
 * @param[isLocationSelected] whether the Square location is selected.
 */
data class SquareLocationListItemRenderable(
    val locationId: String,
    val title: TextRenderable,
    val subtitle: TextRenderable? = null,
    val isLocationSelected: Boolean = false
) : ListItemRenderable {

    /**
     * Invoked when the item is clicked.
     * @see[SquareLocationListFactory.createItems]
     */
    lateinit var onClick: ((String) -> Unit)

    /**
     * Binds the data in this class to the [binding].
     * @param[binding] a square location list item.
     * @property[onClick] invoked with the [locationId] when the item is clicked.
     */
    fun bind(binding: ItemSquareLocationBinding) {
        binding.titleTextView.renderText(title)
        // Hiding the view keeps a recycled row from showing an earlier item's subtitle.
        binding.subtitleTextView.isVisible = subtitle != null
        subtitle?.let(binding.subtitleTextView::renderText)
        binding.locationSelectionIndicator.isVisible = isLocationSelected
        // onClick is read at tap time, not at bind time, so tapping before it is assigned throws
        // UninitializedPropertyAccessException.
        binding.root.setOnClickListener {
            onClick(locationId)
        }
    }

    /**
     * Two location items count as the same item when their locationId matches.
     */
    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        return other is SquareLocationListItemRenderable && locationId == other.locationId
    }

    /**
     * onClick is not compared, and onClick is outside equals and copy(), so a change
     * to it alone does not count as new content.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        return (other as? SquareLocationListItemRenderable)?.let {
            locationId == it.locationId &&
                title == it.title &&
                subtitle == it.subtitle &&
                isLocationSelected == it.isLocationSelected
        } ?: false
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        // NO-OP, the ViewBinding adapter delegate binds.
    }
}
