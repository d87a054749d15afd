/*
 * Shows a mixed list of anomaly view models in a RecyclerView by handing each row to one of five
 * adapter delegates held in an AdapterDelegatesManager. The manager asks the delegates, in the
 * order they were added, whether they accept the item at a position. render replaces the whole
 * list and refreshes every row. The Callback given here goes to the table item and feedback
 * delegates, which call it on taps.
 */
package com.lorroza.android.analytics.ui.adapters.anomaly

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableViewModel

class AnomalyAdapter(callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager<List<AnomalyTableItemsViewModel>>()
    private var items: List<AnomalyTableItemsViewModel> = mutableListOf()
    private val anomalyTableItemAdapterDelegate = AnomalyTableItemAdapterDelegate( callback )

    init {
        delegatesManager
                .addDelegate( AnomalyTotalItemAdapterDelegate() )
                .addDelegate( AnomalyPagesItemAdapterDelegate() )
                .addDelegate( anomalyTableItemAdapterDelegate )
                .addDelegate( AnomalyTableHeaderAdapterDelegate() )
                .addDelegate( AnomalyFeedbackItemAdapterDelegate( callback ) )
    }

    fun render( data: List<AnomalyTableItemsViewModel>, tableLinkType: AnomalyTableViewModel.LinkType ) {
        items = data
        // This is set before notifyDataSetChanged so that the rebinds it triggers already see the
        // new link type. The value is held once on the delegate, not on each item.
        anomalyTableItemAdapterDelegate.tableLinkType = tableLinkType
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = delegatesManager.onCreateViewHolder( parent, viewType )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder( items, position, holder )
    }

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType( items, position )

    interface Callback {
        fun onRowSelected( link: String )
        fun onFeedbackSelected( helpful: Boolean )
    }
}
