/*
 * Feeds a RecyclerView a list of line chart card view models, handing view creation, binding and
 * view-type choice to an AdapterDelegatesManager that holds one anomaly card delegate and one
 * title card delegate. render swaps the whole list and redraws it. The lookups find an anomaly row
 * by date or an item by position, and give null when nothing fits. Clicks on anomaly cards reach
 * the listener passed to the constructor.
 */
package com.lorroza.android.analytics.ui.views.linechart.anomalycard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel

class AnomalyAdapter(val callback: OnItemSelectedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The manager is typed on the whole list because each delegate decides whether it owns a row
     * by inspecting items[position].
     */
    private val delegatesManager = AdapterDelegatesManager<List<LineChartCardViewModel>>()
    var items: List<LineChartCardViewModel> = emptyList()

    init {
        // The same listener is shared, so every anomaly card click ends up at this adapter's
        // callback.
        delegatesManager.addDelegate(AnomalyCardAdapterDelegate(callback))
        delegatesManager.addDelegate(TitleAnomalyCardAdapterDelegate())
    }

    fun render(items: List<LineChartCardViewModel>) {
        this.items = items

        // Everything is redrawn with no diffing, so a new list always shows, but without per-item
        // animations.
        notifyDataSetChanged()
    }

    fun getPositionForAnomalyDate(date: Long?): Int? {
        // Only anomaly cards are compared, and the first match wins. For example, [title,
        // anomaly(date 5), anomaly(date 9)] with date 9 gives 2. A null date matches nothing, and
        // indexOfFirst's -1 becomes null.
        val position = items.indexOfFirst { it is AnomalyCardViewModel && it.date == date }
        return if (position >= 0) position else null
    }

    fun getItemAtPosition(position: Int): LineChartCardViewModel? {
        // getOrNull turns out-of-range indexes, such as the -1 a missing snap view yields, into
        // null instead of throwing.
        return items.getOrNull(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, viewHolder)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    interface OnItemSelectedListener {
        // The card's sign travels with its timestamp, so receivers need no second lookup.
        fun onItemSelected(selectedAnomalyTimestamp: Long, isPositive: Boolean)
    }
}
