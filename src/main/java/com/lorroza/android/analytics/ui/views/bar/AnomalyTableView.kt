/*
 * Hosts a vertical RecyclerView table of anomaly rows inside a FrameLayout and passes taps
 * outward. Construction inflates the table layout into this view and gives AnomalyAdapter this
 * view as its callback. render hands the view model's items and link type to the adapter, and each
 * row or feedback tap the adapter reports is relayed to the owner's Callbacks.
 */
package com.lorroza.android.analytics.ui.views.bar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.analytics.databinding.TableBinding
import com.lorroza.android.analytics.ui.adapters.anomaly.AnomalyAdapter
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableViewModel

class AnomalyTableView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), AnomalyAdapter.Callback {

    /**
     * Must be assigned before any row or feedback tap arrives, because a lateinit read before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var callbacks: AnomalyTableView.Callbacks

    val binding: TableBinding = TableBinding.inflate(LayoutInflater.from(context), this)

    private val adapter: AnomalyAdapter

    init {
        binding.tableRowsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.tableRowsRecyclerView.isNestedScrollingEnabled = true

        adapter = AnomalyAdapter(this)

        binding.tableRowsRecyclerView.adapter = adapter
    }

    fun render(tableViewModel: AnomalyTableViewModel) {
        adapter.render(tableViewModel.items, tableViewModel.tableLinkType)
    }

    override fun onRowSelected(link: String) {
        callbacks.onItemSelected(link)
    }

    override fun onFeedbackSelected(helpful: Boolean) {
        callbacks.onFeedbackSelected(helpful)
    }

    interface Callbacks {

        fun onItemSelected(link: String)

        fun onFeedbackSelected(helpful: Boolean)
    }
}
