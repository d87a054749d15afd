/*
 * Turns an AnomalyCardViewModel row into a card. The manager calls isForViewType to claim the row,
 * onCreateViewHolder to inflate the binding, and then onBindViewHolder. That last step sets the
 * change indicator, the title and the pluralized description, and wires the click. The click hands
 * the card's date and sign to the listener that AnomalyAdapter passes in.
 */
package com.lorroza.android.analytics.ui.views.linechart.anomalycard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.databinding.ItemAnomalyCardBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel

class AnomalyCardAdapterDelegate(private val callback: AnomalyAdapter.OnItemSelectedListener) :
    AdapterDelegate<List<LineChartCardViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        // Passing parent gives the card correct layout params, and attachToRoot false leaves
        // adding the view to RecyclerView.
        val binding = ItemAnomalyCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun isForViewType(items: List<LineChartCardViewModel>, position: Int): Boolean {
        // The claim rests only on the row's class, and the title delegate uses the same test for
        // its own type.
        return items[position] is AnomalyCardViewModel
    }

    override fun onBindViewHolder(
        items: List<LineChartCardViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because this delegate is bound only to rows it claimed in isForViewType.
        val item = items[position] as AnomalyCardViewModel
        with((holder as Holder).binding) {
            val context = root.context
            changeIndicatorView.setPositive(item.isPositive)

            title.text = context.getString(item.titleResId)

            // The call to plurals uses the int value twice: once to pick the right plural and once to format it into the string
            description.text = context.resources.getQuantityString(
                item.descriptionResId,
                item.value,
                item.value,
                item.formattedDateText
            )

            // The click listener is set again on every bind, so a recycled holder reports the item
            // it now shows, not one it showed earlier.
            root.setOnClickListener {
                callback.onItemSelected(item.date, item.isPositive)
            }
        }
    }

    class Holder(val binding: ItemAnomalyCardBinding) : RecyclerView.ViewHolder(binding.root)
}
