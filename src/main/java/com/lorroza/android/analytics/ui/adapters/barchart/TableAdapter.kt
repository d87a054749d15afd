/*
 * Feeds a list of bar-chart table items to a RecyclerView, handing view-type lookup, holder
 * creation and binding to four adapter delegates kept in one AdapterDelegatesManager. render is
 * how data gets in: it swaps the list, resets the step animations, sets the table-wide link type
 * and redraws every row. Host callbacks reach the rows and the header's help icon through the
 * delegates that receive them.
 */
package com.lorroza.android.analytics.ui.adapters.barchart

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartTableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel.LinkType

class TableAdapter(callbacks: Callbacks)  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val delegatesManager = AdapterDelegatesManager<List<BarChartTableItemViewModel>>()
        private var items = emptyList<BarChartTableItemViewModel>()
        private val tableItemAdapterDelegate = TableItemAdapterDelegate(callbacks)
        private val barStepItemAdapterDelegate = BarStepItemAdapterDelegate()

        /**
         * View types are numbered in the order the delegates are added, and every item in the list
         * must match one of these four delegates.
         */
        init {
                delegatesManager.addDelegate(tableItemAdapterDelegate)
                        .addDelegate(barStepItemAdapterDelegate)
                        .addDelegate(BarHeaderItemAdapterDelegate(callbacks))
                        .addDelegate(TableHeaderItemAdapterDelegate())
        }


        /**
         * Clearing positions and setting tableLinkType happen before notifyDataSetChanged, so the
         * rebind that follows sees the new link type and animates every step row again.
         */
        fun render(data: List<BarChartTableItemViewModel>, linkType: LinkType) {
                items = data
                barStepItemAdapterDelegate.positions.clear()
                tableItemAdapterDelegate.tableLinkType = linkType
                notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return delegatesManager.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
                delegatesManager.onBindViewHolder(items, position, viewHolder)
        }

        override fun getItemCount(): Int {
                return items.size
        }

        override fun getItemViewType(position: Int): Int {
                return delegatesManager.getItemViewType(items, position)
        }

        interface Callbacks {
                fun onRowSelected(link: String, label: String)
                fun onHelpSelected()
        }

}
