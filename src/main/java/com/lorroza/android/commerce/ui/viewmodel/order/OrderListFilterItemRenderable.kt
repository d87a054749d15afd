/*
 * Renders the order-list header row, with a status-filter spinner and a sort-direction button plus
 * a label that briefly fades in and out. The caller first assigns the two callback properties and
 * then calls bind with the header's view binding. Status choices and sort clicks go out only
 * through those callbacks, and this object never changes its own state. The private position
 * helpers at the bottom map spinner positions to Status values and back.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.sort.SortOrderingOption
import com.lorroza.android.commerce.databinding.ItemOrderListHeaderBinding
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable

private const val FADE_IN_DURATION_MILLIS = 750L
private const val FADE_OUT_DURATION_MILLIS = 500L

class OrderListFilterItemRenderable(
    private val status: Status,
    private val sortOrder: SortOrderingOption,
    val sortOrderLabel: SortOrderLabelRenderable
) : ListItemRenderable {

    /**
     * Both callbacks must be assigned before the user picks a status or taps the sort button.
     * Reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var onStatusSelected : (Status) -> Unit
    lateinit var onSortOrderClicked: () -> Unit

    /**
     * Does nothing on purpose; all rendering goes through the binding overload below.
     */
    override fun bind(holder: RecyclerView.ViewHolder) {}

    fun bind(binding: ItemOrderListHeaderBinding) {
        setUpStatusSpinner(binding, status)
        setupSortOrderButton(binding, sortOrder, sortOrderLabel)
    }

    private fun setUpStatusSpinner(binding: ItemOrderListHeaderBinding, status: Status) {
        val adapter = ArrayAdapter.createFromResource(
            binding.root.context,
            R.array.order_status_array,
            R.layout.view_filter_spinner_option)
        adapter.setDropDownViewResource(R.layout.view_visibility_filter_popup_open)
        binding.orderStatusSpinner.apply {
            this.adapter = adapter
            // The spinner may report the preselected row once the listener is attached. The takeIf
            // below drops it: for COMPLETED, the selection is position 1, which maps back to
            // COMPLETED, so no callback fires.
            setSelection(status.toPosition())
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Positions other than 0 to 2 throw, so the string array's order must match
                    // fromPosition.
                    position.fromPosition()
                        .takeIf { it != status }
                        ?.let { onStatusSelected(it) }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) { /*  no-op */ }
            }
        }
    }

    private fun setupSortOrderButton(
        binding: ItemOrderListHeaderBinding,
        sortOrder: SortOrderingOption,
        sortOrderLabel: SortOrderLabelRenderable) {
        binding.sortLabel.run {
            renderText(sortOrderLabel.text)
            crossfadeSortLabel(this)
        }

        binding.sortOrderButton.run {
            setImageResource(
                when (sortOrder) {
                    // ASCENDING shows the down icon, and every other option shows the up icon.
                    SortOrderingOption.ASCENDING -> R.drawable.ic_sort_down
                    else -> R.drawable.ic_sort_up
                }
            )
            setOnClickListener { onSortOrderClicked() }
        }
    }

    private fun crossfadeSortLabel(sortLabelTextView: TextView) {
        // Ends the animation chain by hiding the label and ignores any failure to do so.
        fun Animator.dispose() = run {
            try {
                sortLabelTextView.visibility = View.GONE
            } catch (ignore: Throwable) { /* ignore failure to hide the label */ }
        }

        val endFadeOutAnimatorListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = animation.dispose()
        }
        val endFadeInAnimatorListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
            // The fade-in's end starts the fade-out, and the fade-out's end hides the label.
            override fun onAnimationEnd(animation: Animator) {
                try {
                    sortLabelTextView.animate()
                        .alpha(0f)
                        .setDuration(FADE_OUT_DURATION_MILLIS)
                        .setListener(endFadeOutAnimatorListener)
                } catch (ignore: Throwable) { /* ignore failure to start the fade-out */ }
            }
        }

        sortLabelTextView.run {
            // A hidden label returns early, so it keeps its text but is not animated and its
            // visibility stays as it was.
            if (!sortOrderLabel.isVisible) return
            visibility = View.VISIBLE
            // Starting at zero alpha makes every bind replay the full fade-in.
            alpha = 0.0f
            animate()
                .alpha(1.0f)
                .setDuration(FADE_IN_DURATION_MILLIS)
                .setListener(endFadeInAnimatorListener)
        }
    }

    /**
     * Any two filter headers count as the same row, so list diffing treats the header as a single
     * item.
     */
    override fun areItemsTheSame(other: ListItemRenderable) = other is OrderListFilterItemRenderable

    /**
     * Returns false when the other item is a different type.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean =
        (other as? OrderListFilterItemRenderable)?.run {
            status == this@OrderListFilterItemRenderable.status
            && sortOrder == this@OrderListFilterItemRenderable.sortOrder
            && sortOrderLabel == this@OrderListFilterItemRenderable.sortOrderLabel
        } ?: false
}

private fun Status.toPosition() = when (this) { Status.PENDING -> 0; Status.COMPLETED -> 1; Status.CANCELLED -> 2 }
private fun Int.fromPosition() =
    when (this) { 0 -> Status.PENDING; 1 -> Status.COMPLETED; 2 -> Status.CANCELLED; else -> throw IllegalArgumentException("Unexpected filter status at position $this") }
