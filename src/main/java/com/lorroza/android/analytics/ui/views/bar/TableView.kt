/*
 * Shows a vertical RecyclerView table of rows and passes row and help taps to an optional
 * listener. Construction inflates the table layout into this LinearLayout and gives TableAdapter
 * this view as its callback. render replaces the adapter's rows and link type from the view model.
 */
package com.lorroza.android.analytics.ui.views.bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.analytics.databinding.TableBinding
import com.lorroza.android.analytics.ui.adapters.barchart.TableAdapter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel

class TableView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), TableAdapter.Callbacks {

    /**
     * Nullable and set only through setCallbacks, so until then the safe calls below silently drop
     * row and help taps.
     */
    private var callbacks: TableView.Callbacks? = null

    val binding: TableBinding = TableBinding.inflate(LayoutInflater.from(context), this)

    private val adapter: TableAdapter

    init {
        binding.tableRowsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.tableRowsRecyclerView.isNestedScrollingEnabled = true

        // Stacks the children inflated into this layout in a column.
        orientation = VERTICAL
        adapter = TableAdapter(this)

        binding.tableRowsRecyclerView.adapter = adapter
    }

    fun setCallbacks(callbacks: TableView.Callbacks) {
        this.callbacks = callbacks
    }

    fun render(tableViewModel: TableViewModel) {
        adapter.render(tableViewModel.items, tableViewModel.tableLinkType)
    }

    override fun onRowSelected(link: String, label: String) {
        callbacks?.onItemSelected(link, label)
    }

    override fun onHelpSelected() {
        callbacks?.onHelpSelected()
    }

    interface Callbacks {

        fun onItemSelected(link: String, label: String)

        fun onHelpSelected()
    }
}
