/*
 * Binds the feedback row, whose thumbs-up and thumbs-down views report through
 * AnomalyAdapter.Callback.onFeedbackSelected, true for up and false for down. The row's view model
 * content is never read; only its type, checked in isForViewType, matters.
 */
package com.lorroza.android.analytics.ui.adapters.anomaly

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.databinding.ItemAnomalyFeedbackBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyFeedbackItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemsViewModel

class AnomalyFeedbackItemAdapterDelegate(private val callback: AnomalyAdapter.Callback) : AdapterDelegate<List<AnomalyTableItemsViewModel>>() {
    class AnomalyFeedbackItemHolder(val binding: ItemAnomalyFeedbackBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): AnomalyFeedbackItemHolder {
        val binding = ItemAnomalyFeedbackBinding.inflate( LayoutInflater.from( parent.context ), parent, false )
        return AnomalyFeedbackItemHolder( binding )
    }

    override fun isForViewType(items: List<AnomalyTableItemsViewModel>, position: Int): Boolean = items[position] is AnomalyFeedbackItemViewModel

    override fun onBindViewHolder(items: List<AnomalyTableItemsViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val binding = ( holder as AnomalyFeedbackItemHolder ).binding

        // Listeners are set again on every bind, replacing those from any earlier bind of a
        // recycled holder, and each tap can fire the callback again.
        binding.thumbsUp.setOnClickListener { callback.onFeedbackSelected( true ) }
        binding.thumbsDown.setOnClickListener { callback.onFeedbackSelected( false ) }
    }
}
