/*
 * Backs a RecyclerView of overview cards, one per OverviewType, using each type's id as view type
 * and item id. A touch helper drives reordering through the ItemMoveListener methods: the list is
 * reordered, the RecyclerView notified and the OnMoveChangeListener given the new order. Drag
 * start and end raise and lower the card, and the RMA card can remove itself through onDismiss.
 */
package com.lorroza.android.analytics.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.OverviewType
import com.lorroza.android.analytics.extensions.move
import com.lorroza.android.analytics.ui.supplementary.OverviewTouchHelperCallback
import com.lorroza.android.analytics.ui.views.card.RmaCardView

class OverviewAdapter(private val callbacks: OnMoveChangeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OverviewTouchHelperCallback.ItemMoveListener, RmaCardView.Callbacks {

    private var items: MutableList<OverviewType> = mutableListOf()

    init {
        // Stable ids come from OverviewType.id, the same value used as view type, so ids stay
        // unique only while each type appears once.
        this.setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val overviewType = OverviewType.valueOf(viewType)
        val view = LayoutInflater.from(parent.context).inflate(overviewType.layout, parent, false)

        if (overviewType == OverviewType.RMA) {
            view.findViewById<RmaCardView>(R.id.rma_view).callbacks = this
        }

        return Holder(view)
    }

    /**
     * Nothing is bound per position; each card's content comes from its inflated layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun getItemViewType(position: Int): Int = items[position].id

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id.toLong()

    override fun onItemMoveStarted(viewHolder: RecyclerView.ViewHolder) {
        callbacks.onItemMoveStarted()
        updateElevation(viewHolder, R.dimen.elevation_dragging_change)
    }

    override fun onItemMoveEnded(viewHolder: RecyclerView.ViewHolder) {
        callbacks.onItemMoveEnded()
        updateElevation(viewHolder, R.dimen.elevation_idle_change)
    }

    override fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int) {
        items.move(fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)

        // Read after the move, so this is the item now at toPosition, the dragged one; the
        // listener gets the live backing list, not a copy.
        val oldItem = items[toPosition]
        callbacks.onOrderChanged(oldItem, fromPosition, toPosition, items)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onDismiss() {
        if (items.contains(OverviewType.RMA)) {
            // The index is taken before removal so notifyItemRemoved gets the card's old position;
            // the listener is not told of this removal.
            val index = items.indexOf(OverviewType.RMA)
            items.remove(OverviewType.RMA)
            notifyItemRemoved(index)
        }
    }

    interface OnMoveChangeListener {
        fun onItemMoveStarted()
        fun onItemMoveEnded()
        fun onOrderChanged(target: OverviewType, oldPosition: Int, newPosition: Int, items: List<OverviewType>)
    }

    fun setItems(overviewTypesList: MutableList<OverviewType>) {
        // List equality compares contents, so an equal list skips the full refresh; otherwise the
        // given list itself becomes the backing store, and later moves and dismissals change it in
        // place.
        if (overviewTypesList != items) {
            items = overviewTypesList
            notifyDataSetChanged()
        }
    }

    private fun updateElevation(viewHolder: RecyclerView.ViewHolder, elevation: Int) {
        val dimenSize = viewHolder.itemView.resources.getDimensionPixelSize(elevation)
        viewHolder.itemView.animate().translationZ(dimenSize.toFloat());
    }
}
